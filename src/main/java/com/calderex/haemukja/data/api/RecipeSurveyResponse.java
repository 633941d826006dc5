/*
 * Describes a survey response made of a success string, a list of survey recipes that each pair a
 * link type with a Recipe, and a message. @SerializedName maps the snake_case JSON keys for Gson.
 * Parceler's @Parcel marks each type for the $$Parcelable wrappers that move it between
 * components.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RecipeSurveyResponse {

  public String success;
  public List<SurveyRecipe> result_data;
  public String message;

  @Parcel
  public static class SurveyRecipe {

    public LinkType linkType;
    public Recipe recipe;

    /**
     * Marks the constructor that the parcel reader calls, passing the link type and Recipe it has
     * already read.
     */
    @ParcelConstructor
    public SurveyRecipe(LinkType linkType, Recipe recipe) {
      this.linkType = linkType;
      this.recipe = recipe;
    }
  }

  @Parcel
  public static class Recipe {

    @SerializedName("popularity_score")
    public int popularityScore;
    @SerializedName("is_bookmarked")
    public boolean isBookmarked;
    @SerializedName("item_vod")
    public String vodUrl;
    @SerializedName("cover_image")
    public String coverImageUrl;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("item_title")
    public String title;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("link_value")
    public int linkValue;
    @SerializedName("item_name")
    public String itemName;
    @SerializedName("item_image")
    public String imageUrl;
    @SerializedName("bookmarks_count")
    public int bookmarksCount;
    @SerializedName("main_theme")
    public String mainTheme;
    @SerializedName("view_count")
    public int viewCount;
  }

  @Parcel
  public enum LinkType {
    @SerializedName("header")
    HEADER,
    @SerializedName("recipe")
    RECIPE,
    @SerializedName("video_recipe")
    VIDEO_RECIPE,
    @SerializedName("blog")
    BLOG,
    @SerializedName("search")
    SEARCH,
    @SerializedName("hashtag")
    HASHTAG,
    @SerializedName("card_group")
    CARD,
  }
}
