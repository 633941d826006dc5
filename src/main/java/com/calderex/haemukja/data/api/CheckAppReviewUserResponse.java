/*
 * Wraps the single boolean result of the app-review user check.
 */
package com.calderex.haemukja.data.api;

public class CheckAppReviewUserResponse {
    public final boolean result;

    public CheckAppReviewUserResponse (boolean result) {
        this.result = result;
    }
}
