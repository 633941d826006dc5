/*
 * Wraps the single boolean result of a nickname check.
 */
package com.calderex.haemukja.data.api;

public class CheckNicknameResponse {
    public final boolean result;

    public CheckNicknameResponse(boolean result) {
        this.result = result;
    }
}
