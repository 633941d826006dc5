/*
 * Parcels a single order record of strings and ints and rebuilds it. write sends an identity int
 * and then each field in a fixed sequence; read takes them back in that same sequence, so the two
 * lists of fields must change together. The response writer and reader call these with their
 * identity map, while CREATOR and writeToParcel begin a new map for a standalone Order.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaStoreOrderResponse$Order$$Parcelable
    implements Parcelable, ParcelWrapper<HaemukjaStoreOrderResponse.Order>
{

    private HaemukjaStoreOrderResponse.Order order$$0;
    public static final Parcelable.Creator<HaemukjaStoreOrderResponse$Order$$Parcelable> CREATOR = new Parcelable.Creator<HaemukjaStoreOrderResponse$Order$$Parcelable>()
    {

        public HaemukjaStoreOrderResponse$Order$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HaemukjaStoreOrderResponse$Order$$Parcelable(HaemukjaStoreOrderResponse$Order$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public HaemukjaStoreOrderResponse$Order$$Parcelable[] newArray(int size)
        {
            return new HaemukjaStoreOrderResponse$Order$$Parcelable[size];
        }

    }
;

    public HaemukjaStoreOrderResponse$Order$$Parcelable(HaemukjaStoreOrderResponse.Order order)
    {
        order$$0 = order;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(order$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(HaemukjaStoreOrderResponse.Order order, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an Order not yet written in this parcel; a repeat is reduced to its
        // identity number.
        int identity = identityMap .getKey(order);
        if (identity != -1)
        {
            parcel .writeInt(identity);
        } else
        {
            identity = identityMap .put(order);
            parcel .writeInt(identity);
            // Field order is five strings, four ints, three strings, the id int, then two strings;
            // strings carry their own null marker through Parcel, while ints have no null case.
            parcel .writeString(order .shipmentMessage);
            parcel .writeString(order .address2);
            parcel .writeString(order .address1);
            parcel .writeString(order .postcode);
            parcel .writeString(order .orderStatus);
            parcel .writeInt(order .taxFreePrice);
            parcel .writeInt(order .paymentPrice);
            parcel .writeInt(order .deliveryFee);
            parcel .writeInt(order .productsPrice);
            parcel .writeString(order .name);
            parcel .writeString(order .recipient);
            parcel .writeString(order .orderCode);
            parcel .writeInt(order .id);
            // custom_data is a plain String here, not the structured CustomData of the request
            // body, so it goes through writeString.
            parcel .writeString(order .custom_data);
            parcel .writeString(order .orderName);
        }
    }

    public HaemukjaStoreOrderResponse.Order getParcel()
    {
        return order$$0;
    }

    /**
     * Rebuilds an Order from the current parcel position; when called from the response reader,
     * the Order's fields sit right after the response identity.
     */
    public static HaemukjaStoreOrderResponse.Order read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity))
        {
            // A known identity that is still reserved is treated as an instance loop and ends
            // reading with an exception; any other known identity returns the earlier instance.
            if (identityMap .isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (HaemukjaStoreOrderResponse.Order)identityMap .get(identity);
            }
        }
        // The new Order is stored under a reserved key before its fields are read.
        int reservedKey = identityMap .reserve();
        HaemukjaStoreOrderResponse.Order order = new HaemukjaStoreOrderResponse.Order();
        identityMap .put(reservedKey, order);
        order .shipmentMessage = parcel .readString();
        order .address2 = parcel .readString();
        order .address1 = parcel .readString();
        order .postcode = parcel .readString();
        order .orderStatus = parcel .readString();
        int taxFreePrice = parcel .readInt();
        order .taxFreePrice = taxFreePrice;
        int paymentPrice = parcel .readInt();
        order .paymentPrice = paymentPrice;
        int deliveryFee = parcel .readInt();
        order .deliveryFee = deliveryFee;
        int productsPrice = parcel .readInt();
        order .productsPrice = productsPrice;
        order .name = parcel .readString();
        order .recipient = parcel .readString();
        order .orderCode = parcel .readString();
        int id = parcel .readInt();
        order .id = id;
        order .custom_data = parcel .readString();
        order .orderName = parcel .readString();
        // Stored under the stream identity so a later reference in this parcel resolves to this
        // object.
        identityMap .put(identity, order);
        return order;
    }

}
