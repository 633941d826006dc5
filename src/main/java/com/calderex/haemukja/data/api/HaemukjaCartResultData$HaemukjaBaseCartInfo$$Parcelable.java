/*
 * Writes and rebuilds one HaemukjaBaseCartInfo as a Parcel record. It runs either standalone
 * through writeToParcel and CREATOR, or nested inside the cart-result wrapper, which passes in its
 * own IdentityCollection. Each record is the identity key followed by seller, totalDeliveryFee,
 * the HaemukjaCart list, totalPrice, type and adapterType. Each cart is handed to
 * HaemukjaCart$$Parcelable with the same collection. read has to consume the fields in exactly the
 * order write emits them.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable
    implements Parcelable, ParcelWrapper<HaemukjaCartResultData.HaemukjaBaseCartInfo>
{

  /**
   * Wrapped instance returned by getParcel: whatever was passed to the constructor, or the object
   * rebuilt by CREATOR.
   */
  private HaemukjaCartResultData.HaemukjaBaseCartInfo baseCartInfo$$1;

  public static final Parcelable.Creator<HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable> CREATOR = new Parcelable.Creator<HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable>()
  {


    public HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      return new HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }


    public HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable[] newArray(int size)
    {
      return new HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable[size] ;
    }

  }
  ;

  public HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable(HaemukjaCartResultData.HaemukjaBaseCartInfo baseCartInfo$$2) {
    baseCartInfo$$1 = baseCartInfo$$2;
  }


  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(baseCartInfo$$1, parcel$$3, flags, new IdentityCollection() );
  }


  /**
   * If the instance already has a key, only that key is written and the fields are skipped, so a
   * shared object costs one int after its first appearance.
   */
  public static void write(HaemukjaCartResultData.HaemukjaBaseCartInfo baseCartInfo$$2, Parcel parcel$$3, int flags, IdentityCollection identity$$3) {
    int identity$$4 = identity$$3 .getKey(baseCartInfo$$2);
    if (identity$$4 != -1) {
      parcel$$3 .writeInt(identity$$4);
    } else {
      int identity$$5 = identity$$3 .put(baseCartInfo$$2);
      parcel$$3 .writeInt(identity$$5);
      parcel$$3 .writeString(baseCartInfo$$2 .seller);
      parcel$$3 .writeInt(baseCartInfo$$2 .totalDeliveryFee);
      // A null list is written as -1 so read can tell it from an empty list, which is written as
      // 0.
      if (baseCartInfo$$2 .carts != null) {
        parcel$$3 .writeInt(baseCartInfo$$2 .carts.size());
        for (com.calderex.haemukja.data.api.HaemukjaCart haemukjaCart$$3 : baseCartInfo$$2 .carts) {
          com.calderex.haemukja.data.api.HaemukjaCart$$Parcelable.write(haemukjaCart$$3, parcel$$3, flags, identity$$3);
        }
      } else {
        parcel$$3 .writeInt(-1);
      }
      // These three fields come after the list. Inserting or reordering a field here without
      // matching read shifts every later read and corrupts the record.
      parcel$$3 .writeInt(baseCartInfo$$2 .totalPrice);
      parcel$$3 .writeString(baseCartInfo$$2 .type);
      parcel$$3 .writeInt(baseCartInfo$$2 .adapterType);
    }
  }

  public int describeContents() {
    return 0;
  }


  public HaemukjaCartResultData.HaemukjaBaseCartInfo getParcel() {
    return baseCartInfo$$1;
  }


  public static HaemukjaCartResultData.HaemukjaBaseCartInfo read(Parcel parcel$$6, IdentityCollection identity$$6) {
    HaemukjaCartResultData.HaemukjaBaseCartInfo baseCartInfo$$0;
    int identity$$7 = parcel$$6 .readInt();
    if (identity$$6 .containsKey(identity$$7)) {
      boolean reserved$$3 = identity$$6 .isReserved(identity$$7);
      if (reserved$$3) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HaemukjaCartResultData.HaemukjaBaseCartInfo) identity$$6 .get(identity$$7);
    } else {
      // The object is registered before its fields are read, so nested reads that share the
      // collection can resolve its key to this instance.
      int identity$$8 = identity$$6 .reserve();
      baseCartInfo$$0 = new HaemukjaCartResultData.HaemukjaBaseCartInfo();
      identity$$6 .put(identity$$8, baseCartInfo$$0);
      baseCartInfo$$0 .seller = parcel$$6 .readString();
      baseCartInfo$$0 .totalDeliveryFee = parcel$$6 .readInt();
      List<HaemukjaCart> carts$$0;
      int int$$1 = parcel$$6 .readInt();
      if (int$$1 < 0) {
        carts$$0 = null;
      } else {
        carts$$0 = new ArrayList<HaemukjaCart>(int$$1);
        for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
          HaemukjaCart haemukjaCart$$5 = HaemukjaCart$$Parcelable.read(parcel$$6, identity$$6);
          carts$$0 .add(haemukjaCart$$5);
        }
      }
      baseCartInfo$$0 .carts = carts$$0;
      baseCartInfo$$0 .totalPrice = parcel$$6 .readInt();
      baseCartInfo$$0 .type = parcel$$6 .readString();
      // The parcel value replaces the model's default adapterType of 1, so a record written with 2
      // comes back as 2.
      baseCartInfo$$0 .adapterType = parcel$$6 .readInt();
      identity$$6 .put(identity$$7, baseCartInfo$$0);
    }
    return baseCartInfo$$0;
  }

}
