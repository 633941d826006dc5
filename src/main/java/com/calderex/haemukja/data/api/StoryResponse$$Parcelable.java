/*
 * Wraps a StoryResponse so it can travel through an Android Parcel. Its fields are written and
 * read in one fixed order. The nested Stories and Haemuggers objects are handed to their own
 * wrappers' static write and read. One IdentityCollection is passed through every nested call, so
 * an object met twice in one pass is written once and afterwards only referenced by its integer
 * key. When reading, that key returns the same instance. write and read must stay in step field by
 * field, because the Parcel carries no field names.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StoryResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.StoryResponse>
{

  /**
   * The wrapped instance, returned as is by getParcel and written by writeToParcel.
   */
  private com.calderex.haemukja.data.api.StoryResponse storyResponse$$0;

  public StoryResponse$$Parcelable(com.calderex.haemukja.data.api.StoryResponse storyResponse$$2) {
    storyResponse$$0 = storyResponse$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so identity sharing covers only this
    // one object graph.
    write(storyResponse$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.calderex.haemukja.data.api.StoryResponse storyResponse$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identityCollection$$0) {
    // getKey gives -1 for an object not yet written in this pass. Otherwise only its existing key
    // is written, and read resolves that key to the instance it already built.
    int identity$$0 = identityCollection$$0 .getKey(storyResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put assigns the new key, and the key precedes the field data. read takes this same key
      // from the Parcel and registers the rebuilt object under it.
      parcel$$1 .writeInt(identityCollection$$0 .put(storyResponse$$1));
      if (storyResponse$$1 .stories == null) {
        // -1 marks a null list, distinct from 0 for an empty one. read turns any negative count
        // back into null.
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(storyResponse$$1 .stories.size());
        for (com.calderex.haemukja.data.api.StoryResponse.Stories stories$$0 : storyResponse$$1 .stories) {
          com.calderex.haemukja.data.api.StoryResponse$Stories$$Parcelable.write(stories$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
      // The order after the list is totalPage, haemuggers, totalCount, currentPage, and read
      // consumes them in exactly this order.
      parcel$$1 .writeInt(storyResponse$$1 .totalPage);
      com.calderex.haemukja.data.api.StoryResponse$Haemuggers$$Parcelable.write(storyResponse$$1 .haemuggers, parcel$$1, flags$$0, identityCollection$$0);
      parcel$$1 .writeInt(storyResponse$$1 .totalCount);
      parcel$$1 .writeInt(storyResponse$$1 .currentPage);
    }
  }

  @Override
  public com.calderex.haemukja.data.api.StoryResponse getParcel() {
    return storyResponse$$0;
  }

  public static com.calderex.haemukja.data.api.StoryResponse read(android.os.Parcel parcel$$2, org.parceler.IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$2 .readInt();
    // A key seen before means either a finished instance to reuse, or a slot reserved for an
    // object still being built.
    if (identityCollection$$1 .containsKey(identity$$1)) {
      if (identityCollection$$1 .isReserved(identity$$1)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.calderex.haemukja.data.api.StoryResponse) identityCollection$$1 .get(identity$$1));
    }
    // The empty instance is registered in a reserved slot before its fields are read, so a nested
    // object that points back to it is detected rather than rebuilt.
    int reservation$$0 = identityCollection$$1 .reserve();
    com.calderex.haemukja.data.api.StoryResponse storyResponse$$3 = new com.calderex.haemukja.data.api.StoryResponse();
    identityCollection$$1 .put(reservation$$0, storyResponse$$3);
    int int$$0 = parcel$$2 .readInt();
    java.util.ArrayList<com.calderex.haemukja.data.api.StoryResponse.Stories> list$$0;
    // For example, a count of 3 reads three Stories through their wrapper, 0 gives an empty list
    // and -1 gives null.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new java.util.ArrayList<com.calderex.haemukja.data.api.StoryResponse.Stories>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list$$0 .add(com.calderex.haemukja.data.api.StoryResponse$Stories$$Parcelable.read(parcel$$2, identityCollection$$1));
      }
    }
    storyResponse$$3 .stories = list$$0;
    storyResponse$$3 .totalPage = parcel$$2 .readInt();
    storyResponse$$3 .haemuggers = com.calderex.haemukja.data.api.StoryResponse$Haemuggers$$Parcelable.read(parcel$$2, identityCollection$$1);
    storyResponse$$3 .totalCount = parcel$$2 .readInt();
    storyResponse$$3 .currentPage = parcel$$2 .readInt();
    // Registers the result under the key written by write, so later references carrying that key
    // return this instance.
    identityCollection$$1 .put(identity$$1, storyResponse$$3);
    return storyResponse$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<StoryResponse$$Parcelable> CREATOR = new Parceler$$Creator$$0();

  private static class Parceler$$Creator$$0
      implements Parcelable.Creator<StoryResponse$$Parcelable>
  {


    @Override
    public StoryResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Unparcelling starts with a new IdentityCollection, matching the fresh one used in
      // writeToParcel.
      return new StoryResponse$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public StoryResponse$$Parcelable[] newArray(int size) {
      return new StoryResponse$$Parcelable[size];
    }

  }

}
