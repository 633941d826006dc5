/*
 * Wraps a success flag and optional message around a WalletShareVO result.
 */
package com.calderex.haemukja.data.api

data class WalletShareResponseVO(
    val success: Boolean,
    val message: String?,
    val resultData: WalletShareVO
)
