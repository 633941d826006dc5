/*
 * Carries a StoryResponse.Story through an Android Parcel. It writes an identity key and then
 * fourteen fields in a fixed order, and read consumes them in exactly that order. Contents and
 * linkedModel go through their own wrappers with the shared IdentityCollection, so repeats in one
 * pass are written once. createdAt uses Java serialization, while hashtags, user and each Hashtag
 * use Parcel's writeParcelable. The Stories wrapper calls write and read once per entry.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StoryResponse$Story$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.StoryResponse.Story>
{

  /**
   * The wrapped Story, returned unchanged by getParcel.
   */
  private com.calderex.haemukja.data.api.StoryResponse.Story story$$0;

  public StoryResponse$Story$$Parcelable(com.calderex.haemukja.data.api.StoryResponse.Story story$$2) {
    story$$0 = story$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // The IdentityCollection made here limits sharing to this write.
    write(story$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.calderex.haemukja.data.api.StoryResponse.Story story$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0 .getKey(story$$1);
    // A Story already emitted in this pass, for example one appearing in two Stories entries, is
    // written as its key alone.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0 .put(story$$1));
      // The Date travels by Java serialization, and read casts it back to java.util.Date.
      parcel$$1 .writeSerializable(story$$1 .createdAt);
      parcel$$1 .writeString(story$$1 .thumbImage);
      if (story$$1 .hashtags == null) {
        // -1 means null hashtags; otherwise the size comes first, then each Hashtag as a
        // parcelable.
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(story$$1 .hashtags.size());
        for (com.calderex.haemukja.data.api.Hashtag hashtag$$0 : story$$1 .hashtags) {
          parcel$$1 .writeParcelable(hashtag$$0, flags$$0);
        }
      }
      if (story$$1 .contents == null) {
        // contents uses the same count convention; each Content goes through its wrapper, so
        // Content keys share this pass's collection.
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(story$$1 .contents.size());
        for (com.calderex.haemukja.data.api.StoryResponse.Content content$$0 : story$$1 .contents) {
          com.calderex.haemukja.data.api.StoryResponse$Content$$Parcelable.write(content$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
      // Booleans become 1 or 0, and read treats only 1 as true.
      parcel$$1 .writeInt(story$$1 .like ? 1 : 0);
      parcel$$1 .writeInt(story$$1 .deletable ? 1 : 0);
      parcel$$1 .writeInt(story$$1 .likeCount);
      parcel$$1 .writeInt(story$$1 .id);
      // linkedModel is delegated to the SurveyRecipe wrapper with the same IdentityCollection.
      com.calderex.haemukja.data.api.RecipeSurveyResponse$SurveyRecipe$$Parcelable.write(story$$1 .linkedModel, parcel$$1, flags$$0, identityCollection$$0);
      // The order user, url, commentCount must match read exactly, or every later value shifts.
      parcel$$1 .writeParcelable(story$$1 .user, flags$$0);
      parcel$$1 .writeString(story$$1 .url);
      parcel$$1 .writeInt(story$$1 .commentCount);
    }
  }

  @Override
  public com.calderex.haemukja.data.api.StoryResponse.Story getParcel() {
    return story$$0;
  }

  public static com.calderex.haemukja.data.api.StoryResponse.Story read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A known key returns the existing Story. A key still reserved throws, because the object is
    // not finished.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calderex.haemukja.data.api.StoryResponse.Story) identityCollection$$1 .get(identity$$1));
    }
    // The bare Story is reserved and registered before its fields are read.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.calderex.haemukja.data.api.StoryResponse.Story story$$3 = new com.calderex.haemukja.data.api.StoryResponse.Story();
    identityCollection$$1 .put(reservation$$0, story$$3);
    story$$3 .createdAt = ((java.util.Date) parcel$$2 .readSerializable());
    story$$3 .thumbImage = parcel$$2 .readString();
    int int$$0 = parcel$$2 .readInt();
    java.util.ArrayList<com.calderex.haemukja.data.api.Hashtag> list$$0;
    // For example, a count of 3 reads three Hashtag parcelables, 0 gives an empty list and -1
    // gives null.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.calderex.haemukja.data.api.Hashtag>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // This wrapper's class loader is used to resolve each stored Hashtag class.
        list$$0 .add(((com.calderex.haemukja.data.api.Hashtag) parcel$$2 .readParcelable(com.calderex.haemukja.data.api.StoryResponse$Story$$Parcelable.class.getClassLoader())));
      }
    }
    story$$3 .hashtags = list$$0;
    int int$$2 = parcel$$2 .readInt();
    java.util.ArrayList<com.calderex.haemukja.data.api.StoryResponse.Content> list$$1;
    if (int$$2 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.calderex.haemukja.data.api.StoryResponse.Content>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        // Content entries are read through their wrapper, so a Content key seen earlier in this
        // pass returns the same instance.
        list$$1 .add(com.calderex.haemukja.data.api.StoryResponse$Content$$Parcelable.read(parcel$$2, identityCollection$$1));
      }
    }
    story$$3 .contents = list$$1;
    // For example, a stored 1 gives true, and 0 or any other value gives false.
    story$$3 .like = parcel$$2 .readInt() == 1;
    story$$3 .deletable = parcel$$2 .readInt() == 1;
    story$$3 .likeCount = parcel$$2 .readInt();
    story$$3 .id = parcel$$2 .readInt();
    story$$3 .linkedModel = com.calderex.haemukja.data.api.RecipeSurveyResponse$SurveyRecipe$$Parcelable.read(parcel$$2, identityCollection$$1);
    story$$3 .user = ((com.calderex.haemukja.data.api.User) parcel$$2 .readParcelable(com.calderex.haemukja.data.api.StoryResponse$Story$$Parcelable.class.getClassLoader()));
    story$$3 .url = parcel$$2 .readString();
    story$$3 .commentCount = parcel$$2 .readInt();
    // The key read first now maps to the completed Story.
    identityCollection$$1 .put(identity$$1, story$$3);
    return story$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StoryResponse$Story$$Parcelable> CREATOR = new Parceler$$Creator$$0();

  private static class Parceler$$Creator$$0
      implements Parcelable.Creator<StoryResponse$Story$$Parcelable>
  {


    @Override
    public StoryResponse$Story$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each createFromParcel starts with a fresh IdentityCollection.
      return new StoryResponse$Story$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public StoryResponse$Story$$Parcelable[] newArray(int size) {
      return new StoryResponse$Story$$Parcelable[size];
    }

  }

}
