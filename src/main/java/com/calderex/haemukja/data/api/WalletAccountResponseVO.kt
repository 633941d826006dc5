package com.calderex.haemukja.data.api

// 지갑 계정 조회 응답 데이터 모델
data class WalletAccountResponseVO(
    val success: Boolean,
    val message: String?,
    val resultData: WalletAccountVO
)
