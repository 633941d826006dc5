/*
 * Response envelope carrying a success flag, a message and the cart result data.
 */
package com.calderex.haemukja.data.api;

public class HaemukjaCartRoot {
    public boolean success;
    public String message;
    public HaemukjaCartResultData resultData;
}
