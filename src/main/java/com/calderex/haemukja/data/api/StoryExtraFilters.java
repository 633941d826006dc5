/*
 * Immutable filter entry (key, value, image, empty message) that can be passed between Android
 * components as a Parcelable and kept as a JSON list in SharedPreferences. Saving serializes the
 * whole list with Gson and replaces whatever is stored under "story_categori_info" in the
 * "haemukja" preferences file. Loading returns null when nothing has been stored, and delete
 * removes the entry. All three static operations go through getStringPreference, so they always
 * read and write the same key.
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

public class StoryExtraFilters implements Parcelable {

  public static final Creator<StoryExtraFilters> CREATOR = new Creator<StoryExtraFilters>() {
    @Override
    public StoryExtraFilters createFromParcel(Parcel in) {
      return new StoryExtraFilters(in);
    }

    @Override
    public StoryExtraFilters[] newArray(int size) {
      return new StoryExtraFilters[size];
    }
  };

  public final String key;
  public final String value;
  public final String image;
  public final String empty_message;

  public StoryExtraFilters(String key, String value, String image, String empty_message) {
    this.key = key;
    this.value = value;
    this.image = image;
    this.empty_message = empty_message;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The field order here must match the Parcel constructor below, because the Parcel holds only
    // the values in sequence.
    dest.writeString(this.key);
    dest.writeString(this.value);
    dest.writeString(this.image);
    dest.writeString(this.empty_message);
  }

  protected StoryExtraFilters(Parcel in) {
    this.key = in.readString();
    this.value = in.readString();
    this.image = in.readString();
    this.empty_message = in.readString();
  }

  public static String toJosn(ArrayList<StoryExtraFilters> data) {
    Gson gson = new Gson();
    // Gson turns a null list into the string "null", which loading later turns back into null.
    return gson.toJson(data);
  }

  public static void saveInfoToPreference(ArrayList<StoryExtraFilters> data, Context context) {
    StringPreference preference = getStringPreference(context);
    preference.set(toJosn(data));
  }

  public static void deleteInfoFromPreference(Context context) {
    StringPreference preference = getStringPreference(context);
    preference.delete();
  }

  /**
   * Returns null if no value is stored. Otherwise Gson builds the list type, which for List
   * defaults to ArrayList, so the assignment below succeeds.
   */
  public static ArrayList<StoryExtraFilters> loadInfoFromPreference(Context context) {
    StringPreference preference = getStringPreference(context);
    Gson gson = new Gson();
    Type listType = new TypeToken<List<StoryExtraFilters>>() {
    }.getType();

    ArrayList<StoryExtraFilters> data =
        preference.get() == null ? null : gson.fromJson(preference.get(), listType);
    return data;
  }

  /**
   * A new StringPreference wrapper is made on every call, but it always points at the same file
   * and key. No state is kept between calls.
   */
  private static StringPreference getStringPreference(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("haemukja", Context.MODE_PRIVATE);
    StringPreference preference = new StringPreference(preferences, "story_categori_info");
    return preference;
  }
}
