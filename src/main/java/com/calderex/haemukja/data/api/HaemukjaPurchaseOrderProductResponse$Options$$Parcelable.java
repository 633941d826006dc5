/*
 * Parcels a HaemukjaPurchaseOrderProductResponse.Options value and rebuilds it. For an object not
 * yet seen in the current pass, write sends an identity key and then the nine fields in a fixed
 * order, with the two booleans encoded as ints. read resolves the key first and then assigns the
 * same nine values in the same order. The IdentityCollection handed in ties this object's key to
 * any other objects written or read in the same pass.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaPurchaseOrderProductResponse$Options$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.Options> {

    private com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.Options wrappedOptions;

    public HaemukjaPurchaseOrderProductResponse$Options$$Parcelable(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.Options retainedOptions) {
        wrappedOptions = retainedOptions;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.Options getParcel() {
        return wrappedOptions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection means a standalone Options write shares no keys with earlier
        // writes.
        write(wrappedOptions, parcel, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.Options options, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(options);
        // A key other than -1 means this Options was already written in this pass, so only the key
        // goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(options));
            parcel.writeString(options.optionType);
            // necessary and shortage are written as 1 for true and 0 for false; read maps only 1
            // back to true.
            parcel.writeInt(options.necessary ? 1 : 0);
            parcel.writeInt(options.baseproductId);
            parcel.writeInt(options.shortage ? 1 : 0);
            parcel.writeString(options.name);
            parcel.writeInt(options.count);
            parcel.writeInt(options.addPrice);
            parcel.writeInt(options.id);
            parcel.writeInt(options.seq);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.Options read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key returns the instance rebuilt earlier. A key that is still merely reserved
        // marks an unfinished instance, and the read throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.Options) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.Options options = new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.Options();
        // Filling the reserved slot before reading fields makes the instance reachable by its key
        // during the read.
        identityCollection.put(reservation, options);
        options.optionType = parcel.readString();
        options.necessary = parcel.readInt() == 1;
        options.baseproductId = parcel.readInt();
        options.shortage = parcel.readInt() == 1;
        options.name = parcel.readString();
        options.count = parcel.readInt();
        options.addPrice = parcel.readInt();
        options.id = parcel.readInt();
        options.seq = parcel.readInt();
        // The finished instance is registered under the key taken from the parcel.
        identityCollection.put(identity, options);
        return options;
    }

    public static final Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$Options$$Parcelable> CREATOR = new Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$Options$$Parcelable>() {
        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$Options$$Parcelable createFromParcel(Parcel parcel) {
            // Android calls createFromParcel through this CREATOR, and the rebuilt Options is
            // wrapped again for callers that expect a Parcelable.
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$Options$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$Options$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$Options$$Parcelable[size];
        }
    };
}
