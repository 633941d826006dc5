/*
 * Holds one page of recipes for a category, with paging numbers.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class CategoryResultResponse {
    public ResultStatus resultStatus;

    public List<MagazineResponse.Recipes> recipes;

    public int currentPage;
    public int totalPage;
}
