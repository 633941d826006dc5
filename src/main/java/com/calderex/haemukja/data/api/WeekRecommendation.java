/*
 * Weekly recommendation model that Gson fills from JSON, using the @SerializedName keys where
 * given. It is also Parcelable, so it can be passed between Android components. writeToParcel and
 * the parcel constructor form a matched pair: only the fields listed in both survive a round trip,
 * and any new field must be added to both at the same position. The nested Product follows the
 * same pattern with its own field order.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WeekRecommendation implements Parcelable {
	@SerializedName("id")
	public int id;
	public String title;
	public String label;
	public String content;
	public String thumbImage;
	public String image;
	public List<VideosUrl> vods;
	@SerializedName("link_type")
	public String linkType;
	public String vod;
	@SerializedName("link_url")
	public String linkUrl;
	public ArrayList<MagazineResponse.Recipes> recipes;
	@SerializedName("is_bookmarked")
	public boolean isBookmarked;
	@SerializedName("comments_count")
	public int commentCount;
	@SerializedName("bookmarks_count")
	public int bookmarksCount;
	@SerializedName("view_count")
	public int viewCount;
	@SerializedName("price_available")
	public boolean priceAvailable;
	@SerializedName("total_baseproduct_price")
	public int totalBaseproductPrice;
	@SerializedName("total_baseproduct_discount_price")
	public int totalBaseproductDiscountPrice;
	@SerializedName("total_ingredient_price")
	public int totalIngredientPrice;
	@SerializedName("total_ingredient_discount_price")
	public int totalIngredientDiscountPrice;
	@SerializedName("total_buy_price")
	public int totalBuyPrice;
	@SerializedName("total_buy_discount_price")
	public int totalBuyDiscountPrice;
	@SerializedName("flicking_images")
	public ArrayList<FlickingImages> flickingImages;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.title);
		dest.writeString(this.label);
		dest.writeString(this.content);
		dest.writeString(this.image);
		// A typed list writes its length or a null marker, so a null recipes list comes back as
		// null through createTypedArrayList.
		dest.writeTypedList(recipes);
		// The boolean travels as one byte, 1 or 0, and the read side treats any nonzero byte as
		// true.
		dest.writeByte(isBookmarked ? (byte) 1 : (byte) 0);
		dest.writeInt(this.commentCount);
		dest.writeInt(this.viewCount);
		// Prices are written in this order: baseproduct, then buy, then ingredient, unlike their
		// order of declaration. The constructor reads them in the same order.
		dest.writeInt(this.totalBaseproductPrice);
		dest.writeInt(this.totalBaseproductDiscountPrice);
		dest.writeInt(this.totalBuyPrice);
		dest.writeInt(this.totalBuyDiscountPrice);
		dest.writeInt(this.totalIngredientPrice);
		dest.writeInt(this.totalIngredientDiscountPrice);
	}

	/**
	 * Reads the values in writeToParcel's exact order. Any field that method does not write keeps
	 * its Java default.
	 */
	protected WeekRecommendation(Parcel in) {
		this.id = in.readInt();
		this.title = in.readString();
		this.label = in.readString();
		this.content = in.readString();
		this.image = in.readString();
		this.recipes = in.createTypedArrayList(MagazineResponse.Recipes.CREATOR);
		this.isBookmarked = in.readByte() != 0;
		this.commentCount = in.readInt();
		this.viewCount = in.readInt();
		this.totalBaseproductPrice = in.readInt();
		this.totalBaseproductDiscountPrice = in.readInt();
		this.totalBuyPrice = in.readInt();
		this.totalBuyDiscountPrice = in.readInt();
		this.totalIngredientPrice = in.readInt();
		this.totalIngredientDiscountPrice = in.readInt();
	}

	/**
	 * Android rebuilds instances through this field, which delegates to the parcel constructor.
	 */
	public static final Creator<WeekRecommendation> CREATOR = new Creator<WeekRecommendation>() {
		@Override
		public WeekRecommendation createFromParcel(Parcel source) {
			return new WeekRecommendation(source);
		}

		@Override
		public WeekRecommendation[] newArray(int size) {
			return new WeekRecommendation[ size ];
		}
	};

	/**
	 * Product line item with per-unit prices. It is Parcelable on its own, with a field order
	 * independent of WeekRecommendation's.
	 */
	public static class Product implements Parcelable {
		public int id;
		public String name;
		@SerializedName("ingredient_type")
		public String ingredientType;
		@SerializedName("ingredient_name")
		public String ingredientName;
		@SerializedName("ingredient_amount")
		public String ingredientAmount;
		@SerializedName("baseproduct_amount")
		public int baseproductAmount;
		@SerializedName("buy_count")
		public int buyCount;
		public String description;
		@SerializedName("image_file")
		public String imageFile;
		@SerializedName("baseproduct_price")
		public int baseproductPrice;
		@SerializedName("baseproduct_discount_price")
		public int baseproductDiscountPrice;
		@SerializedName("ingredient_price")
		public int ingredientPrice;
		@SerializedName("ingredient_discount_price")
		public int ingredientDiscountPrice;
		@SerializedName("buy_price")
		public int buyPrice;
		@SerializedName("buy_discount_price")
		public int buyDiscountPrice;
		public String brand;
		public String seller;
		boolean published;

		/**
		 * Reads the values in the exact order Product.writeToParcel writes them, with prices as
		 * baseproduct, buy, then ingredient.
		 */
		protected Product(Parcel in) {
			id = in.readInt();
			name = in.readString();
			ingredientType = in.readString();
			ingredientName = in.readString();
			ingredientAmount = in.readString();
			baseproductAmount = in.readInt();
			buyCount = in.readInt();
			description = in.readString();
			imageFile = in.readString();
			baseproductPrice = in.readInt();
			baseproductDiscountPrice = in.readInt();
			buyPrice = in.readInt();
			buyDiscountPrice = in.readInt();
			ingredientPrice = in.readInt();
			ingredientDiscountPrice = in.readInt();
			brand = in.readString();
			seller = in.readString();
			published = in.readByte() != 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(id);
			dest.writeString(name);
			dest.writeString(ingredientType);
			dest.writeString(ingredientName);
			dest.writeString(ingredientAmount);
			dest.writeInt(baseproductAmount);
			dest.writeInt(buyCount);
			dest.writeString(description);
			dest.writeString(imageFile);
			dest.writeInt(baseproductPrice);
			dest.writeInt(baseproductDiscountPrice);
			dest.writeInt(buyPrice);
			dest.writeInt(buyDiscountPrice);
			dest.writeInt(ingredientPrice);
			dest.writeInt(ingredientDiscountPrice);
			dest.writeString(brand);
			dest.writeString(seller);
			dest.writeByte((byte) (published ? 1 : 0));
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<Product> CREATOR = new Creator<Product>() {
			@Override
			public Product createFromParcel(Parcel in) {
				return new Product(in);
			}

			@Override
			public Product[] newArray(int size) {
				return new Product[ size ];
			}
		};
	}
}
