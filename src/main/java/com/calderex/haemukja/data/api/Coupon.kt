/*
 * Holds one coupon's settings; the seven type, time-range and image fields may be null, and the
 * rest are required.
 */
package com.calderex.haemukja.data.api

/**
 * Data class, so two coupons with equal fields compare equal.
 */
data class Coupon (
    val id: Int,
    val active: Boolean,
    val name: String,
    val code: String,
    val description: String,
    val couponType: String?,
    val expireDay: Int,
    val duplicationUse: Boolean,
    val minimumPrice: Int,
    val issueValue: Int,
    val startedAt: String?,
    val endedAt: String?,
    val imageFile: String?,
    val useLimitPerUser: Int,
    val useStartedAt: String?,
    val useEndedAt: String?,
    val expireType: String?
)
