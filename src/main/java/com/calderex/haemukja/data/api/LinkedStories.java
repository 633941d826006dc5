/*
 * Holds a total count and a list of stories and moves them through an Android parcel. The list is
 * not written element by element: Parceler's Parcels.wrap wraps it and Parcels.unwrap restores it
 * on read, so the story type must be one Parceler can handle.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.Parcels;

public class LinkedStories implements Parcelable {
    public int totalCount;
    public List<StoryResponse.Stories> stories;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(totalCount);
        parcel.writeParcelable(Parcels.wrap(stories), 0);
    }

    public static final Parcelable.Creator<LinkedStories> CREATOR = new Parcelable.Creator<LinkedStories>() {
        @Override
        public LinkedStories createFromParcel(Parcel parcel) {
            return new LinkedStories(parcel);
        }

        @Override
        public LinkedStories[] newArray(int i) {
            return new LinkedStories[i];
        }
    };

    protected LinkedStories(Parcel parcel) {
        totalCount = parcel.readInt();
        // Must come after readInt, matching the write order of count first and then the wrapped
        // list.
        stories = Parcels.unwrap(parcel.readParcelable(StoryResponse.Stories.class.getClassLoader()));
    }
}
