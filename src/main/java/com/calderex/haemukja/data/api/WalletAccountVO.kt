package com.calderex.haemukja.data.api

// 지갑 계정 조회 데이터 모델
data class WalletAccountVO(
    // 지갑 주소
    var walletAddress: String
)
