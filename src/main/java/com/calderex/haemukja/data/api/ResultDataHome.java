/*
 * One page of store products with the current page number and total page count.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class ResultDataHome {

  public int currentPage;
  public List<StoreProduct> products;
  public int totalPage;
}
