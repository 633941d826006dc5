/*
 * Wraps a RecipeSurveyResponse.Recipe as a Parcelable for passing between Android components. The
 * static write sends an identity key and then thirteen fields in a fixed order. read builds an
 * empty Recipe and sets the same fields from the parcel in that same order. The SurveyRecipe
 * wrapper calls both directly with a shared IdentityCollection, so the same Recipe object reached
 * twice is written once and read back as one instance.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecipeSurveyResponse$Recipe$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe>
{

    private com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe recipe$$0;

    public RecipeSurveyResponse$Recipe$$Parcelable(com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe recipe$$2) {
        recipe$$0 = recipe$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection for each top-level write keeps the keys local to this parcel.
        write(recipe$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Field order here is the wire format. read must consume the same thirteen values in the same
     * order, with readInt for ints and readString for strings.
     */
    public static void write(com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe recipe$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(recipe$$1);
        // A repeat within this write sends only the key.
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(recipe$$1));
            parcel$$1 .writeInt(recipe$$1 .popularityScore);
            // The boolean travels as an int, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel$$1 .writeInt(recipe$$1 .isBookmarked?1:0);
            parcel$$1 .writeString(recipe$$1 .vodUrl);
            parcel$$1 .writeString(recipe$$1 .coverImageUrl);
            parcel$$1 .writeString(recipe$$1 .userAvatar);
            parcel$$1 .writeString(recipe$$1 .title);
            parcel$$1 .writeString(recipe$$1 .userName);
            parcel$$1 .writeInt(recipe$$1 .linkValue);
            parcel$$1 .writeString(recipe$$1 .itemName);
            parcel$$1 .writeString(recipe$$1 .imageUrl);
            parcel$$1 .writeInt(recipe$$1 .bookmarksCount);
            parcel$$1 .writeString(recipe$$1 .mainTheme);
            parcel$$1 .writeInt(recipe$$1 .viewCount);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe getParcel() {
        return recipe$$0;
    }

    public static com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            // A key that is reserved but not yet filled means the parcel loops back to an object
            // still under construction, which cannot be resolved, so reading stops.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe) identityMap$$1 .get(key$$1));
        }
        // The empty Recipe is registered under a reserved slot before its fields are read; this
        // works because it has a no-arg constructor and its fields can be set afterwards.
        int key$$2 = identityMap$$1 .reserve();
        com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe recipe$$3 = new com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe();
        identityMap$$1 .put(key$$2, recipe$$3);
        recipe$$3 .popularityScore = parcel$$2 .readInt();
        recipe$$3 .isBookmarked = parcel$$2 .readInt() == 1;
        recipe$$3 .vodUrl = parcel$$2 .readString();
        recipe$$3 .coverImageUrl = parcel$$2 .readString();
        recipe$$3 .userAvatar = parcel$$2 .readString();
        recipe$$3 .title = parcel$$2 .readString();
        recipe$$3 .userName = parcel$$2 .readString();
        recipe$$3 .linkValue = parcel$$2 .readInt();
        recipe$$3 .itemName = parcel$$2 .readString();
        recipe$$3 .imageUrl = parcel$$2 .readString();
        recipe$$3 .bookmarksCount = parcel$$2 .readInt();
        recipe$$3 .mainTheme = parcel$$2 .readString();
        recipe$$3 .viewCount = parcel$$2 .readInt();
        // Also stores it under the parcel's key, so a later repeat of that key returns this same
        // instance.
        identityMap$$1 .put(key$$1, recipe$$3);
        return recipe$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecipeSurveyResponse$Recipe$$Parcelable> CREATOR = new Creator<RecipeSurveyResponse$Recipe$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.RecipeSurveyResponse$Recipe$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Reads with a fresh IdentityCollection, matching the fresh one used by writeToParcel.
            return new com.calderex.haemukja.data.api.RecipeSurveyResponse$Recipe$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.RecipeSurveyResponse$Recipe$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.RecipeSurveyResponse$Recipe$$Parcelable[size];
        }
    }
    ;

}
