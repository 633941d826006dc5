/*
 * Holds one recipe's details as public fields filled from JSON, with @SerializedName mapping the
 * few keys whose names differ, and lets that object travel between Android components as a
 * Parcelable. writeToParcel flattens every field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order. Any field that is added, removed
 * or reordered must change both methods together, or every later field will be read from the wrong
 * bytes.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Recipe implements Parcelable {

  public User user;

  public String linkType;
  public int linkValue;
  public String name;
  public String url;
  public String videoUrl;
  public Date uploadedAt;
  public Date updatedAt;
  public String title;
  public String subTitle;
  public int bookmarksCount;
  public LinkedStories linkedStories;
  public int commentsCount;
  public String image;
  @SerializedName("cover_image")
  public String corverImageUrl;
  public String servingFor;
  public String cookingTime;
  public String cookingOrder;
  public String difficulty;
  public int calorie;
  public int viewCount;
  public List<Ingredient> ingredients;
  public List<VideosUrl> videosUrl;
  public List<Direction> directions;
  public List<Category> categories;
  public List<Nutrient> nutrients;
  public String hashTags;
  public List<Comment> bestComments;
  public List<RecommendRecipe> recipesOfCp;
  public List<MagazineResponse.Recipes> recommendationVideos;
  @SerializedName("scrap_status")
  public boolean like;
  public Health health;
  public List<Commerce> commerce;
  public String shareImage;
  public String thumbImage;
  public int level;
  @SerializedName("icook_url")
  public String icookUrl;

  /**
   * Android calls createFromParcel to rebuild a Recipe from bytes that writeToParcel produced, and
   * calls newArray when it needs a typed array of them.
   */
  public static final Creator<Recipe> CREATOR = new Creator<Recipe>() {
    @Override
    public Recipe createFromParcel(Parcel in) {
      return new Recipe(in);
    }

    @Override
    public Recipe[] newArray(int size) {
      return new Recipe[size];
    }
  };

  @Override
  public int describeContents() {
    // Returns 0, so no special contents are flagged for this parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(user, 0);
    dest.writeString(linkType);
    dest.writeInt(linkValue);
    dest.writeString(name);
    dest.writeString(url);
    dest.writeString(videoUrl);
    // A null date is written as -1 so that the reader can tell it apart from a set date. A set
    // date is written as its epoch milliseconds, so 1000 reads back as new Date(1000).
    dest.writeLong(uploadedAt != null ? uploadedAt.getTime() : -1);
    dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1);
    dest.writeString(title);
    dest.writeString(subTitle);
    dest.writeInt(bookmarksCount);
    dest.writeParcelable(linkedStories, 0);
    dest.writeInt(commentsCount);
    dest.writeString(image);
    dest.writeString(corverImageUrl);
    dest.writeString(servingFor);
    dest.writeString(cookingTime);
    dest.writeString(cookingOrder);
    dest.writeString(difficulty);
    dest.writeInt(calorie);
    dest.writeInt(viewCount);
    dest.writeTypedList(ingredients);
    dest.writeTypedList(videosUrl);
    dest.writeTypedList(directions);
    dest.writeTypedList(categories);
    dest.writeTypedList(nutrients);
    dest.writeString(hashTags);
    dest.writeTypedList(bestComments);
    dest.writeTypedList(recipesOfCp);
    dest.writeTypedList(recommendationVideos);
    dest.writeByte((byte) (like ? 1 : 0));
    dest.writeParcelable(health, 0);
    dest.writeTypedList(commerce);
    dest.writeString(shareImage);
    dest.writeString(thumbImage);
    dest.writeInt(level);
    dest.writeString(icookUrl);
  }

  /**
   * Leaves every field at its default value; the Parcel constructor below is the other way to
   * build one.
   */
  public Recipe() {
  }

  /**
   * Reads the fields in the same order that writeToParcel wrote them. Each nested Parcelable is
   * read with a class loader so that its CREATOR can be found, and each list is rebuilt through
   * its element type's CREATOR.
   */
  protected Recipe(Parcel in) {
    user = in.readParcelable(User.class.getClassLoader());
    linkType = in.readString();
    linkValue = in.readInt();
    name = in.readString();
    url = in.readString();
    videoUrl = in.readString();
    long tmpUploadedAt = in.readLong();
    // -1 is the null marker written above; any other value becomes a Date.
    uploadedAt = tmpUploadedAt == -1 ? null : new Date(tmpUploadedAt);
    long tmpUpdatedAt = in.readLong();
    updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
    title = in.readString();
    subTitle = in.readString();
    bookmarksCount = in.readInt();
    linkedStories = in.readParcelable(Recipe.class.getClassLoader());
    commentsCount = in.readInt();
    image = in.readString();
    corverImageUrl = in.readString();
    servingFor = in.readString();
    cookingTime = in.readString();
    cookingOrder = in.readString();
    difficulty = in.readString();
    calorie = in.readInt();
    viewCount = in.readInt();
    ingredients = in.createTypedArrayList(Ingredient.CREATOR);
    videosUrl = in.createTypedArrayList(VideosUrl.CREATOR);
    directions = in.createTypedArrayList(Direction.CREATOR);
    categories = in.createTypedArrayList(Category.CREATOR);
    nutrients = in.createTypedArrayList(Nutrient.CREATOR);
    hashTags = in.readString();
    bestComments = in.createTypedArrayList(Comment.CREATOR);
    recipesOfCp = in.createTypedArrayList(RecommendRecipe.CREATOR);
    recommendationVideos = in.createTypedArrayList(MagazineResponse.Recipes.CREATOR);
    // Any non-zero byte reads as true, which matches the 1 or 0 written for like.
    like = in.readByte() != 0;
    health = in.readParcelable(Health.class.getClassLoader());
    commerce = in.createTypedArrayList(Commerce.CREATOR);
    shareImage = in.readString();
    thumbImage = in.readString();
    level = in.readInt();
    icookUrl = in.readString();
  }
}
