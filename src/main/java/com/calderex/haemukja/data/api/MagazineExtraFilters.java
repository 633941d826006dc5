/*
 * Holds one extra filter entry that can move through an Android parcel, and keeps a whole list of
 * them as JSON text in the "haemukja" shared preferences under its own key. Saving serializes the
 * list with Gson and overwrites the stored string. Loading parses it back as a list, or returns
 * null when nothing is stored, and deleting removes the key.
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

public class MagazineExtraFilters implements Parcelable{
    public final String key;
    public final String value;
    public final String image;
    public final String empty_message;

    public MagazineExtraFilters(String key, String value, String image, String empty_message) {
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(value);
        parcel.writeString(image);
        parcel.writeString(empty_message);
    }

    /**
     * Reads in the same order the fields were written: key, value, image, empty_message.
     */
    protected MagazineExtraFilters(Parcel parcel) {
        key = parcel.readString();
        value = parcel.readString();
        image = parcel.readString();
        empty_message = parcel.readString();
    }

    public static final Creator<MagazineExtraFilters> CREATOR = new Creator<MagazineExtraFilters>() {
        @Override
        public MagazineExtraFilters createFromParcel(Parcel parcel) {
            return new MagazineExtraFilters(parcel);
        }

        @Override
        public MagazineExtraFilters[] newArray(int i) {
            return new MagazineExtraFilters[i];
        }
    };

    /**
     * Gson writes each entry's fields under their Java names, so the stored JSON keys are key,
     * value, image and empty_message. Renaming a field makes data stored earlier load with that
     * field null.
     */
    public static String toJosn(ArrayList<MagazineExtraFilters> extraFilters) {
        Gson gson = new Gson();
        return gson.toJson(extraFilters);
    }

    public static void saveInfoToPreference (ArrayList<MagazineExtraFilters> extraFilters, Context context) {
        StringPreference stringPreference = getStringPreference(context);
        stringPreference.set(toJosn(extraFilters));
    }

    public static void deleteInfoFromPreference (Context context) {
        StringPreference stringPreference = getStringPreference(context);
        stringPreference.delete();
    }

    public static ArrayList<MagazineExtraFilters> loadInfoFromPreference (Context context) {
        StringPreference stringPreference = getStringPreference(context);
        Gson gson = new Gson();
        String json = stringPreference.get();
        Type type = new TypeToken<List<MagazineExtraFilters>>(){}.getType();
        // Returns null when the preference holds no value; otherwise the stored JSON is parsed as
        // a list of entries.
        return json == null ? null : (ArrayList<MagazineExtraFilters>) gson.fromJson(stringPreference.get(), type);
    }

    private static StringPreference getStringPreference (Context context) {
        // Mode 0 is the private mode, so the preference file belongs to this app only.
        SharedPreferences preferences = context.getSharedPreferences("haemukja", 0);
        return new StringPreference(preferences, "magazine_extra_filter1_info");
    }
}
