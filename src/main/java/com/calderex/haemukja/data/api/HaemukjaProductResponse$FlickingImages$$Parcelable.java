/*
 * Parcels one image entry of a product, holding its width, url and height, with the same
 * identity-key scheme as the other wrappers. On first sight, write emits the key and then the
 * three values in order. read either consumes them in that order or returns an instance already
 * built under that key. The response writer and reader call these statics for each element of the
 * image list, passing their shared IdentityCollection.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaProductResponse$FlickingImages$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages>
{

    /**
     * The wrapped image entry, sent by writeToParcel and returned by getParcel.
     */
    private com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages flickingImages$$0;

    public HaemukjaProductResponse$FlickingImages$$Parcelable(com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages flickingImages$$2) {
        flickingImages$$0 = flickingImages$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // Each top-level write uses a new IdentityCollection, so keys never refer across separate
        // parcels.
        write(flickingImages$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages flickingImages$$2, Parcel parcel$$3, int flags$$1, IdentityCollection identity$$1) {
        int identityKey$$1 = identity$$1 .getKey(flickingImages$$2);
        // A repeated instance, such as one object placed twice in the image list, is written as
        // its key only.
        if (identityKey$$1 != -1) {
            parcel$$3 .writeInt(identityKey$$1);
        } else {
            int key$$1 = identity$$1 .put(flickingImages$$2);
            parcel$$3 .writeInt(key$$1);
            // The wire order is width, url, height; read must consume them in the same order.
            parcel$$3 .writeInt(flickingImages$$2 .width);
            parcel$$3 .writeString(flickingImages$$2 .url);
            parcel$$3 .writeInt(flickingImages$$2 .height);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no file descriptors are carried.
        return 0;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages getParcel() {
        return flickingImages$$0;
    }

    public static com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages read(Parcel parcel$$5, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$5 .readInt();
        // A known key returns the earlier instance, while a key still reserved means that instance
        // is under construction, and the read throws.
        if (identity$$2 .containsKey(identity$$3)) {
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages) identity$$2 .get(identity$$3);
        } else {
            int key$$3;
            key$$3 = identity$$2 .reserve();
            com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages flickingImages$$1 = new com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages();
            // The entry is registered before its fields are read, so references back to it during
            // this read resolve to the same object.
            identity$$2 .put(key$$3, flickingImages$$1);
            flickingImages$$1 .width = parcel$$5 .readInt();
            flickingImages$$1 .url = parcel$$5 .readString();
            flickingImages$$1 .height = parcel$$5 .readInt();
            // Stored under the key taken from the parcel, so later references carrying it return
            // this entry.
            identity$$2 .put(identity$$3, flickingImages$$1);
            return flickingImages$$1;
        }
    }

    public static final Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$FlickingImages$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$FlickingImages$$Parcelable>() {


        public com.calderex.haemukja.data.api.HaemukjaProductResponse$FlickingImages$$Parcelable createFromParcel(Parcel parcel$$6) {
            // Each unparcel starts a fresh IdentityCollection and wraps what read returns.
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$FlickingImages$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public com.calderex.haemukja.data.api.HaemukjaProductResponse$FlickingImages$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$FlickingImages$$Parcelable[size];
        }

    }
    ;

}
