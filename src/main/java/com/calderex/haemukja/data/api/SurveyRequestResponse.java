/*
 * Immutable reply to a survey submission: a success flag and a message, both fixed at
 * construction.
 */
package com.calderex.haemukja.data.api;

public class SurveyRequestResponse {

    public SurveyRequestResponse(boolean success,
        final String message) {
        this.success = success;
        this.message = message;
    }

    public final boolean success;
    public final String message;
}
