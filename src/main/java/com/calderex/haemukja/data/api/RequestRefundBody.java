/*
 * Request body for a refund: reason and reason code, bank account details, the order id, and one
 * entry per product giving its order product id and the count to refund.
 */
package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

public class RequestRefundBody {

  public String refund_reason;

  public String refund_reason_code;

  public String refund_account;

  public String refund_bank;

  public String refund_holder;

  public int order_id;

  /*
  (key:value 형식)

  order_product_id: <상품의 id 값>
  count: <상품 수량>
   */
  public List<OrderProducts> order_products = new ArrayList<>();

  public static class OrderProducts{
    public int order_product_id;

    public int count;
  }
}
