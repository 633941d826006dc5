/*
 * Holds the purchase-order product data as public fields, along with four nested value classes.
 * The @Parcel annotations mark each class for Parceler, whose wrappers copy these fields to and
 * from an Android Parcel.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler relies on the no-argument constructor Java supplies here, since its wrapper creates the
 * object with new before setting fields.
 */
@Parcel
public class HaemukjaPurchaseOrderProductResponse {
    public String seller;
    public int deliveryWaivePrice;
    public String deliveryType;
    public String deliveryRegion;
    public int id;
    public String brand;
    public String name;
    public String policy;
    public String deliveryTime;
    public String image;
    public String announcement;
    public int discount_price;

    /**
     * A null list and an empty list stay distinct when parcelled, as size -1 versus 0.
     */
    public List<RelatedProducts> relatedProducts;
    public String deliveryFeeType;
    public String description;
    public String deliveryGuide;
    public int discount_rate;
    public String content;
    public int point;
    public int delivery_fee;

    public String thumbImage;
    public List<FlickingImages> flickingImages;
    /**
     * These booleans default to false and are parcelled as 1 or 0.
     */
    public boolean deliveryBundle;
    public boolean sale;
    public boolean display;
    public int price;
    public String imageFile;

    @Parcel
    public static class ProductImageFile {
        public String url;
    }

    @Parcel
    public static class FlickingImages {
        public int width;
        public String url;
        public int height;
     }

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
    public static class Options {
        public String optionType;
        public boolean necessary;
        public int baseproductId;
        public boolean shortage;
        public String name;
        public int count;
        public int addPrice;
        public  int id;
        public  int seq;
     }
}
