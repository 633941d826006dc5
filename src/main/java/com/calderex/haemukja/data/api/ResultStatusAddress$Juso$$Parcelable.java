/*
 * Turns one ResultStatusAddress.Juso into a Parcel stream and back as three strings: jibunAddr,
 * zipNo and roadAddr, in that order. write either emits the object's existing id from the shared
 * IdentityCollection or assigns a new id and then the strings. read reverses this: a known id
 * returns the cached instance, and a new id builds a Juso, reads its strings and registers it. The
 * ResultAddress wrapper calls these static methods for each list element and passes its own
 * collection along.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusAddress$Juso$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusAddress.Juso>
{

    private ResultStatusAddress.Juso juso$$0;
    public final static Parcelable.Creator<ResultStatusAddress$Juso$$Parcelable> CREATOR = new Parcelable.Creator<ResultStatusAddress$Juso$$Parcelable>() {
        public ResultStatusAddress$Juso$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ResultStatusAddress$Juso$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public ResultStatusAddress$Juso$$Parcelable[] newArray(int size) {
            return new ResultStatusAddress$Juso$$Parcelable[size] ;
        }

    }
    ;

    public ResultStatusAddress$Juso$$Parcelable(ResultStatusAddress.Juso juso$$2) {
        juso$$0 = juso$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(juso$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ResultStatusAddress.Juso juso$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
        // If the same Juso appears twice in a list, the second occurrence is written as its id
        // alone, e.g. a list holding one instance twice writes id, three strings, then that id
        // again.
        int identity$$0 = identityMap$$0 .getKey(juso$$1);
        if (identity$$0 != (-1)) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            // put returns the new id, and it must come before the strings because read consumes it
            // first.
            parcel$$3 .writeInt(identityMap$$0 .put(juso$$1));
            // The strings go out in the order jibunAddr, zipNo, roadAddr, and the reads in read
            // must follow that same order or the fields would be swapped.
            parcel$$3 .writeString(juso$$1 .jibunAddr);
            parcel$$3 .writeString(juso$$1 .zipNo);
            parcel$$3 .writeString(juso$$1 .roadAddr);
        }
    }

    public ResultStatusAddress.Juso getParcel() {
        return juso$$0;
    }

    public static ResultStatusAddress.Juso read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A repeated id yields the exact instance already read, not a copy.
            return ((ResultStatusAddress.Juso) identityMap$$1 .get(identity$$1));
        }
        int key$$0 = identityMap$$1 .reserve();
        ResultStatusAddress.Juso juso$$3 = new ResultStatusAddress.Juso();
        // The object is registered under a reserved key before its strings are read, which is the
        // same protocol the other wrappers use.
        identityMap$$1 .put(key$$0, juso$$3);
        juso$$3 .jibunAddr = parcel$$4 .readString();
        juso$$3 .zipNo = parcel$$4 .readString();
        juso$$3 .roadAddr = parcel$$4 .readString();
        // Registering under the stream id lets a later back-reference in the same Parcel find this
        // instance.
        identityMap$$1 .put(identity$$1, juso$$3);
        return juso$$3;
    }

}
