/*
 * Parcels one RelatedProducts entry and rebuilds it, either through its own wrapper or as an
 * element of the parent response's relatedProducts list. write sends an identity key and then
 * image, targetId, baseproductId, price, name, discountPrice and id. read resolves the key and
 * assigns the same seven values in the same order. The parent passes its IdentityCollection in, so
 * an entry that appears twice in the list is written once and comes back as one shared instance.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts> {

    private com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts wrappedProducts;

    public HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts retainedProducts) {
        wrappedProducts = retainedProducts;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts getParcel() {
        return wrappedProducts;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A standalone write starts a new IdentityCollection, so its keys are not shared with any
        // other write.
        write(wrappedProducts, parcel, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts products, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // For an entry already in identityCollection, only its key is written. For a new one, put
        // assigns and returns the key that precedes the fields.
        int identity = identityCollection.getKey(products);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(products));
            // read depends on this exact order. Swapping price and discountPrice here without
            // doing the same in read would silently exchange the two values.
            parcel.writeString(products.image);
            parcel.writeInt(products.targetId);
            parcel.writeInt(products.baseproductId);
            parcel.writeInt(products.price);
            parcel.writeString(products.name);
            parcel.writeInt(products.discountPrice);
            parcel.writeInt(products.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key yields the instance built earlier in this pass. A key that is still only
        // reserved would be an unfinished instance, so reading throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts products = new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts();
        // The reserved slot gets the empty instance before fields are read, which keeps it
        // reachable by key during the read.
        identityCollection.put(reservation, products);
        products.image = parcel.readString();
        products.targetId = parcel.readInt();
        products.baseproductId = parcel.readInt();
        products.price = parcel.readInt();
        products.name = parcel.readString();
        products.discountPrice = parcel.readInt();
        products.id = parcel.readInt();
        // Maps the parcel key to the completed entry.
        identityCollection.put(identity, products);
        return products;
    }

    public static final Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable> CREATOR = new Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable>() {
        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable createFromParcel(Parcel parcel) {
            // Android rebuilds the wrapper through this CREATOR, each time with a new
            // IdentityCollection.
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable[size];
        }
    };
}
