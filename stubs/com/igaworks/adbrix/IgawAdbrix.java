// Stand-in for IGAWorks AdBrix: keeps each retention and commerce event in a list that tests can read; nothing is sent.
package com.igaworks.adbrix;

import android.content.Context;

import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductCategoryModel;
import com.igaworks.commerce.IgawCommerceProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records calls instead of sending them; the Context each Commerce method takes is ignored, and
 * product lists are copied, so later changes by the caller leave the logged entry as it was.
 */
public final class IgawAdbrix {
    /** Each call as {method, arguments...} without the Context, oldest first. */
    public static final List<Object[]> LOGGED = Collections.synchronizedList(new ArrayList<>());

    private IgawAdbrix() {
    }

    public static void retention(String activityName) {
        LOGGED.add(new Object[] {"retention", activityName});
    }

    public static void retention(String activityName, String subActivityName) {
        LOGGED.add(new Object[] {"retention", activityName, subActivityName});
    }

    public static final class Commerce {
        private Commerce() {
        }

        public static void viewHome(Context context) {
            LOGGED.add(new Object[] {"viewHome"});
        }

        public static void categoryView(Context context, IgawCommerceProductCategoryModel category) {
            LOGGED.add(new Object[] {"categoryView", category});
        }

        public static void reviewOrderBulk(Context context, String orderId,
                List<IgawCommerceProductModel> products, double discount, double deliveryCharge) {
            LOGGED.add(new Object[] {"reviewOrderBulk", orderId, new ArrayList<>(products), discount, deliveryCharge});
        }

        public static void purchaseBulk(Context context, String orderId,
                List<IgawCommerceProductModel> products, Double discount, Double deliveryCharge,
                IgawCommerce.IgawPaymentMethod paymentMethod) {
            LOGGED.add(new Object[] {"purchaseBulk", orderId, new ArrayList<>(products), discount, deliveryCharge, paymentMethod});
        }
    }
}
