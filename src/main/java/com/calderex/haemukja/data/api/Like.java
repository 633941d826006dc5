/*
 * Pairs a recipe id, a like flag and a position index. The second constructor copies those three
 * from an existing Like and attaches a LikeResponse.
 */
package com.calderex.haemukja.data.api;

public class Like {
    final int recipeId;
    final boolean like;
    final LikeResponse response;
    private int index;

    Like(int recipeId, boolean like, int index) {
        this.recipeId = recipeId;
        this.like = like;
        this.response = null;
        this.index = index;
    }

    Like(Like like, LikeResponse response) {
        this.recipeId = like.recipeId;
        this.like = like.like;
        this.index = like.index;
        this.response = response;
    }
}
