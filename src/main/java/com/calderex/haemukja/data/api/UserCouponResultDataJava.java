/*
 * Plain holder for a coupon count and the user's current and total points.
 */
package com.calderex.haemukja.data.api;

public class UserCouponResultDataJava {
	public int totalCount;
	public int userPoints;
	public int userTotalPoints;
}
