/*
 * Wraps a coupon result with a nullable success flag and a message.
 */
package com.calderex.haemukja.data.api;

public class MyCouponsResponseJava {
    public Boolean success;
    public UserCouponResultDataJava resultData;
    public String message;
}
