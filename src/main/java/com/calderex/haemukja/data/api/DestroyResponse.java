/*
 * Response holding a numeric detailCode and a text message, both set once in the constructor.
 */
package com.calderex.haemukja.data.api;

public class DestroyResponse {
    public final int detailCode;
    public final String message;

    public DestroyResponse(int detailCode, String message) {
        this.detailCode = detailCode;
        this.message = message;
    }
}
