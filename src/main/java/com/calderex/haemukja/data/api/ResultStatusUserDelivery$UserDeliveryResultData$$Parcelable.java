/*
 * Parcels the result payload, which holds a single userDelivery and a userDeliveries list. Both go
 * through the UserDelivery wrapper with one shared IdentityCollection. Because of that sharing, a
 * record that is both the single delivery and a list entry is written in full once and read back
 * as one shared object. The list is stored as a length followed by its entries, and -1 stands for
 * null. The read side must consume the same sequence the write side produced.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable implements Parcelable, ParcelWrapper<ResultStatusUserDelivery.UserDeliveryResultData> {

	private ResultStatusUserDelivery.UserDeliveryResultData userDeliveryResultData$$0;

	public static final Parcelable.Creator<ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable> CREATOR = new Parcelable.Creator<ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable>() {
		public ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable createFromParcel(Parcel parcel) {
			return new ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable[] newArray(int size) {
			return new ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable[size];
		}
	};

	public ResultStatusUserDelivery$UserDeliveryResultData$$Parcelable(ResultStatusUserDelivery.UserDeliveryResultData data) {
		userDeliveryResultData$$0 = data;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(userDeliveryResultData$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(ResultStatusUserDelivery.UserDeliveryResultData data, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(data);
		if (identity != -1) {
			// instance already written: store only its identity key
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(data));
			// The single delivery is written first, so its key is assigned before any list entry
			// that may repeat it.
			ResultStatusUserDelivery$UserDelivery$$Parcelable.write(data.userDelivery, parcel, flags, identityMap);
			// A null list is stored as -1 and read back as null, not as an empty list.
			if (data.userDeliveries == null) {
				parcel.writeInt(-1);
			} else {
				// Size comes before the elements; for example, two entries write 2 and then two
				// delivery records, while an empty list writes 0.
				parcel.writeInt(data.userDeliveries.size());
				for (ResultStatusUserDelivery.UserDelivery delivery : data.userDeliveries) {
					// An entry identical to one already written costs only its int key here.
					ResultStatusUserDelivery$UserDelivery$$Parcelable.write(delivery, parcel, flags, identityMap);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public ResultStatusUserDelivery.UserDeliveryResultData getParcel() {
		return userDeliveryResultData$$0;
	}

	public static ResultStatusUserDelivery.UserDeliveryResultData read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ResultStatusUserDelivery.UserDeliveryResultData) identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		ResultStatusUserDelivery.UserDeliveryResultData data = new ResultStatusUserDelivery.UserDeliveryResultData();
		identityMap.put(reservation, data);
		// Read order mirrors write: first the single delivery, then the list length.
		data.userDelivery = ResultStatusUserDelivery$UserDelivery$$Parcelable.read(parcel, identityMap);
		int size = parcel.readInt();
		ArrayList<ResultStatusUserDelivery.UserDelivery> list;
		// a negative size marks a null list
		if (size < 0) {
			list = null;
		} else {
			// Any non-negative size rebuilds an ArrayList, so a 0 comes back as an empty list,
			// whatever List type was written.
			list = new ArrayList<>(size);
			for (int index = 0; index < size; index++) {
				// Entries whose key was already seen resolve to the same UserDelivery instance
				// rather than a copy.
				list.add(ResultStatusUserDelivery$UserDelivery$$Parcelable.read(parcel, identityMap));
			}
		}
		// The list is assigned only after all entries are read, so the field stays null until
		// then.
		data.userDeliveries = list;
		identityMap.put(identity, data);
		return data;
	}

}
