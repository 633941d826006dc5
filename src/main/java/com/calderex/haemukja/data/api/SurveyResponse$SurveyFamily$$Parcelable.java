/*
 * Parcels a SurveyFamily as an identity key followed by adt_min, response, adt_max, chd_max, id,
 * chd_min, survey_type and seq, in that order. read mirrors the sequence exactly. The parcel
 * stores only values, so swapping two int fields would go unnoticed while filling the wrong
 * fields. The SurveyResultData wrapper calls both static methods for each element of its family
 * list, using its shared IdentityCollection.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$SurveyFamily$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily> {

    private com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily surveyFamily$$0;

    public SurveyResponse$SurveyFamily$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily surveyFamily$$0) {
        this.surveyFamily$$0 = surveyFamily$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(surveyFamily$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily surveyFamily$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        // An unseen family writes its new key and then eight values. A family already seen in this
        // pass writes its existing key alone.
        int identity$$5 = identityMap$$4.getKey(surveyFamily$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(surveyFamily$$2));
            parcel$$3.writeInt(surveyFamily$$2.adt_min);
            parcel$$3.writeString(surveyFamily$$2.response);
            parcel$$3.writeInt(surveyFamily$$2.adt_max);
            parcel$$3.writeInt(surveyFamily$$2.chd_max);
            parcel$$3.writeInt(surveyFamily$$2.id);
            parcel$$3.writeInt(surveyFamily$$2.chd_min);
            parcel$$3.writeString(surveyFamily$$2.survey_type);
            parcel$$3.writeInt(surveyFamily$$2.seq);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily getParcel() {
        return surveyFamily$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        int input_74351$$8 = parcel$$6.readInt();
        // A key already in the collection returns the earlier instance, except when its slot is
        // only reserved, which means a loop was hit during construction.
        if (identityMap$$7.containsKey(input_74351$$8)) {
            if (identityMap$$7.isReserved(input_74351$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily) identityMap$$7.get(input_74351$$8);
        } else {
            // The new instance is placed in a reserved slot before its fields are read.
            int output_74352$$9 = identityMap$$7.reserve();
            com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily surveyFamily$$10 = new com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily();
            identityMap$$7.put(output_74352$$9, surveyFamily$$10);
            // Reads follow write's order. For example, the second value after the key is response,
            // not adt_max, because adt_min and response were written first.
            surveyFamily$$10.adt_min = parcel$$6.readInt();
            surveyFamily$$10.response = parcel$$6.readString();
            surveyFamily$$10.adt_max = parcel$$6.readInt();
            surveyFamily$$10.chd_max = parcel$$6.readInt();
            surveyFamily$$10.id = parcel$$6.readInt();
            surveyFamily$$10.chd_min = parcel$$6.readInt();
            surveyFamily$$10.survey_type = parcel$$6.readString();
            surveyFamily$$10.seq = parcel$$6.readInt();
            // Registering under the key from the parcel lets repeated references in this pass
            // yield this object.
            identityMap$$7.put(input_74351$$8, surveyFamily$$10);
            return surveyFamily$$10;
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$SurveyFamily$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$SurveyFamily$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyFamily$$Parcelable createFromParcel(Parcel parcel$$11) {
            // The CREATOR unparcels with a fresh identity table and wraps the result.
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyFamily$$Parcelable(read(parcel$$11, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyFamily$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyFamily$$Parcelable[size];
        }
    };
}
