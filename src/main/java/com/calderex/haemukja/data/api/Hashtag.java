/*
 * Holds one hashtag name and splits a raw tag string into a list of them. Instances can travel
 * through an Android parcel, which writes and reads only the name.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import screwdriver.util.Strings;

public class Hashtag implements Parcelable {
    public static final String PREFIX = "#";

    public final String name;

    public Hashtag(String name) {
        this.name = name;
    }

    /**
     * Splits on every '#', trims each piece and skips pieces that are blank. For example, "#pasta
     * #easy" splits to "", "pasta " and "easy", which yields the tags pasta and easy. Text before
     * the first '#' also becomes a tag, and a null tag throws.
     */
    public static List<Hashtag> SeparateHashtag(String tag) {
        String[] hashes = tag.split("#");
        List<Hashtag> hashtags = new ArrayList<>();

        for (String s : hashes) {
            if(!Strings.isBlank(s.trim()))
                hashtags.add(new Hashtag(s.trim()));
        }

        return hashtags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
    }

    public static final Creator<Hashtag> CREATOR = new Creator<Hashtag>() {
        @Override
        public Hashtag createFromParcel(Parcel parcel) {
            return new Hashtag(parcel);
        }

        @Override
        public Hashtag[] newArray(int i) {
            return new Hashtag[i];
        }
    };

    private Hashtag(Parcel parcel) {
        name = parcel.readString();
    }
}
