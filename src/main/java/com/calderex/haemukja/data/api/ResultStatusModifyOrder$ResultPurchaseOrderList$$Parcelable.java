/*
 * Turns a ResultStatusModifyOrder.ResultPurchaseOrderList into a Parcel stream and back: three
 * ints (totalPage, page, totalCount) followed by one order record. The order is delegated to the
 * PurchaseOrderInfo wrapper with the same IdentityCollection, so ids stay unique across the whole
 * response graph. As in the sibling wrappers, a previously written instance is sent as its id
 * alone, and a new one as a fresh id followed by its fields. read consumes values in exactly the
 * order write emits them.
 */
package com.calderex.haemukja.data.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable
    implements Parcelable, ParcelWrapper<ResultStatusModifyOrder.ResultPurchaseOrderList>
{

    private ResultStatusModifyOrder.ResultPurchaseOrderList resultPurchaseOrderList$$0;
    public final static Parcelable.Creator<ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable> CREATOR = new Parcelable.Creator<ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable>() {
        public ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable[] newArray(int size) {
            return new ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable[size] ;
        }

    }
    ;

    public ResultStatusModifyOrder$ResultPurchaseOrderList$$Parcelable(ResultStatusModifyOrder.ResultPurchaseOrderList resultPurchaseOrderList$$2) {
        resultPurchaseOrderList$$0 = resultPurchaseOrderList$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(resultPurchaseOrderList$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ResultStatusModifyOrder.ResultPurchaseOrderList resultPurchaseOrderList$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
        // A non -1 key means this instance was already written earlier in the same write pass.
        int identity$$0 = identityMap$$0 .getKey(resultPurchaseOrderList$$1);
        if (identity$$0 != (-1)) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            // The newly assigned id must come before the ints, since read takes the id first to
            // decide between a back-reference and a new object.
            parcel$$3 .writeInt(identityMap$$0 .put(resultPurchaseOrderList$$1));
            // The three ints go out as totalPage, page, totalCount, and read assigns them in the
            // same order, so reordering either side would swap the values.
            parcel$$3 .writeInt(resultPurchaseOrderList$$1 .totalPage);
            parcel$$3 .writeInt(resultPurchaseOrderList$$1 .page);
            parcel$$3 .writeInt(resultPurchaseOrderList$$1 .totalCount);
            // The order is written last, and its id and fields come from the PurchaseOrderInfo
            // wrapper using the shared identity map.
            PurchaseOrderInfo$$Parcelable.write(resultPurchaseOrderList$$1 .order, parcel$$3, flags$$0, identityMap$$0);
        }
    }

    public ResultStatusModifyOrder.ResultPurchaseOrderList getParcel() {
        return resultPurchaseOrderList$$0;
    }

    public static ResultStatusModifyOrder.ResultPurchaseOrderList read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A known, non-reserved id returns the already built instance rather than reading
            // fields again.
            return ((ResultStatusModifyOrder.ResultPurchaseOrderList) identityMap$$1 .get(identity$$1));
        }
        // Registration under a reserved key happens before the order is read, so a nested
        // reference back to this list object resolves.
        int key$$0 = identityMap$$1 .reserve();
        ResultStatusModifyOrder.ResultPurchaseOrderList resultPurchaseOrderList$$3 = new ResultStatusModifyOrder.ResultPurchaseOrderList();
        identityMap$$1 .put(key$$0, resultPurchaseOrderList$$3);
        resultPurchaseOrderList$$3 .totalPage = parcel$$4 .readInt();
        resultPurchaseOrderList$$3 .page = parcel$$4 .readInt();
        resultPurchaseOrderList$$3 .totalCount = parcel$$4 .readInt();
        // The order must be read after the three ints because it follows them in the stream.
        resultPurchaseOrderList$$3 .order = PurchaseOrderInfo$$Parcelable.read(parcel$$4, identityMap$$1);
        // The instance is stored under the stream id for any later back-reference in the same
        // Parcel.
        identityMap$$1 .put(identity$$1, resultPurchaseOrderList$$3);
        return resultPurchaseOrderList$$3;
    }

}
