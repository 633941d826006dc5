/*
 * Holds a list of comments and their total count. The constructor sets only the list, so
 * totalCount stays 0 unless the total_count key fills it.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsResponse {
    @SerializedName("total_count")
    public int totalCount;
    public final List<Comment> comments;

    public CommentsResponse(List<Comment> comments) {
        this.comments = comments;
    }
}
