/*
 * Immutable nutrient entry with a name, a Korean name, a percent and a healthful flag. It
 * implements Parcelable with a private Parcel constructor that CREATOR uses.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Nutrient implements Parcelable{
    public static final Creator<Nutrient> CREATOR = new Creator<Nutrient>() {
        @Override
        public Nutrient createFromParcel(Parcel in) {
            return new Nutrient(in);
        }

        @Override
        public Nutrient[] newArray(int size) {
            return new Nutrient[size];
        }
    };

    public final String name;
    public final double percent;
    public final String ko_name;
    public final boolean healthful;

    public Nutrient(String name, double percent, String ko_name, boolean healthful) {
        this.name = name;
        this.percent = percent;
        this.ko_name = ko_name;
        this.healthful = healthful;
    }

    /**
     * Reads name, ko_name, percent, then healthful. This differs from the public constructor's
     * argument order but matches writeToParcel, and it is the parcel order that must stay aligned.
     */
    private Nutrient(Parcel p) {
        name = p.readString();
        ko_name = p.readString();
        percent = p.readDouble();
        healthful = p.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(name);
        dest.writeString(ko_name);
        dest.writeDouble(percent);
        dest.writeByte((byte) (healthful ? 1 : 0));
    }

}
