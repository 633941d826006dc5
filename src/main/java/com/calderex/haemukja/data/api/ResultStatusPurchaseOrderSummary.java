/*
 * Plain data holder for a purchase summary response: a success flag, a message and a nested block
 * of int counters, made parcelable by its wrappers.
 */
package com.calderex.haemukja.data.api;

import org.parceler.Parcel;

@Parcel
public class ResultStatusPurchaseOrderSummary {
    public boolean success;
    public String message;
    public ResultPurchaseOrderSummary resultData;

    @Parcel
    static public class ResultPurchaseOrderSummary {
        public int userTotalPoint;
        public int userPoint;
        public int shipped;
        public int shipping;
        public int orderComplete;
        public int idle;
        public int userExpiringPoints;
        public int orderRequest;
        public int couponsCount;
    }
}
