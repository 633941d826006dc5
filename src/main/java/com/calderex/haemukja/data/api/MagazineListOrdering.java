/*
 * Holds one list ordering entry (key, value, image) that can move through an Android parcel, and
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

public class MagazineListOrdering implements Parcelable {
    public final String key;
    public final String value;
    public final String image;

    public MagazineListOrdering(String key, String value, String image) {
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
    protected MagazineListOrdering(Parcel parcel) {
        key = parcel.readString();
        value = parcel.readString();
        image = parcel.readString();
    }

    public static final Creator<MagazineListOrdering> CREATOR = new Creator<MagazineListOrdering>() {
        @Override
        public MagazineListOrdering createFromParcel(Parcel parcel) {
            return new MagazineListOrdering(parcel);
        }

        @Override
        public MagazineListOrdering[] newArray(int i) {
            return new MagazineListOrdering[i];
        }
    };

    /**
     * Gson uses the Java field names key, value and image as JSON keys, so renaming a field leaves
     * it null when data stored earlier is loaded.
     */
    public static String toJosn(ArrayList<MagazineListOrdering> listOrderings) {
        Gson gson = new Gson();
        return gson.toJson(listOrderings);
    }

    public static void saveInfoToPreference (ArrayList<MagazineListOrdering> listOrderings, Context context) {
        StringPreference stringPreference = getStringPreference(context);
        stringPreference.set(toJosn(listOrderings));
    }

    public static void deleteInfoFromPreference (Context context) {
        StringPreference stringPreference = getStringPreference(context);
        stringPreference.delete();
    }

    public static ArrayList<MagazineListOrdering> loadInfoFromPreference (Context context) {
        StringPreference stringPreference = getStringPreference(context);
        Gson gson = new Gson();
        String json = stringPreference.get();
        Type type = new TypeToken<List<MagazineListOrdering>>(){}.getType();
        // Returns null when no value is stored; otherwise the stored JSON is parsed as a list of
        // orderings.
        return json == null ? null : (ArrayList<MagazineListOrdering>) gson.fromJson(stringPreference.get(), type);
    }

    private static StringPreference getStringPreference (Context context) {
        SharedPreferences preferences = context.getSharedPreferences("haemukja", 0);
        // Stored under magazine_extra_filter2_info, apart from the keys the filter and extra
        // filter lists use, so this list is saved and deleted independently.
        return new StringPreference(preferences, "magazine_extra_filter2_info");
    }
}
