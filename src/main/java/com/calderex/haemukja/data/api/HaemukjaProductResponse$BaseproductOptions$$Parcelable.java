/*
 * Parcels the product's option block, which holds two lists of option groups, each group itself a
 * list of Options. write emits an identity key and then both nested lists, with every level
 * length-prefixed and -1 marking null, passing each option to the Options writer with the shared
 * IdentityCollection. read walks the same structure back in the same order, optional first and
 * then mandatory. Because the collection is shared, an Options instance placed in both lists is
 * written once and rebuilt as one object.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaProductResponse$BaseproductOptions$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.HaemukjaProductResponse.BaseproductOptions>
{

    /**
     * The wrapped option block that writeToParcel sends and getParcel returns.
     */
    private com.calderex.haemukja.data.api.HaemukjaProductResponse.BaseproductOptions baseproductOptions$$0;

    public HaemukjaProductResponse$BaseproductOptions$$Parcelable(com.calderex.haemukja.data.api.HaemukjaProductResponse.BaseproductOptions baseproductOptions$$2) {
        baseproductOptions$$0 = baseproductOptions$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A fresh IdentityCollection for each top-level write keeps the keys local to this parcel.
        write(baseproductOptions$$0, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.HaemukjaProductResponse.BaseproductOptions baseproductOptions$$2, Parcel parcel$$3, int flags$$1, IdentityCollection identity$$1) {
        int identityKey$$1 = identity$$1 .getKey(baseproductOptions$$2);
        // A block already seen in this pass is written as its key alone, which matches the early
        // return in read.
        if (identityKey$$1 != -1) {
            parcel$$3 .writeInt(identityKey$$1);
        } else {
            int key$$1 = identity$$1 .put(baseproductOptions$$2);
            parcel$$3 .writeInt(key$$1);
            // Each outer list is written as its size, then each group as either -1 when null, or
            // its size followed by its options. For optional = [[a, b], null], this writes 2, 2,
            // a, b, -1.
            if (baseproductOptions$$2 .optional == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(baseproductOptions$$2 .optional.size());
                for (java.util.List<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options> options$0$$1 : baseproductOptions$$2 .optional) {
                    if (options$0$$1 == null) {
                        parcel$$3 .writeInt(-1);
                    } else {
                        parcel$$3 .writeInt(options$0$$1 .size());
                        for (com.calderex.haemukja.data.api.HaemukjaProductResponse.Options options$$2 : options$0$$1) {
                            // Passing the same collection means an option already written, for
                            // example one listed in both optional and mandatory, is emitted only
                            // as its key the second time.
                            HaemukjaProductResponse$Options$$Parcelable .write(options$$2, parcel$$3, flags$$1, identity$$1);
                        }
                    }
                }
            }
            // mandatory follows optional with the same layout, so read must decode them in this
            // order.
            if (baseproductOptions$$2 .mandatory == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(baseproductOptions$$2 .mandatory.size());
                for (java.util.List<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options> options$1$$1 : baseproductOptions$$2 .mandatory) {
                    if (options$1$$1 == null) {
                        parcel$$3 .writeInt(-1);
                    } else {
                        parcel$$3 .writeInt(options$1$$1 .size());
                        for (com.calderex.haemukja.data.api.HaemukjaProductResponse.Options options$$3 : options$1$$1) {
                            HaemukjaProductResponse$Options$$Parcelable .write(options$$3, parcel$$3, flags$$1, identity$$1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the contents carry no file descriptors.
        return 0;
    }

    @Override
    public com.calderex.haemukja.data.api.HaemukjaProductResponse.BaseproductOptions getParcel() {
        // Returns the wrapped block, which is the rebuilt one when the wrapper came from CREATOR.
        return baseproductOptions$$0;
    }

    /**
     * Rebuilds the block from the values write produced, returning an earlier instance when its
     * key was already seen in this read.
     */
    public static com.calderex.haemukja.data.api.HaemukjaProductResponse.BaseproductOptions read(Parcel parcel$$5, IdentityCollection identity$$2) {
        int identity$$3 = parcel$$5 .readInt();
        if (identity$$2 .containsKey(identity$$3)) {
            // A reserved key marks an object that is still being built, so the read throws rather
            // than return a half-filled instance.
            if (identity$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.HaemukjaProductResponse.BaseproductOptions) identity$$2 .get(identity$$3);
        } else {
            int key$$3;
            key$$3 = identity$$2 .reserve();
            com.calderex.haemukja.data.api.HaemukjaProductResponse.BaseproductOptions baseproductOptions$$1 = new com.calderex.haemukja.data.api.HaemukjaProductResponse.BaseproductOptions();
            // The block is registered before its lists are read, so nested reads that refer back
            // to it by key find this instance.
            identity$$2 .put(key$$3, baseproductOptions$$1);
            java.util.ArrayList<java.util.List<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options>> list$$1;
            int size$$1 = parcel$$5 .readInt();
            // A negative outer size decodes to null; otherwise the outer ArrayList is created at
            // exactly that capacity and filled group by group.
            if (size$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new java.util.ArrayList<java.util.List<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options>>(size$$1);
                for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {
                    java.util.ArrayList<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options> list$$0;
                    int size$$0 = parcel$$5 .readInt();
                    // Inner groups follow the same rule, so a -1 inside the list gives a null
                    // element, not an empty group. The earlier example reads back as a two-element
                    // list holding [a, b] and null.
                    if (size$$0 < 0) {
                        list$$0 = null;
                    } else {
                        list$$0 = new java.util.ArrayList<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options>(size$$0);
                        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                            // Options come back through their own reader with this collection, so
                            // an option written once and referenced twice yields the same object
                            // in both places.
                            list$$0 .add(HaemukjaProductResponse$Options$$Parcelable .read(parcel$$5, identity$$2));
                        }
                    }
                    list$$1 .add(list$$0);
                }
            }
            baseproductOptions$$1 .optional = list$$1;
            java.util.ArrayList<java.util.List<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options>> list$$3;
            // This second outer size belongs to mandatory, and it is only correct to read once
            // optional has been fully consumed; any mismatch misaligns every later value.
            int size$$3 = parcel$$5 .readInt();
            if (size$$3 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new java.util.ArrayList<java.util.List<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options>>(size$$3);
                for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {
                    java.util.ArrayList<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options> list$$2;
                    int size$$2 = parcel$$5 .readInt();
                    if (size$$2 < 0) {
                        list$$2 = null;
                    } else {
                        list$$2 = new java.util.ArrayList<com.calderex.haemukja.data.api.HaemukjaProductResponse.Options>(size$$2);
                        for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {
                            list$$2 .add(HaemukjaProductResponse$Options$$Parcelable .read(parcel$$5, identity$$2));
                        }
                    }
                    list$$3 .add(list$$2);
                }
            }
            baseproductOptions$$1 .mandatory = list$$3;
            // The finished block is recorded under the key read from the parcel.
            identity$$2 .put(identity$$3, baseproductOptions$$1);
            return baseproductOptions$$1;
        }
    }

    /**
     * Android uses this to unparcel the wrapper; each call reads with its own IdentityCollection.
     */
    public static final Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$BaseproductOptions$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.HaemukjaProductResponse$BaseproductOptions$$Parcelable>() {


        public com.calderex.haemukja.data.api.HaemukjaProductResponse$BaseproductOptions$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$BaseproductOptions$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public com.calderex.haemukja.data.api.HaemukjaProductResponse$BaseproductOptions$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new com.calderex.haemukja.data.api.HaemukjaProductResponse$BaseproductOptions$$Parcelable[size];
        }

    }
    ;

}
