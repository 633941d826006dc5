/*
 * Carries a ResultStatusPurchaseOrderCancel across an Android Parcel. write emits an identity key,
 * then resultData through the ResultPurchaseOrderList wrapper, then success as an int and message
 * as a string, and read takes them back in that order. writeToParcel and the CREATOR's
 * createFromParcel each open a new IdentityCollection before calling the static methods. Those
 * methods share the collection with the nested wrapper, so repeated references inside one parcel
 * stay one object.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusPurchaseOrderCancel$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusPurchaseOrderCancel>
{

  /**
   * The wrapped object; getParcel hands back this same reference.
   */
  private ResultStatusPurchaseOrderCancel resultStatusPurchaseOrderCancel$$0;

  public ResultStatusPurchaseOrderCancel$$Parcelable(ResultStatusPurchaseOrderCancel resultStatusPurchaseOrderCancel$$2) {
    resultStatusPurchaseOrderCancel$$0 = resultStatusPurchaseOrderCancel$$2;
  }

  @Override
  public int describeContents() {
    // 0 tells Android the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(resultStatusPurchaseOrderCancel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ResultStatusPurchaseOrderCancel resultStatusPurchaseOrderCancel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(resultStatusPurchaseOrderCancel$$1);
    // A known key means the object was already written earlier in this parcel, so writing only the
    // key keeps a single copy.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0 .put(resultStatusPurchaseOrderCancel$$1);
      parcel$$1 .writeInt(identity$$0);
      ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList resultPurchaseOrderList$$0;
      resultPurchaseOrderList$$0 = resultStatusPurchaseOrderCancel$$1 .resultData;
      ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable.write(resultPurchaseOrderList$$0, parcel$$1, flags, identityMap$$0);
      boolean success$$0;
      success$$0 = resultStatusPurchaseOrderCancel$$1 .success;
      // On read only 1 comes back as true; any other stored value reads as false.
      parcel$$1 .writeInt((success$$0)?1:0);
      String message$$0;
      message$$0 = resultStatusPurchaseOrderCancel$$1 .message;
      parcel$$1 .writeString(message$$0);
    }
  }

  @Override
  public ResultStatusPurchaseOrderCancel getParcel() {
    return resultStatusPurchaseOrderCancel$$0;
  }

  /**
   * Android looks up this public static CREATOR to rebuild the wrapper from a parcel.
   */
  public static final Creator<ResultStatusPurchaseOrderCancel$$Parcelable> CREATOR = new Creator<ResultStatusPurchaseOrderCancel$$Parcelable>() {

    @Override
    public ResultStatusPurchaseOrderCancel$$Parcelable[] newArray(int size) {
      return new ResultStatusPurchaseOrderCancel$$Parcelable[size];
    }

    @Override
    public ResultStatusPurchaseOrderCancel$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ResultStatusPurchaseOrderCancel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  }

  ;

  public static ResultStatusPurchaseOrderCancel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key marks an object that is still being built; meeting one here is an instance
      // loop that read cannot resolve, so it throws.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ResultStatusPurchaseOrderCancel) identityMap$$1 .get(identity$$1));
    } else {
      // Reserving a slot and storing the empty object before reading resultData lets nested
      // back-references resolve to it.
      int reservation$$0 = identityMap$$1 .reserve();
      ResultStatusPurchaseOrderCancel resultStatusPurchaseOrderCancel$$2 = new ResultStatusPurchaseOrderCancel();
      identityMap$$1 .put(reservation$$0, resultStatusPurchaseOrderCancel$$2);
      ResultStatusPurchaseOrderCancel.ResultPurchaseOrderList resultPurchaseOrderList$$1 = ResultStatusPurchaseOrderCancel$ResultPurchaseOrderList$$Parcelable.read(parcel$$3, identityMap$$1);
      resultStatusPurchaseOrderCancel$$2 .resultData = resultPurchaseOrderList$$1;
      boolean success$$1 = (parcel$$3 .readInt()==1);
      resultStatusPurchaseOrderCancel$$2 .success = success$$1;
      String message$$1 = parcel$$3 .readString();
      resultStatusPurchaseOrderCancel$$2 .message = message$$1;
      // Filing the result under the key from the parcel lets later references with that key return
      // this instance.
      identityMap$$1 .put(identity$$1, resultStatusPurchaseOrderCancel$$2);
      return resultStatusPurchaseOrderCancel$$2;
    }
  }

}
