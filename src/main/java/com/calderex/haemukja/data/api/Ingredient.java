package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recipe ingredient: its name and the amount as the server writes it.
 */
public class Ingredient implements Parcelable {
    public final String name;
    public final String amount;

    public Ingredient(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private Ingredient(Parcel in) {
        this.name = in.readString();
        this.amount = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the order the Parcel constructor reads, name then amount; a null string
        // round-trips as null.
        dest.writeString(this.name);
        dest.writeString(this.amount);
    }

    public static final Creator<Ingredient> CREATOR = new Creator<Ingredient>() {
        @Override
        public Ingredient createFromParcel(Parcel source) {
            return new Ingredient(source);
        }

        @Override
        public Ingredient[] newArray(int size) {
            return new Ingredient[size];
        }
    };
}
