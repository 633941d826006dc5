/*
 * Wraps a SurveyResponse so it can travel in an Android Parcel, writing and reading its three
 * fields in a fixed order: success, the nested result data, then message. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and hand it to the static write and read. Those
 * pass the same collection down to the SurveyResultData wrapper, so every object in the tree is
 * numbered in one shared table. write and read must stay in step field by field, because the
 * parcel carries positions, not names.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse> {

    /**
     * The wrapped instance; writeToParcel serializes it and getParcel hands it back unchanged.
     */
    private com.calderex.haemukja.data.api.SurveyResponse surveyResponse$$0;

    public SurveyResponse$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse surveyResponse$$0) {
        this.surveyResponse$$0 = surveyResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(surveyResponse$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Each object is looked up by identity first. One already written in this pass is emitted as
     * its key alone; otherwise a new key is assigned and written ahead of the fields. result_data
     * is written inline through its own wrapper with the same collection and flags.
     */
    public static void write(com.calderex.haemukja.data.api.SurveyResponse surveyResponse$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(surveyResponse$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(surveyResponse$$2));
            parcel$$3.writeString(surveyResponse$$2.success);
            com.calderex.haemukja.data.api.SurveyResponse$SurveyResultData$$Parcelable.write(surveyResponse$$2.result_data, parcel$$3, flags, identityMap$$4);
            parcel$$3.writeString(surveyResponse$$2.message);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse getParcel() {
        return surveyResponse$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        // The leading int is the identity key that write emitted; a known key means the object was
        // already rebuilt in this pass, so the cached instance is returned and no fields are read.
        int input_74351$$8 = parcel$$6.readInt();
        if (identityMap$$7.containsKey(input_74351$$8)) {
            // A key whose slot is still reserved belongs to an object whose construction has not
            // finished, and reading stops with an exception rather than returning it.
            if (identityMap$$7.isReserved(input_74351$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse) identityMap$$7.get(input_74351$$8);
        } else {
            // The new instance is registered in a reserved slot before any field is read; once
            // filled it is put again under the key read from the parcel, so later references with
            // that key resolve to this same object.
            int output_74352$$9 = identityMap$$7.reserve();
            com.calderex.haemukja.data.api.SurveyResponse surveyResponse$$10 = new com.calderex.haemukja.data.api.SurveyResponse();
            identityMap$$7.put(output_74352$$9, surveyResponse$$10);
            surveyResponse$$10.success = parcel$$6.readString();
            surveyResponse$$10.result_data = com.calderex.haemukja.data.api.SurveyResponse$SurveyResultData$$Parcelable.read(parcel$$6, identityMap$$7);
            surveyResponse$$10.message = parcel$$6.readString();
            identityMap$$7.put(input_74351$$8, surveyResponse$$10);
            return surveyResponse$$10;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$$Parcelable createFromParcel(Parcel parcel$$11) {
            // Each unparcel uses a fresh collection, so identity sharing spans one parcelled tree
            // and no more.
            return new com.calderex.haemukja.data.api.SurveyResponse$$Parcelable(read(parcel$$11, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$$Parcelable[size];
        }
    };
}
