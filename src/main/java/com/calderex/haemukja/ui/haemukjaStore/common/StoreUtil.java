/*
 * Builds delivery-fee labels and computes cart totals and fees for the store screens. The fee type
 * is one of three exact strings, "free", "fixed" or "conditional"; the last waives the fee once
 * the order total reaches a threshold. The String overloads format amounts with the default-locale
 * NumberFormat and add a unit string from resources, while the int overload returns the fee to
 * charge. calcCharge writes totals into the cart objects it is given and passes each group's total
 * to that int overload.
 */
package com.calderex.haemukja.ui.haemukjaStore.common;

import android.content.Context;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaCartResultData;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.List;

public class StoreUtil {

    /**
     * Any other type string gives an empty label, and a null type throws NullPointerException.
     * Conditional example with fee 3000 and threshold 30000: "배송비 3,000" + unit + "(30,000" + unit
     * + " 이상 무료배송)", with the grouping depending on the default locale.
     */
    public static String deliveryFee(String deliveryFeeType, int deliveryFee, int minDeliveryFreePrice, Context context) {

        StringBuilder delivery_fee = new StringBuilder();

        if(deliveryFeeType.equals("free")){

            delivery_fee.append("배송비 무료");


        }else if(deliveryFeeType.equals("fixed")){

            delivery_fee.append("배송비 " + NumberFormat.getInstance().format(deliveryFee) + context.getString(R.string.MONETARY_UNIT));

        }else if(deliveryFeeType.equals("conditional")){

            delivery_fee.append("배송비 " + NumberFormat.getInstance().format(deliveryFee) + context.getString(R.string.MONETARY_UNIT));
            delivery_fee.append("(" + NumberFormat.getInstance().format(minDeliveryFreePrice) + context.getString(R.string.MONETARY_UNIT));
            delivery_fee.append(" 이상 무료배송)");

        }

        return delivery_fee.toString();

    }

    /**
     * Covers the same three cases without the leading fee word, so free yields only "무료" and an
     * unknown type yields an empty string.
     */
    public static String noTextdeliveryFee(String deliveryFeeType, int deliveryFee, int minDeliveryFreePrice, Context context) {

        StringBuilder delivery_fee = new StringBuilder();

        if(deliveryFeeType.equals("free")){

            delivery_fee.append("무료");


        }else if(deliveryFeeType.equals("fixed")){

            delivery_fee.append( NumberFormat.getInstance().format(deliveryFee) + context.getString(R.string.MONETARY_UNIT));

        }else if(deliveryFeeType.equals("conditional")){

            delivery_fee.append( NumberFormat.getInstance().format(deliveryFee) + context.getString(R.string.MONETARY_UNIT));
            delivery_fee.append("(" + NumberFormat.getInstance().format(minDeliveryFreePrice) + context.getString(R.string.MONETARY_UNIT));
            delivery_fee.append(" 이상 무료배송)");

        }

        return delivery_fee.toString();

    }

    /**
     * A zero total returns 0 before the type is read. Conditional example with fee 3000 and
     * threshold 30000: a total of 25000 gives 3000, and a total of 30000 gives 0 because the test
     * is inclusive. Unknown types give 0.
     */
    public static int deliveryFee(String deliveryFeeType, int deliveryFee, int totalOriginPrice, int minDeliveryFreePrice) {


        if(totalOriginPrice == 0) return 0;

        int total_delivery_fee = 0;

        if(deliveryFeeType.equals("free")){

            total_delivery_fee = 0;


        }else if(deliveryFeeType.equals("fixed")){

            total_delivery_fee += deliveryFee;

        }else if(deliveryFeeType.equals("conditional")) {

            // The empty branch leaves the fee at 0 when the threshold is met.
            if( totalOriginPrice >= minDeliveryFreePrice){

            }else {
                total_delivery_fee += deliveryFee;
            }

        }

        return total_delivery_fee;

    }

    public static String deliveryFee(int deliveryFee, Context context) {

        StringBuilder sb = new StringBuilder();
        sb.append("배송비 ");

        if(deliveryFee  == 0){
            sb.append("무료");
        }else {
            // String.valueOf adds no digit grouping, so 3000 shows as 3000 here, unlike the
            // NumberFormat overloads above.
            sb.append(String.valueOf(deliveryFee) + context.getString(R.string.MONETARY_UNIT));
        }

        return sb.toString();

    }

    /**
     * Only entries with adapterType 1 are treated as groups, and only checked carts count toward
     * them. When isCalcOfficialPrice is true every option surcharge counts; when false, options
     * marked shortage are left out. No scheduler is given, so the nested Observables run
     * synchronously and all totals are set by the time this returns.
     */
    public static void calcCharge(List<HaemukjaCartResultData.HaemukjaBaseCartInfo> haemukjaBaseCartInfoList, boolean isCalcOfficialPrice){

        // 리스트별로 상품 합계 가격과 배송비 세팅
        Observable.fromIterable(haemukjaBaseCartInfoList)
                .filter(haemukjaBaseCartInfo -> haemukjaBaseCartInfo.adapterType == 1)
                .subscribe(haemukjaBaseCartInfo -> {

                    // Both group totals are reset first, so a repeated call recomputes them
                    // instead of adding to old values.
                    haemukjaBaseCartInfo.totalPrice = 0;
                    haemukjaBaseCartInfo.totalDeliveryFee = 0;


                    Observable.fromIterable(haemukjaBaseCartInfo.carts)
                            .filter(haemukjaCart -> haemukjaCart.checked == true)
                            .subscribe(haemukjaCart -> {

                                // This is a one-slot array because the lambda can only capture
                                // effectively final locals.
                                int[] addPrice = {0};

                                haemukjaCart.totalPrice = 0;

                                // 옵션까지 합친 가격 계산
                                Observable.fromIterable(haemukjaCart.baseproductOptions)
                                        .filter(haemukjaBaseProductOption -> {

                                            if(isCalcOfficialPrice){
                                                return true;
                                            }else {
                                                return !haemukjaBaseProductOption.shortage;
                                            }

                                        })
                                        .subscribe(haemukjaBaseProductOption -> {
                                            // Each surcharge is multiplied by the quantity:
                                            // addPrice 500 with count 3 adds 1500.
                                            addPrice[0] += (haemukjaBaseProductOption.addPrice * haemukjaCart.count);
                                        }, Throwable::printStackTrace);

                                // An unavailable cart keeps totalPrice 0, and its option sum is
                                // dropped. Example: discount_price 10000, count 3 and one 500
                                // option give 30000 + 1500 = 31500.
                                if(haemukjaCart.available){

                                    haemukjaCart.totalPrice = (haemukjaCart.baseproduct.discount_price * haemukjaCart.count);
                                    haemukjaCart.totalPrice += addPrice[0];
                                }

                                haemukjaBaseCartInfo.totalPrice += haemukjaCart.totalPrice;

                            }, Throwable::printStackTrace);

                    // A non-zero total means at least one cart was summed, so carts is non-empty
                    // when get(0) runs. The first cart's product alone supplies the fee type, the
                    // fee and the waive threshold for the whole group.
                    if(haemukjaBaseCartInfo.totalPrice != 0) {

                        haemukjaBaseCartInfo.totalDeliveryFee = StoreUtil.deliveryFee(haemukjaBaseCartInfo.carts.get(0).baseproduct.deliveryFeeType,
                                haemukjaBaseCartInfo.carts.get(0).baseproduct.delivery_fee,
                                haemukjaBaseCartInfo.totalPrice,
                                haemukjaBaseCartInfo.carts.get(0).baseproduct.deliveryWaivePrice);
                    }

                }, Throwable::printStackTrace);

    }
}
