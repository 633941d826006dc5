/*
 * Bundles a receiver and an amount, both kept as plain strings.
 */
package com.calderex.haemukja.data.api

data class WalletHintSendRequestVO(
    val receiver:String,
    val amount:String,
)
