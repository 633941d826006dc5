/*
 * Plain data holder for an option group header or a chosen option line, marked for Parceler so it
 * can go into a Parcel. Its two lists start empty and are filled together by addOptionId.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import com.calderex.haemukja.data.api.HaemukjaProductResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OptionsResponse {
    public String name;
    public int type;
    public int count;
    public int price;
    public int totalPrice;
    public int baseproduct_id;
    public boolean necessary;
    public int currentIndex;
    public List<HaemukjaProductResponse.Options> optionsInfo = new ArrayList<>();
    public List<Integer> baseproduct_options = new ArrayList<>();

    public OptionsResponse() {}

    /**
     * Starts a line with count 1 and totalPrice equal to price, so price 3000 gives totalPrice
     * 3000.
     */
    public OptionsResponse(int type, String name, int price, int baseproduct_id) {
        this.type = type;
        this.name = name;
        this.price = price;
        this.totalPrice = price;
        this.count = 1;
        this.baseproduct_id = baseproduct_id;
    }

    /**
     * Header form. It carries the title and the group index, and leaves count and the price fields
     * at 0.
     */
    public OptionsResponse(int type, boolean necessary, String title, int currentIndex) {
        this.type = type;
        this.necessary = necessary;
        this.name = title;
        this.currentIndex = currentIndex;
    }

    public OptionsResponse(int type) {
        this.type = type;
    }

    /**
     * Appends to both lists in the same call, so index i in baseproduct_options always matches
     * index i in optionsInfo.
     */
    public void addOptionId(int option_id, HaemukjaProductResponse.Options optionsInfo) {
        this.baseproduct_options.add(option_id);
        this.optionsInfo.add(optionsInfo);
    }
}
