/*
 * Parcelable item with an id, image, text content, comment count and seek time. The JSON key
 * comment fills commentCount. Both the Parcel constructor and writeToParcel use the order id,
 * image, content, commentCount, seekTime.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Direction implements Parcelable {
    public final int id;
    public final String image;
    /**
     * content is the only field that is not final, so it can be reassigned after construction; the
     * other fields keep their constructed values.
     */
    public String content;
    @SerializedName("comment") public final int commentCount;
    public final int seekTime;

    public Direction(int id, String image, String content, int commentCount, int seekTime) {
        this.id = id;
        this.image = image;
        this.content = content;
        this.commentCount = commentCount;
        this.seekTime = seekTime;
    }

    /**
     * Private because only CREATOR calls it. Its reads must follow writeToParcel's order, since
     * reading an int where a String was written misplaces every later field.
     */
    private Direction(Parcel in) {
        this.id = in.readInt();
        this.image = in.readString();
        this.content = in.readString();
        this.commentCount = in.readInt();
        this.seekTime = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.image);
        dest.writeString(this.content);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.seekTime);
    }

    public static final Creator<Direction> CREATOR = new Creator<Direction>() {
        @Override
        public Direction createFromParcel(Parcel source) {
            return new Direction(source);
        }

        @Override
        public Direction[] newArray(int size) {
            return new Direction[size];
        }
    };
}
