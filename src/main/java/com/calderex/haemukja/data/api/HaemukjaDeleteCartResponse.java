/*
 * Response envelope with a success flag and message, whose result data holds an id and a
 * totalCount.
 */
package com.calderex.haemukja.data.api;

public class HaemukjaDeleteCartResponse {
    public boolean success;
    public String message;
    public DeleteCartResultData resultData;

    public class DeleteCartResultData {
        public int id;
        public int totalCount;
    }
}
