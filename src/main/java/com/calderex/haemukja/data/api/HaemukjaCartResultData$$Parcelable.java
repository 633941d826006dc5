/*
 * Flattens a HaemukjaCartResultData into an Android Parcel and rebuilds it, so the object can
 * travel as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and pass
 * it down through write or read. Those methods hand every list entry to the HaemukjaBaseCartInfo
 * wrapper with that same collection, so an instance that appears twice in the tree is written once
 * and restored as one object. write and read must keep the same field order.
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
public class HaemukjaCartResultData$$Parcelable
    implements Parcelable, ParcelWrapper<HaemukjaCartResultData>
{

  private HaemukjaCartResultData cartResultData$$1;

  public static final Parcelable.Creator<HaemukjaCartResultData$$Parcelable> CREATOR = new Parcelable.Creator<HaemukjaCartResultData$$Parcelable>()
  {


    public HaemukjaCartResultData$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      return new HaemukjaCartResultData$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }


    public HaemukjaCartResultData$$Parcelable[] newArray(int size)
    {
      return new HaemukjaCartResultData$$Parcelable[size] ;
    }

  }
  ;

  public HaemukjaCartResultData$$Parcelable(HaemukjaCartResultData cartResultData$$2) {
    cartResultData$$1 = cartResultData$$2;
  }


  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(cartResultData$$1, parcel$$3, flags, new IdentityCollection() );
  }


  /**
   * Writes an integer identity key first. A known instance gets only its key. A new one gets a new
   * key, then the list size, then each element; a null list is written as -1 so null and empty
   * stay distinct.
   */
  public static void write(HaemukjaCartResultData cartResultData$$2, Parcel parcel$$3, int flags, IdentityCollection identity$$3) {
    int identity$$4 = identity$$3 .getKey(cartResultData$$2);
    if (identity$$4 != -1) {
      parcel$$3 .writeInt(identity$$4);
    } else {
      int identity$$5 = identity$$3 .put(cartResultData$$2);
      parcel$$3 .writeInt(identity$$5);
      if (cartResultData$$2 .carts != null) {
        parcel$$3 .writeInt(cartResultData$$2 .carts.size());
        for (com.calderex.haemukja.data.api.HaemukjaCartResultData.HaemukjaBaseCartInfo haemukjaBaseCartInfo$$5 : cartResultData$$2 .carts) {
          HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable.write(haemukjaBaseCartInfo$$5, parcel$$3, flags, identity$$3);
        }
      } else {
        parcel$$3 .writeInt(-1);
      }
    }
  }

  public int describeContents() {
    return 0;
  }


  public HaemukjaCartResultData getParcel() {
    return cartResultData$$1;
  }


  /**
   * Reads the key first. A key already in the collection returns the instance built earlier,
   * unless it is still marked reserved, which signals a loop that cannot be resolved and throws.
   * Otherwise the empty object is registered before its fields are read, so nested records can
   * resolve to it.
   */
  public static HaemukjaCartResultData read(Parcel parcel$$6, IdentityCollection identity$$6) {
    HaemukjaCartResultData cartResultData$$0;
    int identity$$7 = parcel$$6 .readInt();
    if (identity$$6 .containsKey(identity$$7)) {
      boolean reserved$$3 = identity$$6 .isReserved(identity$$7);
      if (reserved$$3) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HaemukjaCartResultData) identity$$6 .get(identity$$7);
    } else {
      int identity$$8 = identity$$6 .reserve();
      cartResultData$$0 = new HaemukjaCartResultData();
      identity$$6 .put(identity$$8, cartResultData$$0);
      List<HaemukjaCartResultData.HaemukjaBaseCartInfo> carts$$0;
      // A negative count restores null. For example, 0 gives an empty list and 2 reads two
      // HaemukjaBaseCartInfo records in order.
      int int$$1 = parcel$$6 .readInt();
      if (int$$1 < 0) {
        carts$$0 = null;
      } else {
        carts$$0 = new ArrayList<HaemukjaCartResultData.HaemukjaBaseCartInfo>(int$$1);
        for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
          HaemukjaCartResultData.HaemukjaBaseCartInfo haemukjaBaseCartInfo$$3 = HaemukjaCartResultData$HaemukjaBaseCartInfo$$Parcelable.read(parcel$$6, identity$$6);
          carts$$0 .add(haemukjaBaseCartInfo$$3);
        }
      }
      cartResultData$$0 .carts = carts$$0;
      identity$$6 .put(identity$$7, cartResultData$$0);
    }
    return cartResultData$$0;
  }

}
