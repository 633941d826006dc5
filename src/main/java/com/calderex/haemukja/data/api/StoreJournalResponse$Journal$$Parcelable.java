/*
 * Parcels a StoreJournalResponse.Journal field by field, handing its product to the Product
 * wrapper and storing the journal type enum by its constant name. It uses the same
 * shared-IdentityCollection scheme as the other wrappers, so a journal that appears more than once
 * in one tree is written once and later referenced by key. read must take the values in the order
 * write put them: image, product, priceDisplay, id, video, detail, title, journal_type, desc.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreJournalResponse$Journal$$Parcelable implements Parcelable, ParcelWrapper<StoreJournalResponse.Journal> {

  private StoreJournalResponse.Journal journal$$0;

  public StoreJournalResponse$Journal$$Parcelable(StoreJournalResponse.Journal journal$$0) {
    this.journal$$0 = journal$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(journal$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(StoreJournalResponse.Journal journal$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means this journal has not been written in the current pass. Any other value means only
    // the key is emitted.
    int identity$$0 = identityMap$$0.getKey(journal$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(journal$$1));
      parcel$$1.writeString(journal$$1.image);
      // The product goes inline at this exact position in the stream. Its own key and fields sit
      // between image and priceDisplay.
      StoreJournalResponse$Product$$Parcelable.write(journal$$1.product, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeInt(journal$$1.priceDisplay ? 1 : 0);
      parcel$$1.writeInt(journal$$1.id);
      parcel$$1.writeString(journal$$1.video);
      parcel$$1.writeString(journal$$1.detail);
      parcel$$1.writeString(journal$$1.title);
      // The enum is stored as name(), which is the Java constant name such as "RESVIDEO", not the
      // JSON value. A null type is written as a null string, so read can restore null.
      parcel$$1.writeString(journal$$1.journal_type == null ? null : journal$$1.journal_type.name());
      parcel$$1.writeString(journal$$1.desc);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public StoreJournalResponse.Journal getParcel() {
    return journal$$0;
  }

  public static final Creator<StoreJournalResponse$Journal$$Parcelable> CREATOR = new Creator<StoreJournalResponse$Journal$$Parcelable>() {
    @Override
    public StoreJournalResponse$Journal$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new StoreJournalResponse$Journal$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public StoreJournalResponse$Journal$$Parcelable[] newArray(int size) {
      return new StoreJournalResponse$Journal$$Parcelable[size];
    }
  };

  /**
   * Rebuilds a Journal and registers it in the shared map, so a later key-only record returns this
   * same object.
   */
  public static StoreJournalResponse.Journal read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (StoreJournalResponse.Journal) identityMap$$1.get(identity$$1);
    } else {
      int key$$3 = identityMap$$1.reserve();
      StoreJournalResponse.Journal journal$$2 = new StoreJournalResponse.Journal();
      identityMap$$1.put(key$$3, journal$$2);
      journal$$2.image = parcel$$4.readString();
      journal$$2.product = StoreJournalResponse$Product$$Parcelable.read(parcel$$4, identityMap$$1);
      journal$$2.priceDisplay = parcel$$4.readInt() == 1;
      journal$$2.id = parcel$$4.readInt();
      journal$$2.video = parcel$$4.readString();
      journal$$2.detail = parcel$$4.readString();
      journal$$2.title = parcel$$4.readString();
      String journalType$$1 = parcel$$4.readString();
      // Enum.valueOf throws IllegalArgumentException if the stored name matches no JournalType
      // constant, for example after a constant is renamed.
      journal$$2.journal_type = journalType$$1 == null ? null : Enum.valueOf(StoreJournalResponse.JournalType.class, journalType$$1);
      journal$$2.desc = parcel$$4.readString();
      identityMap$$1.put(identity$$1, journal$$2);
      return journal$$2;
    }
  }
}
