/*
 * Turns a ResultStatusAddress.ResultAddress into a Parcel stream and back: totalPage, then the
 * juso list, then currentPage. The list is written as a length followed by each element through
 * the Juso wrapper, with -1 marking a null list. Every element shares the caller's
 * IdentityCollection, so a Juso repeated in the list is written once and read back as the same
 * instance. read must consume values in exactly the order write produced them.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusAddress$ResultAddress$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusAddress.ResultAddress>
{

    private ResultStatusAddress.ResultAddress resultAddress$$0;
    public final static Parcelable.Creator<ResultStatusAddress$ResultAddress$$Parcelable> CREATOR = new Parcelable.Creator<ResultStatusAddress$ResultAddress$$Parcelable>() {
        public ResultStatusAddress$ResultAddress$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ResultStatusAddress$ResultAddress$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public ResultStatusAddress$ResultAddress$$Parcelable[] newArray(int size) {
            return new ResultStatusAddress$ResultAddress$$Parcelable[size] ;
        }

    }
    ;

    public ResultStatusAddress$ResultAddress$$Parcelable(ResultStatusAddress.ResultAddress resultAddress$$2) {
        resultAddress$$0 = resultAddress$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(resultAddress$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ResultStatusAddress.ResultAddress resultAddress$$1, Parcel parcel$$4, int flags$$0, IdentityCollection identityMap$$0) {
        // A previously seen ResultAddress is written as its id alone, and none of its fields are
        // repeated.
        int identity$$0 = identityMap$$0 .getKey(resultAddress$$1);
        if (identity$$0 != (-1)) {
            parcel$$4 .writeInt(identity$$0);
        } else {
            parcel$$4 .writeInt(identityMap$$0 .put(resultAddress$$1));
            parcel$$4 .writeInt(resultAddress$$1 .totalPage);
            // A null list is written as -1, which keeps it separate from an empty list, written as
            // 0 with no elements.
            if (resultAddress$$1 .juso == null) {
                parcel$$4 .writeInt(-1);
            } else {
                // The count goes first so read knows how many element records follow, e.g. a list
                // of 2 writes 2, then two Juso records.
                parcel$$4 .writeInt(resultAddress$$1 .juso.size());
                for (ResultStatusAddress.Juso juso$$1 : resultAddress$$1 .juso) {
                    // Each element may itself be a back-reference id if it was already written
                    // anywhere in this graph.
                    ResultStatusAddress$Juso$$Parcelable.write(juso$$1, parcel$$4, flags$$0, identityMap$$0);
                }
            }
            // currentPage comes after the list, so it is read only once every element has been
            // consumed.
            parcel$$4 .writeInt(resultAddress$$1 .currentPage);
        }
    }

    public ResultStatusAddress.ResultAddress getParcel() {
        return resultAddress$$0;
    }

    public static ResultStatusAddress.ResultAddress read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ResultStatusAddress.ResultAddress) identityMap$$1 .get(identity$$1));
        }
        // Reserving and registering before reading the list lets an element refer back to this
        // instance.
        int key$$0 = identityMap$$1 .reserve();
        ResultStatusAddress.ResultAddress resultAddress$$3 = new ResultStatusAddress.ResultAddress();
        identityMap$$1 .put(key$$0, resultAddress$$3);
        resultAddress$$3 .totalPage = parcel$$5 .readInt();
        int int$$0 = parcel$$5 .readInt();
        List<ResultStatusAddress.Juso> list$$0;
        // Any negative count restores null, so the -1 from write round-trips to a null list
        // instead of an empty one.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            // The ArrayList is presized to the count, and a count of 0 gives an empty, non-null
            // list.
            list$$0 = new ArrayList<ResultStatusAddress.Juso>(int$$0);
            for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
                list$$0 .add(ResultStatusAddress$Juso$$Parcelable.read(parcel$$5, identityMap$$1));
            }
        }
        resultAddress$$3 .juso = list$$0;
        // This read has to follow the list loop, since currentPage sits after all element records
        // in the stream.
        resultAddress$$3 .currentPage = parcel$$5 .readInt();
        identityMap$$1 .put(identity$$1, resultAddress$$3);
        return resultAddress$$3;
    }

}
