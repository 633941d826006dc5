package com.calderex.haemukja.data.api

// 지갑 잔액 조회 응답 데이터 모델
data class WalletBalanceResponseVO(
    val success: Boolean,
    val message: String?,
    val resultData: WalletBalanceVO
)
