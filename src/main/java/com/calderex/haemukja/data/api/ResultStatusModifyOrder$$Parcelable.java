/*
 * Turns a ResultStatusModifyOrder into a Parcel stream and back: its nested result data, then the
 * success flag, then the message. write and read share an IdentityCollection that gives each
 * object an id, so a repeated reference is sent as its id alone and read back as the same
 * instance. The nested ResultPurchaseOrderList is handed to its own wrapper with the same
 * collection, and so on down into the order it contains. The field order in write and read must
 * match.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusModifyOrder$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusModifyOrder>
{

    private ResultStatusModifyOrder resultStatusModifyOrder$$0;
    /**
     * A fresh IdentityCollection per unparcel means ids are only meaningful within one Parcel
     * read.
     */
    public final static Parcelable.Creator<ResultStatusModifyOrder$$Parcelable> CREATOR = new Parcelable.Creator<ResultStatusModifyOrder$$Parcelable>() {
        public ResultStatusModifyOrder$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ResultStatusModifyOrder$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public ResultStatusModifyOrder$$Parcelable[] newArray(int size) {
            return new ResultStatusModifyOrder$$Parcelable[size] ;
        }

    }
    ;

    public ResultStatusModifyOrder$$Parcelable(ResultStatusModifyOrder resultStatusModifyOrder$$2) {
        resultStatusModifyOrder$$0 = resultStatusModifyOrder$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(resultStatusModifyOrder$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ResultStatusModifyOrder resultStatusModifyOrder$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // A key other than -1 means this instance was already written in this pass, so only its id
        // is emitted.
        int identity$$0 = identityMap$$0 .getKey(resultStatusModifyOrder$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // The id goes out before the nested data because read consumes it first and registers
            // the object before it reads children.
            parcel$$2 .writeInt(identityMap$$0 .put(resultStatusModifyOrder$$1));
            // The nested result data comes first in the stream, so read must decode it before the
            // success flag.
            ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable.write(resultStatusModifyOrder$$1 .resultData, parcel$$2, flags$$0, identityMap$$0);
            // The boolean is encoded as 1 or 0, and read maps only 1 back to true.
            parcel$$2 .writeInt(resultStatusModifyOrder$$1 .success?1 : 0);
            parcel$$2 .writeString(resultStatusModifyOrder$$1 .message);
        }
    }

    public ResultStatusModifyOrder getParcel() {
        return resultStatusModifyOrder$$0;
    }

    public static ResultStatusModifyOrder read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known id is a back-reference to an object already built in this read.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id points at an instance still under construction in this read.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ResultStatusModifyOrder) identityMap$$1 .get(identity$$1));
        }
        // Registering under a reserved key before reading resultData lets nested references
        // resolve to this object.
        int key$$0 = identityMap$$1 .reserve();
        ResultStatusModifyOrder resultStatusModifyOrder$$3 = new ResultStatusModifyOrder();
        identityMap$$1 .put(key$$0, resultStatusModifyOrder$$3);
        resultStatusModifyOrder$$3 .resultData = ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable.read(parcel$$3, identityMap$$1);
        resultStatusModifyOrder$$3 .success = (parcel$$3 .readInt() == 1);
        resultStatusModifyOrder$$3 .message = parcel$$3 .readString();
        // Storing under the stream id lets later occurrences of that id return this same instance.
        identityMap$$1 .put(identity$$1, resultStatusModifyOrder$$3);
        return resultStatusModifyOrder$$3;
    }

}
