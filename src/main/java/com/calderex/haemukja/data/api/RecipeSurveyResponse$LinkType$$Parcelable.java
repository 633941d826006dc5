/*
 * Wraps a RecipeSurveyResponse.LinkType constant as a Parcelable. A constant travels as its key in
 * the shared IdentityCollection followed by its constant name, and read turns the name back into
 * the constant with Enum.valueOf. No slot is reserved while reading, because a bare name has no
 * children that could refer back to it.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecipeSurveyResponse$LinkType$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType>
{

    private com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType linkType$$0;

    public RecipeSurveyResponse$LinkType$$Parcelable(com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType linkType$$2) {
        linkType$$0 = linkType$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(linkType$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType linkType$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        // A constant already written in this pass goes out as its key alone.
        int key$$0 = identityMap$$0 .getKey(linkType$$1);
        if (key$$0 != -1) {
            parcel$$1 .writeInt(key$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(linkType$$1));
            // Writes the constant's name rather than its ordinal, so BLOG goes out as the string
            // "BLOG". The name travels, not the JSON key from @SerializedName. Null is written as
            // a null string.
            String name$$0;
            if (linkType$$1 == null) {
                name$$0 = null;
            } else {
                name$$0 = linkType$$1 .name();
            }
            parcel$$1 .writeString(name$$0);
        }
    }

    @Override
    public com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType getParcel() {
        return linkType$$0;
    }

    public static com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int key$$1 = parcel$$2 .readInt();
        // A key seen earlier returns the same constant; a key that is still reserved means a loop,
        // and reading stops with an exception.
        if (identityMap$$1 .containsKey(key$$1)) {
            if (identityMap$$1 .isReserved(key$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType) identityMap$$1 .get(key$$1));
        }
        String name$$1 = parcel$$2 .readString();
        // A null name gives null. Any other name must match a declared constant exactly or
        // Enum.valueOf throws IllegalArgumentException, so renaming a constant changes which names
        // can be read.
        com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType linkType$$3 = ((name$$1 == null)?null:Enum.valueOf(com.calderex.haemukja.data.api.RecipeSurveyResponse.LinkType.class, name$$1));
        // Records the result under the parcel's key, so a repeat of that key returns it without
        // reading a name.
        identityMap$$1 .put(key$$1, linkType$$3);
        return linkType$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecipeSurveyResponse$LinkType$$Parcelable> CREATOR = new Creator<RecipeSurveyResponse$LinkType$$Parcelable>() {


        @Override
        public com.calderex.haemukja.data.api.RecipeSurveyResponse$LinkType$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new com.calderex.haemukja.data.api.RecipeSurveyResponse$LinkType$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public com.calderex.haemukja.data.api.RecipeSurveyResponse$LinkType$$Parcelable[] newArray(int size) {
            return new com.calderex.haemukja.data.api.RecipeSurveyResponse$LinkType$$Parcelable[size];
        }
    }
    ;

}
