/*
 * Plain data holder for a purchase order list response: a success flag, a message and paged order
 * data, made parcelable by its wrappers.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ResultStatusPurchaseOrderList {

    public boolean success;
    public String message;
    public ResultPurchaseOrderList resultData;

    @Parcel
    static public class ResultPurchaseOrderList {
        public int totalPage;
        public List<PurchaseOrderInfo> orders;
        public int page;
        public int totalCount;
    }
}
