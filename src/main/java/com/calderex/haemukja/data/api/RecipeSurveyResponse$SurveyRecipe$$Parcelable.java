/*
 * Wraps a RecipeSurveyResponse.SurveyRecipe as a Parcelable. Each survey recipe is written as its
 * identity key, then its link type's constant name, then its Recipe through the Recipe wrapper,
 * all sharing one IdentityCollection. SurveyRecipe is built only through its two-argument
 * constructor, so read must gather the link type and the Recipe first and can create the object
 * only after both are read.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType;
import com.calderex.haemukja.data.api.RecipeSurveyResponse.Recipe;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecipeSurveyResponse$SurveyRecipe$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe>
{

    private com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe surveyRecipe$$0;

    public RecipeSurveyResponse$SurveyRecipe$$Parcelable(com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe surveyRecipe$$2) {
        surveyRecipe$$0 = surveyRecipe$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(surveyRecipe$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe surveyRecipe$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int key$$0 = identityMap$$0 .getKey(surveyRecipe$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            // On first appearance the object is stored, its new key is written, and then its body
            // follows; a repeat writes only the key.
            parcel$$1 .writeInt(identityMap$$0 .put(surveyRecipe$$1));
            LinkType linkType$$0;
            String name$$0;
            linkType$$0 = surveyRecipe$$1 .linkType;
            // A null link type is written as a null string; otherwise its constant name goes out,
            // such as RECIPE.
            if (linkType$$0 == null) {
                name$$0 = null;
            } else {
                name$$0 = linkType$$0 .name();
            }
            parcel$$1 .writeString(name$$0);
            // Delegates to the Recipe wrapper with the same IdentityCollection, so a Recipe shared
            // by two survey recipes is written once and referenced by key the second time.
            com.calderex.haemukja.data.api.RecipeSurveyResponse$Recipe$$Parcelable.write(surveyRecipe$$1 .recipe, parcel$$1, flags$$0, identityMap$$0);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe getParcel() {
        return surveyRecipe$$0;
    }

    public static com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(key$$1)) {
            // A reserved key with no instance means this survey recipe is reached again from
            // inside its own children before its constructor has run. Objects built by a
            // constructor cannot resolve this, so reading fails.
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe) identityMap$$1 .get(key$$1));
        }
        // The slot is reserved but left empty while the link type and Recipe are read, because the
        // object cannot exist until its constructor receives both.
        int key$$2 = identityMap$$1 .reserve();
        String name$$1 = parcel$$2 .readString();
        // A null name stays null; a name that matches no constant makes Enum.valueOf throw
        // IllegalArgumentException.
        LinkType linkType$$1 = ((name$$1 == null)?null:Enum.valueOf(LinkType.class, name$$1));
        Recipe recipe$$0 = com.calderex.haemukja.data.api.RecipeSurveyResponse$Recipe$$Parcelable.read(parcel$$2, identityMap$$1);
        com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe surveyRecipe$$3 = new com.calderex.haemukja.data.api.RecipeSurveyResponse.SurveyRecipe(linkType$$1, recipe$$0);
        // Fills the reserved slot and the parcel's key with the finished object.
        identityMap$$1 .put(key$$2, surveyRecipe$$3);
        identityMap$$1 .put(key$$1, surveyRecipe$$3);
        return surveyRecipe$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecipeSurveyResponse$SurveyRecipe$$Parcelable> CREATOR = new Creator<RecipeSurveyResponse$SurveyRecipe$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.RecipeSurveyResponse$SurveyRecipe$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read starts its own IdentityCollection.
            return new com.calderex.haemukja.data.api.RecipeSurveyResponse$SurveyRecipe$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.RecipeSurveyResponse$SurveyRecipe$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.RecipeSurveyResponse$SurveyRecipe$$Parcelable[size];
        }
    }
    ;

}
