/*
 * Writes and reads the cancel result's ResultPurchaseOrderList, whose only field is a single
 * PurchaseOrderInfo order. After writing its identity key, the wrapper hands order straight to
 * PurchaseOrderInfo$$Parcelable with the same IdentityCollection, so the parcel holds this
 * object's key followed by the order record. ResultStatusPurchaseOrderCancel$$Parcelable calls
 * these static methods while it writes or reads resultData.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList>
{

  private ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList resultPurchaseOrderList$$0;

  public ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable(ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList resultPurchaseOrderList$$2) {
    resultPurchaseOrderList$$0 = resultPurchaseOrderList$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(resultPurchaseOrderList$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList resultPurchaseOrderList$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(resultPurchaseOrderList$$1);
    // An object written earlier in this parcel is written again as its key only.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // Registering the object before order is written fixes its key before any nested write adds
      // keys of its own.
      identity$$0 = identityMap$$0 .put(resultPurchaseOrderList$$1);
      parcel$$1 .writeInt(identity$$0);
      PurchaseOrderInfo order$$0;
      order$$0 = resultPurchaseOrderList$$1 .order;
      // There is no length or null marker here; the order record follows the key directly.
      PurchaseOrderInfo$$Parcelable.write(order$$0, parcel$$1, flags, identityMap$$0);
    }
  }

  @Override
  public ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList getParcel() {
    return resultPurchaseOrderList$$0;
  }

  public static final Creator<ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable> CREATOR = new Creator<ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable>() {

    @Override
    public ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable[] newArray(int size) {
      return new ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable[size];
    }

    @Override
    public ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each read on its own starts a new IdentityCollection, matching the fresh one that
      // writeToParcel uses.
      return new ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  }

  ;

  public static ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key belongs to an object whose read has not finished, so deserialization
      // throws.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList) identityMap$$1 .get(identity$$1));
    } else {
      int reservation$$0 = identityMap$$1 .reserve();
      ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList resultPurchaseOrderList$$2 = new ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList();
      // The empty list object is stored before the order is read, so the order can refer back to
      // it.
      identityMap$$1 .put(reservation$$0, resultPurchaseOrderList$$2);
      PurchaseOrderInfo order$$1 = PurchaseOrderInfo$$Parcelable.read(parcel$$3, identityMap$$1);
      resultPurchaseOrderList$$2 .order = order$$1;
      // The finished object is filed under the key read from the parcel.
      identityMap$$1 .put(identity$$1, resultPurchaseOrderList$$2);
      return resultPurchaseOrderList$$2;
    }
  }

}
