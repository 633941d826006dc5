/*
 * Shows a paged, pull-to-refresh list of wallet transactions that is driven by a presenter.
 * onCreate configures the toolbar, refresh and list, then creates the presenter and attaches this
 * activity as its view. The presenter hands over a mutable list once through setTransactionList,
 * which wraps it in a new adapter. Later pages are only announced through addTransactionList, so
 * the presenter must append to that same list. Item clicks reach the presenter through the
 * ItemClickListener cast, and the presenter can open a detail screen through
 * showTransactionDetail.
 */
package com.calderex.haemukja.ui.user.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.WalletTransactionVO
import com.calderex.haemukja.ui.HaemukjaActivity
import com.calderex.haemukja.ui.Toasts
import com.calderex.haemukja.ui.user.WalletTransactionListView

import kotlinx.android.synthetic.main.activity_wallet_transaction_list.*

import screwdriver.ui.DividerItemDecoration
import screwdriver.ui.LoadOnScrollListener

class WalletTransactionListActivity : HaemukjaActivity(), WalletTransactionListView {

    private lateinit var presenter: WalletTransactionListView.Presenter
    private lateinit var listLayoutManager : LinearLayoutManager
    private var walletTransactionListAdapter : WalletTransactionListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action)
        setContentView(R.layout.activity_wallet_transaction_list)

        /* toolbar 설정 */
        toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                setHomeButtonEnabled(true)
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.btn_back_gray)
            }
            setNavigationOnClickListener { finish() }
            setOnClickListener {
                // 맨위 스크롤
                transactionList.smoothScrollToPosition(0)
            }
        }
        setTitle(getString(R.string.title_transaction_list))

        /* 새로고침 */
        refreshLayout.setColorSchemeResources(R.color.refresh_progress)
        // The lambda reads the lateinit presenter only when a refresh fires, and the presenter is
        // assigned a few lines later in onCreate.
        refreshLayout.setOnRefreshListener { presenter.reload() }

        /* 리스트 매니저 설정 */
        initRecyclerView()

        /* presenter와 view 연결 */
        presenter = WalletTransactionListView.Presenter(haemukjaApi)
        presenter.takeView(this)
    }

    private fun initRecyclerView() {

        /* 리스트 레이아웃 설정 */
        listLayoutManager = LinearLayoutManagerWrapper(this)
        listLayoutManager.orientation = LinearLayoutManager.VERTICAL

        /* 리스트 설정 */
        transactionList.layoutManager = listLayoutManager

        /* 리스트 분할선 설정 */
        val itemDecoration = DividerItemDecoration(
                LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(transactionList.context, R.drawable.list_view_divider))
        transactionList.addItemDecoration(itemDecoration)

        // 리스트 고정 사이즈 설정
        transactionList.setHasFixedSize(true)

        /* 리스트 스크롤 리스너 설정 */
        transactionList.addOnScrollListener(object : LoadOnScrollListener(listLayoutManager) {
            // The shared scroll listener calls this as the list nears its end, and the presenter
            // decides which page to fetch next.
            override fun onLoadNext() = presenter.loadNext()
        })

        //disable change animation
        if (transactionList.itemAnimator is SimpleItemAnimator) {
            (transactionList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onDestroy() {
        /* presenter와 view 연결 해제 */
        presenter.dropView(this)
        super.onDestroy()
    }

    override fun showRefreshing() {
        // The change is posted to the layout's message queue, so it runs after the current work,
        // such as the first layout during onCreate.
        refreshLayout.post {
            refreshLayout.isRefreshing = true
        }
    }

    override fun hideRefreshing() {
        refreshLayout.post {
            refreshLayout.isRefreshing = false
        }
    }

    override fun setTransactionList(items: MutableList<WalletTransactionVO>) {
        // Each call replaces the adapter, and the adapter holds items by reference. The cast
        // throws ClassCastException if the presenter does not implement ItemClickListener.
        walletTransactionListAdapter = WalletTransactionListAdapter(items, presenter as ItemClickListener)
        transactionList.adapter = walletTransactionListAdapter
        // This only ever hides the container; an empty list leaves its visibility as it was.
        if (items.isNotEmpty()) emptyContainer.visibility = View.GONE
    }

    override fun addTransactionList(addPosition: Int, pageCount: Int) {
        // This only notifies the adapter. For example, with 20 items already shown and a page of
        // 10 appended to the same list, the call is (20, 10) and marks positions 20 to 29 as
        // inserted.
        walletTransactionListAdapter?.notifyItemRangeInserted(addPosition, pageCount)
    }

    /**
     * Shown here and hidden again by setTransactionList when a later reload brings items.
     */
    override fun showEmptyView() {
        emptyContainer.visibility = View.VISIBLE
    }

    override fun showTransactionDetail(txid: String) {
        WalletTransactionDetailActivity.start(this, txid)
    }

    override fun setTitle(title: String) {
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = title
    }

    override fun showNetworkError() {
        Toasts.error(this, R.string.network_error).show()
    }

    override fun showErrorToast(message: String) {
        Toasts.info(this, message).show()
    }

    /**
     * Unlike showErrorToast, this accepts a null message and passes it to Toasts.info unchanged.
     */
    override fun showErrorMessage(message: String?) {
        Toasts.info(this, message).show()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action)
    }

    /**
     * LinearLayoutManager without predictive item animations
     */
    class LinearLayoutManagerWrapper : LinearLayoutManager {

        constructor(context: Context) : super(context)

        constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

        /**
         * Returning false makes RecyclerView skip the predictive pre-layout pass for this layout
         * manager.
         */
        override fun supportsPredictiveItemAnimations(): Boolean = false
    }

    companion object {

        /**
         * No extras are sent, so the list content comes entirely from the presenter.
         */
        fun start(context: Context) {
            val intent = Intent(context, WalletTransactionListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
