/*
 * Gson target for a comment like result: the like flag, comment id and like count come from the
 * like_status, comment_id and like_count JSON keys.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

public class LikeCommentResponse {
    @SerializedName("like_status") public final boolean like;
    @SerializedName("comment_id") public final int commentId;
    @SerializedName("like_count") public final int likeCount;

    public LikeCommentResponse(boolean like, int commentId, int likeCount) {
        this.like = like;
        this.commentId = commentId;
        this.likeCount = likeCount;
    }
}
