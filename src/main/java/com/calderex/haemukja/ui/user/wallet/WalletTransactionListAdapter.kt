/*
 * Shows wallet transactions as rows of a RecyclerView. onCreateViewHolder inflates one row layout,
 * and onBindViewHolder hands the item at that position and the shared listener to bindView, which
 * fills the row.
 */
package com.calderex.haemukja.ui.user.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.WalletTransactionVO

/**
 * Because list is a var, assigning a new list changes what getItemCount and onBindViewHolder read,
 * but the change shows only after a notify call.
 */
class WalletTransactionListAdapter(var list: List<WalletTransactionVO>, val itemClickListener: ItemClickListener) : RecyclerView.Adapter<WalletTransactionListAdapter.ViewHolder>() {
	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		/**
		 * Holders are recycled, so each bind sets every field again and replaces the click
		 * listener so that it captures the current transaction.
		 */
		fun bindView(t: WalletTransactionVO, itemClickListener: ItemClickListener) {
			itemView.findViewById<ImageView>(R.id.transactionIcon).setImageResource(t.getTypeImage())
			itemView.findViewById<TextView>(R.id.transactionText).text = t.type_name
			itemView.findViewById<TextView>(R.id.transactionDateTitle).text = t.date
			itemView.findViewById<TextView>(R.id.transactionAmount).text = t.hintAmountDisplay()
			itemView.findViewById<TextView>(R.id.transactionAmount).setTextColor(t.hintColor())
			
			// The divider is hidden on every row, whatever its position.
			itemView.findViewById<View>(R.id.transactionDivider).visibility = View.GONE
			// Only transactions that carry an id are reported to the listener
			itemView.findViewById<ConstraintLayout>(R.id.transactionContainer).setOnClickListener {
				t.txid?.let { transactionId ->
					itemClickListener.onClickItem(transactionId)
				}
			}
		}
	}
	
	/**
	 * The second parameter is the view type, not a position; it is ignored, so all rows share one
	 * layout.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
		// attachToRoot is false because RecyclerView adds the view itself.
		val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_transaction_item, parent, false)
		return ViewHolder(view)
	}
	
	override fun getItemCount(): Int {
		return list.size
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bindView(list[position], itemClickListener)
	}
}
