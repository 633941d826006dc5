/*
 * Shows a user's coupons in a RecyclerView as a header row, coupon rows and a footer row, all
 * backed by one list, presenter.userCoupon. The adapter reads that list for the item count and for
 * each position's view type, mapping the entry's adapterType to one of three holders. The header
 * shows presenter.userCouponCount. Coupon rows are greyed out when unusable; when the adapter is
 * active, usable rows also show a check icon and pass taps to the registered OnClickListener by
 * position.
 */
package com.calderex.haemukja.ui.user

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.CustomUserCouponDataType
import com.calderex.haemukja.data.api.UserCoupon
import com.calderex.haemukja.util.DateUtils
import kotlinx.android.synthetic.main.my_coupon_list_header.*
import kotlinx.android.synthetic.main.my_coupon_list_item.*

class MyCouponListAdapter(
        val presenter: MyCouponListView.Presenter,
        var context: Context,
        private val active: Boolean,
        var tempApplyCouponList: ArrayList<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // getItemViewType returns these values and onCreateViewHolder switches on them, so the two
    // must stay in agreement.
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private var VIEW_TYPE_ITEM: Int = 1
        private var VIEW_TYPE_FOOTER: Int = 2
    }
    // Stays null until setOnClickListener is called. Each row captures the listener it is given at
    // bind time, so rows bound before registration do nothing when tapped until they are bound
    // again.
    private var onClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(position: Int)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    // The position indexes presenter.userCoupon directly because the header and footer are entries
    // in that list, not extra offsets. The header ignores its entry and shows userCouponCount
    // instead.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderItemViewHolder) {
            holder.bind(presenter.userCouponCount)
        } else if (holder is ViewItemViewHolder) {
            holder.bind(presenter.userCoupon[position], onClickListener, position, tempApplyCouponList)
        } else if (holder is FooterItemViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderItemViewHolder(parent)
            VIEW_TYPE_ITEM -> ViewItemViewHolder(parent, active)
            else -> FooterItemViewHolder(parent)
        }
    }

    // This count includes the header and footer entries as well as the coupons.
    override fun getItemCount(): Int {
        return presenter.userCoupon.size
    }

    // Any adapterType other than HEADER or ITEM falls through to the footer layout.
    override fun getItemViewType(position: Int): Int {
        return when (presenter.userCoupon[position].adapterType) {
            CustomUserCouponDataType.HEADER -> VIEW_TYPE_HEADER
            CustomUserCouponDataType.ITEM -> VIEW_TYPE_ITEM
            else -> VIEW_TYPE_FOOTER
        }
    }

    class HeaderItemViewHolder(parent: ViewGroup) : AndroidExtensionsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.my_coupon_list_header, parent, false)
    ) {
        fun bind(userCouponCount: Int) {
            text_available_coupon_count.text = userCouponCount.toString()
        }
    }

    // active decides whether usable coupons get a check icon and tap handling.
    class ViewItemViewHolder(val parent: ViewGroup, val active: Boolean) : AndroidExtensionsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.my_coupon_list_item, parent, false)
    ) {

        fun bind(userCoupon: UserCoupon, onClickListener: OnClickListener?, position: Int, tempApplyCouponList: ArrayList<Int>) {
            if(userCoupon.usable) {
                img_coupon_background.setBackgroundResource(R.drawable.bg_coupon)
                text_value.setTextColor(Color.parseColor("#ff8030"))
                text_name.setTextColor(Color.parseColor("#616161"))
                text_expire_day.setTextColor(Color.parseColor("#888888"))
                text_minimum_price.setTextColor(Color.parseColor("#888888"))
                img_label_expiration.visibility = View.GONE
                if(active) {
                    img_label_check.visibility = View.VISIBLE
                    layout_coupon_item.setOnClickListener { onClickListener?.onClick(position) }

                    // The gray icon is shown only when the coupon is unchecked and its id is not
                    // in tempApplyCouponList. Each match also sets checked to true on the model as
                    // a side effect. For example, with id 7 and a list of [3, 7], one match is
                    // found, checked becomes true and the selected icon is shown.
                    if (!userCoupon.checked && tempApplyCouponList.asSequence().filter { it == userCoupon.id }
                                    .map { userCoupon.checked = true }.toList().isEmpty()
                    ) {
                        img_label_check.setImageResource(R.drawable.btn_material_check_34_gray)
                    } else {
                        img_label_check.setImageResource(R.drawable.btn_material_check_34_selected)
                    }
                }
                view_dot.setBackgroundResource(R.drawable.dotted_my_coupon_vertical)
            } else {
                img_coupon_background.setBackgroundResource(R.drawable.bg_coupon_expiration)
                text_value.setTextColor(Color.parseColor("#bdbdbd"))
                text_name.setTextColor(Color.parseColor("#bdbdbd"))
                text_expire_day.setTextColor(Color.parseColor("#bdbdbd"))
                text_minimum_price.setTextColor(Color.parseColor("#bdbdbd"))
                img_label_expiration.visibility = View.VISIBLE
                img_label_check.visibility = View.GONE
                // Holders are recycled, so this clears any tap handler left from a usable coupon
                // that was bound to this holder earlier.
                layout_coupon_item.setOnClickListener(null)
                view_dot.setBackgroundResource(R.drawable.dotted_my_coupon_vertical_disable)
            }
            // "%,3d" groups thousands with commas and pads to at least three characters; a value
            // of 5000 becomes "5,000".
            text_value.text = String.format("%,3d", userCoupon.value) + "원 할인"
            userCoupon.coupon?.let {
                text_name.text = it.name
            }
            // Only the expireType "days" shows just the end date from expiredAt. Any other value,
            // or a null coupon, shows the coupon's start-to-end range.
            text_expire_day.text = "사용기한 : " + if (userCoupon.coupon?.expireType.equals("days")) {
                "~ " + DateUtils.toConvertShortDate(userCoupon.expiredAt)
            } else {
                DateUtils.toConvertShortDate(userCoupon.coupon?.useStartedAt) + " ~ " + DateUtils.toConvertShortDate(userCoupon.coupon?.useEndedAt)
            }
            // A minimumPrice of 0 shows the no-limit text. Any other value, including a missing
            // coupon, goes through the formatted branch.
            text_minimum_price.text = "사용조건 : " + if (userCoupon.coupon?.minimumPrice == 0) {
                "제한없음"
            } else {
                String.format("%,3d", userCoupon.coupon?.minimumPrice) + "원 이상 구매"
            }
        }
    }

    class FooterItemViewHolder(parent: ViewGroup) : AndroidExtensionsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.my_coupon_list_footer, parent, false)
    ) {
        /**
         * The footer layout has no data to bind.
         */
        fun bind() {

        }
    }
}
