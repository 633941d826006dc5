package com.calderex.haemukja.data.api

/**
 * resultData is non-null, so a successful reply must always include the address and hash.
 */
data class WalletCreateResponseVO(
    val success: Boolean,      // 응답 성공 여부
    val message: String?,      // 응답 메시지
    val resultData: WalletCreateAccountVO  // 결과 데이터 (지갑 주소 + 트랜잭션 해시 포함)
)
