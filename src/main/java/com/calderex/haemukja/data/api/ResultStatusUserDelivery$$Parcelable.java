/*
 * Lets a ResultStatusUserDelivery cross Android Parcel boundaries using Parceler's identity
 * scheme. write and read must handle the fields in the same order: identity key, then the nested
 * result data through the UserDeliveryResultData wrapper, then success as an int, then message.
 * The same IdentityCollection is passed down to the nested wrapper. An instance already seen in
 * the pass is stored as its key alone and comes back as the same object.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusUserDelivery$$Parcelable implements Parcelable, ParcelWrapper<ResultStatusUserDelivery> {

	private ResultStatusUserDelivery resultStatusUserDelivery$$0;

	public static final Parcelable.Creator<ResultStatusUserDelivery$$Parcelable> CREATOR = new Parcelable.Creator<ResultStatusUserDelivery$$Parcelable>() {
		public ResultStatusUserDelivery$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level unparcel starts with a fresh IdentityCollection, so keys only resolve
			// against objects read in this same pass.
			return new ResultStatusUserDelivery$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public ResultStatusUserDelivery$$Parcelable[] newArray(int size) {
			return new ResultStatusUserDelivery$$Parcelable[size];
		}
	};

	public ResultStatusUserDelivery$$Parcelable(ResultStatusUserDelivery delivery) {
		resultStatusUserDelivery$$0 = delivery;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(resultStatusUserDelivery$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ResultStatusUserDelivery delivery, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 when this instance has not yet been written in the current pass.
		int identity = identityMap.getKey(delivery);
		if (identity != -1) {
			// instance already written: store only its identity key
			parcel.writeInt(identity);
		} else {
			// put assigns the key that read later uses to register this instance.
			parcel.writeInt(identityMap.put(delivery));
			ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable.write(delivery.resultData, parcel, flags, identityMap);
			// The boolean is stored as an int, with true as 1 and false as 0; read treats only 1
			// as true.
			parcel.writeInt(delivery.success ? 1 : 0);
			parcel.writeString(delivery.message);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ResultStatusUserDelivery getParcel() {
		return resultStatusUserDelivery$$0;
	}

	public static ResultStatusUserDelivery read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A key that is still only reserved belongs to an object whose read has not finished, so
		// the read fails instead of returning it.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ResultStatusUserDelivery) identityMap.get(identity);
		}
		// The empty instance is placed at a reserved slot before its nested fields are read.
		int reservation = identityMap.reserve();
		ResultStatusUserDelivery delivery = new ResultStatusUserDelivery();
		identityMap.put(reservation, delivery);
		delivery.resultData = ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable.read(parcel, identityMap);
		delivery.success = parcel.readInt() == 1;
		delivery.message = parcel.readString();
		// Registering under the key from the parcel lets later references to that key return this
		// same object.
		identityMap.put(identity, delivery);
		return delivery;
	}

}
