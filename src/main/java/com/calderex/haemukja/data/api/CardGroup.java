package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of cards under a shared title, shown in the layout given by displayType.
 */
public class CardGroup implements Parcelable {
    @SerializedName("group_id")
    public int groupId;
    public String title;
    public String subtitle;
    public DisplayType displayType;
    public int position;
    public ArrayList<RecipeCard> cards;
    public ArrayList<UserCard> userCards;
    public int prevCount;
    @SerializedName("show_more")
    public boolean showMore;

    /**
     * Only cards is preset; userCards stays null until it is filled.
     */
    public CardGroup() {
        cards = new ArrayList<>();
    }

    /**
     * The SerializedName values must match the server's type strings exactly; an unknown value
     * leaves linkedModelType null.
     */
    public enum LinkType {
        @SerializedName("Recipe")
        RECIPE,
        @SerializedName("Video_recipe")
        VIDEO_RECIPE,
        @SerializedName("Story")
        STORY,
        @SerializedName("TextContent")
        TEXTCONTENT,
        @SerializedName("User")
        USER,
        @SerializedName("Baseproduct")
        BASEPRODUCT,
        @SerializedName("BaseproductCategory")
        BASEPRODUCT_CATEGORY,
    }

    public enum DisplayType {
        @SerializedName("NONE")
        NONE,
        @SerializedName("tile")
        TILE,
        @SerializedName("banner")
        BANNER,
        @SerializedName("list")
        LIST,

    }
    /**
     * Inner non-static classes are not Parcelable, so writeList on these lists can fail when they
     * hold cards.
     */
    public class Card {
        @SerializedName("card_id")
        public int cardId;
        @SerializedName("linked_model_type")
        public LinkType linkedModelType;
        @SerializedName("linked_model_id")
        public int linkedModelId;
        @SerializedName("bg_color")
        public String bgColor;
        @SerializedName("redirect_url")
        public String redirectUrl;
        @SerializedName("image")
        public String imageUrl;
        public int width;
        public int height;
    }

    public class RecipeCard extends Card {
        public MagazineResponse.Recipes extraInfo;
    }

    public class UserCard extends Card{
        public User extraInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in CardGroup(Parcel) field for field.
        dest.writeInt(this.groupId);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.position);
        dest.writeList(this.cards);
        dest.writeList(this.userCards);
        // -1 stands for null. Ordinals tie the parcel to the enum order, so reordering DisplayType
        // breaks the mapping.
        dest.writeInt(this.displayType == null ? -1 : this.displayType.ordinal());
        dest.writeInt(this.prevCount);
        dest.writeByte(this.showMore ? (byte) 1 : (byte) 0);
    }

    protected CardGroup(Parcel in) {
        this.groupId = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.position = in.readInt();
        this.cards = new ArrayList<RecipeCard>();
        // Uses the List class loader, not the loader of the card classes.
        in.readList(this.cards, List.class.getClassLoader());
        this.userCards = new ArrayList<UserCard>();
        in.readList(this.userCards, List.class.getClassLoader());
        int tmpDisplayType = in.readInt();
        // An ordinal outside the range of DisplayType would throw here.
        this.displayType = tmpDisplayType == -1 ? null : DisplayType.values()[tmpDisplayType];
        this.prevCount = in.readInt();
        this.showMore = in.readByte()!= 0;
    }

    public static final Parcelable.Creator<CardGroup> CREATOR = new Parcelable.Creator<CardGroup>() {
        @Override
        public CardGroup createFromParcel(Parcel source) {
            return new CardGroup(source);
        }

        @Override
        public CardGroup[] newArray(int size) {
            return new CardGroup[size];
        }
    };
}
