/*
 * Describes how to reach one delivery company: a URL, a list of name/value parameters, and whether
 * the request uses GET or POST. It is Parcelable; the parameter list goes through
 * CommerceDeliveryParams, and the request kind is stored as the enum's ordinal.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommerceDelivery implements Parcelable {

    public final String deliveryCompany;
    public final String url;
    public final List<CommerceDeliveryParams> params;

    public final DeliveryType type;
    public enum DeliveryType {
        /**
         * The serialized names match the constant names, so the JSON values "GET" and "POST" map
         * onto these two constants.
         */
        @SerializedName("GET") GET,
        @SerializedName("POST") POST
    }

    public CommerceDelivery (String deliveryCompany,
                             String url,
                             List<CommerceDeliveryParams> params,
                             DeliveryType type) {
        this.deliveryCompany = deliveryCompany;
        this.url = url;
        this.params = params;
        this.type = type;
    }


    protected CommerceDelivery(Parcel in) {
        deliveryCompany = in.readString();
        url = in.readString();
        params = in.createTypedArrayList(CommerceDeliveryParams.CREATOR);
        // The int is the ordinal written by writeToParcel. Adding or reordering constants changes
        // which type an already-written value maps to, and a value outside 0 to 1 throws an index
        // error.
        int tmpType = in.readInt();
        type = CommerceDelivery.DeliveryType.values()[tmpType];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryCompany);
        dest.writeString(url);
        dest.writeTypedList(params);
        // type must be non-null when parcelling, because ordinal() is called on it.
        dest.writeInt(type.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommerceDelivery> CREATOR = new Creator<CommerceDelivery>() {
        @Override
        public CommerceDelivery createFromParcel(Parcel in) {
            return new CommerceDelivery(in);
        }

        @Override
        public CommerceDelivery[] newArray(int size) {
            return new CommerceDelivery[size];
        }
    };
}
