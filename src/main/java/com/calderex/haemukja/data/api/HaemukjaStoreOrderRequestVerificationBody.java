/*
 * Pairs the two identifiers given to the constructor into one object whose public fields carry
 * them unchanged.
 */
package com.calderex.haemukja.data.api;

public class HaemukjaStoreOrderRequestVerificationBody {
    public String imp_uid;
    public String merchant_uid;

    public HaemukjaStoreOrderRequestVerificationBody(String imp_uid, String merchant_uid) {
        this.imp_uid = imp_uid;
        this.merchant_uid = merchant_uid;
    }
}
