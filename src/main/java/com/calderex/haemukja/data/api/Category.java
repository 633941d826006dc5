package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recipe category: value is the category id, label its name and image its picture URL.
 */
public class Category implements Parcelable {
    public final int value;
    public final String label;
    public final String image;

    public Category(int value, String label, String image) {
        this.value = value;
        this.label = label;
        this.image = image;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private Category(Parcel in) {
        this.value = in.readInt();
        this.label = in.readString();
        this.image = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: value, label, image. Changing one side alone
        // shifts every later field. Null strings survive the round trip.
        dest.writeInt(this.value);
        dest.writeString(this.label);
        dest.writeString(this.image);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
