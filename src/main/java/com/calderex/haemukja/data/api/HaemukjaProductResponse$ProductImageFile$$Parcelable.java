/*
 * Parcels an image-file entry that carries only a url string, using the same identity-key scheme
 * as the other wrappers. writeToParcel starts write with a new IdentityCollection, and on first
 * sight write emits a key and then the url. read returns the already-built instance for a known
 * key, or builds a new one and reads the url. CREATOR rebuilds the wrapper on the receiving side.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaProductResponse$ProductImageFile$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaProductResponse.ProductImageFile>
{

    /**
     * The wrapped image-file entry, sent by writeToParcel and returned by getParcel.
     */
    private com.calderex.haemukja.data.api.HaemukjaProductResponse.ProductImageFile productImageFile$$0;

    public HaemukjaProductResponse$ProductImageFile$$Parcelable(com.calderex.haemukja.data.api.HaemukjaProductResponse.ProductImageFile productImageFile$$2) {
        productImageFile$$0 = productImageFile$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A fresh IdentityCollection per top-level write, so keys only link objects inside this
        // parcel.
        write(productImageFile$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaProductResponse.ProductImageFile productImageFile$$2, Parcel parcel$$3, int flags$$1, IdentityCollection identity$$1) {
        int identityKey$$1 = identity$$1 .getKey(productImageFile$$2);
        // A repeated instance is written as its key alone, and read returns the earlier object for
        // it.
        if (identityKey$$1 != -1) {
            parcel$$3 .writeInt(identityKey$$1);
        } else {
            int key$$1 = identity$$1 .put(productImageFile$$2);
            parcel$$3 .writeInt(key$$1);
            // The url is the only payload; Parcel.writeString also accepts null, and readString
            // returns null for it.
            parcel$$3 .writeString(productImageFile$$2 .url);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no file descriptors are carried.
        return 0;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaProductResponse.ProductImageFile getParcel() {
        return productImageFile$$0;
    }

    public static com.calderex.haemukja.data.api.HaemukjaProductResponse.ProductImageFile read(Parcel parcel$$5, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$5 .readInt();
        if (identity$$2 .containsKey(identity$$3)) {
            // A still-reserved key means the instance is under construction, so the read throws
            // instead of returning it half-filled.
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaProductResponse.ProductImageFile) identity$$2 .get(identity$$3);
        } else {
            int key$$3;
            key$$3 = identity$$2 .reserve();
            com.calderex.haemukja.data.api.HaemukjaProductResponse.ProductImageFile productImageFile$$1 = new com.calderex.haemukja.data.api.HaemukjaProductResponse.ProductImageFile();
            // The entry is registered before its url is read, so back-references during this read
            // resolve to it.
            identity$$2 .put(key$$3, productImageFile$$1);
            productImageFile$$1 .url = parcel$$5 .readString();
            // Stored under the key read from the parcel for later references.
            identity$$2 .put(identity$$3, productImageFile$$1);
            return productImageFile$$1;
        }
    }

    public static final Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$ProductImageFile$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$ProductImageFile$$Parcelable>() {


        public com.calderex.haemukja.data.api.HaemukjaProductResponse$ProductImageFile$$Parcelable createFromParcel(Parcel parcel$$6) {
            // Each unparcel starts with its own IdentityCollection.
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$ProductImageFile$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public com.calderex.haemukja.data.api.HaemukjaProductResponse$ProductImageFile$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$ProductImageFile$$Parcelable[size];
        }

    }
    ;

}
