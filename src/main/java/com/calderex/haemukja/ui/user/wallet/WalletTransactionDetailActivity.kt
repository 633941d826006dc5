/*
 * Shows the details of one wallet transaction whose id arrives in the launching intent under
 * KEY_TXID. onCreate sets up the toolbar, reads that id, builds a presenter from haemukjaApi and
 * the id, and attaches this activity as its view. The presenter then drives the screen through the
 * view callbacks: the loading indicator, the transaction fields and the error toasts. The see-more
 * button opens the transaction on an external explorer page. If the intent has no id, no presenter
 * is created and the button gets no click handler.
 */
package com.calderex.haemukja.ui.user.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.WalletTransactionVO
import com.calderex.haemukja.data.api.getShortTxid
import com.calderex.haemukja.ui.HaemukjaActivity
import com.calderex.haemukja.ui.Toasts
import com.calderex.haemukja.ui.user.WalletTransactionDetailView

import kotlinx.android.synthetic.main.activity_wallet_transaction_detail.*

const val KEY_TXID = "txid"

class WalletTransactionDetailActivity : HaemukjaActivity(), WalletTransactionDetailView {

    private var presenter: WalletTransactionDetailView.Presenter? = null
    private var txid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // This is the slide-in pair for opening; finish() plays the matching right-side pair when
        // the screen closes.
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action)
        setContentView(R.layout.activity_wallet_transaction_detail)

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
            // A tap on the toolbar body, not its navigation icon, scrolls the detail back to the
            // top.
            setOnClickListener {
                detailScroll.smoothScrollTo(0, 0)
            }
        }
        // This calls the override below, which turns title display back on after it was switched
        // off just above.
        setTitle(getString(R.string.title_transaction_detail))

        // A missing extra leaves presenter null, so onDestroy skips dropView and no presenter is
        // attached.
        txid = intent?.getStringExtra(KEY_TXID)
        txid?.let { id ->
            /* presenter와 view 연결 */
            presenter = WalletTransactionDetailView.Presenter(haemukjaApi, id)
            presenter?.takeView(this)

            seeMoreDetailButton.setOnClickListener {
                openForDetail(id)
            }
        }
    }

    override fun onDestroy() {
        /* presenter와 view 연결 해제 */
        presenter?.dropView(this)
        super.onDestroy()
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun setTransaction(item: WalletTransactionVO) {
        transactionDate.text = item.date
        transactionType.text = item.type_name
        transactionAmount.text = item.hintAmountDisplay()
        transactionRemain.text = item.hintBalanceDisplay()

        receiverName.text = item.receiver
        // The transaction id comes from the intent, not from item, and is shown in shortened form;
        // it is null if no id was supplied.
        transactionId.text = txid?.let { it.getShortTxid() }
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

    override fun showErrorMessage(message: String) {
        Toasts.info(this, message).show()
    }

    override fun finish() {
        super.finish()
        // The exit animation is set straight after super.finish so that it replaces the default
        // transition for this close.
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action)
    }

    fun openForDetail(txid: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The id is added to KLAYTN_DETAIL_URL as it is, with no encoding, and the page opens in
        // whatever app handles ACTION_VIEW for it.
        intent.data = Uri.parse(getKlaytnDetailUrl(txid))
        startActivity(intent)
    }

    companion object {

        const val KLAYTN_DETAIL_URL = "https://scope.klaytn.com/tx/"
        fun getKlaytnDetailUrl(txid: String) = KLAYTN_DETAIL_URL + txid

        /**
         * This is the shown way to launch the screen with its required KEY_TXID extra.
         */
        fun start(context: Context, txid: String) {
            val intent = Intent(context, WalletTransactionDetailActivity::class.java)
            intent.putExtra(KEY_TXID, txid)
            context.startActivity(intent)
        }
    }
}
