/*
 * Parcels one related-product entry, made of image and name strings plus five int values, with the
 * same identity-key scheme as the other wrappers. The response writer and reader call these
 * statics for each element of relatedProducts with their shared IdentityCollection. On first
 * sight, write emits the key and then the values in a fixed order, and read consumes them in that
 * same order or returns an instance already built under that key.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaProductResponse$RelatedProducts$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts>
{

    /**
     * The wrapped related-product entry, sent by writeToParcel and returned by getParcel.
     */
    private com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts relatedProducts$$0;

    public HaemukjaProductResponse$RelatedProducts$$Parcelable(com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts relatedProducts$$2) {
        relatedProducts$$0 = relatedProducts$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A new IdentityCollection per top-level write keeps the keys local to this parcel.
        write(relatedProducts$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts relatedProducts$$2, Parcel parcel$$3, int flags$$1, IdentityCollection identity$$1) {
        int identityKey$$1 = identity$$1 .getKey(relatedProducts$$2);
        // An entry already written in this pass, such as the same object listed twice, goes out as
        // its key only.
        if (identityKey$$1 != -1) {
            parcel$$3 .writeInt(identityKey$$1);
        } else {
            int key$$1 = identity$$1 .put(relatedProducts$$2);
            parcel$$3 .writeInt(key$$1);
            // The wire order is image, targetId, baseproductId, price, name, discountPrice, id;
            // read must match it exactly, or every later value shifts.
            parcel$$3 .writeString(relatedProducts$$2 .image);
            parcel$$3 .writeInt(relatedProducts$$2 .targetId);
            parcel$$3 .writeInt(relatedProducts$$2 .baseproductId);
            parcel$$3 .writeInt(relatedProducts$$2 .price);
            parcel$$3 .writeString(relatedProducts$$2 .name);
            parcel$$3 .writeInt(relatedProducts$$2 .discountPrice);
            parcel$$3 .writeInt(relatedProducts$$2 .id);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no file descriptors are carried.
        return 0;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts getParcel() {
        return relatedProducts$$0;
    }

    public static com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts read(Parcel parcel$$5, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$5 .readInt();
        if (identity$$2 .containsKey(identity$$3)) {
            // A known key returns the earlier entry, while a key still reserved means that entry
            // is unfinished, and the read throws.
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts) identity$$2 .get(identity$$3);
        } else {
            int key$$3;
            key$$3 = identity$$2 .reserve();
            com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts relatedProducts$$1 = new com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts();
            // The entry is registered before its fields are read, so back-references during this
            // read find it.
            identity$$2 .put(key$$3, relatedProducts$$1);
            relatedProducts$$1 .image = parcel$$5 .readString();
            relatedProducts$$1 .targetId = parcel$$5 .readInt();
            relatedProducts$$1 .baseproductId = parcel$$5 .readInt();
            relatedProducts$$1 .price = parcel$$5 .readInt();
            relatedProducts$$1 .name = parcel$$5 .readString();
            relatedProducts$$1 .discountPrice = parcel$$5 .readInt();
            relatedProducts$$1 .id = parcel$$5 .readInt();
            // Recorded under the parcel's key so later references resolve to this entry.
            identity$$2 .put(identity$$3, relatedProducts$$1);
            return relatedProducts$$1;
        }
    }

    public static final Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$RelatedProducts$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$RelatedProducts$$Parcelable>() {


        public com.calderex.haemukja.data.api.HaemukjaProductResponse$RelatedProducts$$Parcelable createFromParcel(Parcel parcel$$6) {
            // Each unparcel uses a fresh IdentityCollection and wraps the rebuilt entry.
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$RelatedProducts$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public com.calderex.haemukja.data.api.HaemukjaProductResponse$RelatedProducts$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$RelatedProducts$$Parcelable[size];
        }

    }
    ;

}
