/*
 * Converts the page data of a purchase order list to a parcel and back: totalPage, the orders
 * list, page and totalCount, in that order. The static write and read take the caller's
 * IdentityCollection, so they work on their own through CREATOR and writeToParcel, and also when
 * called from the outer result wrapper. Each order is handed to the PurchaseOrderInfo wrapper with
 * the same collection, so all objects in one parcel share one numbering. The list is encoded as a
 * count followed by its items, with -1 standing for a null list.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable implements Parcelable, ParcelWrapper<ResultStatusPurchaseOrderList.ResultPurchaseOrderList> {

  private ResultStatusPurchaseOrderList.ResultPurchaseOrderList resultPurchaseOrderList$$0;

  public static final Parcelable.Creator<com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable>() {
    @Override
    public com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection here means this object starts its own numbering when unparcelled
      // directly.
      return new com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable[] newArray(int size) {
      return new com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable[size];
    }
  };

  public ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable(ResultStatusPurchaseOrderList.ResultPurchaseOrderList resultPurchaseOrderList) {
    resultPurchaseOrderList$$0 = resultPurchaseOrderList;
  }

  /**
   * A known identity returns the existing instance. A reserved but unfinished one throws, because
   * that means an object loop was reached while it was still being built.
   */
  public static ResultStatusPurchaseOrderList.ResultPurchaseOrderList read(Parcel parcel$$3, IdentityCollection _identityMap$$4) {
    int identity$$2 = parcel$$3.readInt();
    if (_identityMap$$4.containsKey(identity$$2)) {
      // a reserved key means the instance is still being built
      if (_identityMap$$4.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ResultStatusPurchaseOrderList.ResultPurchaseOrderList) _identityMap$$4.get(identity$$2);
    }
    // The object is stored under a reserved slot before its orders are read, so an order that
    // refers back to it can resolve.
    int reservation$$5 = _identityMap$$4.reserve();
    ResultStatusPurchaseOrderList.ResultPurchaseOrderList resultPurchaseOrderList$$2 = new ResultStatusPurchaseOrderList.ResultPurchaseOrderList();
    _identityMap$$4.put(reservation$$5, resultPurchaseOrderList$$2);
    resultPurchaseOrderList$$2.totalPage = parcel$$3.readInt();
    // A negative count means the list was null. For example, null orders was written as -1 and
    // comes back as null, an empty list was written as 0 and comes back as an empty ArrayList, and
    // a count of 3 reads three orders in sequence.
    int file$count6 = parcel$$3.readInt();
    // The list always comes back as an ArrayList sized to the count, whatever List type was
    // written.
    java.util.ArrayList<com.calderex.haemukja.data.api.PurchaseOrderInfo> file6 = file$count6 < 0 ? null : new java.util.ArrayList<com.calderex.haemukja.data.api.PurchaseOrderInfo>(file$count6);
    for (int i$$7 = 0; i$$7 < file$count6; i$$7++) {
      // Orders are read with the shared collection, so the same order written twice comes back as
      // one shared instance.
      com.calderex.haemukja.data.api.PurchaseOrderInfo nested$$8 = com.calderex.haemukja.data.api.PurchaseOrderInfo$$Parcelable.read(parcel$$3, _identityMap$$4);
      file6.add(nested$$8);
    }
    resultPurchaseOrderList$$2.orders = file6;
    // page and totalCount follow the list in the parcel, so both methods must keep the list in
    // this position.
    resultPurchaseOrderList$$2.page = parcel$$3.readInt();
    resultPurchaseOrderList$$2.totalCount = parcel$$3.readInt();
    // Storing the object under its parcel identity lets later references to it return this
    // instance.
    _identityMap$$4.put(identity$$2, resultPurchaseOrderList$$2);
    return resultPurchaseOrderList$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$9, int flags) {
    write(resultPurchaseOrderList$$0, parcel$$9, flags, new IdentityCollection());
  }

  public static void write(ResultStatusPurchaseOrderList.ResultPurchaseOrderList resultPurchaseOrderList$$10, Parcel parcel$$11, int flags, IdentityCollection _identityMap$$12) {
    // A return value of -1 means the object has not been written in this parcel yet.
    int _id$$13 = _identityMap$$12.getKey(resultPurchaseOrderList$$10);
    if (_id$$13 != -1) {
      parcel$$11.writeInt(_id$$13);
    } else {
      parcel$$11.writeInt(_identityMap$$12.put(resultPurchaseOrderList$$10));
      parcel$$11.writeInt(resultPurchaseOrderList$$10.totalPage);
      // Writing -1 keeps a null list distinct from an empty one, which writes 0.
      if (resultPurchaseOrderList$$10.orders == null) {
        parcel$$11.writeInt(-1);
      } else {
        parcel$$11.writeInt(resultPurchaseOrderList$$10.orders.size());
        for (com.calderex.haemukja.data.api.PurchaseOrderInfo purchaseOrderInfo$$14 : resultPurchaseOrderList$$10.orders) {
          // Each order is written with the same collection, so repeated orders become
          // back-references.
          com.calderex.haemukja.data.api.PurchaseOrderInfo$$Parcelable.write(purchaseOrderInfo$$14, parcel$$11, flags, _identityMap$$12);
        }
      }
      parcel$$11.writeInt(resultPurchaseOrderList$$10.page);
      parcel$$11.writeInt(resultPurchaseOrderList$$10.totalCount);
    }
  }

  @Override
  public ResultStatusPurchaseOrderList.ResultPurchaseOrderList getParcel() {
    return resultPurchaseOrderList$$0;
  }

}
