/*
 * Response model for an address lookup: an outer status with a success flag and message, wrapping
 * one page of address entries. @Parcel marks these types for the generated Parcelable wrappers,
 * and @SerializedName binds the JSON keys Gson reads.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ResultStatusAddress {
    public ResultAddress resultData;
    public boolean success;
    public String message;

    @Parcel
    public static class ResultAddress {
        @SerializedName("totalPage")
        public int totalPage;
        /**
         * This list may be null, and the parcel wrapper keeps null apart from empty.
         */
        @SerializedName("juso")
        public List<Juso> juso;
        @SerializedName("currentPage")
        public int currentPage;
    }

    @Parcel
    public static class Juso {
        @SerializedName("jibunAddr")
        public String jibunAddr;
        @SerializedName("zipNo")
        public String zipNo;
        @SerializedName("roadAddr")
        public String roadAddr;
    }
}
