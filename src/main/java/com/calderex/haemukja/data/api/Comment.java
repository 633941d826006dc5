/*
 * Models one comment with its author, time, text, best flag, like and reply counts, the viewer's
 * like status and mentions. It is filled from JSON and passed between components as a Parcelable.
 * The identity fields are final, while the counts, like status and mentions can change after
 * construction. writeToParcel and the Parcel constructor handle the fields in the same order,
 * using -1 for a missing creation time.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class Comment implements Parcelable {
    public final int id;
    @SerializedName("user")
    public final User owner;
    public final Date createdAt;
    public final String content;
    @SerializedName("best_status")
    public final boolean best;

    @SerializedName("like")
    public int likeCount;
    @SerializedName("reply")
    public int replyCount;
    @SerializedName("like_status")
    public boolean like;
    @SerializedName("mentions")
    public ArrayList<Mentions> mentions;

    public Comment(int id, User owner, Date createdAt, String content, boolean best, int likeCount, int replyCount, boolean like) {
        this.id = id;
        this.owner = owner;
        this.createdAt = createdAt;
        this.content = content;
        this.best = best;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.like = like;
    }

    /**
     * Short form: best is set to true, the counts stay 0, like stays false and mentions stays
     * null.
     */
    public Comment(int id, User owner, Date createdAt, String content) {
        this.id = id;
        this.owner = owner;
        this.createdAt = createdAt;
        this.content = content;
        this.best = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeParcelable(this.owner, 0);
        // Example: a Date at time 1000 ms writes 1000 and reads back as new Date(1000); null
        // writes -1.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeString(this.content);
        dest.writeByte(this.best ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.replyCount);
        dest.writeByte(this.like ? (byte) 1 : (byte) 0);
        // A null mentions list is written as a null marker, and createTypedArrayList returns null
        // for it, so null survives the round trip.
        dest.writeTypedList(this.mentions);
    }

    protected Comment(Parcel in) {
        this.id = in.readInt();
        this.owner = in.readParcelable(User.class.getClassLoader());
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.content = in.readString();
        this.best = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.replyCount = in.readInt();
        this.like = in.readByte() != 0;
        // Uses Mentions.CREATOR directly, so the list must have been written with writeTypedList,
        // as above.
        this.mentions = in.createTypedArrayList(Mentions.CREATOR);
    }

    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
