/*
 * Upload body with a total count and HaemukjaProductCartInfo entries. The list starts empty.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

public class HaemukjaProductUploadCart {
    public int totalCount;
    public List<HaemukjaProductCartInfo> carts;
    {
        carts = new ArrayList<>();
    }
}
