/*
 * Holds a confirm result: a success flag, a message, and resultData with updateCount,
 * deliveryDtatus and an orders list of integers that starts empty rather than null.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ResultStatusPurchaseOrderConfirm {

    @Parcel
    public static class ResultPurchaseOrderConfirm{
        public List<Integer> orders= new ArrayList<>();
        public int updateCount;
        public String deliveryDtatus;
    }

    public ResultPurchaseOrderConfirm resultData;
    public boolean success;
    public String message;
}
