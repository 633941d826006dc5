/*
 * One cart entry with count, baseproduct_id, description and option ids. The option list starts
 * empty, never null.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

public class HaemukjaProductCartInfo {
    public int count;
    public int baseproduct_id;
    public String description;
    public List<Integer> baseproduct_options;
    {
        baseproduct_options = new ArrayList<>();
    }
}
