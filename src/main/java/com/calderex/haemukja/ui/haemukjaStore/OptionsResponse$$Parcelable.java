/*
 * Writes an OptionsResponse into an Android Parcel and rebuilds it field by field, in one fixed
 * order that write and read must share. An IdentityCollection tracks the instances already handled
 * in the same parcel. A repeated object is written as its key alone and read back as the same
 * instance. Each list is written as its size, or -1 for null, followed by its elements. Nested
 * options are delegated to the Options parcelable, using the same collection.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.os.Parcel;
import android.os.Parcelable;

import com.calderex.haemukja.data.api.HaemukjaProductResponse;
import com.calderex.haemukja.data.api.HaemukjaProductResponse$Options$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OptionsResponse$$Parcelable implements Parcelable, ParcelWrapper<OptionsResponse> {

    private OptionsResponse optionsResponse;

    public OptionsResponse$$Parcelable(OptionsResponse optionsResponse) {
        this.optionsResponse = optionsResponse;
    }

    @Override
    public OptionsResponse getParcel() {
        return optionsResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new collection is created for each top-level write, so identity sharing covers only
        // this one parcel.
        write(optionsResponse, dest, flags, new IdentityCollection());
    }

    public static void write(OptionsResponse optionsResponse, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this instance has not been written yet. Otherwise only its key is written, so
        // the second of two references to one object costs a single int.
        int identity = identityCollection.getKey(optionsResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // From here on, the field order must match read exactly: necessary, optionsInfo,
            // totalPrice, price, name, count, baseproduct_options, type, baseproduct_id,
            // currentIndex.
            parcel.writeInt(identityCollection.put(optionsResponse));
            parcel.writeInt(optionsResponse.necessary ? 1 : 0);
            if (optionsResponse.optionsInfo == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(optionsResponse.optionsInfo.size());
                Iterator<HaemukjaProductResponse.Options> it = optionsResponse.optionsInfo.iterator();
                while (it.hasNext()) {
                    HaemukjaProductResponse$Options$$Parcelable.write(it.next(), parcel, flags, identityCollection);
                }
            }
            parcel.writeInt(optionsResponse.totalPrice);
            parcel.writeInt(optionsResponse.price);
            parcel.writeString(optionsResponse.name);
            parcel.writeInt(optionsResponse.count);
            if (optionsResponse.baseproduct_options == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(optionsResponse.baseproduct_options.size());
                Iterator<Integer> it2 = optionsResponse.baseproduct_options.iterator();
                while (it2.hasNext()) {
                    Integer next = it2.next();
                    // Each Integer element gets a marker: -1 for null, or 1 followed by the value.
                    // Null elements therefore survive the round trip.
                    if (next == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(next.intValue());
                    }
                }
            }
            parcel.writeInt(optionsResponse.type);
            parcel.writeInt(optionsResponse.baseproduct_id);
            parcel.writeInt(optionsResponse.currentIndex);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OptionsResponse$$Parcelable> CREATOR = new Creator<OptionsResponse$$Parcelable>() {
        public OptionsResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new OptionsResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OptionsResponse$$Parcelable[] newArray(int size) {
            return new OptionsResponse$$Parcelable[size];
        }
    };

    public static OptionsResponse read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int is the identity key. A known key means the object has already been read,
        // or is still being read.
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an object that is still being built, so a reference back
            // to it cannot be resolved and reading stops.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (OptionsResponse) identityCollection.get(identity);
            }
        } else {
            // A local slot is reserved and the new instance stored there before any field is read.
            // The instance is registered under the identity read from the parcel only at the end.
            int key = identityCollection.reserve();
            OptionsResponse optionsResponse = new OptionsResponse();
            identityCollection.put(key, optionsResponse);
            optionsResponse.necessary = parcel.readInt() == 1;
            int readInt = parcel.readInt();
            ArrayList arrayList = null;
            // A negative size means the list was null when written, so it stays null.
            ArrayList arrayList2 = readInt < 0 ? null : new ArrayList(readInt);
            if (arrayList2 != null) {
                for (int i = 0; i < readInt; i++) {
                    arrayList2.add(HaemukjaProductResponse$Options$$Parcelable.read(parcel, identityCollection));
                }
            }
            optionsResponse.optionsInfo = arrayList2;
            optionsResponse.totalPrice = parcel.readInt();
            optionsResponse.price = parcel.readInt();
            optionsResponse.name = parcel.readString();
            optionsResponse.count = parcel.readInt();
            int readInt2 = parcel.readInt();
            if (readInt2 >= 0) {
                arrayList = new ArrayList(readInt2);
                for (int i2 = 0; i2 < readInt2; i2++) {
                    // The first readInt is the null marker. The second, evaluated only when the
                    // marker is non-negative, is the value itself.
                    arrayList.add(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
                }
            }
            optionsResponse.baseproduct_options = arrayList;
            optionsResponse.type = parcel.readInt();
            optionsResponse.baseproduct_id = parcel.readInt();
            optionsResponse.currentIndex = parcel.readInt();
            identityCollection.put(identity, optionsResponse);
            return optionsResponse;
        }
    }
}
