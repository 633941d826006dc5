/*
 * Converts the purchase summary counters to a parcel and back: nine int fields covering points,
 * order states and coupon count. write emits an identity number and then the nine ints in a fixed
 * order, and read takes them back in that same order. The static methods accept the caller's
 * IdentityCollection, so the outer result wrapper can share its numbering with them. writeToParcel
 * and CREATOR each begin with an empty collection.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable implements Parcelable, ParcelWrapper<ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary> {

  private ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary resultPurchaseOrderSummary$$0;

  public static final Parcelable.Creator<com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable>() {
    @Override
    public com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable createFromParcel(Parcel parcel) {
      // A new collection here means a summary unparcelled on its own starts its own numbering.
      return new com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable[] newArray(int size) {
      return new com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable[size];
    }
  };

  public ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable(ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary resultPurchaseOrderSummary) {
    resultPurchaseOrderSummary$$0 = resultPurchaseOrderSummary;
  }

  /**
   * A known identity returns the existing instance, and a reserved but unfinished one throws.
   * Otherwise a new object is built.
   */
  public static ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary read(Parcel parcel$$3, IdentityCollection _identityMap$$4) {
    int identity$$2 = parcel$$3.readInt();
    if (_identityMap$$4.containsKey(identity$$2)) {
      // a reserved key means the instance is still being built
      if (_identityMap$$4.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary) _identityMap$$4.get(identity$$2);
    }
    // The object is stored under a reserved slot first, keeping the read side's numbering in step
    // with the write side.
    int reservation$$5 = _identityMap$$4.reserve();
    ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary resultPurchaseOrderSummary$$2 = new ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary();
    _identityMap$$4.put(reservation$$5, resultPurchaseOrderSummary$$2);
    // The nine ints are read in the exact order write emits them. Because all of them are ints,
    // moving one line in only one of the two methods would not fail; it would silently exchange
    // values, for example giving userPoint the value written for userTotalPoint.
    resultPurchaseOrderSummary$$2.userTotalPoint = parcel$$3.readInt();
    resultPurchaseOrderSummary$$2.userPoint = parcel$$3.readInt();
    resultPurchaseOrderSummary$$2.shipped = parcel$$3.readInt();
    resultPurchaseOrderSummary$$2.shipping = parcel$$3.readInt();
    resultPurchaseOrderSummary$$2.orderComplete = parcel$$3.readInt();
    resultPurchaseOrderSummary$$2.idle = parcel$$3.readInt();
    resultPurchaseOrderSummary$$2.userExpiringPoints = parcel$$3.readInt();
    resultPurchaseOrderSummary$$2.orderRequest = parcel$$3.readInt();
    resultPurchaseOrderSummary$$2.couponsCount = parcel$$3.readInt();
    // Storing the object under its parcel identity lets a later reference in the same parcel
    // return this instance.
    _identityMap$$4.put(identity$$2, resultPurchaseOrderSummary$$2);
    return resultPurchaseOrderSummary$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$6, int flags) {
    write(resultPurchaseOrderSummary$$0, parcel$$6, flags, new IdentityCollection());
  }

  public static void write(ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary resultPurchaseOrderSummary$$7, Parcel parcel$$8, int flags, IdentityCollection _identityMap$$9) {
    // -1 means this summary has not been written in this parcel yet; any other value is written
    // alone as a back-reference.
    int _id$$10 = _identityMap$$9.getKey(resultPurchaseOrderSummary$$7);
    if (_id$$10 != -1) {
      parcel$$8.writeInt(_id$$10);
    } else {
      // put assigns the next identity number, and that number is written before the fields so read
      // can register the object under it.
      parcel$$8.writeInt(_identityMap$$9.put(resultPurchaseOrderSummary$$7));
      // This field order must match read exactly, starting with userTotalPoint and ending with
      // couponsCount.
      parcel$$8.writeInt(resultPurchaseOrderSummary$$7.userTotalPoint);
      parcel$$8.writeInt(resultPurchaseOrderSummary$$7.userPoint);
      parcel$$8.writeInt(resultPurchaseOrderSummary$$7.shipped);
      parcel$$8.writeInt(resultPurchaseOrderSummary$$7.shipping);
      parcel$$8.writeInt(resultPurchaseOrderSummary$$7.orderComplete);
      parcel$$8.writeInt(resultPurchaseOrderSummary$$7.idle);
      parcel$$8.writeInt(resultPurchaseOrderSummary$$7.userExpiringPoints);
      parcel$$8.writeInt(resultPurchaseOrderSummary$$7.orderRequest);
      parcel$$8.writeInt(resultPurchaseOrderSummary$$7.couponsCount);
    }
  }

  @Override
  public ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary getParcel() {
    return resultPurchaseOrderSummary$$0;
  }

}
