/*
 * Holds three boolean flags for the card, phone and trans payment options. Its only constructor
 * reads them from a Parcel, and writeToParcel writes them back as one byte each in the same order.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMethod implements Parcelable {
    public boolean card;
    public boolean phone;
    public boolean trans;

    /**
     * Reads card, phone and trans in the order writeToParcel writes them. Any nonzero byte is
     * true.
     */
    protected PaymentMethod(Parcel in) {
        card = in.readByte() != 0;
        phone = in.readByte() != 0;
        trans = in.readByte() != 0;
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 1 or 0 per flag, in the order card, phone, trans. Changing this order without
     * changing the constructor would swap the flags on the way back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (card ? 1 : 0));
        dest.writeByte((byte) (phone ? 1 : 0));
        dest.writeByte((byte) (trans ? 1 : 0));
    }
}
