/*
 * Wraps a single raw transaction string in an immutable request object.
 */
package com.calderex.haemukja.data.api

data class WalletExecuteTransactionRequestVO(
    val rawtransaction: String,
)
