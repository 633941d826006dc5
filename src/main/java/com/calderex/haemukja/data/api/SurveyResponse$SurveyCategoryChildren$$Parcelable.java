/*
 * Parcels a SurveyCategoryChildren as its identity key followed by eight fields: userCheck, code,
 * iconImage, coverImage, name, available, id and label. Booleans travel as ints, and strings may
 * be null. The SurveyCategory wrapper calls write and read for each child with its shared
 * IdentityCollection. writeToParcel and the CREATOR start their own collection for a child
 * parcelled on its own.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$SurveyCategoryChildren$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren> {

    private com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren surveyCategoryChildren$$0;

    public SurveyResponse$SurveyCategoryChildren$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren surveyCategoryChildren$$0) {
        this.surveyCategoryChildren$$0 = surveyCategoryChildren$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(surveyCategoryChildren$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * The order of fields written here is the contract read relies on. Inserting or moving a field
     * needs the same change in read, or every later value is misread.
     */
    public static void write(com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren surveyCategoryChildren$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(surveyCategoryChildren$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(surveyCategoryChildren$$2));
            // true becomes 1 and false becomes 0; available below uses the same encoding.
            parcel$$3.writeInt(surveyCategoryChildren$$2.userCheck ? 1 : 0);
            parcel$$3.writeString(surveyCategoryChildren$$2.code);
            parcel$$3.writeString(surveyCategoryChildren$$2.iconImage);
            parcel$$3.writeString(surveyCategoryChildren$$2.coverImage);
            parcel$$3.writeString(surveyCategoryChildren$$2.name);
            parcel$$3.writeInt(surveyCategoryChildren$$2.available ? 1 : 0);
            parcel$$3.writeInt(surveyCategoryChildren$$2.id);
            parcel$$3.writeString(surveyCategoryChildren$$2.label);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren getParcel() {
        return surveyCategoryChildren$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren read(Parcel parcel$$6, IdentityCollection identityMap$$7) {
        // The first int is the identity key, compared against the collection before any field is
        // touched.
        int input_74351$$8 = parcel$$6.readInt();
        if (identityMap$$7.containsKey(input_74351$$8)) {
            // A reserved but unfilled slot means this child is still under construction, so
            // reading stops with an exception.
            if (identityMap$$7.isReserved(input_74351$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren) identityMap$$7.get(input_74351$$8);
        } else {
            // A fresh instance is created and registered before its fields are filled.
            int output_74352$$9 = identityMap$$7.reserve();
            com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren surveyCategoryChildren$$10 = new com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren();
            identityMap$$7.put(output_74352$$9, surveyCategoryChildren$$10);
            // Only an exact 1 reads as true; any other int, such as 2 or -1, gives false.
            surveyCategoryChildren$$10.userCheck = parcel$$6.readInt() == 1;
            surveyCategoryChildren$$10.code = parcel$$6.readString();
            surveyCategoryChildren$$10.iconImage = parcel$$6.readString();
            surveyCategoryChildren$$10.coverImage = parcel$$6.readString();
            surveyCategoryChildren$$10.name = parcel$$6.readString();
            surveyCategoryChildren$$10.available = parcel$$6.readInt() == 1;
            surveyCategoryChildren$$10.id = parcel$$6.readInt();
            surveyCategoryChildren$$10.label = parcel$$6.readString();
            // Mapping the parcel key to this instance lets a repeated child in the same pass
            // resolve to it.
            identityMap$$7.put(input_74351$$8, surveyCategoryChildren$$10);
            return surveyCategoryChildren$$10;
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$SurveyCategoryChildren$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$SurveyCategoryChildren$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyCategoryChildren$$Parcelable createFromParcel(Parcel parcel$$11) {
            // The CREATOR rebuilds a child with a new identity table and wraps it for getParcel.
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyCategoryChildren$$Parcelable(read(parcel$$11, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyCategoryChildren$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyCategoryChildren$$Parcelable[size];
        }
    };
}
