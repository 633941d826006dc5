/*
 * Response model for a store journal listing: a success flag, a message, and result data holding
 * paging counters and a list of journals, where each journal may carry a product and a type. The
 * @Parcel marks tell Parceler which classes to wrap, and those wrappers read and write these
 * public fields directly through no-argument constructors.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class StoreJournalResponse {
  public boolean success;
  public StoreJournalResultData result_data;
  public String message;

  /**
   * The SerializedName values map lowercase JSON strings to constants for Gson. Parceling stores
   * name() instead, so the same value is "res_video" in JSON but "RESVIDEO" in a parcel.
   */
  public static enum JournalType {
    @SerializedName("image") IMAGE,
    @SerializedName("video") VIDEO,
    @SerializedName("res_video") RESVIDEO,
    @SerializedName("posting") POSTING,
    @SerializedName("snapshot") SNAPSHOT
  }

  @Parcel
  public static class StoreJournalResultData {
    public int totalPage;
    public int currentPage;
    public List<Journal> journals;
  }

  @Parcel
  public static class Journal {
    public String image;
    public Product product;
    public boolean priceDisplay;
    public int id;
    public String video;
    public String detail;
    public String title;
    public JournalType journal_type;
    public String desc;
  }

  @Parcel
  public static class Product {
    public String discountRate;
    public String deliveryFee;
    public String price;
    public String name;
    public String discountPrice;
  }
}
