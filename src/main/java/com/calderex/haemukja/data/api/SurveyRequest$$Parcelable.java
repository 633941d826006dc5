/*
 * Carries a SurveyRequest across an Android Parcel. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read. Those two must visit the
 * fields in exactly the same order: identity key, times, purpose, family, category. The identity
 * map turns an instance already seen in the same pass into a single key, so a repeated reference
 * is written once and read back as the same object. Family is passed to
 * SurveyRequest$Family$$Parcelable with the same map, so a shared Family keeps its identity too.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SurveyRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.SurveyRequest>
{

    private com.calderex.haemukja.data.api.SurveyRequest surveyRequest$$0;
    /**
     * Android reads parcels back through this static field. Each read gets its own identity map,
     * so object identity holds only within one parcel.
     */
    public final static Parcelable.Creator<SurveyRequest$$Parcelable> CREATOR = new Parcelable.Creator<SurveyRequest$$Parcelable>() {


        public SurveyRequest$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SurveyRequest$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public SurveyRequest$$Parcelable[] newArray(int size) {
            return new SurveyRequest$$Parcelable[size] ;
        }

    }
    ;

    public SurveyRequest$$Parcelable(com.calderex.haemukja.data.api.SurveyRequest surveyRequest$$2) {
        surveyRequest$$0 = surveyRequest$$2;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(surveyRequest$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.SurveyRequest surveyRequest$$3, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written in this pass. Any other key means the
        // instance was written earlier, so only the key goes out and read maps it back to that
        // earlier object.
        int key$$0 = identityMap$$0 .getKey(surveyRequest$$3);
        if (key$$0 != (-1)) {
            parcel$$5 .writeInt(key$$0);
        } else {
            // A new key is assigned and written before the fields, so read can register the object
            // under that key before it reads any field.
            parcel$$5 .writeInt(identityMap$$0 .put(surveyRequest$$3));
            parcel$$5 .writeInt(surveyRequest$$3.times);
            // A null set is written as length -1, so read restores null rather than an empty set.
            if (surveyRequest$$3.purpose == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(surveyRequest$$3.purpose.size());
                // Each element gets a marker int: -1 for null, or 1 followed by the value. For
                // example, purpose {3, 5} writes 2, 1, 3, 1, 5, in the set's iteration order.
                for (java.lang.Integer integer : surveyRequest$$3 .purpose) {
                    if (integer == null) {
                        parcel$$5 .writeInt(-1);
                    } else {
                        parcel$$5 .writeInt(1);
                        parcel$$5 .writeInt(integer);
                    }
                }
            }
            // Family sits between purpose and category in the stream, and read takes it at the
            // same point.
            com.calderex.haemukja.data.api.SurveyRequest$Family$$Parcelable.write(surveyRequest$$3.family, parcel$$5, flags$$0, identityMap$$0);
            if (surveyRequest$$3.category == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(surveyRequest$$3.category.size());
                for (java.lang.Integer integer$$0 : surveyRequest$$3 .category) {
                    if (integer$$0 == null) {
                        parcel$$5 .writeInt(-1);
                    } else {
                        parcel$$5 .writeInt(1);
                        parcel$$5 .writeInt(integer$$0);
                    }
                }
            }
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.calderex.haemukja.data.api.SurveyRequest getParcel() {
        return surveyRequest$$0;
    }

    public static com.calderex.haemukja.data.api.SurveyRequest read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            // A key that is reserved but not yet filled belongs to an object still being built
            // further up the call stack. Instead of returning that half-built instance, read
            // throws.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calderex.haemukja.data.api.SurveyRequest) identityMap$$1 .get(key$$1));
        } else {
            // The new instance is stored under a reserved key before its fields are read, so
            // nested reads that point back to it find an entry.
            int key$$2 = identityMap$$1 .reserve();
            com.calderex.haemukja.data.api.SurveyRequest surveyRequest$$1 = new com.calderex.haemukja.data.api.SurveyRequest();
            identityMap$$1 .put(key$$2, surveyRequest$$1);
            surveyRequest$$1.times=parcel$$6 .readInt();
            int int$$0 = parcel$$6 .readInt();
            java.util.HashSet<java.lang.Integer> hashSet$$0 = null;
            // A negative length is the null-set marker written by write.
            if (int$$0 < 0) {
                hashSet$$0 = null;
            } else {
                hashSet$$0 = new java.util.HashSet<java.lang.Integer>(int$$0);
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    int int$$2 = parcel$$6 .readInt();
                    java.lang.Integer integer$$1 = null;
                    // A negative marker means the element was null; otherwise the next int is its
                    // value.
                    integer$$1 = ((int$$2 < 0) ? null : parcel$$6 .readInt());
                    hashSet$$0 .add(integer$$1);
                }
            }
            surveyRequest$$1.purpose=hashSet$$0;
            surveyRequest$$1.family=com.calderex.haemukja.data.api.SurveyRequest$Family$$Parcelable.read(parcel$$6, identityMap$$1);
            int int$$3 = parcel$$6 .readInt();
            java.util.HashSet<java.lang.Integer> hashSet$$1 = null;
            if (int$$3 < 0) {
                hashSet$$1 = null;
            } else {
                hashSet$$1 = new java.util.HashSet<java.lang.Integer>(int$$3);
                for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
                    int int$$5 = parcel$$6 .readInt();
                    java.lang.Integer integer$$2 = null;
                    integer$$2 = ((int$$5 < 0) ? null : parcel$$6 .readInt());
                    hashSet$$1 .add(integer$$2);
                }
            }
            surveyRequest$$1.category=hashSet$$1;
            // The instance is then registered under the key read from the parcel, which later
            // back-references in the same parcel carry.
            identityMap$$1 .put(key$$1, surveyRequest$$1);
            return surveyRequest$$1;
        }
    }

}
