/*
 * Converts a ResultStatusPurchaseOrderList to an Android Parcel and back, so the object can be
 * passed wherever a Parcelable is accepted. Each instance wraps one object. writeToParcel and
 * CREATOR both hand off to the static write and read methods. Those methods share an
 * IdentityCollection with the nested ResultPurchaseOrderList wrapper, so an object reached twice
 * is written in full once and afterwards only as its identity number. read must consume values in
 * the same order write emits them: identity, resultData, success, message.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusPurchaseOrderList$$Parcelable implements Parcelable, ParcelWrapper<ResultStatusPurchaseOrderList> {

  private ResultStatusPurchaseOrderList resultStatusPurchaseOrderList$$0;

  /**
   * Each createFromParcel call starts with an empty IdentityCollection, so identity numbers only
   * link objects inside one parcel.
   */
  public static final Parcelable.Creator<com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$$Parcelable>() {
    @Override
    public com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$$Parcelable createFromParcel(Parcel parcel) {
      return new com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$$Parcelable[] newArray(int size) {
      return new com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList$$Parcelable[size];
    }
  };

  public ResultStatusPurchaseOrderList$$Parcelable(ResultStatusPurchaseOrderList resultStatusPurchaseOrderList) {
    resultStatusPurchaseOrderList$$0 = resultStatusPurchaseOrderList;
  }

  /**
   * Returns the earlier instance when the identity number is already known; otherwise it builds a
   * new object and fills it from the parcel.
   */
  public static ResultStatusPurchaseOrderList read(Parcel parcel$$4, IdentityCollection _identityMap$$5) {
    int identity$$3 = parcel$$4.readInt();
    if (_identityMap$$5.containsKey(identity$$3)) {
      // a reserved key means the instance is still being built
      if (_identityMap$$5.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ResultStatusPurchaseOrderList) _identityMap$$5.get(identity$$3);
    }
    // The new object is stored under a reserved slot before the nested result data is read, so a
    // reference back to it during that read can resolve.
    int reservation$$6 = _identityMap$$5.reserve();
    ResultStatusPurchaseOrderList resultStatusPurchaseOrderList$$2 = new ResultStatusPurchaseOrderList();
    _identityMap$$5.put(reservation$$6, resultStatusPurchaseOrderList$$2);
    // resultData comes first in the parcel because write emits it first.
    ResultStatusPurchaseOrderList.ResultPurchaseOrderList resultPurchaseOrderList$$Parcelable$$0 = ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable.read(parcel$$4, _identityMap$$5);
    resultStatusPurchaseOrderList$$2.resultData = resultPurchaseOrderList$$Parcelable$$0;
    // Booleans travel as ints, and any value other than 1 reads as false.
    resultStatusPurchaseOrderList$$2.success = parcel$$4.readInt()==1;
    resultStatusPurchaseOrderList$$2.message = parcel$$4.readString();
    // Storing the object under the identity read from the parcel lets later back-references in the
    // same parcel return this same instance.
    _identityMap$$5.put(identity$$3, resultStatusPurchaseOrderList$$2);
    return resultStatusPurchaseOrderList$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$6, int flags) {
    // A fresh collection per write keeps numbering independent for each parcel.
    write(resultStatusPurchaseOrderList$$0, parcel$$6, flags, new IdentityCollection());
  }

  /**
   * An object already in the collection is written as its identity number alone. A new object gets
   * a fresh number from put, then its fields, and resultData is written through the nested wrapper
   * with the same collection.
   */
  public static void write(ResultStatusPurchaseOrderList resultStatusPurchaseOrderList$$7, Parcel parcel$$8, int flags, IdentityCollection _identityMap$$9) {
    int _id$$10 = _identityMap$$9.getKey(resultStatusPurchaseOrderList$$7);
    if (_id$$10 != -1) {
      parcel$$8.writeInt(_id$$10);
    } else {
      parcel$$8.writeInt(_identityMap$$9.put(resultStatusPurchaseOrderList$$7));
      ResultStatusPurchaseOrderList$ResultPurchaseOrderList$$Parcelable.write(resultStatusPurchaseOrderList$$7.resultData, parcel$$8, flags, _identityMap$$9);
      // true is written as 1 and false as 0, matching the ==1 test in read.
      parcel$$8.writeInt(resultStatusPurchaseOrderList$$7.success ? 1 : 0);
      parcel$$8.writeString(resultStatusPurchaseOrderList$$7.message);
    }
  }

  @Override
  public ResultStatusPurchaseOrderList getParcel() {
    return resultStatusPurchaseOrderList$$0;
  }

}
