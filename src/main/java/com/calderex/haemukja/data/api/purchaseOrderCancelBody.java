package com.calderex.haemukja.data.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body for an order cancel; the snake_case names follow the JSON keys, as in the refund
 * body.
 */
public class purchaseOrderCancelBody {

  public int order_id;

  public String cancel_reason_code;

  public String cancel_reason;

  /**
   * Starts empty rather than null, so lines can be added at once; it shares the refund body's line
   * type.
   */
  public List<RequestRefundBody.OrderProducts> order_products = new ArrayList<>();
}
