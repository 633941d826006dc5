/*
 * Shows the user's point balance and point history in a RecyclerView: one header row followed by
 * one row per record in the presenter's resultData list, which the adapter reads directly rather
 * than copying. The header gets the current, expiring and earned totals passed to the constructor,
 * and each item row gets a single history record. Clicks on the header's help button and on item
 * rows are forwarded to the ItemClickListener. That listener must be supplied through
 * setItemClickListener before the first bind.
 */
package com.calderex.haemukja.ui.user

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.MyUserPointHistoryResultData
import com.calderex.haemukja.util.DateUtils

import java.text.NumberFormat
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.my_point_list_header.view.*
import kotlinx.android.synthetic.main.my_point_list_item.view.*

class MyUserPointListAdapter(
        val presenter: MyUserPointListView.Presenter,
        val userPoint: Int,
        val userTotalPoint: Int,
        val userExpiringPoints: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Every bindTo call passes this listener on, so binding before setItemClickListener has run
    // fails on the uninitialized lateinit property.
    lateinit var listener: ItemClickListener

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    fun setItemClickListener(
            listener: ItemClickListener
    ) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            VIEW_TYPE_HEADER -> {
                HeaderItemViewHolder(parent)
            }
            else -> {
                ItemViewHolder(parent)
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty history still gives a count of 1.
        return presenter.resultData.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when(position) {
            // Only position 0 is the header; every other position is a history row, which keeps
            // the position-1 lookup below in range.
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderItemViewHolder -> {
                holder.bindTo(
                        userPoint, userTotalPoint, userExpiringPoints, listener
                        , presenter.resultData.size
                )
            }
            is ItemViewHolder -> {
                // Subtracting one skips the header, so position 1 binds resultData[0].
                holder.bindTo(
                        presenter.resultData[position-1], listener, position
                )
            }
        }

    }

    class HeaderItemViewHolder(val parent: ViewGroup) : AndroidExtensionsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.my_point_list_header,
                    parent,
                    false
            )
    ) {
        fun bindTo(
                userPoint: Int, userTotalPoint: Int, userExpiringPoints: Int, listener: ItemClickListener
            , itemCount: Int
        ) {
            containerView.text_remind_point.apply {
                // The "P" suffix is passed as the pattern, so the number ahead of it is styled
                // separately from the enlarged unit.
                text = textSpanCount(NumberFormat.getInstance().format(userPoint) + " P", "P")
            }
            containerView.text_expire_point_value.apply {
                text = NumberFormat.getInstance().format(userExpiringPoints) + " P"
            }
            containerView.text_earn_point_value.apply {
                // Earned points are derived as total minus current; for example, a total of 5000
                // and a current balance of 1200 show "3,800 P", with grouping taken from the
                // default locale.
                text = NumberFormat.getInstance().format(userTotalPoint - userPoint) + " P"
            }
            containerView.btn_tooltip.setOnClickListener {
                listener.onHelpClick()
            }

            // When there are no history records, the main layout is stretched to fill the parent
            // and the empty view is shown below the header figures.
            if (itemCount == 0) {
                val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                        , ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                containerView.layout_main.layoutParams = params

                containerView.view_empty.visibility = View.VISIBLE
            }
        }

        // Bolds the text before each match and enlarges the matched text
        fun textSpanCount(
                text:CharSequence,
                patterText:String
        ): SpannableStringBuilder {
            val spannable = SpannableStringBuilder(text)
            // The pattern text is compiled as a regular expression, so characters with regex
            // meaning would not match literally.
            val pattern = Pattern.compile(patterText)
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // For "1,234 P" the match starts at 6, so bold covers indices 0 to 4 ("1,234") and
                // stops before the space at index 5.
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, start-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The second argument is true, so 18 is in density-independent pixels; here it
                // applies to the "P" at index 6.
                spannable.setSpan(AbsoluteSizeSpan(18, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }

    class ItemViewHolder(
            parent: ViewGroup
    ) : AndroidExtensionsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.my_point_list_item, parent, false
                )
    ) {
        fun bindTo(
                pointHistory: MyUserPointHistoryResultData
                , listener: ItemClickListener, position: Int
        ) {
            containerView.text_date.text = DateUtils.toConvertDateYMD(pointHistory.createdAt)
            containerView.text_name.text = pointHistory.name

            val usePoint = NumberFormat.getInstance().format(pointHistory.pointValue)

            // Putting the literal first keeps the check false when historyType is null, so such
            // records fall into the accrual branch.
            if ("use" == pointHistory.historyType) {
                containerView.text_state.apply {
                    text = "차감"
                }
                containerView.text_use_point.apply {
                    // A "use" record is shown with a minus sign in grey, and any other type is
                    // shown with a plus sign in orange.
                    text = "- $usePoint"
                }
                containerView.text_use_point.apply {
                    setTextColor(Color.parseColor("#888888"))
                }
            } else {
                containerView.text_state.apply {
                    text = "적립"
                }

                containerView.text_use_point.apply {
                    text = "+ $usePoint"
                }
                containerView.text_use_point.apply {
                    setTextColor(Color.parseColor("#ff8030"))
                }
            }

            containerView.main.setOnClickListener {
                // The index reported is the adapter position, which counts the header, so the
                // first record reports 1.
                listener.onItemClick(index = position)
            }
        }
    }

    // The host implements this interface to handle item row taps and the header's help button.
    interface ItemClickListener {
        fun onItemClick(index: Int)
        fun onHelpClick()
    }
}
