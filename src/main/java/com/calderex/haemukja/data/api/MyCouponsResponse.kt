package com.calderex.haemukja.data.api

/**
 * 나의 쿠폰 정보를 받아오기 위함
 */
data class MyCouponsResponse(
    var success: Boolean,
    var message: String?,
    var resultData: UserCouponResultData
)
