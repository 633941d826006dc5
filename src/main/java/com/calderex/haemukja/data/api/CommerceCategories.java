/*
 * Parcelable category node that carries its own id, parnetId, depth, name, sort value and image,
 * plus a list of CommerceCategorie children, so a two-level tree fits in one object. Parcelling
 * writes the scalar fields first and then the child list. Each child is written by its own
 * writeToParcel and rebuilt with CommerceCategorie.CREATOR.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommerceCategories implements Parcelable {
    public final int id;
    public final int parnetId;
    public final int depth;
    public final String name;
    public final int sort;
    public final String image;
    public final List<CommerceCategorie> children;


    protected CommerceCategories(Parcel in) {
        id = in.readInt();
        parnetId = in.readInt();
        depth = in.readInt();
        name = in.readString();
        sort = in.readInt();
        image = in.readString();
        // Children are read last because they were written last; a null children list comes back
        // as null.
        children = in.createTypedArrayList(CommerceCategorie.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parnetId);
        dest.writeInt(depth);
        dest.writeString(name);
        dest.writeInt(sort);
        dest.writeString(image);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommerceCategories> CREATOR = new Creator<CommerceCategories>() {
        @Override
        public CommerceCategories createFromParcel(Parcel in) {
            return new CommerceCategories(in);
        }

        @Override
        public CommerceCategories[] newArray(int size) {
            return new CommerceCategories[size];
        }
    };
}
