/*
 * Request body carrying the list of order product ids to confirm.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class PurchaseOrderConfirmBody {

    List<Integer> order_product_ids;

    public PurchaseOrderConfirmBody (List<Integer> order_product_ids) {
        this.order_product_ids = order_product_ids;
    }

}
