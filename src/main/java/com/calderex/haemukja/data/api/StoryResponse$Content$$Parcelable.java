/*
 * Carries a StoryResponse.Content through an Android Parcel. It writes an identity key, then id,
 * the ContentType as its constant name, videofile and value. The Story wrapper calls write and
 * read for each entry of a story's contents list and shares its IdentityCollection, so a Content
 * object repeated in one pass is sent once and read back as a single instance.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StoryResponse$Content$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.StoryResponse.Content>
{

  /**
   * The wrapped Content, returned unchanged by getParcel.
   */
  private com.calderex.haemukja.data.api.StoryResponse.Content content$$0;

  public StoryResponse$Content$$Parcelable(com.calderex.haemukja.data.api.StoryResponse.Content content$$2) {
    content$$0 = content$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection scopes sharing to this single write.
    write(content$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.calderex.haemukja.data.api.StoryResponse.Content content$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    // -1 means not yet written in this pass; any other value is written alone as a back-reference.
    int identity$$0 = identityCollection$$0 .getKey(content$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0 .put(content$$1));
      parcel$$1 .writeInt(content$$1 .id);
      com.calderex.haemukja.data.api.StoryResponse.ContentType contentType$$0 = content$$1 .type;
      // The enum is stored by name(), and a null type becomes a null string. For example, IMAGE is
      // written as "IMAGE", not as its JSON name "image".
      parcel$$1 .writeString(contentType$$0 == null?null:contentType$$0 .name());
      parcel$$1 .writeString(content$$1 .videofile);
      parcel$$1 .writeString(content$$1 .value);
    }
  }

  @Override
  public com.calderex.haemukja.data.api.StoryResponse.Content getParcel() {
    return content$$0;
  }

  public static com.calderex.haemukja.data.api.StoryResponse.Content read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A reused key returns the stored instance, unless its slot is still reserved, which throws.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calderex.haemukja.data.api.StoryResponse.Content) identityCollection$$1 .get(identity$$1));
    }
    // Reserving and registering before reading fields lets a loop back to this object be caught.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.calderex.haemukja.data.api.StoryResponse.Content content$$3 = new com.calderex.haemukja.data.api.StoryResponse.Content();
    identityCollection$$1 .put(reservation$$0, content$$3);
    content$$3 .id = parcel$$2 .readInt();
    String string$$0 = parcel$$2 .readString();
    // A null string restores a null type. Otherwise Enum.valueOf looks the name up and throws
    // IllegalArgumentException for a name with no matching constant, so renaming a ContentType
    // constant breaks reading Parcels written before.
    content$$3 .type = string$$0 == null?null:((com.calderex.haemukja.data.api.StoryResponse.ContentType) Enum.valueOf(com.calderex.haemukja.data.api.StoryResponse.ContentType.class, string$$0));
    content$$3 .videofile = parcel$$2 .readString();
    content$$3 .value = parcel$$2 .readString();
    // Stores the finished Content under the key read first.
    identityCollection$$1 .put(identity$$1, content$$3);
    return content$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StoryResponse$Content$$Parcelable> CREATOR = new Parceler$$Creator$$0();

  private static class Parceler$$Creator$$0
      implements Parcelable.Creator<StoryResponse$Content$$Parcelable>
  {


    @Override
    public StoryResponse$Content$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Unparcelling starts with its own empty IdentityCollection.
      return new StoryResponse$Content$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public StoryResponse$Content$$Parcelable[] newArray(int size) {
      return new StoryResponse$Content$$Parcelable[size];
    }

  }

}
