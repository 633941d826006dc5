/*
 * Parcels a SurveyCategory as its identity key followed by code, the children list, name, linkType
 * and label, and read consumes them in that exact order. Each child is written and read through
 * the SurveyCategoryChildren wrapper with the same IdentityCollection. A child instance that
 * appears twice in the tree is therefore stored once and rebuilt as one shared object. The
 * SurveyResultData wrapper calls the static methods for each element of its category list.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$SurveyCategory$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory> {

    private com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory surveyCategory$$0;

    public SurveyResponse$SurveyCategory$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory surveyCategory$$0) {
        this.surveyCategory$$0 = surveyCategory$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(surveyCategory$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory surveyCategory$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(surveyCategory$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(surveyCategory$$2));
            parcel$$3.writeString(surveyCategory$$2.code);
            // A null list is marked by size -1 so read can tell it apart from an empty list, which
            // writes 0 and no elements.
            if (surveyCategory$$2.children == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(surveyCategory$$2.children.size());
                // For example, two children write 2 followed by each child's record in list order;
                // a child already written elsewhere in the pass adds only its key.
                for (com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren surveyCategoryChildren$$6 : surveyCategory$$2.children) {
                    SurveyResponse$SurveyCategoryChildren$$Parcelable.write(surveyCategoryChildren$$6, parcel$$3, flags, identityMap$$4);
                }
            }
            parcel$$3.writeString(surveyCategory$$2.name);
            com.calderex.haemukja.data.api.SurveyResponse.LinkType linkType$$7 = surveyCategory$$2.linkType;
            // The enum travels as its constant name, or null. read turns it back with
            // Enum.valueOf, so the stored name must still match a LinkType constant.
            parcel$$3.writeString(linkType$$7 == null ? null : linkType$$7.name());
            parcel$$3.writeString(surveyCategory$$2.label);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory getParcel() {
        return surveyCategory$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
        int input_74351$$10 = parcel$$8.readInt();
        if (identityMap$$9.containsKey(input_74351$$10)) {
            if (identityMap$$9.isReserved(input_74351$$10)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory) identityMap$$9.get(input_74351$$10);
        } else {
            int output_74352$$11 = identityMap$$9.reserve();
            com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory surveyCategory$$12 = new com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory();
            identityMap$$9.put(output_74352$$11, surveyCategory$$12);
            surveyCategory$$12.code = parcel$$8.readString();
            // A negative size means the list was null. A non-negative size n presizes an ArrayList
            // and reads exactly n child records.
            int int$$13 = parcel$$8.readInt();
            ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren> list$$14;
            if (int$$13 < 0) {
                list$$14 = null;
            } else {
                list$$14 = new ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyCategoryChildren>(int$$13);
                for (int i$$15 = 0; i$$15 < int$$13; i$$15++) {
                    list$$14.add(SurveyResponse$SurveyCategoryChildren$$Parcelable.read(parcel$$8, identityMap$$9));
                }
            }
            surveyCategory$$12.children = list$$14;
            surveyCategory$$12.name = parcel$$8.readString();
            String linkType$$16 = parcel$$8.readString();
            // Enum.valueOf throws IllegalArgumentException if the string names no LinkType
            // constant, which aborts the whole read.
            surveyCategory$$12.linkType = linkType$$16 == null ? null : (com.calderex.haemukja.data.api.SurveyResponse.LinkType) Enum.valueOf(com.calderex.haemukja.data.api.SurveyResponse.LinkType.class, linkType$$16);
            surveyCategory$$12.label = parcel$$8.readString();
            // Registering under the parcel key lets later back-references to this category return
            // this instance.
            identityMap$$9.put(input_74351$$10, surveyCategory$$12);
            return surveyCategory$$12;
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$SurveyCategory$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$SurveyCategory$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyCategory$$Parcelable createFromParcel(Parcel parcel$$17) {
            // A fresh identity table is used for each top-level unparcel.
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyCategory$$Parcelable(read(parcel$$17, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyCategory$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyCategory$$Parcelable[size];
        }
    };
}
