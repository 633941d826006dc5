/*
 * Copies a HaemukjaPurchaseOrderProductResponse into an Android Parcel and rebuilds it from one.
 * write emits an identity key and then each field in a fixed order. It hands the two nested lists
 * to the RelatedProducts and FlickingImages wrappers, using the same IdentityCollection. read
 * consumes exactly that order and assigns the values back. The IdentityCollection shared across
 * one write or read lets an object met twice be sent once and referenced by key afterwards. Any
 * change to the field order in write must be mirrored in read, or every later value is misread.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one response instance so Android code sees a Parcelable, while the response class itself
 * carries no Parcel code.
 */
public class HaemukjaPurchaseOrderProductResponse$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse> {

    private com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse wrappedResponse;

    public HaemukjaPurchaseOrderProductResponse$$Parcelable(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse retainedResponse) {
        wrappedResponse = retainedResponse;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse getParcel() {
        return wrappedResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per call means duplicate detection covers only this one
        // parcel write.
        write(wrappedResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse response, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet written in this pass and its earlier key
        // otherwise. For a repeat, only that key is written, so a response referenced twice costs
        // one int the second time.
        int identity = identityCollection.getKey(response);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the object and returns a new key, which is written before the fields so
            // read can register the instance under it.
            parcel.writeInt(identityCollection.put(response));
            parcel.writeString(response.seller);
            parcel.writeString(response.deliveryTime);
            parcel.writeInt(response.discount_price);
            // A null list is written as size -1 and an empty list as size 0, so read can tell them
            // apart. For two related products the parcel holds 2 followed by both entries.
            if (response.relatedProducts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(response.relatedProducts.size());
                for (com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts aRelatedProducts : response.relatedProducts) {
                    // Passing the same identityCollection keeps keys unique across the whole
                    // object graph.
                    HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable.write(aRelatedProducts, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(response.description);
            parcel.writeString(response.deliveryGuide);
            parcel.writeInt(response.discount_rate);
            parcel.writeString(response.content);
            parcel.writeInt(response.point);
            parcel.writeInt(response.delivery_fee);
            parcel.writeInt(response.deliveryWaivePrice);
            parcel.writeString(response.thumbImage);
            if (response.flickingImages == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(response.flickingImages.size());
                for (com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages aFlickingImages : response.flickingImages) {
                    HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable.write(aFlickingImages, parcel, flags, identityCollection);
                }
            }
            parcel.writeInt(response.price);
            parcel.writeString(response.imageFile);
            parcel.writeInt(response.id);
            parcel.writeString(response.brand);
            // Booleans travel as ints: true as 1, false as 0.
            parcel.writeInt(response.deliveryBundle ? 1 : 0);
            parcel.writeString(response.policy);
            parcel.writeString(response.announcement);
            parcel.writeString(response.image);
            parcel.writeString(response.deliveryFeeType);
            parcel.writeInt(response.display ? 1 : 0);
            parcel.writeString(response.deliveryType);
            parcel.writeInt(response.sale ? 1 : 0);
            parcel.writeString(response.name);
            parcel.writeString(response.deliveryRegion);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    public static com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A key already present means this instance was read earlier in the same pass, so the
        // shared object is returned instead of a copy.
        if (identityCollection.containsKey(identity)) {
            // A key that is only reserved belongs to an instance still being built, so reading
            // stops with an exception rather than returning it.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse) identityCollection.get(identity);
        }
        // The slot is reserved and filled with the empty instance before any field is read, so
        // nested reads that refer back to it find it.
        int reservation = identityCollection.reserve();
        com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse response = new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse();
        identityCollection.put(reservation, response);
        response.seller = parcel.readString();
        response.deliveryTime = parcel.readString();
        response.discount_price = parcel.readInt();
        // Size -1 restores null; any non-negative size reads that many RelatedProducts in order.
        int size = parcel.readInt();
        List<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.RelatedProducts> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<>(size);
            for(int i = 0; i < size; i++) {
                list.add(HaemukjaPurchaseOrderProductResponse$RelatedProducts$$Parcelable.read(parcel, identityCollection));
            }
        }
        response.relatedProducts = list;
        response.description = parcel.readString();
        response.deliveryGuide = parcel.readString();
        response.discount_rate = parcel.readInt();
        response.content = parcel.readString();
        response.point = parcel.readInt();
        response.delivery_fee = parcel.readInt();
        response.deliveryWaivePrice = parcel.readInt();
        response.thumbImage = parcel.readString();
        // flickingImages is decoded the same way as relatedProducts, reusing size.
        size = parcel.readInt();
        List<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse.FlickingImages> list1;
        if (size < 0) {
            list1 = null;
        } else {
            list1 = new ArrayList<>(size);
            for(int i = 0; i < size; i++) {
                list1.add(HaemukjaPurchaseOrderProductResponse$FlickingImages$$Parcelable.read(parcel, identityCollection));
            }
        }
        response.flickingImages = list1;
        response.price = parcel.readInt();
        response.imageFile = parcel.readString();
        response.id = parcel.readInt();
        response.brand = parcel.readString();
        // Only 1 reads as true; any other int gives false.
        response.deliveryBundle = parcel.readInt() == 1;
        response.policy = parcel.readString();
        response.announcement = parcel.readString();
        response.image = parcel.readString();
        response.deliveryFeeType = parcel.readString();
        response.display = parcel.readInt() == 1;
        response.deliveryType = parcel.readString();
        response.sale = parcel.readInt() == 1;
        response.name = parcel.readString();
        response.deliveryRegion = parcel.readString();
        // Registers the finished object under the key read from the parcel, so later
        // back-references to that key resolve to it.
        identityCollection.put(identity, response);
        return response;
    }

    /**
     * Android looks up this static CREATOR to rebuild the wrapper, and each createFromParcel
     * starts its own IdentityCollection.
     */
    public static final Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$$Parcelable> CREATOR = new Creator<com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$$Parcelable>() {
        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$$Parcelable[] newArray(int size) {
            // newArray only allocates an array of nulls of the requested size.
            return new com.calderex.haemukja.data.api.HaemukjaPurchaseOrderProductResponse$$Parcelable[size];
        }
    };
}
