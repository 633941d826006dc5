package com.calderex.haemukja.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.UserCoupon
import com.calderex.haemukja.ui.HaemukjaActivity
import com.calderex.haemukja.ui.LoadingView

import screwdriver.ui.LoadOnScrollListener

class MyCouponListActivity : HaemukjaActivity(), MyCouponListView {

    companion object {
        @JvmStatic
        fun start(context: Context, active: Boolean, minPrice: Int, showButton: Boolean) {
            val intent = Intent(context, MyCouponListActivity::class.java)
            intent.putExtra("active", active)
            intent.putExtra("minPrice", minPrice)
            intent.putExtra("showButton", showButton)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(
            activity: Activity,
            active: Boolean,
            minPrice: Int,
            resultCode: Int,
            tempApplyCouponList: ArrayList<Any>,
            showButton: Boolean
        ) {
            val intent = Intent(activity, MyCouponListActivity::class.java)
            intent.putExtra("active", active)
            intent.putExtra("minPrice", minPrice)
            intent.putExtra("resultCode", resultCode)
            intent.putExtra("tempApplyCouponList", tempApplyCouponList) //적용될 쿠폰들의 원본 ID값.
            intent.putExtra("showButton", showButton)
            activity.startActivityForResult(intent, resultCode)
        }
    }

    var active = false
    var showBoolean = false
    var minPrice = 0
    var tempApplyCouponList = ArrayList<Int>() //적용된 쿠폰들의 원본 ID값. MyCouponListAdapter로 사용된다.

    lateinit var adapter: MyCouponListAdapter

    lateinit var presenter: MyCouponListView.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_coupon_list)
        overridePendingTransition(
            R.anim.anim_activity_left_open_action,
            R.anim.anim_activity_left_close_action
        )

        findViewById<ImageView>(R.id.toolbar_btn_previous).setOnClickListener { onBackPressed() }

        active = intent.getBooleanExtra("active", false)

        showBoolean = intent.getBooleanExtra("showButton", false)

        minPrice = intent.getIntExtra("minPrice", 0)

        // When the caller passes previously applied ids, the button count starts from their size.
        // Otherwise it stays at the layout's own text until the first tap.
        intent.takeIf { it != null }?.let {
            it.getIntegerArrayListExtra("tempApplyCouponList")?.takeIf { it != null }?.let {
                tempApplyCouponList = it
                updateBtnApplyCouponText(tempApplyCouponList.size.toString())
            }
        }

        // The presenter needs the view attached before reload() so that set() and the list
        // callbacks reach this activity. reload uses the filters read from the intent above.
        presenter = MyCouponListView.Presenter(haemukjaApi)
        presenter.takeView(this)
        presenter.reload(active, minPrice)
    }

    /**
     * The adapter is created here rather than in onCreate, so any click or scroll handler that
     * touches adapter must run after this call.
     */
    override fun set() {
        if (this.showBoolean) {
            findViewById<View>(R.id.btn_apply_coupon_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_apply_coupon).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.btn_apply_coupon).setOnClickListener {
            val intent = Intent()

            val selectedCouponId = getSelectedCouponId()
            // The result carries the checked ids, the sum of their values, their count, and the
            // running tempApplyCouponList so the caller can reopen this screen with the same
            // state.
            intent.putExtra("selectedCouponId", selectedCouponId as ArrayList<Int>) //Int 값의 ID 리스트.
            intent.putExtra("discountPrice", getSelectedPriceSum()) //선택된 쿠폰들의 가격 합계
            intent.putExtra("selectCouponCount", getSelectedCount()) //선택된 쿠폰들의 개수
            intent.putExtra(
                "tempApplyCouponList",
                tempApplyCouponList //적용될 쿠폰들의 원본 ID값.
            )

            setResult(this@MyCouponListActivity.intent.getIntExtra("resultCode", 0), intent)
            finish()
            overridePendingTransition(
                R.anim.anim_activity_right_open_action,
                R.anim.anim_activity_left_close_action
            )
        }

        findViewById<ImageView>(R.id.img_illust_alert).visibility = View.GONE
        findViewById<TextView>(R.id.text_empty).visibility = View.GONE

        adapter = MyCouponListAdapter(presenter, this, showBoolean, tempApplyCouponList)
        adapter.setOnClickListener(object : MyCouponListAdapter.OnClickListener {
            override fun onClick(position: Int) {
                // A checked coupon is always unchecked here, with no rule checks, so deselecting
                // is never blocked.
                if (presenter.userCoupon[position].checked) { //해당 쿠폰이 체크된 상태이면 먼저 체크해제.
                    updateCouponState(position)
                    //-------------체크되지 않은 쿠폰 사용-----------
                } else {
                    // useDuplication() counts checked coupons that cannot be combined. Zero means
                    // every current selection allows combining.
                    if (useDuplication() == 0) { // 선택한 쿠폰 모두가 중복 사용 가능한 경우.
                        if (presenter.userCoupon[position].coupon!!.duplicationUse) { // 현재 쿠폰도 중복 사용 가능인지 확인.
                            checkUseCoupon(position)
                        } else {
                            //해당 쿠폰이 중복 사용 불가능이면 선택된 쿠폰이 없을 때만 현재 쿠폰을 더해줌.
                            if (getSelectedCount() == 0) {
                                checkUseCoupon(position)
                            } else {
                                toast("타 쿠폰과 중복 사용이 불가한 쿠폰입니다")
                            }
                        }
                    } else {// 선택한 쿠폰 중에 중복 사용 불가능인 쿠폰이 하나라도 있을경우.
                        // At least one non-combinable coupon is already checked, so nothing new is
                        // added on this path. Only the toast text differs, depending on
                        // isSamCouponToInsert.
                        if (isSamCouponToInsert(position)) { // 중복 사용 불가능 쿠폰 중에 동일 쿠폰이 해당 쿠폰의 중복 사용 가능개수를 초과하는지 확인.
                            toast("타 쿠폰과 중복 사용이 불가한 쿠폰입니다") //동일 쿠폰이 중복사용 가능 개수에 대한 초과가 아닌 경우.
                        } else { //동일 쿠폰이 중복사용 가능 개수에 대한 초과인 경우.
                            toast("동일 쿠폰 중복 사용 가능 개수가 초과되었습니다.")
                        }
                    }
                }
                // Runs after every tap, including refused ones, so the button count always matches
                // the checked coupons.
                updateBtnApplyCouponText(getSelectedCount().toString()) //개수가 변경되었으니 버튼의 개수 텍스트를 업데이트(ex. 2개 쿠폰 적용하기)
                adapter.notifyItemChanged(position)
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@MyCouponListActivity)
            adapter = this@MyCouponListActivity.adapter
            setHasFixedSize(true)
            // Loads the next page with the same active and minPrice filters used for the first
            // load.
            addOnScrollListener(object : LoadOnScrollListener(layoutManager as LinearLayoutManager) {
                override fun onLoadNext() {
                    presenter.loadNext(active, minPrice)
                }
            })
        }
    }

    fun updateBtnApplyCouponText(text: String) {
        findViewById<TextView>(R.id.btn_apply_coupon).text = "${text}개 쿠폰 적용하기"
    }

    fun checkUseCoupon(position: Int) {
        if (isSamCouponToInsert(position)) {
            isExceedUseToToastAndInsert(position)
        } else { //동일 쿠폰이 중복사용 가능 개수에 대한 초과인 경우.
            toast("동일 쿠폰 중복 사용 가능 개수가 초과되었습니다.")
        }
    }

    /**
     * Collects the checked coupons whose coupon id matches the one at position. Returns true when
     * none are checked, otherwise compares the first match's useLimitPerUser against the match
     * count; for example, a limit of 2 with 1 checked match gives true. Throws if the first
     * match has no coupon or no limit.
     */
    fun isSamCouponToInsert(position: Int) : Boolean{ //체크된 쿠폰들 중 현재 쿠폰과 동일한 쿠폰의 개수를 사용 제한 개수와 비교한다.(동일 쿠폰이 없거나 제한 개수보다 적으면 true)
        return (presenter.userCoupon.asSequence()
            .filter { it.checked }
            .filter { it.coupon?.id == presenter.userCoupon[position].coupon?.id }
            .map { it.coupon }
            .toList()).let {
            if ( it.isNotEmpty()) {
                    it.size < it[0]?.useLimitPerUser!!
                } else {
                    true
                }
            }
    }

    fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    fun useDuplication() : Int = presenter.userCoupon.filter { it.checked }
        .filter { !it.coupon!!.duplicationUse }.size //선택한 쿠폰 중에 중복 사용 불가능한 쿠폰이 몇개인지 알려준다.

    fun getSelectedCount(): Int = presenter.userCoupon.filter { it.checked }.size

    /**
     * Sums the value of each checked coupon; an empty selection gives 0.
     */
    fun getSelectedPriceSum(): Int = presenter.userCoupon.asSequence()
        .filter { it.checked }
        .map { it.value }
        .sum()

    fun getSelectedCouponId(): List<Int> = presenter.userCoupon.filter { it.checked }.map { it.id }

    /**
     * The coupon is selected first, then the new total is compared. Going over minPrice only shows
     * a warning and does not undo the selection; for example, minPrice 10000 with coupons worth
     * 7000 and 5000 gives 12000 and a toast.
     */
    fun isExceedUseToToastAndInsert(position: Int) {
        updateCouponState(position)

        if (getSelectedPriceSum() > minPrice) {
            toast("할인 금액이 상품 금액을 초과하게됩니다.")
        }
    }

    /**
     * Flips the checked flag and keeps tempApplyCouponList in step with it. The id is removed when
     * already present and added otherwise, so the list holds each id at most once as long as it
     * starts without duplicates.
     */
    fun updateCouponState(position: Int) {
        presenter.userCoupon[position].checked = !presenter.userCoupon[position].checked

        //적용할 쿠폰 ID List에 체크 여부에 따른 쿠폰 업데이트 처리.
        tempApplyCouponList.firstOrNull {
            it == presenter.userCoupon[position].id
        }.takeIf { it != null }?.let {
            tempApplyCouponList.remove(it)
        } ?: run {
            tempApplyCouponList.add(presenter.userCoupon[position].id)
        }
    }

    override fun appendItem(startIndex: Int) {
        adapter.notifyItemRangeInserted(startIndex, presenter.userCoupon.size - startIndex)
    }

    /**
     * Detaches from the presenter before destruction so that later responses do not reach a
     * destroyed activity.
     */
    override fun onDestroy() {
        presenter.dropView(this)
        super.onDestroy()
    }

    override fun showRefreshing() {
        findViewById<LoadingView>(R.id.loading).show()
    }

    override fun hideRefreshing() {
        findViewById<LoadingView>(R.id.loading).hide()
    }

    /**
     * Undoes the GONE state that set() applies to the empty illustration and text.
     */
    override fun showEmptyView() {
        findViewById<ImageView>(R.id.img_illust_alert).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_empty).visibility = View.VISIBLE
    }
}
