/*
 * Parcels an order response, which only wraps one Order, and rebuilds it. write emits the
 * response's identity and then delegates to the Order writer with the same identity map; read
 * mirrors this, so the Order's values follow the response identity directly in the parcel. A
 * response already written in the same parcel is reduced to its identity, and read returns the
 * instance built earlier.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaStoreOrderResponse$$Parcelable
    implements Parcelable, ParcelWrapper<HaemukjaStoreOrderResponse>
{

    private HaemukjaStoreOrderResponse haemukjaStoreOrderResponse$$0;
    /**
     * createFromParcel creates the IdentityCollection that the nested Order read also uses.
     */
    public static final Parcelable.Creator<HaemukjaStoreOrderResponse$$Parcelable> CREATOR = new Parcelable.Creator<HaemukjaStoreOrderResponse$$Parcelable>()
    {

        public HaemukjaStoreOrderResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HaemukjaStoreOrderResponse$$Parcelable(HaemukjaStoreOrderResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public HaemukjaStoreOrderResponse$$Parcelable[] newArray(int size)
        {
            return new HaemukjaStoreOrderResponse$$Parcelable[size];
        }

    }
;

    public HaemukjaStoreOrderResponse$$Parcelable(HaemukjaStoreOrderResponse response)
    {
        haemukjaStoreOrderResponse$$0 = response;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(haemukjaStoreOrderResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(HaemukjaStoreOrderResponse response, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap .getKey(response);
        if (identity != -1)
        {
            parcel .writeInt(identity);
        } else
        {
            identity = identityMap .put(response);
            parcel .writeInt(identity);
            // Passing identityMap on lets an Order already written elsewhere in this parcel go out
            // as its identity only.
            HaemukjaStoreOrderResponse$Order$$Parcelable.write(response .order, parcel, flags, identityMap);
        }
    }

    public HaemukjaStoreOrderResponse getParcel()
    {
        return haemukjaStoreOrderResponse$$0;
    }

    public static HaemukjaStoreOrderResponse read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity))
        {
            // A known identity still marked reserved is reported as an instance loop.
            if (identityMap .isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (HaemukjaStoreOrderResponse)identityMap .get(identity);
            }
        }
        // The response is stored under a reserved key before its Order is read, and under the
        // stream identity afterwards.
        int reservedKey = identityMap .reserve();
        HaemukjaStoreOrderResponse response = new HaemukjaStoreOrderResponse();
        identityMap .put(reservedKey, response);
        com.calderex.haemukja.data.api.HaemukjaStoreOrderResponse.Order order = HaemukjaStoreOrderResponse$Order$$Parcelable.read(parcel, identityMap);
        response .order = order;
        // From here on, later references to this identity return this response.
        identityMap .put(identity, response);
        return response;
    }

}
