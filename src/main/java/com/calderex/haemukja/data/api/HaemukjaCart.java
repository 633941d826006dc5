/*
 * Holds one cart line: product, chosen options, count, price, availability, and a checked flag
 * that starts true.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HaemukjaCart {
    public boolean checked = true;
    public int totalPrice;
    public int count;
    public boolean available;
    public int id;
    public List<HaemukjaProductResponse.Options> baseproductOptions = null;
    public HaemukjaProductResponse baseproduct;
}
