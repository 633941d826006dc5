/*
 * Shows the user's wallet: the hint balance, a short list of recent transactions, two collapsible
 * FAQ entries, and buttons that open the receive, send, list, share and membership screens. The
 * data comes from a WalletView.Presenter. That presenter is built in onActivityCreated, after
 * injection fills in haemukjaApi and haemukjaAuth. The fragment calls presenter methods, and the
 * presenter answers through the WalletView overrides below. presenterLoad must not run before
 * onActivityCreated, because presenter is lateinit. parentFragment is where the no-wallet dialog
 * and wallet-creation failures hand control back.
 */
package com.calderex.haemukja.ui.user.wallet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.calderex.haemukja.HaemukjaAuth
import com.calderex.haemukja.HaemukjaComponent
import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.HaemukjaApi
import com.calderex.haemukja.data.api.User
import com.calderex.haemukja.data.api.WalletTransactionVO
import com.calderex.haemukja.ui.ShareDialog
import com.calderex.haemukja.ui.Toasts
import com.calderex.haemukja.ui.user.UserDetailFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_wallet.*
import kotlinx.android.synthetic.main.layout_transaction_item.view.*

import screwdriver.app.Injector
import screwdriver.util.ImageUtil

class WalletFragment : Fragment(), WalletView {

    private val TAG = WalletFragment::class.java.simpleName
    /**
     * Assigned once in onActivityCreated; every click handler and presenterLoad assume it is
     * already set.
     */
    private lateinit var presenter: WalletView.Presenter
    /**
     * Set by newInstance and again by presenterLoad; only alertCreateWallet and failToCreateWallet
     * read it.
     */
    private lateinit var parentFragment: UserDetailFragment
    private lateinit var component: HaemukjaComponent

    @Inject
    protected lateinit var haemukjaAuth: HaemukjaAuth

    @Inject
    protected lateinit var haemukjaApi: HaemukjaApi

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_wallet, container, false)

    /**
     * Injection runs before the presenter is constructed, because the constructor reads the
     * injected fields. initView runs before takeView, so the views and listeners are set up before
     * the presenter is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        component = Injector.obtain(context!!.applicationContext, HaemukjaComponent::class.java)
        component.inject(this)

        super.onActivityCreated(savedInstanceState)

        initView()

        presenter = WalletView.Presenter(haemukjaApi, haemukjaAuth).apply {
            takeView(this@WalletFragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reloads only when the send screen returns RESULT_OK for REQ_SEND_HINT; cancelled results
        // and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_SEND_HINT -> {
                    presenter.getBalance()
                    // Same call and arguments as in presenterLoad, so the refreshed list matches
                    // the initial load.
                    presenter.getTransactionList(0, 0, SHOW_COUNT)
                }
            }
        }
    }

    private fun initView() {
        // The name comes from stored preferences and is skipped if the fragment has no activity.
        activity?.let {
            val name = User.loadInfoFromPreference(it).name
            nameOwnHint.text = resources.getString(R.string.name_own_hint, name)
        }

        initFaq(
            layoutFaqHintWallet,
            R.string.faq_title_hint_wallet,
            R.string.faq_content_hint_wallet
        )

        initFaq(
            layoutFaqHintUsage,
            R.string.faq_title_hint_usage,
            R.string.faq_content_hint_usage
        )

        walletShare.setOnClickListener {
            presenter.getShareUrl()
        }

        receiveHintButton.setOnClickListener {
            // Clicks are ignored while the fragment is detached.
            WalletTransactionReceiveActivity.start(activity ?: return@setOnClickListener)
        }

        sendHintButton.setOnClickListener {
            // Started from the fragment with REQ_SEND_HINT, so the result comes back to
            // onActivityResult here.
            WalletTransactionSendActivity.startActivityForResult(this, REQ_SEND_HINT)
        }

        linkMore.setOnClickListener {
            activity?.let {
                WalletTransactionListActivity.start(it)
            }
        }

        walletConnectBtn.setOnClickListener {
        }
    }

    /**
     * Expects faqView to contain faqTitle, faqContent, arrowImg and faqTitleContainer. Each entry
     * starts collapsed with a down arrow. The open or closed state is read from faqContent's
     * visibility, so the arrow and the content always flip together.
     */
    private fun initFaq(faqView: View, title: Int, content: Int) {
        faqView.findViewById<TextView>(R.id.faqTitle).text = faqView.resources.getString(title)
        faqView.findViewById<TextView>(R.id.faqContent).text = faqView.resources.getString(content)
        faqView.findViewById<TextView>(R.id.faqContent).visibility = View.GONE
        faqView.findViewById<ImageView>(R.id.arrowImg).setImageResource(R.drawable.ic_grey_arrow_down)
        faqView.findViewById<ConstraintLayout>(R.id.faqTitleContainer).setOnClickListener {
            if (faqView.findViewById<TextView>(R.id.faqContent).visibility == View.VISIBLE) {
                faqView.findViewById<ImageView>(R.id.arrowImg).setImageResource(R.drawable.ic_grey_arrow_down)
                faqView.findViewById<TextView>(R.id.faqContent).visibility = View.GONE
            } else {
                faqView.findViewById<ImageView>(R.id.arrowImg).setImageResource(R.drawable.ic_grey_arrow_up)
                faqView.findViewById<TextView>(R.id.faqContent).visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        presenter.dropView(this)
        super.onDestroyView()
    }

    /**
     * An empty walletAddress means no address is known yet, so getAddress is requested first.
     * Otherwise the balance and list load directly. The membership URL is requested in both cases.
     */
    fun presenterLoad(detailFragment: UserDetailFragment) {
        this.parentFragment = detailFragment
        if (presenter.walletAddress.isEmpty()) {
            presenter.getAddress()
        } else {
            presenter.getBalance()
            presenter.getTransactionList(0, 0, SHOW_COUNT)
        }
        presenter.getMembershipUrl()
    }

    fun scrollTop() {
        scrollView.smoothScrollTo(0, 0)
    }

    override fun setHintBalance(balance: String) {
        hintBalance.text = balance
    }

    /**
     * The container is cleared first, so repeated results replace the rows instead of appending.
     * Each row is 64dp tall, converted to pixels. A null item, which happens when the fragment is
     * detached, is skipped.
     */
    override fun setBalanceList(resultData: List<WalletTransactionVO>) {
        transactionListContainer.removeAllViews()
        for (vo in resultData) {
            val transactionItem = makeTransactionItemView(vo)
            transactionItem?.run {
                transactionListContainer.addView(this, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ImageUtil.dipToPixel(64)))
            }
        }
    }

    /**
     * Returns null when there is no activity. The parent is passed only for layout parameters;
     * attachToRoot is false, and setBalanceList adds the row itself.
     */
    private fun makeTransactionItemView(t: WalletTransactionVO) =
        activity?.let { activity ->
            LayoutInflater.from(activity).inflate(R.layout.layout_transaction_item, transactionContainer, false).apply {
                transactionIcon.setImageResource(t.getTypeImage())
                transactionText.text = t.type_name
                transactionDateTitle.text = t.date
                transactionAmount.text = t.hintAmountDisplay()
                transactionAmount.setTextColor(t.hintColor())

                transactionContainer.setOnClickListener {
                    // A null txid is passed on as an empty string.
                    WalletTransactionDetailActivity.start(activity, t.txid.orEmpty())
                }
            }
        }

    override fun showShareDialog(url: String?) {
        // Does nothing when the URL is null or the fragment is detached.
        if (activity != null && url != null) {
            ShareDialog.shareHint(activity!!, url!!)
        }
    }

    override fun setMembershipUrl(url: String) {
        // An empty URL hides the button. Any other value opens it with ACTION_VIEW, and the click
        // listener is replaced on each call.
        if (url.isEmpty()) {
            hintMembershipButton.visibility = View.GONE
        } else {
            hintMembershipButton.visibility = View.VISIBLE
            hintMembershipButton.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun showToast(message: String) {
        activity?.let { Toasts.info(it, message).show() }
    }

    /**
     * The positive button asks the presenter to create a wallet. The negative button and
     * cancelling the dialog both call movePage(1), so declining and backing out end the same way.
     */
    override fun alertCreateWallet() {
        AlertDialog.Builder(context!!)
            .setTitle("지갑이 존재하지 않습니다.")
            .setMessage("힌트지갑을 생성하시겠습니까?")
            .setPositiveButton("네") { _, _ ->
                presenter.createWallet()
            }.setNegativeButton("아니오") { dialog, _ ->
                dialog.dismiss()
                parentFragment.movePage(1)
            }.setOnCancelListener {
                parentFragment.movePage(1)
            }.create().show()
    }

    override fun failToCreateWallet(message: String) {
        // The failure message goes to the parent with the same 1 that the dialog passes to
        // movePage.
        parentFragment.showWalletMessage(message, 1)
    }

    override fun showNetworkError() {
        val message = resources.getString(R.string.network_error)
        showToast(message)
    }

    companion object {
        /**
         * Request code that onActivityResult matches to refresh after a send.
         */
        const val REQ_SEND_HINT = 1000
        /**
         * Passed as the last argument to every getTransactionList call here.
         */
        const val SHOW_COUNT = 3

        /**
         * Sets parentFragment and the arguments before the fragment is attached.
         */
        @JvmStatic fun newInstance(detailFragment: UserDetailFragment, bundle: Bundle) =
            WalletFragment().apply {
                parentFragment = detailFragment
                arguments = bundle
            }

    }
}
