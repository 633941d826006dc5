/*
 * Holds one page of base-food name suggestions for a keyword, with paging counts and a result
 * status.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class BaseFoodAutoKeywordResponse {
    public ResultStatus resultStatus;

    public String keyword;
    public List<String> basefoods;

    public int currentPage;
    public int totalPage;
    public int totalCount;
}
