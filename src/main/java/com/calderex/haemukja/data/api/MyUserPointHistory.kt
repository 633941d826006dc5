package com.calderex.haemukja.data.api

/**
 * 서버에서 관련 정보를 받아오기 위함
 */
data class MyUserPointHistory (
    val success: Boolean,
    val message: String?,
    val resultData: List<MyUserPointHistoryResultData>
)
