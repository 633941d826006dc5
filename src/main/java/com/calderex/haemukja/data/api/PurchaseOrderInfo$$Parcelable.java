/*
 * Parcels a PurchaseOrderInfo for Android using the Parceler library's wrapper pattern. write and
 * read walk the fields in one shared order, and the list of order products goes through
 * ResultPurchaseOrderProduct$$Parcelable. An IdentityCollection maps each instance to an integer
 * key, so an object met again in the same pass is written only as its key. CREATOR and
 * writeToParcel each start a fresh collection per top-level parcel.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one PurchaseOrderInfo so it can travel as a Parcelable. getParcel returns the wrapped
 * object.
 */
public class PurchaseOrderInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.PurchaseOrderInfo>
{

  private com.calderex.haemukja.data.api.PurchaseOrderInfo purchaseOrderInfo$$0;

  public PurchaseOrderInfo$$Parcelable(com.calderex.haemukja.data.api.PurchaseOrderInfo purchaseOrderInfo$$0) {
    this.purchaseOrderInfo$$0 = purchaseOrderInfo$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection per call means keys are shared only within this one write.
    write(purchaseOrderInfo$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes one order either as a back-reference or in full. The field order here must match read
   * exactly; it does not follow the declaration order in PurchaseOrderInfo.
   */
  public static void write(com.calderex.haemukja.data.api.PurchaseOrderInfo purchaseOrderInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(purchaseOrderInfo$$1);
    // The instance was already written in this pass, so only its key goes out and read returns the
    // same object.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put registers the instance and returns its new key. The key is written first so read can
      // record the object under it.
      parcel$$1.writeInt(identityMap$$0.put(purchaseOrderInfo$$1));
      parcel$$1.writeInt(purchaseOrderInfo$$1.pointsPrice);
      parcel$$1.writeString(purchaseOrderInfo$$1.shipmentMessage);
      parcel$$1.writeString(purchaseOrderInfo$$1.address2);
      parcel$$1.writeInt(purchaseOrderInfo$$1.totalPrice);
      parcel$$1.writeString(purchaseOrderInfo$$1.address1);
      parcel$$1.writeString(purchaseOrderInfo$$1.postcode);
      // A null list is written as -1. Otherwise the size comes first, then each product, so an
      // empty list writes just 0.
      if (purchaseOrderInfo$$1.orderProducts == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(purchaseOrderInfo$$1.orderProducts.size());
        for (com.calderex.haemukja.data.api.ResultPurchaseOrderProduct resultPurchaseOrderProduct$$0 : purchaseOrderInfo$$1.orderProducts) {
          // Products share the same identity map, so a product referenced twice in one pass is
          // written in full only once.
          com.calderex.haemukja.data.api.ResultPurchaseOrderProduct$$Parcelable.write(resultPurchaseOrderProduct$$0, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      parcel$$1.writeInt(purchaseOrderInfo$$1.taxFreePrice);
      parcel$$1.writeInt(purchaseOrderInfo$$1.paymentPrice);
      parcel$$1.writeInt(purchaseOrderInfo$$1.deliveryFee);
      parcel$$1.writeString(purchaseOrderInfo$$1.phone);
      parcel$$1.writeInt(purchaseOrderInfo$$1.productsPrice);
      parcel$$1.writeString(purchaseOrderInfo$$1.payMethod);
      parcel$$1.writeString(purchaseOrderInfo$$1.recipient);
      parcel$$1.writeString(purchaseOrderInfo$$1.cancelReasonCode);
      parcel$$1.writeString(purchaseOrderInfo$$1.paidAt);
      parcel$$1.writeString(purchaseOrderInfo$$1.orderCode);
      parcel$$1.writeInt(purchaseOrderInfo$$1.id);
      parcel$$1.writeInt(purchaseOrderInfo$$1.couponsPrice);
      parcel$$1.writeInt(purchaseOrderInfo$$1.issuablePoints);
      parcel$$1.writeString(purchaseOrderInfo$$1.cancelReason);
      parcel$$1.writeString(purchaseOrderInfo$$1.paymentStatus);
    }
  }

  @Override
  public com.calderex.haemukja.data.api.PurchaseOrderInfo getParcel() {
    return purchaseOrderInfo$$0;
  }

  /**
   * Reads one order using the key written first. A known key returns the existing object. An
   * unknown key builds a new instance and reads every field in write's order.
   */
  public static com.calderex.haemukja.data.api.PurchaseOrderInfo read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is still reserved belongs to an object that is still being built, which this
      // code treats as a loop and stops with an exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.calderex.haemukja.data.api.PurchaseOrderInfo) identityMap$$1.get(identity$$1);
    }
    // Reserves a slot and stores the new instance before reading its fields, so back-references
    // met while reading products resolve to this object.
    int key$$0 = identityMap$$1.reserve();
    com.calderex.haemukja.data.api.PurchaseOrderInfo purchaseOrderInfo$$2 = new com.calderex.haemukja.data.api.PurchaseOrderInfo();
    identityMap$$1.put(key$$0, purchaseOrderInfo$$2);
    purchaseOrderInfo$$2.pointsPrice = parcel$$2.readInt();
    purchaseOrderInfo$$2.shipmentMessage = parcel$$2.readString();
    purchaseOrderInfo$$2.address2 = parcel$$2.readString();
    purchaseOrderInfo$$2.totalPrice = parcel$$2.readInt();
    purchaseOrderInfo$$2.address1 = parcel$$2.readString();
    purchaseOrderInfo$$2.postcode = parcel$$2.readString();
    int int$$0 = parcel$$2.readInt();
    ArrayList<com.calderex.haemukja.data.api.ResultPurchaseOrderProduct> list$$0;
    // A negative count means the list was null when written. A count of 2 reads exactly two
    // products through their own parcelable reader.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<com.calderex.haemukja.data.api.ResultPurchaseOrderProduct>(int$$0);
      for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
        list$$0.add(com.calderex.haemukja.data.api.ResultPurchaseOrderProduct$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    purchaseOrderInfo$$2.orderProducts = list$$0;
    purchaseOrderInfo$$2.taxFreePrice = parcel$$2.readInt();
    purchaseOrderInfo$$2.paymentPrice = parcel$$2.readInt();
    purchaseOrderInfo$$2.deliveryFee = parcel$$2.readInt();
    purchaseOrderInfo$$2.phone = parcel$$2.readString();
    purchaseOrderInfo$$2.productsPrice = parcel$$2.readInt();
    purchaseOrderInfo$$2.payMethod = parcel$$2.readString();
    purchaseOrderInfo$$2.recipient = parcel$$2.readString();
    purchaseOrderInfo$$2.cancelReasonCode = parcel$$2.readString();
    purchaseOrderInfo$$2.paidAt = parcel$$2.readString();
    purchaseOrderInfo$$2.orderCode = parcel$$2.readString();
    purchaseOrderInfo$$2.id = parcel$$2.readInt();
    purchaseOrderInfo$$2.couponsPrice = parcel$$2.readInt();
    purchaseOrderInfo$$2.issuablePoints = parcel$$2.readInt();
    purchaseOrderInfo$$2.cancelReason = parcel$$2.readString();
    purchaseOrderInfo$$2.paymentStatus = parcel$$2.readString();
    // Records the finished object under the key from the stream, so later back-references with
    // that key return it.
    identityMap$$1.put(identity$$1, purchaseOrderInfo$$2);
    return purchaseOrderInfo$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<com.calderex.haemukja.data.api.PurchaseOrderInfo$$Parcelable> CREATOR = new Parcelable.Creator<com.calderex.haemukja.data.api.PurchaseOrderInfo$$Parcelable>() {


    @Override
    public com.calderex.haemukja.data.api.PurchaseOrderInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Starts a fresh identity map for each top-level read, matching the fresh map used in
      // writeToParcel.
      return new com.calderex.haemukja.data.api.PurchaseOrderInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.calderex.haemukja.data.api.PurchaseOrderInfo$$Parcelable[] newArray(int size) {
      return new com.calderex.haemukja.data.api.PurchaseOrderInfo$$Parcelable[size];
    }
  };
}
