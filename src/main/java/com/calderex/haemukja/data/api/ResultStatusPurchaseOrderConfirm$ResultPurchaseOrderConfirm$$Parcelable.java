/*
 * Serializes the confirm result's ResultPurchaseOrderConfirm into a Parcel and back. The parcel
 * holds an identity key, then updateCount, the orders list of Integer values, and deliveryDtatus.
 * The list is framed by a count, which is -1 for a null list. Each element is framed by a marker:
 * -1 for null, or 1 followed by the value. This lets both null lists and null elements survive the
 * round trip. These elements are plain numbers with no identity keys of their own.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm>
{

  private ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm resultPurchaseOrderConfirm$$0;

  public ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable(ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm resultPurchaseOrderConfirm$$2) {
    resultPurchaseOrderConfirm$$0 = resultPurchaseOrderConfirm$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(resultPurchaseOrderConfirm$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm resultPurchaseOrderConfirm$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(resultPurchaseOrderConfirm$$1);
    // If the object was seen before, its key alone stands for it.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0 .put(resultPurchaseOrderConfirm$$1);
      parcel$$1 .writeInt(identity$$0);
      int updateCount$$0;
      updateCount$$0 = resultPurchaseOrderConfirm$$1 .updateCount;
      parcel$$1 .writeInt(updateCount$$0);
      List<Integer> orders$$0;
      orders$$0 = resultPurchaseOrderConfirm$$1 .orders;
      // -1 stands for a null list; an empty list writes 0 and nothing else.
      if (orders$$0 == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(orders$$0 .size());
        for (Integer int$$0 : orders$$0) {
          // Example: orders [5, null] is written as 2, 1, 5, -1.
          if (int$$0 == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            // The Integer is unboxed to int here; the null case took the other branch.
            parcel$$1 .writeInt(int$$0);
          }
        }
      }
      String deliveryDtatus$$0;
      deliveryDtatus$$0 = resultPurchaseOrderConfirm$$1 .deliveryDtatus;
      parcel$$1 .writeString(deliveryDtatus$$0);
    }
  }

  @Override
  public ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm getParcel() {
    return resultPurchaseOrderConfirm$$0;
  }

  public static final Creator<ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable> CREATOR = new Creator<ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable>() {

    @Override
    public ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable[] newArray(int size) {
      return new ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable[size];
    }

    @Override
    public ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  }

  ;

  public static ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A key that is reserved but not yet filled means the object is still being read higher up,
      // so read throws.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm) identityMap$$1 .get(identity$$1));
    } else {
      int reservation$$0 = identityMap$$1 .reserve();
      ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm resultPurchaseOrderConfirm$$2 = new ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm();
      // The empty object goes in before its fields so nested reads can find it.
      identityMap$$1 .put(reservation$$0, resultPurchaseOrderConfirm$$2);
      int updateCount$$1 = parcel$$3 .readInt();
      resultPurchaseOrderConfirm$$2 .updateCount = updateCount$$1;
      List<Integer> orders$$1;
      int length$$0 = parcel$$3 .readInt();
      // A negative count restores null, replacing the new ArrayList that the field initializer
      // created.
      if (length$$0 < 0) {
        orders$$1 = null;
      } else {
        orders$$1 = new ArrayList<Integer>(length$$0);
        for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
          Integer int$$1;
          // The marker is only compared, not kept; a second int is read as the value only when the
          // marker is non-negative.
          if (parcel$$3 .readInt() < 0) {
            int$$1 = null;
          } else {
            int$$1 = parcel$$3 .readInt();
          }
          orders$$1 .add(int$$1);
        }
      }
      resultPurchaseOrderConfirm$$2 .orders = orders$$1;
      String deliveryDtatus$$1 = parcel$$3 .readString();
      // deliveryDtatus comes after the whole orders block, so it must be read last.
      resultPurchaseOrderConfirm$$2 .deliveryDtatus = deliveryDtatus$$1;
      identityMap$$1 .put(identity$$1, resultPurchaseOrderConfirm$$2);
      return resultPurchaseOrderConfirm$$2;
    }
  }

}
