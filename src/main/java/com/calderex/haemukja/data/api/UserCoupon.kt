/*
 * Represents a coupon held by a user, with amounts, expiry, status flags and the linked Coupon.
 */
package com.calderex.haemukja.data.api

/**
 * JvmOverloads lets Java callers omit trailing defaults, down to no arguments, which gives an ITEM
 * entry with checked false.
 */
data class UserCoupon @JvmOverloads constructor(var adapterType: CustomUserCouponDataType = CustomUserCouponDataType.ITEM,
                       val id: Int = 0,
                       val value: Int = 0,
                       val active: Boolean = false,
                       val usable: Boolean = false,
                       val userId: Int = 0,
                       val remainValue: Int = 0,
                       val expiredAt: String? = null,
                       var coupon: Coupon? = null,
                       var checked: Boolean = false)
