/*
 * Defines the paged magazine feed as plain fields that Gson fills from JSON keys given by
 * @SerializedName, or from the field name where there is no annotation. The response holds a list
 * of Recipes rows and paging counters. Each row is tagged with a LinkType and carries a Recipe, a
 * card group, weekly recommendations or products. Recipe and Recipes implement Parcelable by hand,
 * each writing its fields in a fixed order that its Parcel constructor must read back in the same
 * order.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MagazineResponse {
    /**
     * Maps the feed's link-type strings to constants, so "card_group" becomes CARD and
     * "weekly_recommendation" becomes WEEK_RECOMMENDATION. Recipes parcels these constants by
     * ordinal, so reordering them changes which constant a stored number decodes to.
     */
    public enum LinkType {
        @SerializedName("header")
        HEADER,
        @SerializedName("recipe")
        RECIPE,
        @SerializedName("video_recipe")
        VIDEO_RECIPE,
        @SerializedName("blog")
        BLOG,
        @SerializedName("search")
        SEARCH,
        @SerializedName("hashtag")
        HASHTAG,
        @SerializedName("card_group")
        CARD,
        @SerializedName("weekly_recommendation")
        WEEK_RECOMMENDATION
    }

    /**
     * Holds one magazine item, filled by Gson from the JSON keys below or rebuilt from a Parcel
     * through CREATOR.
     */
    public static class Recipe implements Parcelable{
        @SerializedName("name")
        public String name;
        @SerializedName("item_image")
        public String imageUrl;
        @SerializedName("cover_image")
        public String coverImageUrl;
        @SerializedName("item_vod")
        public String vodUrl;
        @SerializedName("link_value")
        public String linkValue;
        @SerializedName("item_title")
        public String title;
        public String subTitle;
        @SerializedName("hash_tags")
        public String hashTags;
        public String difficulty;
        public String cookingTime;
        @SerializedName("bookmarks_count")
        public int bookmarksCount;
        @SerializedName("is_bookmarked")
        public boolean isBookmarked;
        @SerializedName("view_count")
        public int viewCount;
        @SerializedName("main_theme")
        public String mainTheme;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("item_name")
        public String itemName;

        //for vod
        public List<VideosUrl> itemsVod;

        /**
         * Leaves every field at its default (null, 0 or false).
         */
        public Recipe() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order of these writes is the contract with Recipe(Parcel). A new field must be
         * written and read at the same position in both. The boolean goes out as one byte, 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageUrl);
            dest.writeString(this.coverImageUrl);
            dest.writeString(this.vodUrl);
            dest.writeString(this.linkValue);
            dest.writeString(this.title);
            dest.writeString(this.subTitle);
            dest.writeString(this.hashTags);
            dest.writeString(this.difficulty);
            dest.writeString(this.cookingTime);
            dest.writeInt(this.bookmarksCount);
            dest.writeByte(this.isBookmarked ? (byte) 1 : (byte) 0);
            dest.writeInt(this.viewCount);
            dest.writeString(this.mainTheme);
            dest.writeString(this.userName);
            dest.writeString(this.itemName);
            dest.writeTypedList(this.itemsVod);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them, so each value lands in the
         * field it came from.
         */
        protected Recipe(Parcel in) {
            this.imageUrl = in.readString();
            this.coverImageUrl = in.readString();
            this.vodUrl = in.readString();
            this.linkValue = in.readString();
            this.title = in.readString();
            this.subTitle = in.readString();
            this.hashTags = in.readString();
            this.difficulty = in.readString();
            this.cookingTime = in.readString();
            this.bookmarksCount = in.readInt();
            // Any nonzero byte becomes true, which matches the 1 written for a bookmarked item.
            this.isBookmarked = in.readByte() != 0;
            this.viewCount = in.readInt();
            this.mainTheme = in.readString();
            this.userName = in.readString();
            this.itemName = in.readString();
            // A null list written by writeTypedList comes back as null here. An empty list comes
            // back as an empty ArrayList.
            this.itemsVod = in.createTypedArrayList(VideosUrl.CREATOR);
        }

        /**
         * Lets Android rebuild a Recipe from a Parcel, for example when one is passed between
         * screens in an Intent or Bundle.
         */
        public static final Creator<Recipe> CREATOR = new Creator<Recipe>() {
            @Override
            public Recipe createFromParcel(Parcel source) {
                return new Recipe(source);
            }

            @Override
            public Recipe[] newArray(int size) {
                return new Recipe[size];
            }
        };
    }

    /**
     * One row of the magazine list. linkType says which payload is meant: a single recipe, a card
     * group, or weekly recommendations with products and price totals.
     */
    public static class Recipes implements Parcelable{
        public LinkType linkType;
        public Recipe recipe;
        public CardGroup cardGroup;

        @SerializedName("weekly_recommendation")
        public ArrayList<WeekRecommendation> weekRecommendation;

        @SerializedName("products")
        public ArrayList<WeekRecommendation.Product> products;

        public String filterTitle;
        public String filterSubTitle;
        @SerializedName("total_baseproduct_price")
        public int totalBaseproductPrice;
        @SerializedName("total_baseproduct_discount_price")
        public int totalBaseproductDiscountPrice;
        @SerializedName("total_buy_price")
        public int totalBuyPrice;
        @SerializedName("total_buy_discount_price")
        public int totalBuyDiscountPrice;
        @SerializedName("total_ingredient_price")
        public int totalIngredientPrice;
        @SerializedName("total_ingredient_discount_price")
        public int totalIngredientDiscountPrice;

        public Recipes() {
        }

        /**
         * Sets the type, payloads and titles only. The six price totals stay 0 unless assigned
         * afterwards.
         */
        public Recipes(LinkType linkType, Recipe recipe, CardGroup cardGroup, String filterTitle, String filterSubTitle,
                       ArrayList<WeekRecommendation> weekRecommendation,
                       ArrayList<WeekRecommendation.Product> products) {
            this.linkType = linkType;
            this.recipe = recipe;
            this.cardGroup = cardGroup;
            this.filterTitle = filterTitle;
            this.filterSubTitle = filterSubTitle;
            this.weekRecommendation = weekRecommendation;
            this.products = products;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the enum as its ordinal, or -1 for null. For example, CARD is written as 6
            // and WEEK_RECOMMENDATION as 7.
            dest.writeInt(this.linkType == null ? -1 : this.linkType.ordinal());
            // writeParcelable accepts null payloads, so a row that carries only one kind of
            // payload still parcels cleanly.
            dest.writeParcelable(this.recipe, flags);
            dest.writeParcelable(this.cardGroup, flags);
            dest.writeString(this.filterTitle);
            dest.writeString(this.filterSubTitle);
            dest.writeTypedList(this.weekRecommendation);
            dest.writeTypedList(this.products);
            dest.writeInt(this.totalBaseproductPrice);
            dest.writeInt(this.totalBaseproductDiscountPrice);
            dest.writeInt(this.totalBuyPrice);
            dest.writeInt(this.totalBuyDiscountPrice);
            dest.writeInt(this.totalIngredientPrice);
            dest.writeInt(this.totalIngredientDiscountPrice);
        }

        protected Recipes(Parcel in) {
            int tmpLinkType = in.readInt();
            // Turns the stored ordinal back into a constant by indexing values(). This relies on
            // the writer and reader sharing the same constant order. For example, 6 decodes to
            // CARD and -1 decodes to null.
            this.linkType = tmpLinkType == -1 ? null : LinkType.values()[tmpLinkType];
            // readParcelable needs a class loader to find the Parcelable class named in the
            // stream, so each payload uses its own class's loader.
            this.recipe = in.readParcelable(Recipe.class.getClassLoader());
            this.cardGroup = in.readParcelable(CardGroup.class.getClassLoader());
            this.filterTitle = in.readString();
            this.filterSubTitle = in.readString();
            this.weekRecommendation = in.createTypedArrayList(WeekRecommendation.CREATOR);
            this.products = in.createTypedArrayList(WeekRecommendation.Product.CREATOR);
            this.totalBaseproductPrice = in.readInt();
            this.totalBaseproductDiscountPrice = in.readInt();
            this.totalBuyPrice = in.readInt();
            this.totalBuyDiscountPrice = in.readInt();
            this.totalIngredientPrice = in.readInt();
            this.totalIngredientDiscountPrice = in.readInt();
        }

        public static final Creator<Recipes> CREATOR = new Creator<Recipes>() {
            @Override
            public Recipes createFromParcel(Parcel source) {
                return new Recipes(source);
            }

            @Override
            public Recipes[] newArray(int size) {
                return new Recipes[size];
            }
        };
    }

    /**
     * The page of rows plus paging counters. currentPage and totalPage come from snake_case JSON
     * keys, while totalCount must match its field name.
     */
    public final List<Recipes> recipes;
    public final int totalCount;
    @SerializedName("current_page")
    public final int currentPage;
    @SerializedName("total_page")
    public final int totalPage;

    /**
     * Stores the list reference as given; an empty or null list is kept as is.
     */
    public MagazineResponse(List<Recipes> recipes, int totalCount, int currentPage, int totalPage) {
        this.recipes = recipes;
        this.totalCount = totalCount;
        this.currentPage = currentPage;
        this.totalPage = totalPage;
    }
}
