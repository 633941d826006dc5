/*
 * Carries an error message and a transaction hash, either of which may be null.
 */
package com.calderex.haemukja.data.api

data class WalletExecuteTransactionResponseVO(
    val errorMessage: String?,
    val txHash: String?,
)
