/*
 * Immutable search result holding a total count, a top image string and the recipe list, all fixed
 * at construction.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class SearchResponse {

    public final int totalCount;
    public final String topImage;
    public final List<Recipe> recipes;

    public SearchResponse(int totalCount, String topImage, List<Recipe> recipes) {
        this.totalCount = totalCount;
        this.topImage = topImage;
        this.recipes = recipes;
    }

}
