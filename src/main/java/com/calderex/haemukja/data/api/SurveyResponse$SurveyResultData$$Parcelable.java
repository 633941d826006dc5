/*
 * Parcels the SurveyResultData tree. After its identity key it writes the summary, the times,
 * purpose, category and family lists, then the user, and read rebuilds them in that order. Every
 * nested element goes through its own wrapper's static write or read with the same
 * IdentityCollection and flags. The whole tree thus shares one numbering, and repeated instances
 * are stored once. The SurveyResponse wrapper reaches this class through the static methods, while
 * writeToParcel and the CREATOR open a fresh collection when a SurveyResultData is parcelled
 * directly.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$SurveyResultData$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse.SurveyResultData> {

    private com.calderex.haemukja.data.api.SurveyResponse.SurveyResultData surveyResultData$$0;

    public SurveyResponse$SurveyResultData$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse.SurveyResultData surveyResultData$$0) {
        this.surveyResultData$$0 = surveyResultData$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(surveyResultData$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes are strictly sequential. The four lists share one layout: -1 for null, otherwise the
     * size followed by each element's record.
     */
    public static void write(com.calderex.haemukja.data.api.SurveyResponse.SurveyResultData surveyResultData$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        int identity$$5 = identityMap$$4.getKey(surveyResultData$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(surveyResultData$$2));
            // summary is written first, inline, with no list marker; its wrapper starts with its
            // own identity lookup.
            com.calderex.haemukja.data.api.SurveyResponse$Summary$$Parcelable.write(surveyResultData$$2.summary, parcel$$3, flags, identityMap$$4);
            if (surveyResultData$$2.times == null) {
                parcel$$3.writeInt(-1);
            } else {
                // For example, a times list of three items writes 3 and then three SurveyTimes
                // records, while an empty list writes just 0.
                parcel$$3.writeInt(surveyResultData$$2.times.size());
                for (com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes surveyTimes$$6 : surveyResultData$$2.times) {
                    SurveyResponse$SurveyTimes$$Parcelable.write(surveyTimes$$6, parcel$$3, flags, identityMap$$4);
                }
            }
            if (surveyResultData$$2.purpose == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(surveyResultData$$2.purpose.size());
                for (com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose surveyPurpose$$7 : surveyResultData$$2.purpose) {
                    // Purpose records use the SurveyPurpose wrapper even though their fields match
                    // SurveyTimes.
                    SurveyResponse$SurveyPurpose$$Parcelable.write(surveyPurpose$$7, parcel$$3, flags, identityMap$$4);
                }
            }
            // Each category record carries its own children list, so one category can add many
            // values to the parcel.
            if (surveyResultData$$2.category == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(surveyResultData$$2.category.size());
                for (com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory surveyCategory$$8 : surveyResultData$$2.category) {
                    SurveyResponse$SurveyCategory$$Parcelable.write(surveyCategory$$8, parcel$$3, flags, identityMap$$4);
                }
            }
            if (surveyResultData$$2.family == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(surveyResultData$$2.family.size());
                // Family records are written after all categories and their children.
                for (com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily surveyFamily$$9 : surveyResultData$$2.family) {
                    SurveyResponse$SurveyFamily$$Parcelable.write(surveyFamily$$9, parcel$$3, flags, identityMap$$4);
                }
            }
            // user comes last, so read must consume all four lists before it.
            com.calderex.haemukja.data.api.SurveyResponse$SurveyUser$$Parcelable.write(surveyResultData$$2.user, parcel$$3, flags, identityMap$$4);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse.SurveyResultData getParcel() {
        return surveyResultData$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse.SurveyResultData read(Parcel parcel$$12, IdentityCollection identityMap$$13) {
        int input_74351$$14 = parcel$$12.readInt();
        // A key seen earlier returns the cached instance; a still-reserved slot means the object
        // is mid-construction, and reading aborts.
        if (identityMap$$13.containsKey(input_74351$$14)) {
            if (identityMap$$13.isReserved(input_74351$$14)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse.SurveyResultData) identityMap$$13.get(input_74351$$14);
        } else {
            // The instance is registered before nested reads start. Each nested read shares
            // identityMap$$13, so keys from the whole tree resolve in one place.
            int output_74352$$15 = identityMap$$13.reserve();
            com.calderex.haemukja.data.api.SurveyResponse.SurveyResultData surveyResultData$$16 = new com.calderex.haemukja.data.api.SurveyResponse.SurveyResultData();
            identityMap$$13.put(output_74352$$15, surveyResultData$$16);
            // summary is read first because write emitted it before any list.
            surveyResultData$$16.summary = com.calderex.haemukja.data.api.SurveyResponse$Summary$$Parcelable.read(parcel$$12, identityMap$$13);
            // Size -1 restores null, 0 restores an empty list, and any other n reads n SurveyTimes
            // records.
            int int$$17 = parcel$$12.readInt();
            ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes> list$$18;
            if (int$$17 < 0) {
                list$$18 = null;
            } else {
                list$$18 = new ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyTimes>(int$$17);
                for (int i$$19 = 0; i$$19 < int$$17; i$$19++) {
                    list$$18.add(SurveyResponse$SurveyTimes$$Parcelable.read(parcel$$12, identityMap$$13));
                }
            }
            surveyResultData$$16.times = list$$18;
            // The purpose list follows the same rule and is read second because write emitted it
            // second.
            int int$$20 = parcel$$12.readInt();
            ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose> list$$21;
            if (int$$20 < 0) {
                list$$21 = null;
            } else {
                list$$21 = new ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyPurpose>(int$$20);
                for (int i$$22 = 0; i$$22 < int$$20; i$$22++) {
                    list$$21.add(SurveyResponse$SurveyPurpose$$Parcelable.read(parcel$$12, identityMap$$13));
                }
            }
            surveyResultData$$16.purpose = list$$21;
            // Categories are third. Each nested read also consumes that category's children before
            // the next category begins.
            int int$$23 = parcel$$12.readInt();
            ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory> list$$24;
            if (int$$23 < 0) {
                list$$24 = null;
            } else {
                list$$24 = new ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyCategory>(int$$23);
                for (int i$$25 = 0; i$$25 < int$$23; i$$25++) {
                    list$$24.add(SurveyResponse$SurveyCategory$$Parcelable.read(parcel$$12, identityMap$$13));
                }
            }
            surveyResultData$$16.category = list$$24;
            // The family list is fourth, decoded by the same size rule.
            int int$$26 = parcel$$12.readInt();
            ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily> list$$27;
            if (int$$26 < 0) {
                list$$27 = null;
            } else {
                list$$27 = new ArrayList<com.calderex.haemukja.data.api.SurveyResponse.SurveyFamily>(int$$26);
                for (int i$$28 = 0; i$$28 < int$$26; i$$28++) {
                    list$$27.add(SurveyResponse$SurveyFamily$$Parcelable.read(parcel$$12, identityMap$$13));
                }
            }
            surveyResultData$$16.family = list$$27;
            // user is read last, matching write.
            surveyResultData$$16.user = com.calderex.haemukja.data.api.SurveyResponse$SurveyUser$$Parcelable.read(parcel$$12, identityMap$$13);
            // The parcel key now maps to the finished instance for any later reference.
            identityMap$$13.put(input_74351$$14, surveyResultData$$16);
            return surveyResultData$$16;
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$SurveyResultData$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$SurveyResultData$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyResultData$$Parcelable createFromParcel(Parcel parcel$$29) {
            // The CREATOR unparcels the tree with a fresh identity table and wraps it.
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyResultData$$Parcelable(read(parcel$$29, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyResultData$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyResultData$$Parcelable[size];
        }
    };
}
