/*
 * Parcels a SurveyUser: after its identity key it writes times, the purpose and category lists of
 * Integer, then the family object through the SurveyUserFamily wrapper. read consumes them in that
 * order. The two Integer lists use two levels of markers, one for the list and one per element,
 * since the list and any element may be null. The SurveyResultData wrapper invokes the static
 * methods with its shared IdentityCollection, though the Integer elements themselves are not
 * recorded in it.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyResponse$SurveyUser$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyResponse.SurveyUser> {

    private com.calderex.haemukja.data.api.SurveyResponse.SurveyUser surveyUser$$0;

    public SurveyResponse$SurveyUser$$Parcelable(com.calderex.haemukja.data.api.SurveyResponse.SurveyUser surveyUser$$0) {
        this.surveyUser$$0 = surveyUser$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(surveyUser$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.SurveyResponse.SurveyUser surveyUser$$2, Parcel parcel$$3, int flags, IdentityCollection identityMap$$4) {
        // The identity lookup lets a user object shared within the tree be written in full once.
        int identity$$5 = identityMap$$4.getKey(surveyUser$$2);
        if (identity$$5 != -1) {
            parcel$$3.writeInt(identity$$5);
        } else {
            parcel$$3.writeInt(identityMap$$4.put(surveyUser$$2));
            parcel$$3.writeInt(surveyUser$$2.times);
            // A null list writes -1. Otherwise it writes the size, then for each element either -1
            // for null or 1 followed by the value.
            if (surveyUser$$2.purpose == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(surveyUser$$2.purpose.size());
                // For example, purpose [5, null, 7] writes 3, 1, 5, -1, 1, 7: a non-null element
                // costs two ints and a null one costs one.
                for (java.lang.Integer integer$$6 : surveyUser$$2.purpose) {
                    if (integer$$6 == null) {
                        parcel$$3.writeInt(-1);
                    } else {
                        parcel$$3.writeInt(1);
                        parcel$$3.writeInt(integer$$6);
                    }
                }
            }
            // category uses the same layout as purpose.
            if (surveyUser$$2.category == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(surveyUser$$2.category.size());
                for (java.lang.Integer integer$$7 : surveyUser$$2.category) {
                    if (integer$$7 == null) {
                        parcel$$3.writeInt(-1);
                    } else {
                        parcel$$3.writeInt(1);
                        parcel$$3.writeInt(integer$$7);
                    }
                }
            }
            // family is written last through its wrapper with the same collection.
            com.calderex.haemukja.data.api.SurveyResponse$SurveyUserFamily$$Parcelable.write(surveyUser$$2.family, parcel$$3, flags, identityMap$$4);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.SurveyResponse.SurveyUser getParcel() {
        return surveyUser$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyResponse.SurveyUser read(Parcel parcel$$8, IdentityCollection identityMap$$9) {
        int input_74351$$10 = parcel$$8.readInt();
        // A known key returns the earlier instance; a still-reserved slot means construction
        // looped, and reading stops with an exception.
        if (identityMap$$9.containsKey(input_74351$$10)) {
            if (identityMap$$9.isReserved(input_74351$$10)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.calderex.haemukja.data.api.SurveyResponse.SurveyUser) identityMap$$9.get(input_74351$$10);
        } else {
            // A reserved slot receives the new instance before its fields are read.
            int output_74352$$11 = identityMap$$9.reserve();
            com.calderex.haemukja.data.api.SurveyResponse.SurveyUser surveyUser$$12 = new com.calderex.haemukja.data.api.SurveyResponse.SurveyUser();
            identityMap$$9.put(output_74352$$11, surveyUser$$12);
            surveyUser$$12.times = parcel$$8.readInt();
            // A negative size restores a null list; otherwise exactly n elements are read.
            int int$$13 = parcel$$8.readInt();
            ArrayList<java.lang.Integer> list$$14;
            if (int$$13 < 0) {
                list$$14 = null;
            } else {
                list$$14 = new ArrayList<java.lang.Integer>(int$$13);
                for (int i$$15 = 0; i$$15 < int$$13; i$$15++) {
                    java.lang.Integer integer$$16;
                    // Each element starts with a marker. A negative marker means null and nothing
                    // more is read; any other marker is followed by the value. Tracing 3, 1, 5,
                    // -1, 1, 7 gives [5, null, 7].
                    if (parcel$$8.readInt() < 0) {
                        integer$$16 = null;
                    } else {
                        integer$$16 = parcel$$8.readInt();
                    }
                    list$$14.add(integer$$16);
                }
            }
            surveyUser$$12.purpose = list$$14;
            // category is decoded the same way, since write emitted it right after purpose.
            int int$$17 = parcel$$8.readInt();
            ArrayList<java.lang.Integer> list$$18;
            if (int$$17 < 0) {
                list$$18 = null;
            } else {
                list$$18 = new ArrayList<java.lang.Integer>(int$$17);
                for (int i$$19 = 0; i$$19 < int$$17; i$$19++) {
                    java.lang.Integer integer$$20;
                    if (parcel$$8.readInt() < 0) {
                        integer$$20 = null;
                    } else {
                        integer$$20 = parcel$$8.readInt();
                    }
                    list$$18.add(integer$$20);
                }
            }
            surveyUser$$12.category = list$$18;
            // family comes last, read through its wrapper with the shared collection.
            surveyUser$$12.family = com.calderex.haemukja.data.api.SurveyResponse$SurveyUserFamily$$Parcelable.read(parcel$$8, identityMap$$9);
            // The parcel key now maps to this user for later references in the pass.
            identityMap$$9.put(input_74351$$10, surveyUser$$12);
            return surveyUser$$12;
        }
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors among the contents.
        return 0;
    }

    public static final Parcelable.Creator<SurveyResponse$SurveyUser$$Parcelable> CREATOR = new Parcelable.Creator<SurveyResponse$SurveyUser$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyUser$$Parcelable createFromParcel(Parcel parcel$$21) {
            // The CREATOR rebuilds a user with a new identity table and wraps it.
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyUser$$Parcelable(read(parcel$$21, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.SurveyResponse$SurveyUser$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.SurveyResponse$SurveyUser$$Parcelable[size];
        }
    };
}
