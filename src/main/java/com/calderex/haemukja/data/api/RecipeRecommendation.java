/*
 * Carries a recommendation block made of a success flag, top comments, two lists of home items and
 * a list of app version strings, and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same five-step order. The flag travels as
 * one byte and the lists travel as typed lists or as a string list.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecipeRecommendation implements Parcelable {

  /**
   * Final, so it is set once by either constructor and never changes after that.
   */
  public final boolean success;
  public List<Comment> bestComments;
  public List<HomeResponse.Item> recipesOfCp;
  public List<HomeResponse.Item> recommendationRecipes;
  public List<String> availableAppVersion;

  public RecipeRecommendation(boolean success, List<Comment> bestComments, List<HomeResponse.Item> recipesOfCp, List<HomeResponse.Item> recommendationRecipes, List<String> availableAppVersion) {
    this.success = success;
    this.bestComments = bestComments;
    this.recipesOfCp = recipesOfCp;
    this.recommendationRecipes = recommendationRecipes;
    this.availableAppVersion = availableAppVersion;
  }

  public static final Creator<RecipeRecommendation> CREATOR = new Creator<RecipeRecommendation>() {
    @Override
    public RecipeRecommendation createFromParcel(Parcel in) {
      return new RecipeRecommendation(in);
    }

    @Override
    public RecipeRecommendation[] newArray(int size) {
      return new RecipeRecommendation[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes 1 for true and 0 for false; the reader treats any non-zero byte as true.
    dest.writeByte((byte) (success ? 1 : 0));
    dest.writeTypedList(bestComments);
    dest.writeTypedList(recipesOfCp);
    dest.writeTypedList(recommendationRecipes);
    dest.writeStringList(availableAppVersion);
  }

  protected RecipeRecommendation(Parcel in) {
    success = in.readByte() != 0;
    bestComments = in.createTypedArrayList(Comment.CREATOR);
    recipesOfCp = in.createTypedArrayList(HomeResponse.Item.CREATOR);
    recommendationRecipes = in.createTypedArrayList(HomeResponse.Item.CREATOR);
    availableAppVersion = in.createStringArrayList();
  }
}
