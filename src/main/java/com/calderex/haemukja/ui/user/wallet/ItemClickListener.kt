/*
 * Declares a callback that receives a transaction's txid when an item is clicked.
 */
package com.calderex.haemukja.ui.user.wallet

interface ItemClickListener {
    fun onClickItem(txid: String)
}
