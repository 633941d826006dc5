/*
 * Holds one magazine filter entry (key, value, image) that can move through an Android parcel, and
 * keeps a whole list of them as JSON in the "haemukja" shared preferences. Saving overwrites the
 * stored string with the Gson form of the list. Loading parses it back, or returns null when
 * nothing is stored, and deleting removes the key.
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

public class MagazineFilter implements Parcelable {
    public final String key;
    public final String value;
    public final String image;

    public MagazineFilter(String key, String value, String image) {
        this.key = key;
        this.value = value;
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(value);
        parcel.writeString(image);
    }

    /**
     * Reads key, value and image in the order writeToParcel wrote them.
     */
    protected MagazineFilter(Parcel parcel) {
        key = parcel.readString();
        value = parcel.readString();
        image = parcel.readString();
    }

    public static final Creator<MagazineFilter> CREATOR = new Creator<MagazineFilter>() {
        @Override
        public MagazineFilter createFromParcel(Parcel parcel) {
            return new MagazineFilter(parcel);
        }

        @Override
        public MagazineFilter[] newArray(int i) {
            return new MagazineFilter[i];
        }
    };

    /**
     * Gson uses the Java field names key, value and image as JSON keys, so renaming a field leaves
     * it null when data stored earlier is loaded.
     */
    public static String toJosn(ArrayList<MagazineFilter> magazineFilters) {
        Gson gson = new Gson();
        return gson.toJson(magazineFilters);
    }

    public static void saveInfoToPreference (ArrayList<MagazineFilter> magazineFilters, Context context) {
        StringPreference stringPreference = getStringPreference(context);
        stringPreference.set(toJosn(magazineFilters));
    }

    public static void deleteInfoFromPreference (Context context) {
        StringPreference stringPreference = getStringPreference(context);
        stringPreference.delete();
    }

    public static ArrayList<MagazineFilter> loadInfoFromPreference (Context context) {
        StringPreference stringPreference = getStringPreference(context);
        Gson gson = new Gson();
        String json = stringPreference.get();
        Type type = new TypeToken<List<MagazineFilter>>(){}.getType();
        // Returns null when no value is stored; otherwise the stored JSON is parsed as a list of
        // filters.
        return json == null ? null : (ArrayList<MagazineFilter>) gson.fromJson(stringPreference.get(), type);
    }

    private static StringPreference getStringPreference (Context context) {
        SharedPreferences preferences = context.getSharedPreferences("haemukja", 0);
        // Uses a different key from the extra filter and ordering lists, so each kind of list is
        // saved and deleted on its own within the same preference file.
        return new StringPreference(preferences, "magazine_filter_info");
    }
}
