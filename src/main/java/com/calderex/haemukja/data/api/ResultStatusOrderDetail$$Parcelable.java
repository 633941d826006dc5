/*
 * Moves a ResultStatusOrderDetail through an Android Parcel and back. write emits an identity key,
 * then its resultData, success and message fields, and read takes them back in that same order.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and call the static write or
 * read, which pass that collection on to the ResultPurchaseOrderList wrapper for resultData. Read
 * must consume exactly what write produced, so a change to the field order in one method needs the
 * same change in the other.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusOrderDetail$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusOrderDetail>
{

  private ResultStatusOrderDetail resultStatusOrderDetail$$0;

  public ResultStatusOrderDetail$$Parcelable(ResultStatusOrderDetail resultStatusOrderDetail$$2) {
    resultStatusOrderDetail$$0 = resultStatusOrderDetail$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write means identity keys only have meaning
    // inside this one parcel.
    write(resultStatusOrderDetail$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ResultStatusOrderDetail resultStatusOrderDetail$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(resultStatusOrderDetail$$1);
    // An object already recorded in the collection is written as its key alone, so a shared
    // reference is stored only once.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // The key is registered before the fields are written, so a nested reference back to this
      // object finds the key instead of recursing.
      identity$$0 = identityMap$$0 .put(resultStatusOrderDetail$$1);
      parcel$$1 .writeInt(identity$$0);
      ResultStatusOrderDetail.ResultPurchaseOrderList resultPurchaseOrderList$$0;
      resultPurchaseOrderList$$0 = resultStatusOrderDetail$$1 .resultData;
      ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable.write(resultPurchaseOrderList$$0, parcel$$1, flags, identityMap$$0);
      boolean success$$0;
      success$$0 = resultStatusOrderDetail$$1 .success;
      // Example: success true is written as 1 and false as 0.
      parcel$$1 .writeInt((success$$0)?1:0);
      String message$$0;
      message$$0 = resultStatusOrderDetail$$1 .message;
      parcel$$1 .writeString(message$$0);
    }
  }

  @Override
  public ResultStatusOrderDetail getParcel() {
    return resultStatusOrderDetail$$0;
  }

  public static final Creator<ResultStatusOrderDetail$$Parcelable> CREATOR = new Creator<ResultStatusOrderDetail$$Parcelable>() {

    @Override
    public ResultStatusOrderDetail$$Parcelable[] newArray(int size) {
      return new ResultStatusOrderDetail$$Parcelable[size];
    }

    @Override
    public ResultStatusOrderDetail$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ResultStatusOrderDetail$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  }

  ;

  public static ResultStatusOrderDetail read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A key that is reserved but not yet filled means the object is still being built, so read
      // throws instead of returning it.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ResultStatusOrderDetail) identityMap$$1 .get(identity$$1));
    } else {
      int reservation$$0 = identityMap$$1 .reserve();
      // The empty instance is stored under the reservation before its fields are read, so nested
      // data can refer back to it.
      ResultStatusOrderDetail resultStatusOrderDetail$$2 = new ResultStatusOrderDetail();
      identityMap$$1 .put(reservation$$0, resultStatusOrderDetail$$2);
      ResultStatusOrderDetail.ResultPurchaseOrderList resultPurchaseOrderList$$1 = ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable.read(parcel$$3, identityMap$$1);
      resultStatusOrderDetail$$2 .resultData = resultPurchaseOrderList$$1;
      boolean success$$1 = (parcel$$3 .readInt()==1);
      resultStatusOrderDetail$$2 .success = success$$1;
      String message$$1 = parcel$$3 .readString();
      resultStatusOrderDetail$$2 .message = message$$1;
      // Stores the finished object under the key read from the parcel, which later back-references
      // look up.
      identityMap$$1 .put(identity$$1, resultStatusOrderDetail$$2);
      return resultStatusOrderDetail$$2;
    }
  }

}
