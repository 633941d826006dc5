/*
 * Pairs a wallet address with a transaction hash, both required and mutable.
 */
package com.calderex.haemukja.data.api

data class WalletCreateAccountVO(
    var address: String,
    var tx_hash: String
)
