/*
 * Converts a ResultStatusPurchaseOrderSummary to an Android Parcel and back. A wrapper instance
 * holds one object. writeToParcel and CREATOR delegate to the static write and read methods, which
 * start a new IdentityCollection for each parcel. The collection is shared with the nested
 * ResultPurchaseOrderSummary wrapper, so an object reached twice is written once and then referred
 * to by number. read must take values in the order write puts them: identity, resultData, success,
 * message.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusPurchaseOrderSummary$$Parcelable implements Parcelable, ParcelWrapper<ResultStatusPurchaseOrderSummary> {

  private ResultStatusPurchaseOrderSummary resultStatusPurchaseOrderSummary$$0;

  public static final Parcelable.Creator<com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$$Parcelable>() {
    @Override
    public com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$$Parcelable createFromParcel(Parcel parcel) {
      // Unparcelling starts an empty collection, so identity numbers never carry over between
      // parcels.
      return new com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$$Parcelable[] newArray(int size) {
      return new com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary$$Parcelable[size];
    }
  };

  public ResultStatusPurchaseOrderSummary$$Parcelable(ResultStatusPurchaseOrderSummary resultStatusPurchaseOrderSummary) {
    resultStatusPurchaseOrderSummary$$0 = resultStatusPurchaseOrderSummary;
  }

  /**
   * Returns the earlier instance when the identity is already present, and throws when that
   * identity is only reserved, because the object is still under construction.
   */
  public static ResultStatusPurchaseOrderSummary read(Parcel parcel$$3, IdentityCollection _identityMap$$4) {
    int identity$$2 = parcel$$3.readInt();
    if (_identityMap$$4.containsKey(identity$$2)) {
      // a reserved key means the instance is still being built
      if (_identityMap$$4.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ResultStatusPurchaseOrderSummary) _identityMap$$4.get(identity$$2);
    }
    // The new object is stored under a reserved slot before the nested summary is read, so
    // references back to it during that read can resolve.
    int reservation$$5 = _identityMap$$4.reserve();
    ResultStatusPurchaseOrderSummary resultStatusPurchaseOrderSummary$$2 = new ResultStatusPurchaseOrderSummary();
    _identityMap$$4.put(reservation$$5, resultStatusPurchaseOrderSummary$$2);
    ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary resultPurchaseOrderSummary$$Parcelable$$0 = ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable.read(parcel$$3, _identityMap$$4);
    resultStatusPurchaseOrderSummary$$2.resultData = resultPurchaseOrderSummary$$Parcelable$$0;
    // success is stored as an int; only 1 reads as true.
    resultStatusPurchaseOrderSummary$$2.success = parcel$$3.readInt()==1;
    resultStatusPurchaseOrderSummary$$2.message = parcel$$3.readString();
    // Storing the finished object under its parcel identity lets later references in the same
    // parcel return this instance.
    _identityMap$$4.put(identity$$2, resultStatusPurchaseOrderSummary$$2);
    return resultStatusPurchaseOrderSummary$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$6, int flags) {
    // Each write gets its own collection, so numbering always restarts at the top-level object.
    write(resultStatusPurchaseOrderSummary$$0, parcel$$6, flags, new IdentityCollection());
  }

  /**
   * A previously seen object is written as its number only. Otherwise put assigns a new number,
   * which is written before resultData, success and message.
   */
  public static void write(ResultStatusPurchaseOrderSummary resultStatusPurchaseOrderSummary$$7, Parcel parcel$$8, int flags, IdentityCollection _identityMap$$9) {
    int _id$$10 = _identityMap$$9.getKey(resultStatusPurchaseOrderSummary$$7);
    if (_id$$10 != -1) {
      parcel$$8.writeInt(_id$$10);
    } else {
      parcel$$8.writeInt(_identityMap$$9.put(resultStatusPurchaseOrderSummary$$7));
      ResultStatusPurchaseOrderSummary$ResultPurchaseOrderSummary$$Parcelable.write(resultStatusPurchaseOrderSummary$$7.resultData, parcel$$8, flags, _identityMap$$9);
      // true becomes 1 and false 0, matching the ==1 check in read.
      parcel$$8.writeInt(resultStatusPurchaseOrderSummary$$7.success ? 1 : 0);
      parcel$$8.writeString(resultStatusPurchaseOrderSummary$$7.message);
    }
  }

  @Override
  public ResultStatusPurchaseOrderSummary getParcel() {
    return resultStatusPurchaseOrderSummary$$0;
  }

}
