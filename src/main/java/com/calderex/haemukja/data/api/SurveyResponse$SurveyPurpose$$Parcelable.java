/*
 * Parcels a SurveyPurpose as its identity key followed by userCheck as an int, then response, id,
 * text, survey_type and seq, and rebuilds it in that same order. The layout matches the
 * SurveyTimes wrapper's field for field, yet each read creates its own type. The SurveyResultData
 * wrapper calls write and read for each element of its purpose list with one shared
 * IdentityCollection.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$SurveyPurpose$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose> {

    private com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose surveyPurpose$$0;

    public SurveyResponse$SurveyPurpose$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose surveyPurpose$$0) {
        this.surveyPurpose$$0 = surveyPurpose$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(surveyPurpose$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The identity lookup comes first, so a purpose object referenced twice in the tree is written
     * in full once and as a bare key thereafter.
     */
    public static void write(com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose surveyPurpose$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(surveyPurpose$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(surveyPurpose$$2));
            // The boolean goes out as 1 or 0.
            parcel$$3.writeInt(surveyPurpose$$2.userCheck ? 1 : 0);
            parcel$$3.writeString(surveyPurpose$$2.response);
            parcel$$3.writeInt(surveyPurpose$$2.id);
            parcel$$3.writeString(surveyPurpose$$2.text);
            parcel$$3.writeString(surveyPurpose$$2.survey_type);
            parcel$$3.writeInt(surveyPurpose$$2.seq);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose getParcel() {
        return surveyPurpose$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        int input_74351$$8 = parcel$$6.readInt();
        // A known key returns the cached instance; a reserved slot means construction looped, and
        // reading throws.
        if (identityMap$$7.containsKey(input_74351$$8)) {
            if (identityMap$$7.isReserved(input_74351$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose) identityMap$$7.get(input_74351$$8);
        } else {
            // A slot is reserved and filled with the new instance before its six fields are read.
            int output_74352$$9 = identityMap$$7.reserve();
            com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose surveyPurpose$$10 = new com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose();
            identityMap$$7.put(output_74352$$9, surveyPurpose$$10);
            // Only exactly 1 restores true.
            surveyPurpose$$10.userCheck = parcel$$6.readInt() == 1;
            surveyPurpose$$10.response = parcel$$6.readString();
            surveyPurpose$$10.id = parcel$$6.readInt();
            surveyPurpose$$10.text = parcel$$6.readString();
            surveyPurpose$$10.survey_type = parcel$$6.readString();
            surveyPurpose$$10.seq = parcel$$6.readInt();
            // The key read from the parcel now maps to this instance for later references in the
            // pass.
            identityMap$$7.put(input_74351$$8, surveyPurpose$$10);
            return surveyPurpose$$10;
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$SurveyPurpose$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$SurveyPurpose$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyPurpose$$Parcelable createFromParcel(Parcel parcel$$11) {
            // A fresh collection is created for each top-level unparcel.
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyPurpose$$Parcelable(read(parcel$$11, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyPurpose$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyPurpose$$Parcelable[size];
        }
    };
}
