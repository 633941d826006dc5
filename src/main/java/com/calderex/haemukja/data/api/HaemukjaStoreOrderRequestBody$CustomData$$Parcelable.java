/*
 * Flattens the order's custom data, a list of nullable cart integers, into a Parcel and rebuilds
 * it with the same identity-map scheme as the body writer: an identity int first, then the carts
 * list. The body writer and reader call write and read inline with their shared identity map,
 * while CREATOR and writeToParcel start a fresh map when custom data is parcelled on its own.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaStoreOrderRequestBody$CustomData$$Parcelable
    implements Parcelable, ParcelWrapper<HaemukjaStoreOrderRequestBody.CustomData>
{

    /**
     * The wrapped instance; writeToParcel serialises it and getParcel returns it after
     * createFromParcel.
     */
    private HaemukjaStoreOrderRequestBody.CustomData customData$$0;
    public static final Parcelable.Creator<HaemukjaStoreOrderRequestBody$CustomData$$Parcelable> CREATOR = new Parcelable.Creator<HaemukjaStoreOrderRequestBody$CustomData$$Parcelable>()
    {

        public HaemukjaStoreOrderRequestBody$CustomData$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HaemukjaStoreOrderRequestBody$CustomData$$Parcelable(HaemukjaStoreOrderRequestBody$CustomData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public HaemukjaStoreOrderRequestBody$CustomData$$Parcelable[] newArray(int size)
        {
            return new HaemukjaStoreOrderRequestBody$CustomData$$Parcelable[size];
        }

    }
;

    public HaemukjaStoreOrderRequestBody$CustomData$$Parcelable(HaemukjaStoreOrderRequestBody.CustomData data)
    {
        customData$$0 = data;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(customData$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(HaemukjaStoreOrderRequestBody.CustomData data, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means this instance has not appeared earlier in the parcel; otherwise only its
        // identity is written.
        int identity = identityMap .getKey(data);
        if (identity != -1)
        {
            parcel .writeInt(identity);
        } else
        {
            identity = identityMap .put(data);
            parcel .writeInt(identity);
            // Count -1 marks a null list; each element then gets its own null flag, so [3, null,
            // 7] becomes 3, 1, 3, -1, 1, 7.
            if (data .carts == null)
            {
                parcel .writeInt(-1);
            } else
            {
                parcel .writeInt(data .carts .size());
                java.util.Iterator cartIterator = data .carts .iterator();
                do
                {
                    if (!cartIterator .hasNext())
                    {
                        break;
                    }
                    Integer cart = (Integer)cartIterator .next();
                    if (cart == null)
                    {
                        parcel .writeInt(-1);
                    } else
                    {
                        parcel .writeInt(1);
                        parcel .writeInt(cart .intValue());
                    }
                } while (true);
            }
        }
    }

    public HaemukjaStoreOrderRequestBody.CustomData getParcel()
    {
        return customData$$0;
    }

    /**
     * Reads back what write produced: identity, count, then a flag and an optional value per cart.
     */
    public static HaemukjaStoreOrderRequestBody.CustomData read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity))
        {
            // A known identity that is still reserved is reported as an instance loop and reading
            // stops.
            if (identityMap .isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (HaemukjaStoreOrderRequestBody.CustomData)identityMap .get(identity);
            }
        }
        // Registered under a reserved key before the list is read; the stream identity is attached
        // at the end.
        int reservedKey = identityMap .reserve();
        HaemukjaStoreOrderRequestBody.CustomData data = new HaemukjaStoreOrderRequestBody.CustomData();
        identityMap .put(reservedKey, data);
        int cartCount = parcel .readInt();
        java.util.ArrayList carts;
        // A negative count restores null, replacing the empty list the new object starts with;
        // zero gives an empty list.
        if (cartCount < 0)
        {
            carts = null;
        } else
        {
            carts = new ArrayList(cartCount);
            for (int index = 0; index < cartCount; index++)
            {
                Integer cart;
                int cartFlag = parcel .readInt();
                if (cartFlag < 0)
                {
                    cart = null;
                } else
                {
                    int cartValue = parcel .readInt();
                    cart = Integer.valueOf(cartValue);
                }
                carts .add(cart);
            }
        }
        data .carts = carts;
        // Later references to this identity in the same parcel now return this object.
        identityMap .put(identity, data);
        return data;
    }

}
