/*
 * Holds a product's details as public fields, with nested types for related products, option
 * groups, option entries and image entries. Each class carries Parceler's @Parcel, and the
 * matching $$Parcelable wrappers read and write these fields directly and create instances through
 * the implicit no-argument constructors. The fields therefore need to stay accessible, and that
 * constructor available, for the wrappers to compile.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HaemukjaProductResponse {

	public String seller;
	public String deliveryTime;
	public int discount_price;
	public List<RelatedProducts> relatedProducts;
	public String description;
	public String deliveryGuide;
	public int discount_rate;
	public String content;
	public int point;
	public int delivery_fee;
	public int deliveryWaivePrice;
	public String thumbImage;
	public List<FlickingImages> flickingImages;
	public int price;
	public String imageFile;
	/**
	 * The option block is parcelled through its own wrapper, which shares the response's identity
	 * keys.
	 */
	public BaseproductOptions baseproductOptions;
	public int id;
	public String brand;
	public boolean deliveryBundle;
	public String policy;
	public String announcement;
	public String image;
	public String deliveryFeeType;
	public boolean display;
	public String deliveryType;
	public boolean sale;
	public String name;
	public String deliveryRegion;


	@Parcel
	public static class RelatedProducts {

		public String image;
		public int targetId;
		public int baseproductId;
		public int price;
		public String name;
		public int discountPrice;
		public int id;
	}

	@Parcel
	public static class BaseproductOptions {

		/**
		 * Each list is a list of option groups; the wrapper keeps a null list, a null group and an
		 * empty group distinct on the round trip.
		 */
		public List<List<Options>> optional;
		public List<List<Options>> mandatory;
	}

	@Parcel
	public static class Options {

		public String optionType;
		public boolean necessary;
		public int baseproductId;
		public boolean shortage;
		public String name;
		public int count;
		public int addPrice;
		public int id;
		public int seq;
	}

	@Parcel
	public static class FlickingImages {

		public int width;
		public String url;
		public int height;
	}

	@Parcel
	public static class ProductImageFile {

		public String url;
	}
}
