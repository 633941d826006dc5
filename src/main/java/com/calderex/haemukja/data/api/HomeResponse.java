/*
 * Holds one item of a home response, which Gson fills from JSON and which can be passed through an
 * Android parcel. One constructor builds a short item with only a link type, title and subtitle.
 * The other builds a content item with image, link value, hashtags, difficulty, cooking time and
 * bookmark state. Only the bookmark count and the bookmark flag can change after construction.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeResponse {
    public static class Item implements Parcelable {
        @SerializedName("item_image") public final String imageUrl;
        public final MagazineResponse.LinkType linkType;
        public final String linkValue;
        @SerializedName("item_title") public final String title;
        public final String subTitle;
        public final String hashTags;
        public final String difficulty;
        public final String cookingTime;

        public int bookmarksCount;
        public boolean isBookmarked;

        /**
         * Leaves the image, link value, hashtags, difficulty and cooking time null, and starts
         * with zero bookmarks and not bookmarked.
         */
        public Item(MagazineResponse.LinkType linkType, String title, String subTitle) {
            this.imageUrl = null;
            this.linkType = linkType;
            this.linkValue = null;
            this.title = title;
            this.subTitle = subTitle;
            this.hashTags = null;
            this.difficulty = null;
            this.cookingTime = null;
            this.bookmarksCount = 0;
            this.isBookmarked = false;
        }

        /**
         * subTitle is always null for items built here, so only the title carries a heading.
         */
        public Item(String imageUrl, MagazineResponse.LinkType linkType, String linkValue, String title, String hashTags, String difficulty, String cookingTime, int bookmarksCount, boolean isBookmarked) {
            this.imageUrl = imageUrl;
            this.linkType = linkType;
            this.linkValue = linkValue;
            this.title = title;
            this.subTitle = null;
            this.hashTags = hashTags;
            this.difficulty = difficulty;
            this.cookingTime = cookingTime;
            this.bookmarksCount = bookmarksCount;
            this.isBookmarked = isBookmarked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(imageUrl);
            // The enum is sent as its ordinal, with -1 standing for null. The reader maps the
            // number back through values(), so reordering or inserting LinkType constants changes
            // what a parceled number decodes to.
            parcel.writeInt(linkType == null ? -1 : linkType.ordinal());
            parcel.writeString(linkValue);
            parcel.writeString(title);
            parcel.writeString(subTitle);
            parcel.writeString(hashTags);
            parcel.writeString(difficulty);
            parcel.writeString(cookingTime);
            parcel.writeInt(bookmarksCount);
            // The boolean is stored as one byte, 1 or 0, and read back as true for any nonzero
            // byte.
            parcel.writeByte((byte) (isBookmarked ? 1 : 0));
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel parcel) {
                return new Item(parcel);
            }

            @Override
            public Item[] newArray(int i) {
                return new Item[i];
            }
        };

        /**
         * Reads fields in exactly the order writeToParcel wrote them, so a new field must be added
         * at the same position on both sides.
         */
        protected Item(Parcel parcel) {
            imageUrl = parcel.readString();
            final int linkTypeInt = parcel.readInt();
            linkType = linkTypeInt == -1 ? null : MagazineResponse.LinkType.values()[linkTypeInt];
            linkValue = parcel.readString();
            title = parcel.readString();
            subTitle = parcel.readString();
            hashTags = parcel.readString();
            difficulty = parcel.readString();
            cookingTime = parcel.readString();
            bookmarksCount = parcel.readInt();
            isBookmarked = parcel.readByte() != 0;
        }
    }
}
