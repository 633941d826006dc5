/*
 * Gson target for a recipe bookmark result, mapping bookmark_status, recipe_id and bookmark_count
 * onto the like flag, recipe id and like count.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

public class LikeRecipeResponse {
    @SerializedName("bookmark_status") public final boolean like;
    @SerializedName("recipe_id") public final int recipeId;
    @SerializedName("bookmark_count") public final int likeCount;

    public LikeRecipeResponse(boolean like, int recipeId, int likeCount) {
        this.like = like;
        this.recipeId = recipeId;
        this.likeCount = likeCount;
    }
}
