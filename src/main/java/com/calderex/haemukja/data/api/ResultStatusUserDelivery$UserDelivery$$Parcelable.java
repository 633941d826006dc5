/*
 * Parcels a single UserDelivery record with Parceler's identity scheme, so a record shared between
 * several places is written once. The order used by write must match the order used by read
 * exactly. That order is the identity key, then six strings, then four ints. The strings are
 * shipmentMessage, address2, phone, address1, recipient and postcode. The ints are
 * checkbox_selected, id, userId and selected. The ResultData wrapper calls these static methods
 * with its own IdentityCollection, so keys are shared across the whole delivery tree.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusUserDelivery$UserDelivery$$Parcelable implements Parcelable, ParcelWrapper<ResultStatusUserDelivery.UserDelivery> {

	private ResultStatusUserDelivery.UserDelivery userDelivery$$0;

	public static final Parcelable.Creator<ResultStatusUserDelivery$UserDelivery$$Parcelable> CREATOR = new Parcelable.Creator<ResultStatusUserDelivery$UserDelivery$$Parcelable>() {
		public ResultStatusUserDelivery$UserDelivery$$Parcelable createFromParcel(Parcel parcel) {
			return new ResultStatusUserDelivery$UserDelivery$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public ResultStatusUserDelivery$UserDelivery$$Parcelable[] newArray(int size) {
			return new ResultStatusUserDelivery$UserDelivery$$Parcelable[size];
		}
	};

	public ResultStatusUserDelivery$UserDelivery$$Parcelable(ResultStatusUserDelivery.UserDelivery delivery) {
		userDelivery$$0 = delivery;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(userDelivery$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ResultStatusUserDelivery.UserDelivery delivery, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(delivery);
		if (identity != -1) {
			// instance already written: store only its identity key
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(delivery));
			// The strings go out in this fixed order, which is not the field declaration order;
			// read depends on it position by position.
			parcel.writeString(delivery.shipmentMessage);
			parcel.writeString(delivery.address2);
			parcel.writeString(delivery.phone);
			parcel.writeString(delivery.address1);
			parcel.writeString(delivery.recipient);
			parcel.writeString(delivery.postcode);
			// checkbox_selected has no JSON name but is still carried through the parcel, as 1 for
			// true and 0 for false.
			parcel.writeInt(delivery.checkbox_selected ? 1 : 0);
			// id and userId are written as raw ints, so read must take them in this same order.
			parcel.writeInt(delivery.id);
			parcel.writeInt(delivery.userId);
			parcel.writeInt(delivery.selected ? 1 : 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ResultStatusUserDelivery.UserDelivery getParcel() {
		return userDelivery$$0;
	}

	public static ResultStatusUserDelivery.UserDelivery read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ResultStatusUserDelivery.UserDelivery) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		// The instance is created empty and registered before its fields are filled, matching the
		// reservation step the other wrappers use.
		ResultStatusUserDelivery.UserDelivery delivery = new ResultStatusUserDelivery.UserDelivery();
		identityMap.put(reservation, delivery);
		delivery.shipmentMessage = parcel.readString();
		delivery.address2 = parcel.readString();
		delivery.phone = parcel.readString();
		delivery.address1 = parcel.readString();
		delivery.recipient = parcel.readString();
		delivery.postcode = parcel.readString();
		// Only a stored 1 becomes true; any other int reads as false.
		delivery.checkbox_selected = parcel.readInt() == 1;
		delivery.id = parcel.readInt();
		delivery.userId = parcel.readInt();
		delivery.selected = parcel.readInt() == 1;
		// After this, any later occurrence of the same key in the parcel resolves to this object.
		identityMap.put(identity, delivery);
		return delivery;
	}

}
