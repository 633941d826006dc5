/*
 * One name/value pair for a delivery request, parcelled as two strings in the order param, then
 * value.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 기타 jSONOBject Data
 */

public class CommerceDeliveryParams implements Parcelable {
    public final String param;
    public final String value;

    public CommerceDeliveryParams(String param, String value) {
        this.param = param;
        this.value = value;
    }

    /**
     * Reads param before value to match writeToParcel. Changing the order on only one side would
     * swap the two fields after a round trip through a Parcel.
     */
    protected CommerceDeliveryParams(Parcel in) {
        param = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(param);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommerceDeliveryParams> CREATOR = new Creator<CommerceDeliveryParams>() {
        @Override
        public CommerceDeliveryParams createFromParcel(Parcel in) {
            return new CommerceDeliveryParams(in);
        }

        @Override
        public CommerceDeliveryParams[] newArray(int size) {
            return new CommerceDeliveryParams[size];
        }
    };
}
