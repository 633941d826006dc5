package com.calderex.haemukja.data.api

/**
 * 쿠폰 목록 항목의 종류
 */

enum class CustomUserCouponDataType {
    /**
     * Only the FOOTER entry, the coupon-entry mode, is named for input; HEADER holds the top
     * notice.
     */
    HEADER, //상단 안내
    ITEM, //일반모드
    FOOTER //쿠폰 입력 모드
}
