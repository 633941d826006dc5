/*
 * Holds one mutable URL that may be null even after a successful response.
 */
package com.calderex.haemukja.data.api

data class WalletShareVO(
    var url: String?
)
