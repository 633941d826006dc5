/*
 * Parcels a SurveyUserFamily as its identity key followed by two ints, adt then chd, and rebuilds
 * it in that order. The SurveyUser wrapper calls write and read with its shared
 * IdentityCollection. writeToParcel and the CREATOR begin a new collection when the object is
 * parcelled alone.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$SurveyUserFamily$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse.SurveyUserFamily> {

    private com.calderex.haemukja.data.api.SurveyResponse.SurveyUserFamily surveyUserFamily$$0;

    public SurveyResponse$SurveyUserFamily$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse.SurveyUserFamily surveyUserFamily$$0) {
        this.surveyUserFamily$$0 = surveyUserFamily$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(surveyUserFamily$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * On first sight three ints go out: the new key, adt and chd. A repeated instance writes its
     * key alone.
     */
    public static void write(com.calderex.haemukja.data.api.SurveyResponse.SurveyUserFamily surveyUserFamily$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(surveyUserFamily$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(surveyUserFamily$$2));
            parcel$$3.writeInt(surveyUserFamily$$2.adt);
            parcel$$3.writeInt(surveyUserFamily$$2.chd);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse.SurveyUserFamily getParcel() {
        return surveyUserFamily$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse.SurveyUserFamily read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        int input_74351$$8 = parcel$$6.readInt();
        // A known key returns the earlier instance. If that slot is still reserved, construction
        // looped and reading stops with an exception.
        if (identityMap$$7.containsKey(input_74351$$8)) {
            if (identityMap$$7.isReserved(input_74351$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse.SurveyUserFamily) identityMap$$7.get(input_74351$$8);
        } else {
            // Reserving and registering before the two ints are read keeps the instance in the
            // table throughout its own read.
            int output_74352$$9 = identityMap$$7.reserve();
            com.calderex.haemukja.data.api.SurveyResponse.SurveyUserFamily surveyUserFamily$$10 = new com.calderex.haemukja.data.api.SurveyResponse.SurveyUserFamily();
            identityMap$$7.put(output_74352$$9, surveyUserFamily$$10);
            // adt must be read before chd because that is the order write used; swapping them
            // would silently exchange the two values.
            surveyUserFamily$$10.adt = parcel$$6.readInt();
            surveyUserFamily$$10.chd = parcel$$6.readInt();
            // The key from the parcel is mapped to this instance for repeated references.
            identityMap$$7.put(input_74351$$8, surveyUserFamily$$10);
            return surveyUserFamily$$10;
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$SurveyUserFamily$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$SurveyUserFamily$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyUserFamily$$Parcelable createFromParcel(Parcel parcel$$11) {
            // The CREATOR unparcels with a fresh identity table and wraps the result for
            // getParcel.
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyUserFamily$$Parcelable(read(parcel$$11, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyUserFamily$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyUserFamily$$Parcelable[size];
        }
    };
}
