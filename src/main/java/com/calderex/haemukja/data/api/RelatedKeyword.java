/*
 * Carries one page of keyword results with paging counters, plus a ResultStatus giving the success
 * flag and message.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class RelatedKeyword {
  public int currentPage;
  public List<String> keywords;
  public List<String> related_keywords;
  public ResultStatus resultStatus;
  public int totalCount;
  public int totalPage;
}
