/*
 * Carries a success flag, message, main tab number and whether the wallet is openable.
 */
package com.calderex.haemukja.data.api

data class TabInfoResponseVO (val success: Boolean,
                               val message: String,
                               val main_tab: Int,
                               val wallet_openable: Boolean)
