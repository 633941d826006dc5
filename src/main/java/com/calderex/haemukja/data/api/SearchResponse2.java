/*
 * Mutable paged search result with the keyword, keyword lists, page counters, recipes and a
 * status.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class SearchResponse2 {

    public String keyword;
    public List<String> keywords;
    public List<String> related_keywords;
    public int totalCount;
    public int totalPage;
    public int currentPage;
    public List<MagazineResponse.Recipes> recipes;
    public ResultStatus resultStatus;

}
