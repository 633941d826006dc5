/*
 * Lets a ResultPurchaseOrderProduct travel through an Android Parcel by wrapping it and writing or
 * reading its fields in one fixed order. write and read share an IdentityCollection per pass, so
 * an object met twice is written in full once and afterwards only by its id, and is read back as
 * the same instance. Nested product and option objects go through their own Parcelable classes
 * with that same collection, keeping ids consistent across the whole object graph.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultPurchaseOrderProduct$$Parcelable implements Parcelable, ParcelWrapper<com.calderex.haemukja.data.api.ResultPurchaseOrderProduct> {

  /**
   * The wrapped object; getParcel returns it and writeToParcel serializes it.
   */
  private com.calderex.haemukja.data.api.ResultPurchaseOrderProduct resultPurchaseOrderProduct$$0;

  public ResultPurchaseOrderProduct$$Parcelable(com.calderex.haemukja.data.api.ResultPurchaseOrderProduct resultPurchaseOrderProduct$$2) {
    resultPurchaseOrderProduct$$0 = resultPurchaseOrderProduct$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
     // A new IdentityCollection per top-level write means ids only hold within this one parcel.
     write(resultPurchaseOrderProduct$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.calderex.haemukja.data.api.ResultPurchaseOrderProduct resultPurchaseOrderProduct$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
     // getKey returns -1 when the object has not been written yet in this pass; any other value is
     // a back-reference and nothing more is written.
     int identity$$0 = identityMap$$0.getKey(resultPurchaseOrderProduct$$1);
     if (identity$$0 != -1) {
        parcel$$1.writeInt(identity$$0);
     }  else {
    // put assigns the next id, and the id goes first, so read always starts each object by reading
    // an int.
    parcel$$1.writeInt(identityMap$$0.put(resultPurchaseOrderProduct$$1));
    parcel$$1.writeString(resultPurchaseOrderProduct$$1.seller);
    // The nested product is written inline with the same identity map; read must call the matching
    // read at this same position or every later field shifts.
    HaemukjaPurchaseOrderProductResponse$$Parcelable.write(resultPurchaseOrderProduct$$1.product, parcel$$1, flags$$0, identityMap$$0);
    parcel$$1.writeString(resultPurchaseOrderProduct$$1.refundReasonCode);
    // Booleans go as ints, 1 for true and 0 for false; read treats only 1 as true.
    parcel$$1.writeInt(resultPurchaseOrderProduct$$1.confirmAble ? 1 : 0);
    parcel$$1.writeString(resultPurchaseOrderProduct$$1.refundReason);
    parcel$$1.writeInt(resultPurchaseOrderProduct$$1.count);
    parcel$$1.writeInt(resultPurchaseOrderProduct$$1.discountPrice);
    parcel$$1.writeInt(resultPurchaseOrderProduct$$1.refundAble ? 1 : 0);
    parcel$$1.writeString(resultPurchaseOrderProduct$$1.orderStatus);
    parcel$$1.writeString(resultPurchaseOrderProduct$$1.deliveryCompany);
    parcel$$1.writeInt(resultPurchaseOrderProduct$$1.price);
    // A null list is written as size -1 so read can tell it from an empty list (size 0); with
    // three options this writes 3 and then three option records.
    if (resultPurchaseOrderProduct$$1.orderProductOptions == null) {
        parcel$$1.writeInt(-1);
    } else {
        parcel$$1.writeInt(resultPurchaseOrderProduct$$1.orderProductOptions.size());
        for (com.calderex.haemukja.data.api.HaemukjaProductResponse.Options options$$0 : resultPurchaseOrderProduct$$1.orderProductOptions) {
            HaemukjaProductResponse$Options$$Parcelable.write(options$$0, parcel$$1, flags$$0, identityMap$$0);
        }
    }
    parcel$$1.writeInt(resultPurchaseOrderProduct$$1.id);
    parcel$$1.writeString(resultPurchaseOrderProduct$$1.brand);
    parcel$$1.writeInt(resultPurchaseOrderProduct$$1.cancelAble ? 1 : 0);
    parcel$$1.writeString(resultPurchaseOrderProduct$$1.deliveryNumber);
     }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.calderex.haemukja.data.api.ResultPurchaseOrderProduct getParcel() {
    return resultPurchaseOrderProduct$$0;
  }

  @SuppressWarnings("unchecked")
  public static com.calderex.haemukja.data.api.ResultPurchaseOrderProduct read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
     // A known id means the object was already read in this parcel; if its slot is still only
     // reserved, the object is mid-build, which is a loop this code cannot resolve, so it throws.
     if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
       return (com.calderex.haemukja.data.api.ResultPurchaseOrderProduct) identityMap$$1.get(identity$$1);
    }
    // Registering the empty instance before any field is read lets a nested reference back to this
    // object resolve to it.
    int reservation$$0 = identityMap$$1.reserve();
    com.calderex.haemukja.data.api.ResultPurchaseOrderProduct resultPurchaseOrderProduct$$3;
    com.calderex.haemukja.data.api.ResultPurchaseOrderProduct resultPurchaseOrderProduct$$4 = new com.calderex.haemukja.data.api.ResultPurchaseOrderProduct();
    identityMap$$1.put(reservation$$0, resultPurchaseOrderProduct$$4);
    resultPurchaseOrderProduct$$4.seller = parcel$$2.readString();
    resultPurchaseOrderProduct$$4.product = HaemukjaPurchaseOrderProductResponse$$Parcelable.read(parcel$$2, identityMap$$1);
    resultPurchaseOrderProduct$$4.refundReasonCode = parcel$$2.readString();
    resultPurchaseOrderProduct$$4.confirmAble = parcel$$2.readInt() == 1;
    resultPurchaseOrderProduct$$4.refundReason = parcel$$2.readString();
    resultPurchaseOrderProduct$$4.count = parcel$$2.readInt();
    resultPurchaseOrderProduct$$4.discountPrice = parcel$$2.readInt();
    resultPurchaseOrderProduct$$4.refundAble = parcel$$2.readInt() == 1;
    resultPurchaseOrderProduct$$4.orderStatus = parcel$$2.readString();
    resultPurchaseOrderProduct$$4.deliveryCompany = parcel$$2.readString();
    resultPurchaseOrderProduct$$4.price = parcel$$2.readInt();
    int size$$0 = parcel$$2.readInt();
    java.util.ArrayList<HaemukjaProductResponse.Options> list$$0;
    // Any negative size rebuilds a null list; zero gives an empty list.
    if ((size$$0 < 0)) {
        list$$0 = null;
    } else {
        list$$0 = new java.util.ArrayList<>(size$$0);
        for (int i$$0 = 0; (i$$0 < size$$0); i$$0++) {
            HaemukjaProductResponse.Options options$$1 = HaemukjaProductResponse$Options$$Parcelable.read(parcel$$2, identityMap$$1);
            list$$0.add(options$$1);
        }
    }
    resultPurchaseOrderProduct$$4.orderProductOptions = list$$0;
    resultPurchaseOrderProduct$$4.id = parcel$$2.readInt();
    resultPurchaseOrderProduct$$4.brand = parcel$$2.readString();
    resultPurchaseOrderProduct$$4.cancelAble = parcel$$2.readInt() == 1;
    resultPurchaseOrderProduct$$4.deliveryNumber = parcel$$2.readString();
    resultPurchaseOrderProduct$$3 = resultPurchaseOrderProduct$$4;
    identityMap$$1.put(identity$$1, resultPurchaseOrderProduct$$3);
    return resultPurchaseOrderProduct$$3;
  }

  public static final android.os.Parcelable.Creator<ResultPurchaseOrderProduct$$Parcelable> CREATOR = new Creator<ResultPurchaseOrderProduct$$Parcelable>() {
    @Override
    public ResultPurchaseOrderProduct$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Reads with a fresh IdentityCollection, matching the fresh one used in writeToParcel.
      return new ResultPurchaseOrderProduct$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
    }

    @Override
    public ResultPurchaseOrderProduct$$Parcelable[] newArray(int size) {
      return new ResultPurchaseOrderProduct$$Parcelable[size];
    }
  };
}
