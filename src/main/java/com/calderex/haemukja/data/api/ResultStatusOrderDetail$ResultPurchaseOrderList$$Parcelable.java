/*
 * Writes the order detail result's ResultPurchaseOrderList into a Parcel and rebuilds it. The
 * parcel holds an identity key, then totalPage, the orders list, page and totalCount, in that
 * order, which differs from the order the fields are declared in. Each PurchaseOrderInfo goes
 * through PurchaseOrderInfo$$Parcelable with the shared IdentityCollection, so an order object
 * that appears twice is written once and read back as one instance. The ResultStatusOrderDetail
 * wrapper calls write and read here with its own collection, while CREATOR and writeToParcel start
 * a new one when the list is parcelled on its own.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusOrderDetail.ResultPurchaseOrderList>
{

  private ResultStatusOrderDetail.ResultPurchaseOrderList resultPurchaseOrderList$$0;

  public ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable(ResultStatusOrderDetail.ResultPurchaseOrderList resultPurchaseOrderList$$2) {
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

  public static void write(ResultStatusOrderDetail.ResultPurchaseOrderList resultPurchaseOrderList$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(resultPurchaseOrderList$$1);
    // If the object was seen before in this collection, only its key is written and none of its
    // fields.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0 .put(resultPurchaseOrderList$$1);
      parcel$$1 .writeInt(identity$$0);
      int totalPage$$0;
      totalPage$$0 = resultPurchaseOrderList$$1 .totalPage;
      parcel$$1 .writeInt(totalPage$$0);
      List<PurchaseOrderInfo> orders$$0;
      orders$$0 = resultPurchaseOrderList$$1 .orders;
      // A null list is written as length -1, so read can tell it from an empty list, which writes
      // 0 and no elements.
      if (orders$$0 == null) {
        parcel$$1 .writeInt(-1);
      } else {
        // Example: three orders write the count 3, then three order records, each starting with
        // its own identity key.
        parcel$$1 .writeInt(orders$$0 .size());
        for (PurchaseOrderInfo purchaseOrderInfo$$0 : orders$$0) {
          PurchaseOrderInfo$$Parcelable.write(purchaseOrderInfo$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      int page$$0;
      page$$0 = resultPurchaseOrderList$$1 .page;
      parcel$$1 .writeInt(page$$0);
      int totalCount$$0;
      totalCount$$0 = resultPurchaseOrderList$$1 .totalCount;
      parcel$$1 .writeInt(totalCount$$0);
    }
  }

  @Override
  public ResultStatusOrderDetail.ResultPurchaseOrderList getParcel() {
    return resultPurchaseOrderList$$0;
  }

  public static final Creator<ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable> CREATOR = new Creator<ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable>() {

    @Override
    public ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable[] newArray(int size) {
      return new ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable[size];
    }

    @Override
    public ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ResultStatusOrderDetail$ResultPurchaseOrderList$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  }

  ;

  public static ResultStatusOrderDetail.ResultPurchaseOrderList read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A key that is still reserved belongs to an object whose read has not finished, so read
      // stops with an exception.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ResultStatusOrderDetail.ResultPurchaseOrderList) identityMap$$1 .get(identity$$1));
    } else {
      int reservation$$0 = identityMap$$1 .reserve();
      ResultStatusOrderDetail.ResultPurchaseOrderList resultPurchaseOrderList$$2 = new ResultStatusOrderDetail.ResultPurchaseOrderList();
      // Storing the bare instance first lets orders that refer back to this list resolve to it.
      identityMap$$1 .put(reservation$$0, resultPurchaseOrderList$$2);
      int totalPage$$1 = parcel$$3 .readInt();
      resultPurchaseOrderList$$2 .totalPage = totalPage$$1;
      List<PurchaseOrderInfo> orders$$1;
      int length$$0 = parcel$$3 .readInt();
      // Any negative count, not only -1, restores a null list.
      if (length$$0 < 0) {
        orders$$1 = null;
      } else {
        // With a count of 0 the loop never runs and orders becomes an empty list, not null.
        orders$$1 = new ArrayList<PurchaseOrderInfo>(length$$0);
        for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
          PurchaseOrderInfo purchaseOrderInfo$$1 = PurchaseOrderInfo$$Parcelable.read(parcel$$3, identityMap$$1);
          orders$$1 .add(purchaseOrderInfo$$1);
        }
      }
      resultPurchaseOrderList$$2 .orders = orders$$1;
      // page and totalCount come after the whole orders block, so they can only be read once every
      // element has been read.
      int page$$1 = parcel$$3 .readInt();
      resultPurchaseOrderList$$2 .page = page$$1;
      int totalCount$$1 = parcel$$3 .readInt();
      resultPurchaseOrderList$$2 .totalCount = totalCount$$1;
      identityMap$$1 .put(identity$$1, resultPurchaseOrderList$$2);
      return resultPurchaseOrderList$$2;
    }
  }

}
