/*
 * Holds the result of deleting several cart entries: a success flag, a message, and resultData
 * listing cart ids with a total count.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

public class HaemukjaResultMultiDeleteCart {
    
    public boolean success;
    public String message;
    public HaemukjaResultMultiDeleteCartResultData resultData;

    public class HaemukjaResultMultiDeleteCartResultData {
        public List<Integer> carts = new ArrayList<Integer>();
        public int totalCount;
    }
}
