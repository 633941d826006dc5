/*
 * Parcelable data holder for one ordered product: price, delivery fee and count, chosen option
 * ids, and display name and image URL.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HaemukjaStoreOrderRequestProduct {
    public String id;
    public String imgUrl;
    public int deliveryFee;
    public int price;
    public String name;
    public int count;
    public List<Integer> options = new ArrayList<>();
}
