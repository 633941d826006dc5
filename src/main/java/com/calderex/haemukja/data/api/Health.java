/*
 * Carries four string lists and moves them through an Android parcel. Both the write and the read
 * go heart, stomach, head, skin; if that order differs between the two sides, the lists land in
 * the wrong fields.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Health implements Parcelable {
    public List<String> heart;
    public List<String> stomach;
    public List<String> head;
    public List<String> skin;

    public Health(List<String> heart, List<String> stomach, List<String> head, List<String> skin) {
        this.heart = heart;
        this.stomach = stomach;
        this.head = head;
        this.skin = skin;
    }

    // Parcelling part
    public Health(Parcel in){
        // Each list is rebuilt as a new list from the parcel, and a list that was written as null
        // comes back as null.
        heart = in.createStringArrayList();
        stomach = in.createStringArrayList();
        head= in.createStringArrayList();
        skin= in.createStringArrayList();
    }

    public static final Creator<Health> CREATOR = new Creator<Health>() {
        @Override
        public Health createFromParcel(Parcel parcel) {
            return new Health(parcel);
        }

        @Override
        public Health[] newArray(int i) {
            return new Health[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(heart);
        parcel.writeStringList(stomach);
        parcel.writeStringList(head);
        parcel.writeStringList(skin);
    }
}
