/*
 * Parcels the paging data of a store journal response, meaning total and current page, plus the
 * list of journals, which it hands one by one to the Journal wrapper. A null list and an empty
 * list are kept apart with a signed length prefix. The whole tree shares one IdentityCollection,
 * so a journal that appears twice in the list is written in full once and then as a bare key. read
 * must mirror write exactly: key, totalPage, currentPage, length, then each journal record.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreJournalResponse$StoreJournalResultData$$Parcelable implements Parcelable, ParcelWrapper<StoreJournalResponse.StoreJournalResultData> {

  private StoreJournalResponse.StoreJournalResultData storeJournalResultData$$0;

  public StoreJournalResponse$StoreJournalResultData$$Parcelable(StoreJournalResponse.StoreJournalResultData storeJournalResultData$$0) {
    this.storeJournalResultData$$0 = storeJournalResultData$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(storeJournalResultData$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(StoreJournalResponse.StoreJournalResultData storeJournalResultData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // getKey returns -1 for a result-data object not yet written in this pass. Any other value
    // means the object is emitted as just its key.
    int identity$$0 = identityMap$$0.getKey(storeJournalResultData$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(storeJournalResultData$$1));
      parcel$$1.writeInt(storeJournalResultData$$1.totalPage);
      parcel$$1.writeInt(storeJournalResultData$$1.currentPage);
      // -1 stands for a null list. A non-negative value is the element count, so an empty list
      // writes 0 and no elements.
      if (storeJournalResultData$$1.journals == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(storeJournalResultData$$1.journals.size());
        // Each element goes through the shared map. For example, a list [a, b, a] writes a in
        // full, then b in full, then only a's key for the third entry.
        for (StoreJournalResponse.Journal journal$$2 : storeJournalResultData$$1.journals) {
          StoreJournalResponse$Journal$$Parcelable.write(journal$$2, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public StoreJournalResponse.StoreJournalResultData getParcel() {
    return storeJournalResultData$$0;
  }

  public static final Creator<StoreJournalResponse$StoreJournalResultData$$Parcelable> CREATOR = new Creator<StoreJournalResponse$StoreJournalResultData$$Parcelable>() {
    @Override
    public StoreJournalResponse$StoreJournalResultData$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new StoreJournalResponse$StoreJournalResultData$$Parcelable(read(parcel$$4, new IdentityCollection()));
    }

    @Override
    public StoreJournalResponse$StoreJournalResultData$$Parcelable[] newArray(int size) {
      return new StoreJournalResponse$StoreJournalResultData$$Parcelable[size];
    }
  };

  /**
   * Rebuilds the result data, turning the length prefix back into null, an empty list, or a list
   * of that many journals.
   */
  public static StoreJournalResponse.StoreJournalResultData read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (StoreJournalResponse.StoreJournalResultData) identityMap$$1.get(identity$$1);
    } else {
      int key$$3 = identityMap$$1.reserve();
      StoreJournalResponse.StoreJournalResultData storeJournalResultData$$2 = new StoreJournalResponse.StoreJournalResultData();
      identityMap$$1.put(key$$3, storeJournalResultData$$2);
      storeJournalResultData$$2.totalPage = parcel$$5.readInt();
      storeJournalResultData$$2.currentPage = parcel$$5.readInt();
      int journals$$10_size$$1 = parcel$$5.readInt();
      // A length below zero gives null, and anything else gives an ArrayList sized to the count.
      // For example, -1 gives null and 0 gives an empty list. With 2, two Journal records are read
      // in sequence.
      ArrayList<StoreJournalResponse.Journal> journals$$11 = journals$$10_size$$1 < 0 ? null : new ArrayList<StoreJournalResponse.Journal>(journals$$10_size$$1);
      // When the size is negative the loop does not run, so add is never called on the null list.
      for (int i$$1 = 0; i$$1 < journals$$10_size$$1; i$$1++) {
        StoreJournalResponse.Journal journal$$3 = StoreJournalResponse$Journal$$Parcelable.read(parcel$$5, identityMap$$1);
        journals$$11.add(journal$$3);
      }
      storeJournalResultData$$2.journals = journals$$11;
      // The object is put under the stream key only after the list is complete, so later key
      // references see the finished object.
      identityMap$$1.put(identity$$1, storeJournalResultData$$2);
      return storeJournalResultData$$2;
    }
  }
}
