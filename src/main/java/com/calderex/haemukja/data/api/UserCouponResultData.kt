/*
 * Bundles a page of user coupons with the total count, page numbers and the user's two point
 * values.
 */
package com.calderex.haemukja.data.api

/**
 * userCoupon is a var, so the whole list can be replaced after construction.
 */
class UserCouponResultData (val totalCount: Int,
                            var userCoupon: ArrayList<UserCoupon>,
                            val userPoint: Int,
                            val userTotalPoint: Int,
                            val totalPage: Int,
                            val current_page: Int)
