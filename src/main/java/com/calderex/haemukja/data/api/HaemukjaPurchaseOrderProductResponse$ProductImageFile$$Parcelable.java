/*
 * Parcels a ProductImageFile, which carries one url string, and rebuilds it. A write puts out the
 * identity key and, the first time the object appears in a pass, the url. read takes the key and
 * returns an already rebuilt instance when the key is known. Otherwise it creates a new instance
 * and reads the url. The IdentityCollection passed through ties keys to one parcel write or read.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaPurchaseOrderProductResponse$ProductImageFile$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.ProductImageFile> {

    private com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.ProductImageFile wrappedFile;

    public HaemukjaPurchaseOrderProductResponse$ProductImageFile$$Parcelable(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.ProductImageFile retainedFile) {
        wrappedFile = retainedFile;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.ProductImageFile getParcel() {
        return wrappedFile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write keeps keys local to this parcel.
        write(wrappedFile, parcel, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.ProductImageFile file, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written. A second write of the same object emits
        // only its earlier key, so the url is stored once.
        int identity = identityCollection.getKey(file);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(file));
            // writeString accepts null and readString returns it, so a missing url survives the
            // round trip.
            parcel.writeString(file.url);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.ProductImageFile read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key already present returns the shared instance. If that key is only reserved, the
        // instance is unfinished and reading throws.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.ProductImageFile) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.ProductImageFile file = new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.ProductImageFile();
        // The empty instance occupies its reserved slot before the url is read.
        identityCollection.put(reservation, file);
        file.url = parcel.readString();
        // Registers the finished instance under the parcel's key for later references.
        identityCollection.put(identity, file);
        return file;
    }

    public static final Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$ProductImageFile$$Parcelable> CREATOR = new Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$ProductImageFile$$Parcelable>() {
        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$ProductImageFile$$Parcelable createFromParcel(Parcel parcel) {
            // Each createFromParcel call decodes with its own IdentityCollection and wraps the
            // result.
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$ProductImageFile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$ProductImageFile$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$ProductImageFile$$Parcelable[size];
        }
    };
}
