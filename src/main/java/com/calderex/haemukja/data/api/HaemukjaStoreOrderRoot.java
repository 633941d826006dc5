/*
 * Envelope of an order call: a success flag, code and message, and the order response.
 */
package com.calderex.haemukja.data.api;

public class HaemukjaStoreOrderRoot {
    public boolean success;
    public String code;
    public String message;
    public HaemukjaStoreOrderResponse resultData;
}
