/*
 * Response envelope carrying a success flag, a message and the product result data.
 */
package com.calderex.haemukja.data.api;

public class HaemukjaProductRoot {

    public boolean success;
    public String message;
    public HaemukjaProductResponse resultData;

}
