/*
 * Reports a success flag, an optional message and a required transaction id.
 */
package com.calderex.haemukja.data.api

data class WalletHintSendResponseVO(
    val success: Boolean,
    val message: String?,
    val txid: String,
)
