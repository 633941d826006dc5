/*
 * Shows the user's point history. onCreate has the presenter fetch the purchase order summary.
 * setOrderSummary stores its three point totals, then starts the list load. The presenter calls
 * back set to build the adapter from those totals, and appendItem for later pages, while the
 * scroll listener asks for more. Tapping a row opens that purchase order's detail screen, and the
 * help icon opens a dialog pinned near the top. The view is dropped from the presenter in
 * onDestroy.
 */
package com.calderex.haemukja.ui.user

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.MyUserPointHistoryResultData
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary
import com.calderex.haemukja.ui.HaemukjaActivity
import com.calderex.haemukja.ui.LoadingView
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderListDetailActivity

import screwdriver.ui.DividerItemDecoration
import screwdriver.ui.PreCachingLayoutManager

// 내 적립금 히스토리
class MyUserPointActivity : HaemukjaActivity(), MyUserPointListView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyUserPointActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Public so MyUserPointScrollListener can call loadNext through the activity.
     */
    lateinit var presenter: MyUserPointListView.Presenter
    private lateinit var pointAdapter: MyUserPointListAdapter
    /**
     * These totals must be stored before set() runs, because the adapter is built from them.
     */
    var userPoint = 0
    var userTotalPoint = 0
    var userExpiringPoints = 0
    lateinit var dialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_user_point)

        findViewById<ImageView>(R.id.toolbar_btn_previous).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        presenter = MyUserPointListView.Presenter(haemukjaApi)
        presenter.takeView(this)
        // The list load waits for this summary, since setOrderSummary is what starts it.
        presenter.getPurchaseOrderSummary()

    }

    override fun setOrderSummary(resultStatusPurchaseOrderSummary: ResultStatusPurchaseOrderSummary) {
        userPoint = resultStatusPurchaseOrderSummary.resultData.userPoint
        userTotalPoint = resultStatusPurchaseOrderSummary.resultData.userTotalPoint
        userExpiringPoints = resultStatusPurchaseOrderSummary.resultData.userExpiringPoints

        // reload runs after the totals are stored, so the adapter created in set() gets the
        // current values.
        presenter.reload()
    }

    /**
     * Each call builds a new adapter and replaces the one already on the RecyclerView.
     */
    override fun set() {
        pointAdapter = MyUserPointListAdapter(presenter, userPoint, userTotalPoint, userExpiringPoints)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter  = pointAdapter
        pointAdapter.setItemClickListener(object : MyUserPointListAdapter.ItemClickListener{
            override fun onItemClick(position: Int) {
                // position 0 is the header row
                var data = presenter.resultData.get(position-1) as MyUserPointHistoryResultData
                PurchaseOrderListDetailActivity.start(this@MyUserPointActivity, data.linkedModelId.toInt())
            }

            override fun onHelpClick() {
                showHelpDialog()
            }

        })


        recyclerView.apply {

            // The layout manager is set before the scroll listener because the listener's
            // constructor casts layoutManager to LinearLayoutManager.
            recyclerView.layoutManager = PreCachingLayoutManager(this@MyUserPointActivity)

            // Inside apply, this is the RecyclerView itself.
            recyclerView.addOnScrollListener(object : MyUserPointScrollListener(this, layoutManager as LinearLayoutManager, this@MyUserPointActivity) {


            })

            var dividerItemDecoration = DividerItemDecoration(1,
                    ContextCompat.getDrawable(this@MyUserPointActivity, R.drawable.eeeeee_list_view_divider))
            addItemDecoration(dividerItemDecoration)

            setHasFixedSize(true)

        }
    }

    override fun onDestroy() {
        presenter.dropView(this)

        super.onDestroy()
    }

    fun showHelpDialog() {
        var builder = AlertDialog.Builder(this)
        var inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var dialogView = inflater.inflate(R.layout.my_user_point_list_dialog, null)

        dialogView.findViewById<ImageView>(R.id.btn_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // dialog is always assigned before this click can happen, because it is created
                // right after the view is inflated.
                dialog.dismiss()
            }

        })


        builder.setView(dialogView)
        // Each help request creates a new dialog and overwrites the field.
        dialog = builder.create()


        var wlmp = dialog.window.attributes
        wlmp.gravity = Gravity.TOP
        // With TOP gravity, y is an offset in pixels down from the top edge of the window.
        wlmp.y = 384
        dialog.window.attributes = wlmp
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
        dialog.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.show()

    }

    override fun showLoading() {
        findViewById<LoadingView>(R.id.loading).show()
    }

    override fun hideLoading() {
        findViewById<LoadingView>(R.id.loading).hide()
    }

    /**
     * An empty result still goes through set, so an adapter is built from the stored totals.
     */
    override fun emptyView() {
        set()
    }

    override fun appendItem(startIndex: Int, count: Int) {
        // Only the newly inserted range is announced, starting at startIndex and spanning count
        // rows.
        pointAdapter.notifyItemRangeInserted(startIndex, count)
    }

}
