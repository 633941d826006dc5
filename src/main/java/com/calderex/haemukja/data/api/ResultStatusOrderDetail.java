/*
 * Holds an order detail result: a success flag, a message, and resultData with paging counts and
 * PurchaseOrderInfo orders; both classes are marked @Parcel.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ResultStatusOrderDetail {

    @Parcel
    public static class ResultPurchaseOrderList{
        public int totalCount;
        public int page;
        public int totalPage;
        public List<PurchaseOrderInfo> orders;
    }

    public ResultPurchaseOrderList resultData;
    public boolean success;
    public String message;
}
