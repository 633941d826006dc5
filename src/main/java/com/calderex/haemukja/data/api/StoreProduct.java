/*
 * Plain data holder grouping a link type, a product response and a card group.
 */
package com.calderex.haemukja.data.api;

public class StoreProduct {
  public String linkType;
  public HaemukjaProductResponse baseproduct;
  public HaemukjaStoreCardGroup cardGroup;
}
