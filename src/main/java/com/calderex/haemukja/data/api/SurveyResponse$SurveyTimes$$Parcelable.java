/*
 * Parcels a SurveyTimes as its identity key followed by userCheck as an int, then response, id,
 * text, survey_type and seq, and rebuilds it in the same order. The SurveyResultData wrapper calls
 * the static write and read for each element of its times list with one shared IdentityCollection.
 * A repeated instance is therefore written once and read back as a single object.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$SurveyTimes$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes> {

    private com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes surveyTimes$$0;

    public SurveyResponse$SurveyTimes$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes surveyTimes$$0) {
        this.surveyTimes$$0 = surveyTimes$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(surveyTimes$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * A first occurrence writes a new key and then six values; a repeat writes the existing key
     * and nothing else.
     */
    public static void write(com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes surveyTimes$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(surveyTimes$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(surveyTimes$$2));
            // The boolean travels as 1 for true and 0 for false.
            parcel$$3.writeInt(surveyTimes$$2.userCheck ? 1 : 0);
            parcel$$3.writeString(surveyTimes$$2.response);
            parcel$$3.writeInt(surveyTimes$$2.id);
            parcel$$3.writeString(surveyTimes$$2.text);
            parcel$$3.writeString(surveyTimes$$2.survey_type);
            parcel$$3.writeInt(surveyTimes$$2.seq);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes getParcel() {
        return surveyTimes$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        int input_74351$$8 = parcel$$6.readInt();
        // A known key returns the instance already rebuilt, unless its slot is still reserved,
        // which means a loop and throws.
        if (identityMap$$7.containsKey(input_74351$$8)) {
            if (identityMap$$7.isReserved(input_74351$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes) identityMap$$7.get(input_74351$$8);
        } else {
            // A slot is reserved and the new object registered before any field is read.
            int output_74352$$9 = identityMap$$7.reserve();
            com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes surveyTimes$$10 = new com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes();
            identityMap$$7.put(output_74352$$9, surveyTimes$$10);
            // Only exactly 1 reads back as true, matching the 1/0 written above.
            surveyTimes$$10.userCheck = parcel$$6.readInt() == 1;
            surveyTimes$$10.response = parcel$$6.readString();
            surveyTimes$$10.id = parcel$$6.readInt();
            surveyTimes$$10.text = parcel$$6.readString();
            surveyTimes$$10.survey_type = parcel$$6.readString();
            surveyTimes$$10.seq = parcel$$6.readInt();
            // Mapping the parcel key to this instance lets repeated references in this pass return
            // it.
            identityMap$$7.put(input_74351$$8, surveyTimes$$10);
            return surveyTimes$$10;
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$SurveyTimes$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$SurveyTimes$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyTimes$$Parcelable createFromParcel(Parcel parcel$$11) {
            // A fresh identity table is used for each top-level unparcel.
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyTimes$$Parcelable(read(parcel$$11, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyTimes$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyTimes$$Parcelable[size];
        }
    };
}
