/*
 * Maps the JSON returned after an image upload. @SerializedName binds the snake_case keys to
 * camelCase fields, and the file URL is nested under filename.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AddImagePostResponse {
    public String id;
    public String tag;
    public int width;
    public int height;
    public ImageFileName filename;

    @SerializedName("attachable_type")
    public String attachableType;

    @SerializedName("attachable_id")
    public String attachableId;

    public String uuid;

    /**
     * Matches the nested filename object; only its url is kept.
     */
    public class ImageFileName{
        public String url;
    }

    @SerializedName("created_at")
    public Date createdAt;

    @SerializedName("updated_at")
    public Date updatedAt;

    @SerializedName("user_ud")
    public String userId;



}
