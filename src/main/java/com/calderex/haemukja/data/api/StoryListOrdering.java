/*
 * Immutable sort-order entry (key, value, image) that can be passed between Android components as
 * a Parcelable and kept as a JSON list in SharedPreferences. Saving serializes the whole list with
 * Gson and overwrites the "story_filter_info" entry in the "haemukja" preferences file. Loading
 * returns null when nothing is stored, and delete clears the entry. This uses the same file as
 * StoryExtraFilters but a different key, so the two lists never overwrite each other.
 */
package com.calderex.haemukja.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import screwdriver.preference.StringPreference;

public class StoryListOrdering implements Parcelable {

  public static final Creator<StoryListOrdering> CREATOR = new Creator<StoryListOrdering>() {
    @Override
    public StoryListOrdering createFromParcel(Parcel in) {
      return new StoryListOrdering(in);
    }

    @Override
    public StoryListOrdering[] newArray(int size) {
      return new StoryListOrdering[size];
    }
  };

  public final String key;
  public final String value;
  public final String image;

  public StoryListOrdering(String key, String value, String image) {
    this.key = key;
    this.value = value;
    this.image = image;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order key, value, image must match the Parcel constructor, because values are read back
    // by position.
    dest.writeString(this.key);
    dest.writeString(this.value);
    dest.writeString(this.image);
  }

  protected StoryListOrdering(Parcel in) {
    this.key = in.readString();
    this.value = in.readString();
    this.image = in.readString();
  }

  public static String toJosn(ArrayList<StoryListOrdering> data) {
    Gson gson = new Gson();
    return gson.toJson(data);
  }

  public static void saveInfoToPreference(ArrayList<StoryListOrdering> data, Context context) {
    StringPreference preference = getStringPreference(context);
    preference.set(toJosn(data));
  }

  public static void deleteInfoFromPreference(Context context) {
    StringPreference preference = getStringPreference(context);
    preference.delete();
  }

  /**
   * Returns null when nothing has been saved. For List, Gson builds an ArrayList, which matches
   * the declared return type.
   */
  public static ArrayList<StoryListOrdering> loadInfoFromPreference(Context context) {
    StringPreference preference = getStringPreference(context);
    Gson gson = new Gson();
    Type listType = new TypeToken<List<StoryListOrdering>>() {
    }.getType();

    ArrayList<StoryListOrdering> data =
            preference.get() == null ? null : gson.fromJson(preference.get(), listType);
    return data;
  }

  /**
   * Each call wraps the same preferences file and key, so save, load and delete all act on one
   * stored string.
   */
  private static StringPreference getStringPreference(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("haemukja", Context.MODE_PRIVATE);
    StringPreference preference = new StringPreference(preferences, "story_filter_info");
    return preference;
  }
}
