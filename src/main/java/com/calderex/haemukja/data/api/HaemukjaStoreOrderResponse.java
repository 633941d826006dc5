/*
 * Parcelable shape of an order response: a single Order holding addresses, status, identifiers and
 * price totals split into products, delivery fee, payment and tax-free amounts.
 */
package com.calderex.haemukja.data.api;

import org.parceler.Parcel;

@Parcel
public class HaemukjaStoreOrderResponse {
    public Order order;

    @Parcel
    public static class Order {
        public int paymentPrice;
        public int deliveryFee;
        public int productsPrice;
        public String postcode;
        public String name;
        public String recipient;
        public String orderCode;
        public String shipmentMessage;
        public String address1;
        public String orderStatus;
        public String orderName;
        public int id;
        public int taxFreePrice;
        public String address2;
        public String custom_data;
    }

}
