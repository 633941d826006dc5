/*
 * Wraps a RecipeSurveyResponse so it can cross Android component boundaries as a Parcelable, and
 * uses Parceler's IdentityCollection to keep shared references intact. The static write and read
 * methods do the work. write gives each object a key the first time it sees it and writes only
 * that key on a repeat, and read turns keys back into the same instances. Each SurveyRecipe in
 * result_data goes to its own wrapper's write and read with the same IdentityCollection, so
 * identity is tracked across the whole tree.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecipeSurveyResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.RecipeSurveyResponse>
{

    private com.calderex.haemukja.data.api.RecipeSurveyResponse recipeSurveyResponse$$0;

    public RecipeSurveyResponse$$Parcelable(com.calderex.haemukja.data.api.RecipeSurveyResponse recipeSurveyResponse$$2) {
        recipeSurveyResponse$$0 = recipeSurveyResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        // Starts a fresh IdentityCollection, so references are shared only within this one write.
        write(recipeSurveyResponse$$0, parcel$$4, flags, new IdentityCollection());
    }

    /**
     * Layout for one object: key, success, list size or -1, each survey recipe, then message. read
     * must consume exactly this sequence.
     */
    public static void write(com.calderex.haemukja.data.api.RecipeSurveyResponse recipeSurveyResponse$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(recipeSurveyResponse$$1);
        // The object was already written in this pass, so only its key goes out, and read returns
        // the instance it built for that key.
        if (key$$0 != -1) {
            parcel$$5 .writeInt(key$$0);
        } else {
            parcel$$5 .writeInt(identityMap$$0 .put(recipeSurveyResponse$$1));
            parcel$$5 .writeString(recipeSurveyResponse$$1 .success);
            if (recipeSurveyResponse$$1 .result_data == null) {
                // -1 marks a null list. An empty list writes 0 and reads back as an empty
                // ArrayList, and a list of two items writes 2 followed by two survey recipe
                // records.
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(recipeSurveyResponse$$1 .result_data.size());
                for (SurveyRecipe surveyRecipe : recipeSurveyResponse$$1 .result_data) {
                    com.calderex.haemukja.data.api.RecipeSurveyResponse$SurveyRecipe$$Parcelable.write(surveyRecipe, parcel$$5, flags$$0, identityMap$$0);
                }
            }
            parcel$$5 .writeString(recipeSurveyResponse$$1 .message);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.RecipeSurveyResponse getParcel() {
        return recipeSurveyResponse$$0;
    }

    public static com.calderex.haemukja.data.api.RecipeSurveyResponse read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            // A key that is reserved but not yet filled means the parcel refers back to an object
            // still being built, so reading stops with an exception.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calderex.haemukja.data.api.RecipeSurveyResponse) identityMap$$1 .get(key$$1));
        }
        // Reserves a slot and registers the empty instance under it before any field or child is
        // read, so the instance is already in the collection while its survey recipes are read.
        int key$$2 = identityMap$$1 .reserve();
        com.calderex.haemukja.data.api.RecipeSurveyResponse recipeSurveyResponse$$3 = new com.calderex.haemukja.data.api.RecipeSurveyResponse();
        identityMap$$1 .put(key$$2, recipeSurveyResponse$$3);
        recipeSurveyResponse$$3 .success = parcel$$6 .readString();
        int int$$0 = parcel$$6 .readInt();
        java.util.ArrayList<SurveyRecipe> list$$0;
        // A negative size is the null marker written by write.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<SurveyRecipe>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                SurveyRecipe surveyRecipe$$0 = com.calderex.haemukja.data.api.RecipeSurveyResponse$SurveyRecipe$$Parcelable.read(parcel$$6, identityMap$$1);
                list$$0 .add(surveyRecipe$$0);
            }
        }
        recipeSurveyResponse$$3 .result_data = list$$0;
        recipeSurveyResponse$$3 .message = parcel$$6 .readString();
        // Also records the instance under the key read from the parcel, which is how later repeats
        // of that key find it.
        identityMap$$1 .put(key$$1, recipeSurveyResponse$$3);
        return recipeSurveyResponse$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecipeSurveyResponse$$Parcelable> CREATOR = new Creator<RecipeSurveyResponse$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.RecipeSurveyResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Reads with a fresh IdentityCollection, matching the fresh one that writeToParcel
            // uses.
            return new com.calderex.haemukja.data.api.RecipeSurveyResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.RecipeSurveyResponse$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.RecipeSurveyResponse$$Parcelable[size];
        }
    }
    ;

}
