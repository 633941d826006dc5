/*
 * Parcels a Summary as its identity key followed by two ints, recipes then users, and rebuilds it
 * in the same order. The SurveyResultData wrapper calls the static write and read directly with
 * its shared IdentityCollection. writeToParcel and the CREATOR start a fresh collection when a
 * Summary is parcelled on its own.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$Summary$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse.Summary> {

    private com.calderex.haemukja.data.api.SurveyResponse.Summary summary$$0;

    public SurveyResponse$Summary$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse.Summary summary$$0) {
        this.summary$$0 = summary$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(summary$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * A repeated instance writes only its key, one int. A first occurrence writes the key, recipes
     * and users, three ints in all.
     */
    public static void write(com.calderex.haemukja.data.api.SurveyResponse.Summary summary$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(summary$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(summary$$2));
            parcel$$3.writeInt(summary$$2.recipes);
            parcel$$3.writeInt(summary$$2.users);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse.Summary getParcel() {
        return summary$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse.Summary read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        int input_74351$$8 = parcel$$6.readInt();
        // A known key returns the instance rebuilt earlier in this pass, unless its slot is still
        // reserved, which signals a construction loop and throws.
        if (identityMap$$7.containsKey(input_74351$$8)) {
            if (identityMap$$7.isReserved(input_74351$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse.Summary) identityMap$$7.get(input_74351$$8);
        } else {
            // A slot is reserved and the object, made with its no-argument constructor, is
            // registered before reading. The ints are then consumed in write's order: recipes,
            // then users.
            int output_74352$$9 = identityMap$$7.reserve();
            com.calderex.haemukja.data.api.SurveyResponse.Summary summary$$10 = new com.calderex.haemukja.data.api.SurveyResponse.Summary();
            identityMap$$7.put(output_74352$$9, summary$$10);
            summary$$10.recipes = parcel$$6.readInt();
            summary$$10.users = parcel$$6.readInt();
            // Mapping the parcel key to this instance lets later references in the same pass
            // return it.
            identityMap$$7.put(input_74351$$8, summary$$10);
            return summary$$10;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is zero.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$Summary$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$Summary$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$Summary$$Parcelable createFromParcel(Parcel parcel$$11) {
            // The wrapper returned here holds the rebuilt Summary, reached through getParcel.
            return new com.calderex.haemukja.data.api.SurveyResponse$Summary$$Parcelable(read(parcel$$11, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$Summary$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$Summary$$Parcelable[size];
        }
    };
}
