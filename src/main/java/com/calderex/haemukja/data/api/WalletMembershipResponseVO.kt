/*
 * Returns a success flag together with a required, non-null URL string.
 */
package com.calderex.haemukja.data.api

data class WalletMembershipResponseVO(
    val success: Boolean,
    val url: String,
)
