/*
 * Holds ShareFoodMaterialsKt rows for a RecyclerView. Rows are appended through set, which sends
 * no change notification, so the caller adds all rows before attaching the adapter. Position 0
 * gets the header view type and every other position gets the item type.
 */
package com.calderex.haemukja.ui.recipe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.calderex.haemukja.R
import com.calderex.haemukja.data.data.ShareFoodMaterialsKt

class ShareFoodMaterialListAdapterKt(private val picasso: Picasso) : RecyclerView.Adapter<ShareFoodMaterialListAdapterKt.ShareFoodMaterialAdapterViewHolder>() {
    /**
     * Kept in insertion order, so position n shows the row from the n-th set call.
     */
    private var items = ArrayList<ShareFoodMaterialsKt>()
    private var TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    /**
     * Appends the row and keeps duplicates. No observer is notified of the change.
     */
    fun set(shareFoodMaterialsKt: ShareFoodMaterialsKt) {
        items.add(shareFoodMaterialsKt)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareFoodMaterialAdapterViewHolder {
        val v: View
        // Both branches inflate the same layout, so header and item views differ only by view
        // type. That keeps them in separate recycling pools.
        if (TYPE_HEADER == viewType) {
            v = LayoutInflater.from(parent.context).inflate(R.layout.share_food_material_list_item, parent, false)
            return ShareFoodMaterialAdapterViewHolder(v)
        }
        v = LayoutInflater.from(parent.context).inflate(R.layout.share_food_material_list_item, parent, false)
        return ShareFoodMaterialAdapterViewHolder(v)
    }

    override fun onBindViewHolder(holder: ShareFoodMaterialAdapterViewHolder, position: Int) {
        val `object` = items[position]
        holder.bindTo(`object`)
    }

    override fun getItemViewType(position: Int): Int {
        // With three rows, position 0 gives 0 and positions 1 and 2 give 1.
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    inner class ShareFoodMaterialAdapterViewHolder(var item: View) : RecyclerView.ViewHolder(item) {

        fun bindTo(shareFoodMaterialsKt: ShareFoodMaterialsKt) {
            // The TextView is looked up again on every bind instead of being cached in the holder.
            val name = item.findViewById<TextView>(R.id.name)
            name.text = "ff"
        }
    }
}
