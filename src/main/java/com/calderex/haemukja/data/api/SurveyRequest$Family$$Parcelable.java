/*
 * Carries a SurveyRequest.Family through a Parcel with Parceler's identity scheme. A new instance
 * is written as its key followed by adt, then chd; an instance the same IdentityCollection has
 * already seen is written as its key alone. SurveyRequest$$Parcelable calls write and read here
 * with its own map. writeToParcel and the CREATOR start a fresh map when a Family is parcelled on
 * its own.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyRequest$Family$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyRequest.Family>
{

    private com.calderex.haemukja.data.api.SurveyRequest.Family family$$0;
    public final static Parcelable.Creator<SurveyRequest$Family$$Parcelable> CREATOR = new Parcelable.Creator<SurveyRequest$Family$$Parcelable>() {


        public SurveyRequest$Family$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SurveyRequest$Family$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public SurveyRequest$Family$$Parcelable[] newArray(int size) {
            return new SurveyRequest$Family$$Parcelable[size] ;
        }

    }
    ;

    public SurveyRequest$Family$$Parcelable(com.calderex.haemukja.data.api.SurveyRequest.Family family$$2) {
        family$$0 = family$$2;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(family$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.SurveyRequest.Family family$$3, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
        // -1 marks an instance not yet written in this pass. Otherwise only its key is written,
        // and read returns the object it already built for that key.
        int key$$0 = identityMap$$0 .getKey(family$$3);
        if (key$$0 != (-1)) {
            parcel$$5 .writeInt(key$$0);
        } else {
            parcel$$5 .writeInt(identityMap$$0 .put(family$$3));
            // adt is written before chd, and read takes them in that order; changing one side
            // alone would swap the two values on the way back.
            parcel$$5 .writeInt(family$$3.adt);
            parcel$$5 .writeInt(family$$3.chd);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.calderex.haemukja.data.api.SurveyRequest.Family getParcel() {
        return family$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyRequest.Family read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            // A reserved but unfilled key means this Family is still under construction higher up
            // the stack, so read throws rather than return it.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calderex.haemukja.data.api.SurveyRequest.Family) identityMap$$1 .get(key$$1));
        } else {
            // The new Family is registered under a reserved key before its two ints are read,
            // keeping the map consistent during the read.
            int key$$2 = identityMap$$1 .reserve();
            com.calderex.haemukja.data.api.SurveyRequest.Family family$$1 = new com.calderex.haemukja.data.api.SurveyRequest.Family();
            identityMap$$1 .put(key$$2, family$$1);
            family$$1.adt=parcel$$6 .readInt();
            family$$1.chd=parcel$$6 .readInt();
            // It is then stored under the key from the parcel, so later back-references to that
            // key resolve to this object.
            identityMap$$1 .put(key$$1, family$$1);
            return family$$1;
        }
    }

}
