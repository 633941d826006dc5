/*
 * Refund line record marked for Parceler; beside the order fields it keeps view fields, with
 * listChecked starting true and viewProductOptionText starting empty for new instances.
 * ResultPurchaseRefund$$Parcelable writes every field, so any change needs a matching write and
 * read there.
 */
package com.calderex.haemukja.data.api;

import org.parceler.Parcel;

@Parcel public class ResultPurchaseRefund {

  public String seller;
  public HaemukjaPurchaseOrderProductResponse product;
  public int order_product_id;
  public boolean confirmAble;
  public int count;
  public int discountPrice;
  public boolean refundAble;
  public String orderStatus;
  public int viewDiscountPrice;
  public String viewProductOptionText = new String();
  public boolean listChecked = true;
  public int viewLabelOptionOrderCount;
  public int price;
  public boolean viewNecessary;
  public int id;
  public String brand;
  public boolean cancelAble;
  public int viewOptionOrderCount;
}
