/*
 * Response envelope for a cart upload, whose result data holds only a totalCount.
 */
package com.calderex.haemukja.data.api;

public class HaemukjaProductUploadCartRoot {
    public boolean success;
    public String message;
    public HaemukjaProductUploadCartResponse resultData;

    public class HaemukjaProductUploadCartResponse {
        public int totalCount;
    }
}
