/*
 * Holds a success flag, optional message and list of wallet transactions.
 */
package com.calderex.haemukja.data.api

data class WalletTransactionListResponseVO (
    val success: Boolean,
    val message: String?,
    val resultData: List<WalletTransactionVO>
)
