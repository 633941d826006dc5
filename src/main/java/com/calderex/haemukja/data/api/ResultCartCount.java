/*
 * Reply carrying a success flag, a message and the cart count nested in resultData.
 */
package com.calderex.haemukja.data.api;

public class ResultCartCount {
  public String message;
  public CartCount resultData;
  public boolean success;

  public class CartCount{
    public int count;
  }
}
