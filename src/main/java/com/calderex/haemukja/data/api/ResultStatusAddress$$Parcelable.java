/*
 * Turns a ResultStatusAddress into a Parcel stream and back, so it can be passed through Android
 * Parcelable APIs. The static write and read methods share an IdentityCollection that gives each
 * object an integer id. An object already written is sent again as its id alone, and on reading
 * that id returns the same instance. The nested result data goes through the ResultAddress wrapper
 * with the same collection, so ids stay unique across the whole graph. The field order in write
 * and read must stay identical.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusAddress$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusAddress>
{

    private ResultStatusAddress resultStatusAddress$$0;
    /**
     * Each unparcel starts with a fresh IdentityCollection, so ids never carry over between
     * separate Parcel reads.
     */
    public final static Parcelable.Creator<ResultStatusAddress$$Parcelable> CREATOR = new Parcelable.Creator<ResultStatusAddress$$Parcelable>() {
        public ResultStatusAddress$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ResultStatusAddress$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        public ResultStatusAddress$$Parcelable[] newArray(int size) {
            return new ResultStatusAddress$$Parcelable[size] ;
        }

    }
    ;

    public ResultStatusAddress$$Parcelable(ResultStatusAddress resultStatusAddress$$2) {
        resultStatusAddress$$0 = resultStatusAddress$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(resultStatusAddress$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ResultStatusAddress resultStatusAddress$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // A key other than -1 means this instance was already written in this pass, so only its id
        // goes out and the fields are not repeated.
        int identity$$0 = identityMap$$0 .getKey(resultStatusAddress$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // The newly assigned id is written before the fields, so read can register the object
            // before it decodes any nested values.
            parcel$$2 .writeInt(identityMap$$0 .put(resultStatusAddress$$1));
            ResultStatusAddress$ResultAddress$$Parcelable.write(resultStatusAddress$$1 .resultData, parcel$$2, flags$$0, identityMap$$0);
            // The boolean travels as an int: true becomes 1 and false becomes 0, and read treats
            // only 1 as true.
            parcel$$2 .writeInt(resultStatusAddress$$1 .success?1 : 0);
            parcel$$2 .writeString(resultStatusAddress$$1 .message);
        }
    }

    public ResultStatusAddress getParcel() {
        return resultStatusAddress$$0;
    }

    public static ResultStatusAddress read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known id is a back-reference to an instance built earlier in this same read.
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id belongs to an instance whose read has not finished yet, so its fields
            // are still incomplete.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ResultStatusAddress) identityMap$$1 .get(identity$$1));
        }
        // The instance is registered under a reserved key before its children are read, so a
        // nested reference to it finds an entry.
        int key$$0 = identityMap$$1 .reserve();
        ResultStatusAddress resultStatusAddress$$3 = new ResultStatusAddress();
        identityMap$$1 .put(key$$0, resultStatusAddress$$3);
        resultStatusAddress$$3 .resultData = ResultStatusAddress$ResultAddress$$Parcelable.read(parcel$$3, identityMap$$1);
        resultStatusAddress$$3 .success = (parcel$$3 .readInt() == 1);
        resultStatusAddress$$3 .message = parcel$$3 .readString();
        // The instance is stored under the id taken from the stream, so later occurrences of that
        // id resolve to this same object.
        identityMap$$1 .put(identity$$1, resultStatusAddress$$3);
        return resultStatusAddress$$3;
    }

}
