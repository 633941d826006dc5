/*
 * Holds a success flag, optional message and a single wallet transaction.
 */
package com.calderex.haemukja.data.api

data class WalletTransactionResponseVO (
    val success: Boolean,
    val message: String?,
    val resultData: WalletTransactionVO
)
