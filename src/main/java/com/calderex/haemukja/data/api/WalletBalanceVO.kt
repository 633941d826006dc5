/*
 * Holds a wallet's balance and available amount as strings, each defaulting to "0".
 */
package com.calderex.haemukja.data.api

data class WalletBalanceVO(
    var balance: String = "0",
    var available: String = "0"
)
