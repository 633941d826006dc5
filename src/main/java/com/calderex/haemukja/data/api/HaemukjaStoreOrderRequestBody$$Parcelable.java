/*
 * Flattens an order request body into an Android Parcel and rebuilds it, using the Parceler
 * identity map so that an instance met twice in one parcel is written once and read back as the
 * same object. write emits an identity int and then every field in a fixed order, handing products
 * to the product writer and custom_data to the CustomData writer with the same map. read consumes
 * values in exactly that order, so a field added, removed or moved in one method has to change the
 * same way in the other, or every later value is read from the wrong place.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HaemukjaStoreOrderRequestBody$$Parcelable
    implements Parcelable, ParcelWrapper<HaemukjaStoreOrderRequestBody>
{

    private HaemukjaStoreOrderRequestBody haemukjaStoreOrderRequestBody$$0;
    /**
     * Each createFromParcel starts a fresh IdentityCollection, so identity numbers only mean
     * something inside one parcel read.
     */
    public static final Parcelable.Creator<HaemukjaStoreOrderRequestBody$$Parcelable> CREATOR = new Parcelable.Creator<HaemukjaStoreOrderRequestBody$$Parcelable>()
    {

        public HaemukjaStoreOrderRequestBody$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HaemukjaStoreOrderRequestBody$$Parcelable(HaemukjaStoreOrderRequestBody$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public HaemukjaStoreOrderRequestBody$$Parcelable[] newArray(int size)
        {
            return new HaemukjaStoreOrderRequestBody$$Parcelable[size];
        }

    }
;

    public HaemukjaStoreOrderRequestBody$$Parcelable(HaemukjaStoreOrderRequestBody body)
    {
        haemukjaStoreOrderRequestBody$$0 = body;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(haemukjaStoreOrderRequestBody$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(HaemukjaStoreOrderRequestBody body, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey returns -1 for a body not yet written in this parcel; a known body is written as
        // its identity alone, and read returns the object already built for it.
        int identity = identityMap .getKey(body);
        if (identity != -1)
        {
            parcel .writeInt(identity);
        } else
        {
            // The new identity is registered and written before any field, so a later reference to
            // this body inside the same parcel writes only the number.
            identity = identityMap .put(body);
            parcel .writeInt(identity);
            // A nullable Boolean takes two ints: -1 for null, else 1 followed by 1 for true or 0
            // for false; the reader turns only a value of exactly 1 into true.
            if (body .couponsOverUse == null)
            {
                parcel .writeInt(-1);
            } else
            {
                parcel .writeInt(1);
                parcel .writeInt(body .couponsOverUse .booleanValue() ? 1 : 0);
            }
            parcel .writeString(body .address2);
            parcel .writeString(body .address1);
            parcel .writeInt(body .user_coupon);
            parcel .writeString(body .postcode);
            parcel .writeString(body .typed_email);
            parcel .writeString(body .order_name);
            // A null list is written as count -1; otherwise the size comes first, so two products
            // become 2 followed by each product's record, or just its identity if it was written
            // earlier.
            if (body .products == null)
            {
                parcel .writeInt(-1);
            } else
            {
                parcel .writeInt(body .products .size());
                java.util.Iterator productIterator = body .products .iterator();
                do
                {
                    if (!productIterator .hasNext())
                    {
                        break;
                    }
                    com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestProduct product = (com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestProduct)productIterator .next();
                    HaemukjaStoreOrderRequestProduct$$Parcelable.write(product, parcel, flags, identityMap);
                } while (true);
            }
            parcel .writeInt(body .delivery_fee);
            parcel .writeInt(body .user_points);
            parcel .writeString(body .phone);
            parcel .writeString(body .payMethod);
            parcel .writeString(body .pg);
            parcel .writeString(body .name);
            parcel .writeString(body .recipient);
            parcel .writeInt(body .products_price);
            HaemukjaStoreOrderRequestBody$CustomData$$Parcelable.write(body .custom_data, parcel, flags, identityMap);
            // Each coupon carries its own null flag because the list may hold null: [5, null] is
            // written as 2, 1, 5, -1.
            if (body .user_coupons == null)
            {
                parcel .writeInt(-1);
            } else
            {
                parcel .writeInt(body .user_coupons .size());
                java.util.Iterator couponIterator = body .user_coupons .iterator();
                do
                {
                    if (!couponIterator .hasNext())
                    {
                        break;
                    }
                    Integer coupon = (Integer)couponIterator .next();
                    if (coupon == null)
                    {
                        parcel .writeInt(-1);
                    } else
                    {
                        parcel .writeInt(1);
                        parcel .writeInt(coupon .intValue());
                    }
                } while (true);
            }
            parcel .writeString(body .shipment_message);
        }
    }

    public HaemukjaStoreOrderRequestBody getParcel()
    {
        return haemukjaStoreOrderRequestBody$$0;
    }

    /**
     * Rebuilds a body from the current parcel position, reading values in the order write produced
     * them and leaving the position just after shipment_message.
     */
    public static HaemukjaStoreOrderRequestBody read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity))
        {
            // An identity that is known but still marked reserved is treated as an instance loop,
            // and reading stops with a ParcelerRuntimeException.
            if (identityMap .isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (HaemukjaStoreOrderRequestBody)identityMap .get(identity);
            }
        }
        // The empty body is registered under a reserved key before its fields are read, and under
        // the identity from the stream once they all are.
        int reservedKey = identityMap .reserve();
        // A new body starts with the field defaults (couponsOverUse false, empty lists, a new
        // CustomData); each is overwritten below, so a null in the stream replaces the default
        // with null.
        HaemukjaStoreOrderRequestBody body = new HaemukjaStoreOrderRequestBody();
        identityMap .put(reservedKey, body);
        int couponsOverUseFlag = parcel .readInt();
        Boolean couponsOverUse;
        if (couponsOverUseFlag < 0)
        {
            couponsOverUse = null;
        } else
        {
            int couponsOverUseValue = parcel .readInt();
            couponsOverUse = Boolean.valueOf(couponsOverUseValue == 1);
        }
        body .couponsOverUse = couponsOverUse;
        body .address2 = parcel .readString();
        body .address1 = parcel .readString();
        int userCoupon = parcel .readInt();
        body .user_coupon = userCoupon;
        body .postcode = parcel .readString();
        body .typed_email = parcel .readString();
        body .order_name = parcel .readString();
        int productCount = parcel .readInt();
        java.util.ArrayList products;
        // Count -1 restores a null list while count 0 gives an empty ArrayList, so the two cases
        // stay apart across the round trip.
        if (productCount < 0)
        {
            products = null;
        } else
        {
            products = new ArrayList(productCount);
            for (int index = 0; index < productCount; index++)
            {
                com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestProduct product = HaemukjaStoreOrderRequestProduct$$Parcelable.read(parcel, identityMap);
                products .add(product);
            }
        }
        body .products = products;
        int deliveryFee = parcel .readInt();
        body .delivery_fee = deliveryFee;
        int userPoints = parcel .readInt();
        body .user_points = userPoints;
        body .phone = parcel .readString();
        body .payMethod = parcel .readString();
        body .pg = parcel .readString();
        body .name = parcel .readString();
        body .recipient = parcel .readString();
        int productsPrice = parcel .readInt();
        body .products_price = productsPrice;
        com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestBody.CustomData customData = HaemukjaStoreOrderRequestBody$CustomData$$Parcelable.read(parcel, identityMap);
        body .custom_data = customData;
        int couponCount = parcel .readInt();
        java.util.ArrayList coupons;
        if (couponCount < 0)
        {
            coupons = null;
        } else
        {
            coupons = new ArrayList(couponCount);
            for (int index = 0; index < couponCount; index++)
            {
                Integer coupon;
                int couponFlag = parcel .readInt();
                // Mirror of the coupon writer: flag -1 gives a null element, anything else is
                // followed by the value, so 2, 1, 5, -1 yields [5, null].
                if (couponFlag < 0)
                {
                    coupon = null;
                } else
                {
                    int couponValue = parcel .readInt();
                    coupon = Integer.valueOf(couponValue);
                }
                coupons .add(coupon);
            }
        }
        body .user_coupons = coupons;
        body .shipment_message = parcel .readString();
        // Storing the finished body under its stream identity lets later references in the same
        // parcel return this instance instead of reading again.
        identityMap .put(identity, body);
        return body;
    }

}
