/*
 * Holds the delivery-status response that the Parcelable wrappers move between Android components,
 * with a result payload, a success flag and a message. @Parcel marks each class for Parceler,
 * whose wrappers read and write these public fields directly. Gson maps JSON keys through
 * @SerializedName where present, and otherwise by field name.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ResultStatusUserDelivery {
    public UserDeliveryResultData resultData;
    public boolean success;
    public String message;


    @Parcel
    public static class UserDeliveryResultData {
        /**
         * The list of deliveries arrives under the user_deliveries key, while userDelivery below
         * has no annotation and matches its field name.
         */
        @SerializedName("user_deliveries")
        public List<UserDelivery> userDeliveries;
        public UserDelivery userDelivery;
    }

    @Parcel
    public static class UserDelivery{
        @SerializedName("shipment_message")
        public String shipmentMessage;
        @SerializedName("address2")
        public String address2;
        @SerializedName("phone")
        public String phone;
        @SerializedName("address1")
        public String address1;
        @SerializedName("recipient")
        public String recipient;
        @SerializedName("selected")
        public boolean selected;
        @SerializedName("userId")
        public int userId;
        @SerializedName("id")
        public int id;
        @SerializedName("postcode")
        public String postcode;
        /**
         * Has no JSON name, yet the wrapper still parcels it next to the server fields.
         */
        public boolean checkbox_selected;
    }

}
