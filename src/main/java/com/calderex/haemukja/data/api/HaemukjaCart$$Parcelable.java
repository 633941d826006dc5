/*
 * Wraps a HaemukjaCart so it can travel in an Android Parcel, writing each field in a fixed order
 * and reading the fields back in that same order. An IdentityCollection shared across one parcel
 * gives each object an integer identity. The first time an object is written, its fields follow
 * the identity; later references write only the identity, and on read an identity already seen
 * returns the existing instance. Options and the base product go through their own parcel helpers
 * with the same identity map, so objects shared before writing stay shared after reading.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class HaemukjaCart$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaCart> {

    private com.calderex.haemukja.data.api.HaemukjaCart cart;

    public HaemukjaCart$$Parcelable(com.calderex.haemukja.data.api.HaemukjaCart wrappedCart) {
        cart = wrappedCart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map, matched by the fresh map created in
        // createFromParcel.
        write(cart, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaCart cartToWrite, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap.getKey(cartToWrite);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(cartToWrite);
            parcel.writeInt(newIdentity);
            // Field order here must match read exactly. A cart with total 12000, count 2 and two
            // options writes: identity, 12000, 2, the available flag, 2, both options, checked,
            // id, then the product.
            parcel.writeInt(cartToWrite.totalPrice);
            parcel.writeInt(cartToWrite.count);
            // Booleans are written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(cartToWrite.available ? 1 : 0);
            // A size of -1 marks a null options list
            if (cartToWrite.baseproductOptions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(cartToWrite.baseproductOptions.size());
                for (HaemukjaProductResponse.Options options : cartToWrite.baseproductOptions) {
                    HaemukjaProductResponse$Options$$Parcelable.write(options, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(cartToWrite.checked ? 1 : 0);
            parcel.writeInt(cartToWrite.id);
            HaemukjaProductResponse$$Parcelable.write(cartToWrite.baseproduct, parcel, flags, identityMap);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaCart getParcel() {
        return cart;
    }

    public static final Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaCart$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaCart$$Parcelable>() {
        @Override
        public com.calderex.haemukja.data.api.HaemukjaCart$$Parcelable createFromParcel(Parcel parcel) {
            return new com.calderex.haemukja.data.api.HaemukjaCart$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.HaemukjaCart$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.HaemukjaCart$$Parcelable[size];
        }
    };

    public static com.calderex.haemukja.data.api.HaemukjaCart read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means this cart was already read from this parcel, so the same instance
        // is returned instead of a copy.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaCart) identityMap.get(identity);
        }
        // The new cart is registered under a reservation before its fields are read, so a nested
        // object that refers back to this cart resolves to it instead of recursing.
        int reservation = identityMap.reserve();
        com.calderex.haemukja.data.api.HaemukjaCart readCart = new com.calderex.haemukja.data.api.HaemukjaCart();
        identityMap.put(reservation, readCart);
        readCart.totalPrice = parcel.readInt();
        readCart.count = parcel.readInt();
        readCart.available = parcel.readInt() == 1;
        List<HaemukjaProductResponse.Options> optionsList;
        int size = parcel.readInt();
        // Any negative size, not just -1, yields a null list.
        if (size < 0) {
            optionsList = null;
        } else {
            optionsList = new ArrayList<HaemukjaProductResponse.Options>(size);
            for (int index = 0; index < size; ++index) {
                optionsList.add(HaemukjaProductResponse$Options$$Parcelable.read(parcel, identityMap));
            }
        }
        readCart.baseproductOptions = optionsList;
        readCart.checked = parcel.readInt() == 1;
        readCart.id = parcel.readInt();
        readCart.baseproduct = HaemukjaProductResponse$$Parcelable.read(parcel, identityMap);
        identityMap.put(identity, readCart);
        return readCart;
    }
}
