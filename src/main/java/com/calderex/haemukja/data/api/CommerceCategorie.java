/*
 * Parcelable leaf category with an id, depth, name, sort value and image, used as a child inside
 * CommerceCategories. Its only constructor reads from a Parcel in the order int, int, String, int,
 * String. writeToParcel writes in that same order, and the two must be changed together or later
 * fields are read from the wrong positions.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

public class CommerceCategorie implements Parcelable {
    public final int id;
    public final int depth;
    public final String name;
    public final int sort;
    public final String image;


    protected CommerceCategorie(Parcel in) {
        id = in.readInt();
        depth = in.readInt();
        name = in.readString();
        sort = in.readInt();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(depth);
        dest.writeString(name);
        dest.writeInt(sort);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommerceCategorie> CREATOR = new Creator<CommerceCategorie>() {
        @Override
        public CommerceCategorie createFromParcel(Parcel in) {
            return new CommerceCategorie(in);
        }

        @Override
        public CommerceCategorie[] newArray(int size) {
            return new CommerceCategorie[size];
        }
    };
}
