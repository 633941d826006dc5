/*
 * Holds a cancel result: a success flag, a message, and resultData wrapping one PurchaseOrderInfo.
 */
package com.calderex.haemukja.data.api;

import org.parceler.Parcel;

@Parcel
public class ResultStatusPurchaseOrderCancel {
    public ResultPurchaseOrderList resultData;
    public boolean success;
    public String message;

    @Parcel
    public static class ResultPurchaseOrderList{
        public PurchaseOrderInfo order;
    }
}
