/*
 * Parcels one FlickingImages entry (width, url, height) and rebuilds it. The entry may travel as
 * the value of its own wrapper or as an element of the parent response's flickingImages list.
 * write emits an identity key followed by width, url and height, and read resolves the key and
 * then consumes the same three values in the same order. The IdentityCollection passed in from the
 * parent keeps keys consistent with the rest of the object graph.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages> {

    private com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages wrappedImages;

    public HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages retainedImages) {
        wrappedImages = retainedImages;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages getParcel() {
        return wrappedImages;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing the wrapper directly starts a new IdentityCollection, so this entry shares no
        // keys with any other write.
        write(wrappedImages, parcel, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages images, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 marks an entry not yet written in this pass. A repeated entry writes only its earlier
        // key and none of its fields.
        int identity = identityCollection.getKey(images);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(images));
            // This order must match read exactly, since the parcel carries no field names.
            parcel.writeInt(images.width);
            parcel.writeString(images.url);
            parcel.writeInt(images.height);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // An existing key returns the already rebuilt entry. A list that held the same
        // FlickingImages object twice therefore gets one shared instance back.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages) identityCollection.get(identity);
        }
        // Reserving and filling the slot before reading fields lets a reference to this entry made
        // during the read resolve to it.
        int reservation = identityCollection.reserve();
        com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages images = new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages();
        identityCollection.put(reservation, images);
        images.width = parcel.readInt();
        images.url = parcel.readString();
        images.height = parcel.readInt();
        // Maps the key read from the parcel to the completed entry for later back-references.
        identityCollection.put(identity, images);
        return images;
    }

    public static final Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable> CREATOR = new Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable>() {
        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable createFromParcel(Parcel parcel) {
            // Each rebuild from a parcel uses its own IdentityCollection.
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable[size];
        }
    };
}
