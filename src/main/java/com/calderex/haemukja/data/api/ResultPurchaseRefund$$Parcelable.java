/*
 * Wraps a ResultPurchaseRefund so it can be put in an Android Parcel, writing its fields in a
 * fixed order and reading them back in the same order. A per-pass IdentityCollection gives each
 * object an id: the first visit writes the id and all fields, later visits write only the id, and
 * reading returns the same instance for a repeated id. The nested product goes through its own
 * Parcelable class sharing that collection.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultPurchaseRefund$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.ResultPurchaseRefund> {

  private com.calderex.haemukja.data.api.ResultPurchaseRefund resultPurchaseRefund$$0;

  public ResultPurchaseRefund$$Parcelable(com.calderex.haemukja.data.api.ResultPurchaseRefund resultPurchaseRefund$$2) {
    resultPurchaseRefund$$0 = resultPurchaseRefund$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
     // A fresh collection per top-level write; ids mean something only within this parcel.
     write(resultPurchaseRefund$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.calderex.haemukja.data.api.ResultPurchaseRefund resultPurchaseRefund$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
     // -1 marks an object not yet written; any other value is written alone as a back-reference.
     int identity$$0 = identityMap$$0.getKey(resultPurchaseRefund$$1);
     if (identity$$0 != -1) {
        parcel$$1.writeInt(identity$$0);
     }  else {
    parcel$$1.writeInt(identityMap$$0.put(resultPurchaseRefund$$1));
    parcel$$1.writeString(resultPurchaseRefund$$1.seller);
    HaemukjaPurchaseOrderProductResponse$$Parcelable.write(resultPurchaseRefund$$1.product, parcel$$1, flags$$0, identityMap$$0);
    // Follows the product record, so the product's read must consume exactly what its write
    // produced or every later field shifts.
    parcel$$1.writeInt(resultPurchaseRefund$$1.order_product_id);
    // Booleans are stored as 1 or 0; on read only 1 gives true.
    parcel$$1.writeInt(resultPurchaseRefund$$1.confirmAble ? 1 : 0);
    parcel$$1.writeInt(resultPurchaseRefund$$1.count);
    parcel$$1.writeInt(resultPurchaseRefund$$1.discountPrice);
    parcel$$1.writeInt(resultPurchaseRefund$$1.refundAble ? 1 : 0);
    parcel$$1.writeString(resultPurchaseRefund$$1.orderStatus);
    // The view-prefixed fields and listChecked travel along with the rest, so listChecked false
    // stays false after reading instead of falling back to the class default of true.
    parcel$$1.writeInt(resultPurchaseRefund$$1.viewDiscountPrice);
    parcel$$1.writeString(resultPurchaseRefund$$1.viewProductOptionText);
    parcel$$1.writeInt(resultPurchaseRefund$$1.listChecked ? 1 : 0);
    parcel$$1.writeInt(resultPurchaseRefund$$1.viewLabelOptionOrderCount);
    parcel$$1.writeInt(resultPurchaseRefund$$1.price);
    parcel$$1.writeInt(resultPurchaseRefund$$1.viewNecessary ? 1 : 0);
    parcel$$1.writeInt(resultPurchaseRefund$$1.id);
    parcel$$1.writeString(resultPurchaseRefund$$1.brand);
    parcel$$1.writeInt(resultPurchaseRefund$$1.cancelAble ? 1 : 0);
    parcel$$1.writeInt(resultPurchaseRefund$$1.viewOptionOrderCount);
     }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.calderex.haemukja.data.api.ResultPurchaseRefund getParcel() {
    return resultPurchaseRefund$$0;
  }

  @SuppressWarnings("unchecked")
  public static com.calderex.haemukja.data.api.ResultPurchaseRefund read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
     // A known id returns the earlier instance; if its slot is only reserved, the object is still
     // being built, so the loop is reported as an exception.
     if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
       return (com.calderex.haemukja.data.api.ResultPurchaseRefund) identityMap$$1.get(identity$$1);
    }
    // The empty instance is registered before fields are read so that nested reads pointing back
    // at it find it.
    int reservation$$0 = identityMap$$1.reserve();
    com.calderex.haemukja.data.api.ResultPurchaseRefund resultPurchaseRefund$$3;
    com.calderex.haemukja.data.api.ResultPurchaseRefund resultPurchaseRefund$$4 = new com.calderex.haemukja.data.api.ResultPurchaseRefund();
    identityMap$$1.put(reservation$$0, resultPurchaseRefund$$4);
    resultPurchaseRefund$$4.seller = parcel$$2.readString();
    resultPurchaseRefund$$4.product = HaemukjaPurchaseOrderProductResponse$$Parcelable.read(parcel$$2, identityMap$$1);
    resultPurchaseRefund$$4.order_product_id = parcel$$2.readInt();
    resultPurchaseRefund$$4.confirmAble = parcel$$2.readInt() == 1;
    resultPurchaseRefund$$4.count = parcel$$2.readInt();
    resultPurchaseRefund$$4.discountPrice = parcel$$2.readInt();
    resultPurchaseRefund$$4.refundAble = parcel$$2.readInt() == 1;
    resultPurchaseRefund$$4.orderStatus = parcel$$2.readString();
    resultPurchaseRefund$$4.viewDiscountPrice = parcel$$2.readInt();
    // readString gives null when null was written, replacing the class default of an empty string.
    resultPurchaseRefund$$4.viewProductOptionText = parcel$$2.readString();
    resultPurchaseRefund$$4.listChecked = parcel$$2.readInt() == 1;
    resultPurchaseRefund$$4.viewLabelOptionOrderCount = parcel$$2.readInt();
    resultPurchaseRefund$$4.price = parcel$$2.readInt();
    resultPurchaseRefund$$4.viewNecessary = parcel$$2.readInt() == 1;
    resultPurchaseRefund$$4.id = parcel$$2.readInt();
    resultPurchaseRefund$$4.brand = parcel$$2.readString();
    resultPurchaseRefund$$4.cancelAble = parcel$$2.readInt() == 1;
    resultPurchaseRefund$$4.viewOptionOrderCount = parcel$$2.readInt();
    resultPurchaseRefund$$3 = resultPurchaseRefund$$4;
    // Stores the finished object under its id so later references in this parcel reuse it.
    identityMap$$1.put(identity$$1, resultPurchaseRefund$$3);
    return resultPurchaseRefund$$3;
  }

  public static final android.os.Parcelable.Creator<ResultPurchaseRefund$$Parcelable> CREATOR = new Creator<ResultPurchaseRefund$$Parcelable>() {
    @Override
    public ResultPurchaseRefund$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Reads with a fresh IdentityCollection, matching writeToParcel.
      return new ResultPurchaseRefund$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public ResultPurchaseRefund$$Parcelable[] newArray(int size) {
      return new ResultPurchaseRefund$$Parcelable[size];
    }
  };
}
