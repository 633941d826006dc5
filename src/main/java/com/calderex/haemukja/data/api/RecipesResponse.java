/*
 * Pairs a list of recipes with a total count, both fixed at construction.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

/**
 * 레시피 리스트 응답
 */
public class RecipesResponse {

  public final List<Recipe> recipes;
  public final int totalCount;

  public RecipesResponse(List<Recipe> recipes, int totalCount) {
    this.recipes = recipes;
    this.totalCount = totalCount;
  }
}
