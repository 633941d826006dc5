/*
 * Parcels a single product option with nine values: strings, ints and two flags. write emits an
 * identity key and then the values in a fixed order, with booleans as 1 or 0, and read rebuilds
 * them in that same order. The option-block wrapper calls these statics for every option in both
 * its lists and shares one IdentityCollection, so an option used in several places comes back as
 * one object.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaProductResponse$Options$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options>
{

    /**
     * The wrapped option that writeToParcel sends and getParcel returns.
     */
    private com.calderex.haemukja.data.api.HaemukjaProductResponse.Options options$$0;

    public HaemukjaProductResponse$Options$$Parcelable(com.calderex.haemukja.data.api.HaemukjaProductResponse.Options options$$2) {
        options$$0 = options$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A new IdentityCollection per top-level write keeps the keys local to this parcel.
        write(options$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaProductResponse.Options options$$2, Parcel parcel$$3, int flags$$1, IdentityCollection identity$$1) {
        int identityKey$$1 = identity$$1 .getKey(options$$2);
        // An option already seen is written as its key only; this is how an option present in both
        // optional and mandatory avoids a second copy.
        if (identityKey$$1 != -1) {
            parcel$$3 .writeInt(identityKey$$1);
        } else {
            int key$$1 = identity$$1 .put(options$$2);
            parcel$$3 .writeInt(key$$1);
            parcel$$3 .writeString(options$$2 .optionType);
            // necessary and shortage are each written as 1 for true and 0 for false.
            parcel$$3 .writeInt(options$$2 .necessary ? 1 : 0);
            parcel$$3 .writeInt(options$$2 .baseproductId);
            parcel$$3 .writeInt(options$$2 .shortage ? 1 : 0);
            parcel$$3 .writeString(options$$2 .name);
            parcel$$3 .writeInt(options$$2 .count);
            parcel$$3 .writeInt(options$$2 .addPrice);
            parcel$$3 .writeInt(options$$2 .id);
            // seq is the last value, so any new field has to be added at the same position in both
            // write and read.
            parcel$$3 .writeInt(options$$2 .seq);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no file descriptors are carried.
        return 0;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaProductResponse.Options getParcel() {
        return options$$0;
    }

    public static com.calderex.haemukja.data.api.HaemukjaProductResponse.Options read(Parcel parcel$$5, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$5 .readInt();
        // A known key yields the shared earlier instance, and a still-reserved key throws because
        // that option is not finished.
        if (identity$$2 .containsKey(identity$$3)) {
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaProductResponse.Options) identity$$2 .get(identity$$3);
        } else {
            int key$$3;
            key$$3 = identity$$2 .reserve();
            com.calderex.haemukja.data.api.HaemukjaProductResponse.Options options$$1 = new com.calderex.haemukja.data.api.HaemukjaProductResponse.Options();
            // The option is registered before its fields are read, so references back to it find
            // this object.
            identity$$2 .put(key$$3, options$$1);
            options$$1 .optionType = parcel$$5 .readString();
            // Only 1 reads as true; 0 or any other int gives false.
            options$$1 .necessary = parcel$$5 .readInt() == 1;
            options$$1 .baseproductId = parcel$$5 .readInt();
            options$$1 .shortage = parcel$$5 .readInt() == 1;
            options$$1 .name = parcel$$5 .readString();
            options$$1 .count = parcel$$5 .readInt();
            options$$1 .addPrice = parcel$$5 .readInt();
            options$$1 .id = parcel$$5 .readInt();
            options$$1 .seq = parcel$$5 .readInt();
            // Recorded under the parcel's key so later references resolve to this option.
            identity$$2 .put(identity$$3, options$$1);
            return options$$1;
        }
    }

    public static final Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$Options$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$Options$$Parcelable>() {


        public com.calderex.haemukja.data.api.HaemukjaProductResponse$Options$$Parcelable createFromParcel(Parcel parcel$$6) {
            // Each unparcel uses a fresh IdentityCollection.
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$Options$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public com.calderex.haemukja.data.api.HaemukjaProductResponse$Options$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$Options$$Parcelable[size];
        }

    }
    ;

}
