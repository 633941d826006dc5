package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user mentioned in a comment: the user's id and name, and where the name starts and ends in
 * the content.
 */
public class Mentions implements Parcelable {
    private final int id;
    private final String name;
    private final int start;
    private final int end;

    /**
     * Nothing checks that start comes before end or that both fall inside the content; the values
     * are kept exactly as given.
     */
    public Mentions(int id, String name, int start, int end) {
        this.id = id;
        this.name = name;
        this.start = start;
        this.end = end;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private Mentions(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.start = in.readInt();
        this.end = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: id, name, start, end. Swapping the two ints
        // would go unnoticed, since both are read as int.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
    }

    public static final Creator<Mentions> CREATOR = new Creator<Mentions>() {
        @Override
        public Mentions createFromParcel(Parcel source) {
            return new Mentions(source);
        }

        @Override
        public Mentions[] newArray(int size) {
            return new Mentions[size];
        }
    };
}
