/*
 * Holds a purchase order's prices, payment and shipping fields, and its ordered products. The
 * @Parcel annotation lets the Parceler library parcel it through PurchaseOrderInfo$$Parcelable,
 * which reads and writes these public fields directly.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler sets these fields directly and uses the implicit no-argument constructor, so fields
 * must stay public and non-final for that path.
 */
@Parcel
public class PurchaseOrderInfo {
    public int id;
    public int totalPrice;
    public int productsPrice;
    public String payMethod;
    public int pointsPrice;
    public int couponsPrice;
    public String postcode;
    public String address1;
    public String address2;
    public String recipient;
    public String phone;
    public String shipmentMessage;
    public String paymentStatus;
    public String paidAt;
    public String cancelReasonCode;
    public String cancelReason;
    public String orderCode;
    public int paymentPrice;
    public int taxFreePrice;
    public int deliveryFee;
    public int issuablePoints;

    /**
     * May be null; the parcel wrapper writes -1 for null and rebuilds it as null.
     */
    public List<ResultPurchaseOrderProduct> orderProducts;



}
