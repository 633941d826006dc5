package com.calderex.haemukja.data.api

// 지갑 주소 유효성 검증 응답 데이터 모델
data class WalletAddressValidResponseVO(
    val success: Boolean,
    val message: String,
)
