/*
 * Moves a StoryResponse.Button through an Android Parcel as an identity key followed by its two
 * strings, avatarUrl then text. The Stories wrapper also calls the static write and read with its
 * shared IdentityCollection. So a Button referenced from several stories in one pass is written
 * once and rebuilt as one shared instance.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StoryResponse$Button$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.StoryResponse.Button>
{

  /**
   * The wrapped Button, returned unchanged by getParcel.
   */
  private com.calderex.haemukja.data.api.StoryResponse.Button button$$0;

  public StoryResponse$Button$$Parcelable(com.calderex.haemukja.data.api.StoryResponse.Button button$$2) {
    button$$0 = button$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection per top-level write means no sharing with other Parcel writes.
    write(button$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.calderex.haemukja.data.api.StoryResponse.Button button$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    // A key other than -1 means this Button was already written in this pass, so only the key is
    // emitted.
    int identity$$0 = identityCollection$$0 .getKey(button$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityCollection$$0 .put(button$$1));
      // The strings may be null; Parcel writeString and readString carry null through. read must
      // take avatarUrl before text.
      parcel$$1 .writeString(button$$1 .avatarUrl);
      parcel$$1 .writeString(button$$1 .text);
    }
  }

  @Override
  public com.calderex.haemukja.data.api.StoryResponse.Button getParcel() {
    return button$$0;
  }

  public static com.calderex.haemukja.data.api.StoryResponse.Button read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A known key returns the existing instance. A key that is only reserved means the object is
    // still under construction, and reading stops with an exception.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calderex.haemukja.data.api.StoryResponse.Button) identityCollection$$1 .get(identity$$1));
    }
    // The slot is reserved and the bare Button registered before its fields are filled.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.calderex.haemukja.data.api.StoryResponse.Button button$$3 = new com.calderex.haemukja.data.api.StoryResponse.Button();
    identityCollection$$1 .put(reservation$$0, button$$3);
    button$$3 .avatarUrl = parcel$$2 .readString();
    button$$3 .text = parcel$$2 .readString();
    // Maps the key from the Parcel to the finished Button for later back-references.
    identityCollection$$1 .put(identity$$1, button$$3);
    return button$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StoryResponse$Button$$Parcelable> CREATOR = new Parceler$$Creator$$0();

  private static class Parceler$$Creator$$0
      implements Parcelable.Creator<StoryResponse$Button$$Parcelable>
  {


    @Override
    public StoryResponse$Button$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each createFromParcel call begins with an empty IdentityCollection.
      return new StoryResponse$Button$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public StoryResponse$Button$$Parcelable[] newArray(int size) {
      return new StoryResponse$Button$$Parcelable[size];
    }

  }

}
