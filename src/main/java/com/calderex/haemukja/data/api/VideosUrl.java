/*
 * Parcelable record of one video entry: resolution, url and text.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

public class VideosUrl implements Parcelable {

    public final String resolution;
    public final String url;
    public String text;

    /**
     * The parcel constructor is the only way to set the final resolution and url. It reads the
     * three strings in the same order writeToParcel writes them, and a null written by writeString
     * reads back as null.
     */
    protected VideosUrl(Parcel in) {
        resolution = in.readString();
        url = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resolution);
        dest.writeString(url);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideosUrl> CREATOR = new Creator<VideosUrl>() {
        @Override
        public VideosUrl createFromParcel(Parcel in) {
            return new VideosUrl(in);
        }

        @Override
        public VideosUrl[] newArray(int size) {
            return new VideosUrl[ size ];
        }
    };
}
