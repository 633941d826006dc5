/*
 * Parcels a StoreJournalResponse.Product as five strings in a fixed order. It shares the caller's
 * IdentityCollection so that one product referenced from several journals is written in full only
 * once. The write and read orders must match field for field, because a Parcel holds no field
 * names.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreJournalResponse$Product$$Parcelable implements Parcelable, ParcelWrapper<StoreJournalResponse.Product> {

  /**
   * The wrapped product: writeToParcel serializes it, and getParcel returns it.
   */
  private StoreJournalResponse.Product product$$0;

  public StoreJournalResponse$Product$$Parcelable(StoreJournalResponse.Product product$$0) {
    this.product$$0 = product$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(product$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(StoreJournalResponse.Product product$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // An unseen product gets a new key from put, followed by its five strings. An already seen one
    // writes only its existing key, and read resolves that key to the first instance.
    int identity$$0 = identityMap$$0.getKey(product$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(product$$1));
      // Field order: discountRate, deliveryFee, price, name, discountPrice. All are strings, so
      // null values pass through unchanged.
      parcel$$1.writeString(product$$1.discountRate);
      parcel$$1.writeString(product$$1.deliveryFee);
      parcel$$1.writeString(product$$1.price);
      parcel$$1.writeString(product$$1.name);
      parcel$$1.writeString(product$$1.discountPrice);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public StoreJournalResponse.Product getParcel() {
    return product$$0;
  }

  public static final Creator<StoreJournalResponse$Product$$Parcelable> CREATOR = new Creator<StoreJournalResponse$Product$$Parcelable>() {
    @Override
    public StoreJournalResponse$Product$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new StoreJournalResponse$Product$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public StoreJournalResponse$Product$$Parcelable[] newArray(int size) {
      return new StoreJournalResponse$Product$$Parcelable[size];
    }
  };

  /**
   * Reads the key first. A known, filled key returns the earlier Product. A reserved key means a
   * loop and throws. Otherwise a new Product is filled from five strings in write's order.
   */
  public static StoreJournalResponse.Product read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (StoreJournalResponse.Product) identityMap$$1.get(identity$$1);
    } else {
      int key$$3 = identityMap$$1.reserve();
      StoreJournalResponse.Product product$$2 = new StoreJournalResponse.Product();
      identityMap$$1.put(key$$3, product$$2);
      product$$2.discountRate = parcel$$4.readString();
      product$$2.deliveryFee = parcel$$4.readString();
      product$$2.price = parcel$$4.readString();
      product$$2.name = parcel$$4.readString();
      product$$2.discountPrice = parcel$$4.readString();
      // Registering under the stream key only after all fields are read means later references get
      // a fully filled object.
      identityMap$$1.put(identity$$1, product$$2);
      return product$$2;
    }
  }
}
