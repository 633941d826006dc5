/*
 * Flattens one ordered product into a Parcel and rebuilds it, keeping the Parceler identity
 * scheme: an identity int, then imgUrl, deliveryFee, price, name, count, the options list and id,
 * in that order. The body writer and reader call write and read once per product with the body's
 * identity map, so one product instance appearing twice is written once. read must consume values
 * in exactly the order write emits them.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaStoreOrderRequestProduct$$Parcelable
    implements Parcelable, ParcelWrapper<HaemukjaStoreOrderRequestProduct>
{

    private HaemukjaStoreOrderRequestProduct haemukjaStoreOrderRequestProduct$$0;
    /**
     * createFromParcel begins a new IdentityCollection, so identities only resolve within one
     * parcel read.
     */
    public static final Parcelable.Creator<HaemukjaStoreOrderRequestProduct$$Parcelable> CREATOR = new Parcelable.Creator<HaemukjaStoreOrderRequestProduct$$Parcelable>()
    {

        public HaemukjaStoreOrderRequestProduct$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HaemukjaStoreOrderRequestProduct$$Parcelable(HaemukjaStoreOrderRequestProduct$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public HaemukjaStoreOrderRequestProduct$$Parcelable[] newArray(int size)
        {
            return new HaemukjaStoreOrderRequestProduct$$Parcelable[size];
        }

    }
;

    public HaemukjaStoreOrderRequestProduct$$Parcelable(HaemukjaStoreOrderRequestProduct product)
    {
        haemukjaStoreOrderRequestProduct$$0 = product;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(haemukjaStoreOrderRequestProduct$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(HaemukjaStoreOrderRequestProduct product, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // An identity other than -1 means this product was already written in this parcel, so only
        // its number goes out.
        int identity = identityMap .getKey(product);
        if (identity != -1)
        {
            parcel .writeInt(identity);
        } else
        {
            // The identity is registered and written ahead of the fields so the reader can match
            // it to this instance.
            identity = identityMap .put(product);
            parcel .writeInt(identity);
            parcel .writeString(product .imgUrl);
            parcel .writeInt(product .deliveryFee);
            parcel .writeInt(product .price);
            parcel .writeString(product .name);
            parcel .writeInt(product .count);
            // Count -1 stands for a null options list; otherwise the size comes first, then per
            // option a flag of -1 for null or 1 followed by the value: [2, null] gives 2, 1, 2,
            // -1.
            if (product .options == null)
            {
                parcel .writeInt(-1);
            } else
            {
                parcel .writeInt(product .options .size());
                java.util.Iterator optionIterator = product .options .iterator();
                do
                {
                    if (!optionIterator .hasNext())
                    {
                        break;
                    }
                    Integer option = (Integer)optionIterator .next();
                    if (option == null)
                    {
                        parcel .writeInt(-1);
                    } else
                    {
                        parcel .writeInt(1);
                        parcel .writeInt(option .intValue());
                    }
                } while (true);
            }
            parcel .writeString(product .id);
        }
    }

    public HaemukjaStoreOrderRequestProduct getParcel()
    {
        return haemukjaStoreOrderRequestProduct$$0;
    }

    /**
     * Reads one product at the parcel's current position, leaving it just after id, where the next
     * product or the rest of the body begins.
     */
    public static HaemukjaStoreOrderRequestProduct read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity))
        {
            // A known but reserved identity is treated as an instance loop and stops reading with
            // an exception.
            if (identityMap .isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (HaemukjaStoreOrderRequestProduct)identityMap .get(identity);
            }
        }
        // The new product is stored under a reserved key before its fields are read.
        int reservedKey = identityMap .reserve();
        HaemukjaStoreOrderRequestProduct product = new HaemukjaStoreOrderRequestProduct();
        identityMap .put(reservedKey, product);
        product .imgUrl = parcel .readString();
        int deliveryFee = parcel .readInt();
        product .deliveryFee = deliveryFee;
        int price = parcel .readInt();
        product .price = price;
        product .name = parcel .readString();
        int count = parcel .readInt();
        product .count = count;
        int optionCount = parcel .readInt();
        java.util.ArrayList options;
        // A negative count restores null over the default empty list; zero leaves a new empty
        // list.
        if (optionCount < 0)
        {
            options = null;
        } else
        {
            options = new ArrayList(optionCount);
            for (int index = 0; index < optionCount; index++)
            {
                Integer option;
                int optionFlag = parcel .readInt();
                if (optionFlag < 0)
                {
                    option = null;
                } else
                {
                    int optionValue = parcel .readInt();
                    option = Integer.valueOf(optionValue);
                }
                options .add(option);
            }
        }
        product .options = options;
        product .id = parcel .readString();
        // Keyed by the stream identity so a repeated reference later in the parcel returns this
        // same product.
        identityMap .put(identity, product);
        return product;
    }

}
