/*
 * Gson target for a bookmark result on a linked model, read from bookmark_status,
 * linked_model_type, linked_model_id and bookmark_count.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LikeResponse {
    @SerializedName("bookmark_status") public final boolean like;
    @SerializedName("linked_model_type") public final ModelType modelType;
    @SerializedName("linked_model_id") public final int modelId;
    @SerializedName("bookmark_count") public final int likeCount;

    /**
     * No constructor sets this, so it is null unless it is assigned afterwards or present in the
     * JSON.
     */
    public ResultStatus resultStatus;
    public List<User> likedUsers;

    public LikeResponse(boolean like, ModelType modelType, int modelId, int likeCount, List<User> likedUsers) {
        this.like = like;
        this.modelType = modelType;
        this.modelId = modelId;
        this.likeCount = likeCount;
        this.likedUsers = likedUsers;
    }
}
