/*
 * Holds the single message from a password reset reply, fixed at construction.
 */
package com.calderex.haemukja.data.api;

public class ResetPasswordResponse {
  public final String message;

  public ResetPasswordResponse(String message) {
    this.message = message;
  }
}
