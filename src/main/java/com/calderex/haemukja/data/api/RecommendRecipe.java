/*
 * Holds one recommended recipe entry and lets Android pass it between components by flattening its
 * eight fields into a Parcel and rebuilding them through CREATOR. The write order in writeToParcel
 * and the read order in the Parcel constructor must match field for field, because a Parcel
 * carries no field names.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendRecipe implements Parcelable {

  public String linkType;

  public int linkValue;

  public String itemTitle;

  public String itemImage;
  public String hashTags;

  public String cookingTime;
  public String difficulty;
  public int bookmarksCount;

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Order is linkType, linkValue, itemTitle, itemImage, hashTags, cookingTime, difficulty,
   * bookmarksCount; a new field must go at the same position in the Parcel constructor.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.linkType);
    dest.writeInt(this.linkValue);
    dest.writeString(this.itemTitle);
    dest.writeString(this.itemImage);
    dest.writeString(this.hashTags);
    dest.writeString(this.cookingTime);
    dest.writeString(this.difficulty);
    dest.writeInt(this.bookmarksCount);
  }

  public RecommendRecipe() {
  }

  protected RecommendRecipe(Parcel in) {
    this.linkType = in.readString();
    this.linkValue = in.readInt();
    this.itemTitle = in.readString();
    this.itemImage = in.readString();
    this.hashTags = in.readString();
    this.cookingTime = in.readString();
    this.difficulty = in.readString();
    this.bookmarksCount = in.readInt();
  }

  public static final Creator<RecommendRecipe> CREATOR = new Creator<RecommendRecipe>() {
    @Override public RecommendRecipe createFromParcel(Parcel source) {
      return new RecommendRecipe(source);
    }

    @Override public RecommendRecipe[] newArray(int size) {
      return new RecommendRecipe[size];
    }
  };
}
