/*
 * Response envelope pairing a ResultDataHome payload with a success flag and a message.
 */
package com.calderex.haemukja.data.api;

public class ResultStoreHomeStatus {
    public ResultDataHome resultData;
    public boolean success;
    public String message;
}
