/*
 * Flattens a HaemukjaProductResponse into an Android Parcel and rebuilds it, wrapping the instance
 * so it can travel as a Parcelable. Writing starts at writeToParcel, which hands the wrapped
 * object to the static write with a fresh IdentityCollection. write emits an identity key and then
 * every field in a fixed order, passing the related-product list, the image list and the option
 * block to the matching nested writers with that same collection. Reading runs the mirror path
 * through CREATOR and read, which must consume the values in exactly that order. Because one
 * IdentityCollection is shared across the nested calls, an instance met twice is stored once and
 * comes back as one shared object.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaProductResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaProductResponse>
{

    /**
     * The wrapped response, set by the constructor, sent by writeToParcel and handed back by
     * getParcel.
     */
    private com.calderex.haemukja.data.api.HaemukjaProductResponse haemukjaProductResponse$$0;

    public HaemukjaProductResponse$$Parcelable(com.calderex.haemukja.data.api.HaemukjaProductResponse haemukjaProductResponse$$2) {
        haemukjaProductResponse$$0 = haemukjaProductResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // Each top-level write gets its own IdentityCollection, so identity keys only link objects
        // inside this one parcel and never across separate writes.
        write(haemukjaProductResponse$$0, parcel$$3, flags, new IdentityCollection());
    }

    /**
     * Writes one response into the parcel using the caller's IdentityCollection, so nested objects
     * share its keys; read below expects exactly this sequence of values.
     */
    public static void write(com.calderex.haemukja.data.api.HaemukjaProductResponse haemukjaProductResponse$$2, Parcel parcel$$3, int flags$$1, IdentityCollection identity$$1) {
        int identityKey$$1 = identity$$1 .getKey(haemukjaProductResponse$$2);
        // A key other than -1 means this instance was already written earlier in the same pass, so
        // only its key goes out, and read will return the earlier-built object instead of a copy.
        if (identityKey$$1 != -1) {
            parcel$$3 .writeInt(identityKey$$1);
        } else {
            // The instance is registered before its fields are written, so any later reference to
            // it, even from inside its own children, is written as just the key.
            int key$$1 = identity$$1 .put(haemukjaProductResponse$$2);
            parcel$$3 .writeInt(key$$1);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .seller);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .deliveryTime);
            // Ints and strings are written raw with no field tags, so the order of these lines is
            // the wire format. Swapping two of them without making the same change in read shifts
            // every later value.
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .discount_price);
            // Lists are length-prefixed, with -1 marking null, so null and empty stay distinct. A
            // null list writes -1, an empty one writes 0, and two related products write 2
            // followed by their two records.
            if (haemukjaProductResponse$$2 .relatedProducts == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(haemukjaProductResponse$$2 .relatedProducts.size());
                for (com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts relatedProducts$$1 : haemukjaProductResponse$$2 .relatedProducts) {
                    HaemukjaProductResponse$RelatedProducts$$Parcelable .write(relatedProducts$$1, parcel$$3, flags$$1, identity$$1);
                }
            }
            parcel$$3 .writeString(haemukjaProductResponse$$2 .description);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .deliveryGuide);
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .discount_rate);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .content);
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .point);
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .delivery_fee);
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .deliveryWaivePrice);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .thumbImage);
            if (haemukjaProductResponse$$2 .flickingImages == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(haemukjaProductResponse$$2 .flickingImages.size());
                for (com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages flickingImages$$1 : haemukjaProductResponse$$2 .flickingImages) {
                    HaemukjaProductResponse$FlickingImages$$Parcelable .write(flickingImages$$1, parcel$$3, flags$$1, identity$$1);
                }
            }
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .price);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .imageFile);
            // The option block always goes through its own writer with this IdentityCollection, so
            // the Options instances inside it share one key space with the rest of the response.
            HaemukjaProductResponse$BaseproductOptions$$Parcelable .write(haemukjaProductResponse$$2 .baseproductOptions, parcel$$3, flags$$1, identity$$1);
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .id);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .brand);
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .deliveryBundle ? 1 : 0);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .policy);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .announcement);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .image);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .deliveryFeeType);
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .display ? 1 : 0);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .deliveryType);
            parcel$$3 .writeInt(haemukjaProductResponse$$2 .sale ? 1 : 0);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .name);
            parcel$$3 .writeString(haemukjaProductResponse$$2 .deliveryRegion);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, the Parcelable value for contents that carry no file descriptors.
        return 0;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaProductResponse getParcel() {
        // Hands back the wrapped response; for a wrapper built by CREATOR, this is the object that
        // read rebuilt.
        return haemukjaProductResponse$$0;
    }

    /**
     * Rebuilds a response by consuming the values write produced, in the same order. It returns
     * either a fresh instance or one already built earlier in this read.
     */
    public static com.calderex.haemukja.data.api.HaemukjaProductResponse read(Parcel parcel$$5, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$5 .readInt();
        // A known key refers back to an instance already seen in this read, so that same object is
        // returned and shared references survive the round trip.
        if (identity$$2 .containsKey(identity$$3)) {
            // A key that is still only reserved points at an instance whose construction has not
            // finished. Returning it would hand out a half-filled object, so the read stops with
            // an exception instead.
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaProductResponse) identity$$2 .get(identity$$3);
        } else {
            int key$$3;
            // The empty instance is created with the no-argument constructor and registered before
            // any field is read, so nested reads that reach it by key find it.
            key$$3 = identity$$2 .reserve();
            com.calderex.haemukja.data.api.HaemukjaProductResponse haemukjaProductResponse$$1 = new com.calderex.haemukja.data.api.HaemukjaProductResponse();
            identity$$2 .put(key$$3, haemukjaProductResponse$$1);
            haemukjaProductResponse$$1 .seller = parcel$$5 .readString();
            haemukjaProductResponse$$1 .deliveryTime = parcel$$5 .readString();
            haemukjaProductResponse$$1 .discount_price = parcel$$5 .readInt();
            int size$$1 = parcel$$5 .readInt();
            java.util.ArrayList<com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts> list$$0;
            // Any negative size decodes to null, matching the -1 that write emits for a null list.
            // A size of 0 gives an empty ArrayList, and 3 reads exactly three related-product
            // records.
            if (size$$1 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<com.calderex.haemukja.data.api.HaemukjaProductResponse.RelatedProducts>(size$$1);
                for (int i$$0 = 0; i$$0 < size$$1; i$$0++) {
                    list$$0 .add(HaemukjaProductResponse$RelatedProducts$$Parcelable .read(parcel$$5, identity$$2));
                }
            }
            haemukjaProductResponse$$1 .relatedProducts = list$$0;
            haemukjaProductResponse$$1 .description = parcel$$5 .readString();
            haemukjaProductResponse$$1 .deliveryGuide = parcel$$5 .readString();
            haemukjaProductResponse$$1 .discount_rate = parcel$$5 .readInt();
            haemukjaProductResponse$$1 .content = parcel$$5 .readString();
            haemukjaProductResponse$$1 .point = parcel$$5 .readInt();
            haemukjaProductResponse$$1 .delivery_fee = parcel$$5 .readInt();
            haemukjaProductResponse$$1 .deliveryWaivePrice = parcel$$5 .readInt();
            haemukjaProductResponse$$1 .thumbImage = parcel$$5 .readString();
            int size$$3 = parcel$$5 .readInt();
            java.util.ArrayList<com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages> list$$2;
            if (size$$3 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new java.util.ArrayList<com.calderex.haemukja.data.api.HaemukjaProductResponse.FlickingImages>(size$$3);
                for (int i$$2 = 0; i$$2 < size$$3; i$$2++) {
                    list$$2 .add(HaemukjaProductResponse$FlickingImages$$Parcelable .read(parcel$$5, identity$$2));
                }
            }
            haemukjaProductResponse$$1 .flickingImages = list$$2;
            haemukjaProductResponse$$1 .price = parcel$$5 .readInt();
            haemukjaProductResponse$$1 .imageFile = parcel$$5 .readString();
            haemukjaProductResponse$$1 .baseproductOptions = HaemukjaProductResponse$BaseproductOptions$$Parcelable .read(parcel$$5, identity$$2);
            haemukjaProductResponse$$1 .id = parcel$$5 .readInt();
            haemukjaProductResponse$$1 .brand = parcel$$5 .readString();
            // Only an int of exactly 1 gives true; 0 or any other value decodes as false.
            haemukjaProductResponse$$1 .deliveryBundle = parcel$$5 .readInt() == 1;
            haemukjaProductResponse$$1 .policy = parcel$$5 .readString();
            haemukjaProductResponse$$1 .announcement = parcel$$5 .readString();
            haemukjaProductResponse$$1 .image = parcel$$5 .readString();
            haemukjaProductResponse$$1 .deliveryFeeType = parcel$$5 .readString();
            haemukjaProductResponse$$1 .display = parcel$$5 .readInt() == 1;
            haemukjaProductResponse$$1 .deliveryType = parcel$$5 .readString();
            haemukjaProductResponse$$1 .sale = parcel$$5 .readInt() == 1;
            haemukjaProductResponse$$1 .name = parcel$$5 .readString();
            haemukjaProductResponse$$1 .deliveryRegion = parcel$$5 .readString();
            // Records the finished instance under the key read from the parcel, so later
            // references carrying that key resolve to it.
            identity$$2 .put(identity$$3, haemukjaProductResponse$$1);
            return haemukjaProductResponse$$1;
        }
    }

    /**
     * Android calls this to unparcel the wrapper; each call reads with a fresh IdentityCollection
     * and wraps the result.
     */
    public static final Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$$Parcelable>() {


        public com.calderex.haemukja.data.api.HaemukjaProductResponse$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public com.calderex.haemukja.data.api.HaemukjaProductResponse$$Parcelable[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, for the platform to
            // fill.
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$$Parcelable[size];
        }

    }
    ;

}
