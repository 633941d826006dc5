/*
 * Constant strings only, with no logic: four short identifiers, each headed by a comment, and two
 * dotted names in Android package form, named with a PACKAGE_ prefix.
 */
package com.calderex.haemukja.ui.haemukjaStore;

public class PaymentScheme {
    // ISP
    public static final String ISP = "ispmobile";
    // 현대앱카드
    public static final String HYUNDAI_APPCARD = "hdcardappcardansimclick";
    // KB앱카드
    public static final String KB_APPCARD = "kb-acp";
    // 뱅크페이
    public static final String BANKPAY = "kftc-bankpay";

    public static final String PACKAGE_ISP = "kvp.jjy.MispAndroid320";
    public static final String PACKAGE_BANKPAY = "com.kftc.bankpay.android";
}
