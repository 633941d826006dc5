/*
 * Holds one page of keyword suggestions for a typed keyword, with paging counts and a result
 * status.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class AutoKeywordResponse {
    public ResultStatus resultStatus;
    public String keyword;
    public List<String> resultKeywords;
    public int currentPage;
    public int totalPage;
    public int totalCount;

}
