/*
 * Plain field holder for an order request that Parceler can parcel; list fields and custom_data
 * start non-null so callers can add to them directly.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HaemukjaStoreOrderRequestBody {
    public String address1;
    public String address2;
    public int user_coupon;
    public int products_price;
    public int delivery_fee;
    public int user_points;
    public String payMethod;
    public String pg;
    public String name;
    public String phone;
    public String postcode;
    public String shipment_message;
    public String typed_email;
    public String recipient;
    public String order_name;
    public CustomData custom_data = new CustomData();
    /**
     * Boxed, so it can also be null; the parcel format keeps null and false apart.
     */
    public Boolean couponsOverUse = false;
    public List<Integer> user_coupons = new ArrayList<>();
    public List<HaemukjaStoreOrderRequestProduct> products = new ArrayList<>();

    @Parcel
    public static class CustomData {
        public List<Integer> carts = new ArrayList<>();
    }
}
