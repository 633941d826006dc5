/*
 * Holds only a transaction id string, with no other result fields.
 */
package com.calderex.haemukja.data.api

data class WalletHintVO(
    val txid:String,
)
