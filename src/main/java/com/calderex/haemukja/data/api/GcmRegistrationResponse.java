/*
 * Reply holding a result string, a registrationId and a message, all set once in the constructor
 * and read as public final fields.
 */
package com.calderex.haemukja.data.api;

public class GcmRegistrationResponse {
    public final String result;
    public final String registrationId;
    public final String message;

    public GcmRegistrationResponse(String result, String registrationId, String message) {
        this.result = result;
        this.registrationId = registrationId;
        this.message = message;
    }
}
