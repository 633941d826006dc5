/*
 * Plain cart-result model whose public fields are copied into and out of a Parcel by the two
 * $$Parcelable wrappers in this package.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HaemukjaCartResultData {

    @Parcel
    public static class HaemukjaBaseCartInfo {
        public String seller;
        public int totalDeliveryFee;
        public List<HaemukjaCart> carts;
        public int totalPrice;
        public String type;
        public int adapterType = 1;
    }

    public List<HaemukjaBaseCartInfo> carts;

}
