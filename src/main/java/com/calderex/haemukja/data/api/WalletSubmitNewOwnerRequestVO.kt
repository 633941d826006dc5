/*
 * Carries one required new owner address string for an ownership change request.
 */
package com.calderex.haemukja.data.api

data class WalletSubmitNewOwnerRequestVO(
    val new_owner_address: String,
)
