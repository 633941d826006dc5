/*
 * Lets a StoreJournalResponse travel through an Android Parcel by writing its fields in a fixed
 * order and reading them back in that same order. The nested result data is handed to its own
 * wrapper. Each top-level write or read creates one IdentityCollection, and every nested wrapper
 * shares it. An object met a second time in the same tree is written as just its integer key and
 * read back as the instance already built, so shared references survive the round trip.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreJournalResponse$$Parcelable implements Parcelable, ParcelWrapper<StoreJournalResponse> {

  /**
   * The wrapped instance: writeToParcel serializes it, and getParcel returns it unchanged.
   */
  private StoreJournalResponse storeJournalResponse$$0;

  public StoreJournalResponse$$Parcelable(StoreJournalResponse storeJournalResponse$$0) {
    this.storeJournalResponse$$0 = storeJournalResponse$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(storeJournalResponse$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(StoreJournalResponse storeJournalResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for an object not yet seen in this pass. The first time, put assigns a new
    // key, which is written ahead of the fields. If the same object comes up again later in the
    // tree, only that key is written.
    int identity$$0 = identityMap$$0.getKey(storeJournalResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(storeJournalResponse$$1));
      // The boolean is stored as int 1 or 0, and read treats only 1 as true.
      parcel$$1.writeInt(storeJournalResponse$$1.success ? 1 : 0);
      // The same identityMap is passed down so references are deduplicated across the whole tree,
      // not per class.
      StoreJournalResponse$StoreJournalResultData$$Parcelable.write(storeJournalResponse$$1.result_data, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(storeJournalResponse$$1.message);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public StoreJournalResponse getParcel() {
    return storeJournalResponse$$0;
  }

  public static final Creator<StoreJournalResponse$$Parcelable> CREATOR = new Creator<StoreJournalResponse$$Parcelable>() {
    @Override
    public StoreJournalResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new StoreJournalResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public StoreJournalResponse$$Parcelable[] newArray(int size) {
      return new StoreJournalResponse$$Parcelable[size];
    }
  };

  /**
   * Consumes exactly what write produced: the key, then success, result_data and message, in that
   * order. Changing the order here without changing write would misread every later value.
   */
  public static StoreJournalResponse read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is present but still reserved belongs to an object whose fields are being read
      // right now, so reading on would recurse into it again. The method stops with an exception
      // instead.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (StoreJournalResponse) identityMap$$1.get(identity$$1);
    } else {
      int key$$3 = identityMap$$1.reserve();
      StoreJournalResponse storeJournalResponse$$2 = new StoreJournalResponse();
      identityMap$$1.put(key$$3, storeJournalResponse$$2);
      storeJournalResponse$$2.success = parcel$$4.readInt() == 1;
      storeJournalResponse$$2.result_data = StoreJournalResponse$StoreJournalResultData$$Parcelable.read(parcel$$4, identityMap$$1);
      storeJournalResponse$$2.message = parcel$$4.readString();
      identityMap$$1.put(identity$$1, storeJournalResponse$$2);
      return storeJournalResponse$$2;
    }
  }
}
