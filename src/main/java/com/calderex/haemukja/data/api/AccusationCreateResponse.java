/*
 * Carries the outcome of creating an accusation, either as a success flag with a message or as an
 * error string.
 */
package com.calderex.haemukja.data.api;

public class AccusationCreateResponse {
    public final boolean success;
    public final String message;

    public final String error;

    public AccusationCreateResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
        this.error = null;
    }

    /**
     * Error form: success is forced to false and message to null.
     */
    public AccusationCreateResponse(String error) {
        this.success = false;
        this.message = null;
        this.error = error;
    }
}
