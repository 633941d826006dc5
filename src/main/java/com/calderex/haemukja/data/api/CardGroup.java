/*
 * Models a titled group of cards from the API and lets it travel through an Android Parcel. Gson
 * fills the fields from JSON, using @SerializedName for snake_case keys and for the enum
 * spellings. writeToParcel and the Parcel constructor then copy the same fields in one fixed
 * order, and each card list is rebuilt element by element through the card classes' CREATORs.
 * Recipe cards and user cards are kept in separate lists, and each card subclass adds one
 * parcelable extraInfo after the base Card fields.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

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
     * Only cards gets an empty list here; userCards stays null until it is set or read from a
     * parcel.
     */
    public CardGroup() {
        cards = new ArrayList<>();
    }

    /**
     * Gson maps the server strings shown to these constants, but the parcel code stores ordinal().
     * Reordering or inserting constants therefore changes what an already written parcel reads
     * back.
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
        /**
         * NONE (ordinal 0) is a real value and is kept apart from a null displayType, which the
         * parcel stores as -1.
         */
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
     * The cards are static classes so that a parcel can rebuild them without their group; each
     * concrete card has its own CREATOR for writeList and readList.
     */
    public static class Card implements Parcelable {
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

        public Card() {
        }

        protected Card(Parcel in) {
            this.cardId = in.readInt();
            int tmpLinkedModelType = in.readInt();
            // -1 means no link type; any other number indexes values(), so 2 gives STORY.
            this.linkedModelType = tmpLinkedModelType == -1 ? null : LinkType.values()[tmpLinkedModelType];
            this.linkedModelId = in.readInt();
            this.bgColor = in.readString();
            this.redirectUrl = in.readString();
            this.imageUrl = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Parcel constructor exactly, since a Parcel is read
            // back by position, not by name.
            dest.writeInt(this.cardId);
            dest.writeInt(this.linkedModelType == null ? -1 : this.linkedModelType.ordinal());
            dest.writeInt(this.linkedModelId);
            dest.writeString(this.bgColor);
            dest.writeString(this.redirectUrl);
            dest.writeString(this.imageUrl);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }
    }

    public static class RecipeCard extends Card {
        public MagazineResponse.Recipes extraInfo;

        public RecipeCard() {
        }

        /**
         * Base fields are read first, then extraInfo, mirroring writeToParcel below.
         */
        protected RecipeCard(Parcel in) {
            super(in);
            this.extraInfo = in.readParcelable(MagazineResponse.Recipes.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.extraInfo, flags);
        }

        /**
         * Used by readList in CardGroup to rebuild each RecipeCard in the list.
         */
        public static final Creator<RecipeCard> CREATOR = new Creator<RecipeCard>() {
            @Override
            public RecipeCard createFromParcel(Parcel source) {
                return new RecipeCard(source);
            }

            @Override
            public RecipeCard[] newArray(int size) {
                return new RecipeCard[size];
            }
        };
    }

    public static class UserCard extends Card{
        public User extraInfo;

        public UserCard() {
        }

        protected UserCard(Parcel in) {
            super(in);
            // Reads the User after the base Card fields, in the same order writeToParcel writes
            // them.
            this.extraInfo = in.readParcelable(User.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.extraInfo, flags);
        }

        public static final Creator<UserCard> CREATOR = new Creator<UserCard>() {
            @Override
            public UserCard createFromParcel(Parcel source) {
                return new UserCard(source);
            }

            @Override
            public UserCard[] newArray(int size) {
                return new UserCard[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupId);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.position);
        // writeList stores each card together with its class, so a RecipeCard comes back through
        // RecipeCard.CREATOR.
        dest.writeList(this.cards);
        dest.writeList(this.userCards);
        // Example: DisplayType.BANNER writes 2 and a null displayType writes -1; the constructor
        // reverses this.
        dest.writeInt(this.displayType == null ? -1 : this.displayType.ordinal());
        dest.writeInt(this.prevCount);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.showMore ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them: id, title, subtitle, position, the
     * two card lists, display type, prevCount and showMore.
     */
    protected CardGroup(Parcel in) {
        this.groupId = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.position = in.readInt();
        this.cards = new ArrayList<RecipeCard>();
        // The card classes' own loader finds their CREATORs.
        in.readList(this.cards, RecipeCard.class.getClassLoader());
        this.userCards = new ArrayList<UserCard>();
        in.readList(this.userCards, UserCard.class.getClassLoader());
        int tmpDisplayType = in.readInt();
        this.displayType = tmpDisplayType == -1 ? null : DisplayType.values()[tmpDisplayType];
        this.prevCount = in.readInt();
        this.showMore = in.readByte()!= 0;
    }

    /**
     * Lets Android recreate a CardGroup, or an array of them, from a Parcel.
     */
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
