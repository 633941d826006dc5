/*
 * Passes a StoryResponse.Haemuggers through an Android Parcel as an identity key, its LinkType
 * stored by constant name, and its cardGroup. StoryResponse's wrapper calls write and read with a
 * shared IdentityCollection. cardGroup goes through Parcel's own writeParcelable and
 * readParcelable, not through that collection, so repeated CardGroup objects are not deduplicated
 * by it. Field order in write must match read.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StoryResponse$Haemuggers$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.StoryResponse.Haemuggers>
{

  /**
   * The wrapped Haemuggers, returned unchanged by getParcel.
   */
  private com.calderex.haemukja.data.api.StoryResponse.Haemuggers haemuggers$$0;

  public StoryResponse$Haemuggers$$Parcelable(com.calderex.haemukja.data.api.StoryResponse.Haemuggers haemuggers$$2) {
    haemuggers$$0 = haemuggers$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // The IdentityCollection created here lives only for this write.
    write(haemuggers$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.calderex.haemukja.data.api.StoryResponse.Haemuggers haemuggers$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    // An object already written in this pass is emitted as its key alone.
    int identity$$0 = identityCollection$$0 .getKey(haemuggers$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0 .put(haemuggers$$1));
      com.calderex.haemukja.data.api.StoryResponse.LinkType linkType$$0 = haemuggers$$1 .linkType;
      // A null linkType is written as a null string; otherwise name() is written, for example
      // "CARD" rather than the JSON name "card_group".
      parcel$$1 .writeString(linkType$$0 == null?null:linkType$$0 .name());
      // writeParcelable records the object's class name as well as its data, so readParcelable can
      // locate its creator later. A null cardGroup is also handled by Parcel.
      parcel$$1 .writeParcelable(haemuggers$$1 .cardGroup, flags$$0);
    }
  }

  @Override
  public com.calderex.haemukja.data.api.StoryResponse.Haemuggers getParcel() {
    return haemuggers$$0;
  }

  public static com.calderex.haemukja.data.api.StoryResponse.Haemuggers read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A known key returns the stored instance, but one whose slot is still reserved throws.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calderex.haemukja.data.api.StoryResponse.Haemuggers) identityCollection$$1 .get(identity$$1));
    }
    // The empty instance sits in a reserved slot while its fields are read.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.calderex.haemukja.data.api.StoryResponse.Haemuggers haemuggers$$3 = new com.calderex.haemukja.data.api.StoryResponse.Haemuggers();
    identityCollection$$1 .put(reservation$$0, haemuggers$$3);
    String string$$0 = parcel$$2 .readString();
    // Enum.valueOf throws IllegalArgumentException for a name not among LinkType's constants; null
    // maps back to null.
    haemuggers$$3 .linkType = string$$0 == null?null:((com.calderex.haemukja.data.api.StoryResponse.LinkType) Enum.valueOf(com.calderex.haemukja.data.api.StoryResponse.LinkType.class, string$$0));
    // The class loader of this wrapper is used to find the stored object's class and its creator.
    haemuggers$$3 .cardGroup = parcel$$2 .readParcelable(com.calderex.haemukja.data.api.StoryResponse$Haemuggers$$Parcelable.class.getClassLoader());
    // The key read first now maps to the finished Haemuggers.
    identityCollection$$1 .put(identity$$1, haemuggers$$3);
    return haemuggers$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StoryResponse$Haemuggers$$Parcelable> CREATOR = new Parceler$$Creator$$0();

  private static class Parceler$$Creator$$0
      implements Parcelable.Creator<StoryResponse$Haemuggers$$Parcelable>
  {


    @Override
    public StoryResponse$Haemuggers$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each createFromParcel uses a new, empty IdentityCollection.
      return new StoryResponse$Haemuggers$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public StoryResponse$Haemuggers$$Parcelable[] newArray(int size) {
      return new StoryResponse$Haemuggers$$Parcelable[size];
    }

  }

}
