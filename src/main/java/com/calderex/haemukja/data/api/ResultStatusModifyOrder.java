/*
 * Response model for an order change: success flag, message and result data holding paging counts
 * plus one purchase order.
 */
package com.calderex.haemukja.data.api;

import org.parceler.Parcel;

@Parcel
public class ResultStatusModifyOrder {
    public ResultPurchaseOrderList resultData;
    public boolean success;
    public String message;

    @Parcel
    public static class ResultPurchaseOrderList {
        public int totalPage;
        public int page;
        public int totalCount;
        public PurchaseOrderInfo order;
    }
}
