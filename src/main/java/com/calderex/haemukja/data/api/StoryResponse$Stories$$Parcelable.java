/*
 * Moves a StoryResponse.Stories entry through an Android Parcel. After the identity key, it writes
 * the Button through its wrapper, then recentlyComments as a count plus Comment parcelables, then
 * linkType by name, cardGroup, and finally the Story through its wrapper. Button and Story share
 * the caller's IdentityCollection, so a Button or Story referenced from several entries in one
 * pass is written once. Comments and cardGroup use Parcel's own writeParcelable, outside that
 * collection. read must follow the same order.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StoryResponse$Stories$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.StoryResponse.Stories>
{

  /**
   * The wrapped Stories entry, returned unchanged by getParcel.
   */
  private com.calderex.haemukja.data.api.StoryResponse.Stories stories$$0;

  public StoryResponse$Stories$$Parcelable(com.calderex.haemukja.data.api.StoryResponse.Stories stories$$2) {
    stories$$0 = stories$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A top-level write gets its own IdentityCollection.
    write(stories$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.calderex.haemukja.data.api.StoryResponse.Stories stories$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0 .getKey(stories$$1);
    // An entry already seen in this pass is written as its key only.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0 .put(stories$$1));
      // The shared collection is passed down, so Button keys are unique across the whole
      // StoryResponse being written.
      com.calderex.haemukja.data.api.StoryResponse$Button$$Parcelable.write(stories$$1 .button, parcel$$1, flags$$0, identityCollection$$0);
      if (stories$$1 .recentlyComments == null) {
        // -1 stands for a null comment list; a non-null list writes its size, even 0, followed by
        // that many parcelables.
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(stories$$1 .recentlyComments.size());
        for (com.calderex.haemukja.data.api.Comment comment$$0 : stories$$1 .recentlyComments) {
          // Each Comment goes through Parcel's own writeParcelable, which records its class so
          // readParcelable can rebuild it.
          parcel$$1 .writeParcelable(comment$$0, flags$$0);
        }
      }
      com.calderex.haemukja.data.api.StoryResponse.LinkType linkType$$0 = stories$$1 .linkType;
      // linkType is written by its constant name, or as null when absent.
      parcel$$1 .writeString(linkType$$0 == null?null:linkType$$0 .name());
      parcel$$1 .writeParcelable(stories$$1 .cardGroup, flags$$0);
      // The Story is written last, and read takes it last too.
      com.calderex.haemukja.data.api.StoryResponse$Story$$Parcelable.write(stories$$1 .story, parcel$$1, flags$$0, identityCollection$$0);
    }
  }

  @Override
  public com.calderex.haemukja.data.api.StoryResponse.Stories getParcel() {
    return stories$$0;
  }

  public static com.calderex.haemukja.data.api.StoryResponse.Stories read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A repeated key yields the instance already built. A key still reserved means the entry is
    // under construction, and reading stops with an exception.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calderex.haemukja.data.api.StoryResponse.Stories) identityCollection$$1 .get(identity$$1));
    }
    // Registering the bare entry before reading its parts lets a loop back to it be detected.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.calderex.haemukja.data.api.StoryResponse.Stories stories$$3 = new com.calderex.haemukja.data.api.StoryResponse.Stories();
    identityCollection$$1 .put(reservation$$0, stories$$3);
    stories$$3 .button = com.calderex.haemukja.data.api.StoryResponse$Button$$Parcelable.read(parcel$$2, identityCollection$$1);
    // For example, a count of 2 reads two Comment parcelables, 0 gives an empty list and -1 gives
    // null.
    int int$$0 = parcel$$2 .readInt();
    java.util.ArrayList<com.calderex.haemukja.data.api.Comment> list$$0;
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.calderex.haemukja.data.api.Comment>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        // Each read uses this wrapper's class loader to locate the Comment class and its creator.
        list$$0 .add(((com.calderex.haemukja.data.api.Comment) parcel$$2 .readParcelable(com.calderex.haemukja.data.api.StoryResponse$Stories$$Parcelable.class.getClassLoader())));
      }
    }
    stories$$3 .recentlyComments = list$$0;
    String string$$0 = parcel$$2 .readString();
    // Enum.valueOf throws IllegalArgumentException if the stored name matches no LinkType
    // constant.
    stories$$3 .linkType = string$$0 == null?null:((com.calderex.haemukja.data.api.StoryResponse.LinkType) Enum.valueOf(com.calderex.haemukja.data.api.StoryResponse.LinkType.class, string$$0));
    stories$$3 .cardGroup = ((com.calderex.haemukja.data.api.CardGroup) parcel$$2 .readParcelable(com.calderex.haemukja.data.api.StoryResponse$Stories$$Parcelable.class.getClassLoader()));
    stories$$3 .story = com.calderex.haemukja.data.api.StoryResponse$Story$$Parcelable.read(parcel$$2, identityCollection$$1);
    // The finished entry is stored under the key read at the start.
    identityCollection$$1 .put(identity$$1, stories$$3);
    return stories$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StoryResponse$Stories$$Parcelable> CREATOR = new Parceler$$Creator$$0();

  private static class Parceler$$Creator$$0
      implements Parcelable.Creator<StoryResponse$Stories$$Parcelable>
  {


    @Override
    public StoryResponse$Stories$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // createFromParcel starts from an empty IdentityCollection.
      return new StoryResponse$Stories$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public StoryResponse$Stories$$Parcelable[] newArray(int size) {
      return new StoryResponse$Stories$$Parcelable[size];
    }

  }

}
