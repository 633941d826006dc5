/*
 * Success flag and message that other replies, such as RelatedKeyword, embed.
 */
package com.calderex.haemukja.data.api;

public class ResultStatus {
  public String message;
  public boolean success;
}
