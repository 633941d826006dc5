/*
 * Flattens a ResultStatusPurchaseOrderConfirm into an Android Parcel and rebuilds it. The parcel
 * holds an identity key, then resultData through the ResultPurchaseOrderConfirm wrapper, then
 * success as an int and message as a string. The Parcelable entry points, writeToParcel and
 * CREATOR, each create an IdentityCollection and delegate to the static write and read. Those
 * methods pass the collection down, so an object seen twice in one parcel is written once and
 * restored as one instance. Read must take the fields in the order write puts them.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusPurchaseOrderConfirm$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusPurchaseOrderConfirm>
{

  private ResultStatusPurchaseOrderConfirm resultStatusPurchaseOrderConfirm$$0;

  /**
   * Keeps the given object as it is; writeToParcel serializes it and getParcel returns it.
   */
  public ResultStatusPurchaseOrderConfirm$$Parcelable(ResultStatusPurchaseOrderConfirm resultStatusPurchaseOrderConfirm$$2) {
    resultStatusPurchaseOrderConfirm$$0 = resultStatusPurchaseOrderConfirm$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(resultStatusPurchaseOrderConfirm$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(ResultStatusPurchaseOrderConfirm resultStatusPurchaseOrderConfirm$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(resultStatusPurchaseOrderConfirm$$1);
    // If the object is already in the collection, write just its key.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put gives the new object its key before its fields are written.
      identity$$0 = identityMap$$0 .put(resultStatusPurchaseOrderConfirm$$1);
      parcel$$1 .writeInt(identity$$0);
      ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm resultPurchaseOrderConfirm$$0;
      resultPurchaseOrderConfirm$$0 = resultStatusPurchaseOrderConfirm$$1 .resultData;
      ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable.write(resultPurchaseOrderConfirm$$0, parcel$$1, flags, identityMap$$0);
      boolean success$$0;
      success$$0 = resultStatusPurchaseOrderConfirm$$1 .success;
      // Example: true becomes 1 and false becomes 0; read treats only 1 as true.
      parcel$$1 .writeInt((success$$0)?1:0);
      String message$$0;
      message$$0 = resultStatusPurchaseOrderConfirm$$1 .message;
      parcel$$1 .writeString(message$$0);
    }
  }

  @Override
  public ResultStatusPurchaseOrderConfirm getParcel() {
    return resultStatusPurchaseOrderConfirm$$0;
  }

  public static final Creator<ResultStatusPurchaseOrderConfirm$$Parcelable> CREATOR = new Creator<ResultStatusPurchaseOrderConfirm$$Parcelable>() {

    @Override
    public ResultStatusPurchaseOrderConfirm$$Parcelable[] newArray(int size) {
      return new ResultStatusPurchaseOrderConfirm$$Parcelable[size];
    }

    @Override
    public ResultStatusPurchaseOrderConfirm$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ResultStatusPurchaseOrderConfirm$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }
  }

  ;

  public static ResultStatusPurchaseOrderConfirm read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means this object's read is still in progress further up, so the loop
      // cannot be resolved and read throws.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ResultStatusPurchaseOrderConfirm) identityMap$$1 .get(identity$$1));
    } else {
      int reservation$$0 = identityMap$$1 .reserve();
      ResultStatusPurchaseOrderConfirm resultStatusPurchaseOrderConfirm$$2 = new ResultStatusPurchaseOrderConfirm();
      // Storing the empty object under its reservation before reading resultData lets nested data
      // point back to it.
      identityMap$$1 .put(reservation$$0, resultStatusPurchaseOrderConfirm$$2);
      ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm resultPurchaseOrderConfirm$$1 = ResultStatusPurchaseOrderConfirm$ResultPurchaseOrderConfirm$$Parcelable.read(parcel$$3, identityMap$$1);
      resultStatusPurchaseOrderConfirm$$2 .resultData = resultPurchaseOrderConfirm$$1;
      // Fields are read in the order write uses: resultData first, then success, then message.
      boolean success$$1 = (parcel$$3 .readInt()==1);
      resultStatusPurchaseOrderConfirm$$2 .success = success$$1;
      String message$$1 = parcel$$3 .readString();
      resultStatusPurchaseOrderConfirm$$2 .message = message$$1;
      // Records the finished object under the parcel's key for later back-references.
      identityMap$$1 .put(identity$$1, resultStatusPurchaseOrderConfirm$$2);
      return resultStatusPurchaseOrderConfirm$$2;
    }
  }

}
