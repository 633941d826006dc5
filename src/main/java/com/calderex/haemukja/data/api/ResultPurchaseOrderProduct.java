/*
 * Order line record marked for Parceler; ResultPurchaseOrderProduct$$Parcelable writes and reads
 * these public fields in a set order, so adding, removing or retyping a field needs the same
 * change there.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

import org.parceler.Parcel;

@Parcel public class ResultPurchaseOrderProduct {
  public String seller;
  public HaemukjaPurchaseOrderProductResponse product;
  public String refundReasonCode;
  public boolean confirmAble;
  public String refundReason;
  public int count;
  public int discountPrice;
  public boolean refundAble;
  public String orderStatus;
  public String deliveryCompany;
  public int price;
  public List<HaemukjaProductResponse.Options> orderProductOptions;
  public int id;
  public String brand;
  public boolean cancelAble;
  public String deliveryNumber;
}
