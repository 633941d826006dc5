/*
 * Drives a wallet screen through a passive view: the Presenter calls HaemukjaApi to create or look
 * up a wallet, fetch the balance and transactions, and get a share URL and a membership URL, then
 * passes each outcome to WalletView callbacks. Every request runs on a new background thread,
 * delivers its result on the Android main thread, and is added to the presenter's subscriptions.
 * Each request calls showLoading first and calls hideLoading on every response and error path. A
 * successful createWallet or getAddress stores the address in walletAddress and then chains
 * getBalance and getTransactionList(0, 0, 3).
 */
package com.calderex.haemukja.ui.user.wallet

import com.calderex.haemukja.HaemukjaAuth
import com.calderex.haemukja.data.api.HaemukjaApi
import com.calderex.haemukja.data.api.WalletTransactionVO
import com.calderex.haemukja.ui.NewPassiveView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Presenter invokes these callbacks after main-thread delivery; the loading, toast and error
 * methods serve every request, while the others each carry one request's payload.
 */
interface WalletView : NewPassiveView {
    fun alertCreateWallet()
    fun setHintBalance(balance: String)
    fun showShareDialog(url: String?)
    fun failToCreateWallet(message: String)
    fun setBalanceList(resultData: List<WalletTransactionVO>)
    fun setMembershipUrl(url: String)
    fun hideLoading()
    fun showLoading()
    fun showNetworkError()
    fun showToast(message: String)

    /**
     * Each public method calls view.showLoading synchronously, so a view must have been given
     * through takeView before any of them runs.
     */
    class Presenter(
        private val haemukjaApi: HaemukjaApi,
        private val haemukjaAuth: HaemukjaAuth
    ) : NewPassiveView.Presenter<WalletView>() {

        override fun takeView(view: WalletView) {
            super.takeView(view)
        }

        // Set from the server by createWallet (resultData.address) or getAddress
        // (resultData.walletAddress); in this class, only the creation toast reads it.
        var walletAddress = ""

        // Asks the server for a new wallet; success shows the address and loads the balance and
        // first transactions, while an unsuccessful response or a stream error ends in
        // failToCreateWallet.
        fun createWallet() {
            view.showLoading()
            subscriptions.add(
                haemukjaApi.createHintWallet()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({
                        if (it.success) {
                            this.walletAddress = it.resultData.address
                            view.showToast("지갑이 생성되었습니다 : ${this.walletAddress}")
                            view.hideLoading()
                            getBalance()
                            // Requests type 0 from offset 0 with a count of 3, the same first page
                            // that getAddress loads.
                            getTransactionList(0, 0, 3)
                        } else {
                            // When the server sends a message, failToCreateWallet is called with
                            // it; hideLoading runs in both branches.
                            view.hideLoading()
                            // A null server message falls through to the run block, which supplies
                            // fixed fallback text instead.
                            it.message?.let { msg -> view.failToCreateWallet(msg) } ?: run {
                                view.hideLoading()
                                view.failToCreateWallet("지갑 생성 중 오류가 발생하였습니다.")
                            }
                        }
                    }, {
                        // Any stream error both flags a network error and reports a creation
                        // failure, so the view gets both signals.
                        it.printStackTrace()
                        view.showNetworkError()
                        view.hideLoading()
                        view.failToCreateWallet("지갑 생성 중 오류가 발생하였습니다.")
                    })
            )
        }

        // Looks up the existing wallet account; an unsuccessful response is read as having no
        // wallet and prompts the user through alertCreateWallet instead of loading the balance.
        fun getAddress() {
            view.showLoading()
            subscriptions.add(
                haemukjaApi
                    .getWalletAccount()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({
                        if (it.success) {
                            walletAddress = it.resultData.walletAddress
                            getBalance()
                            getTransactionList(0, 0, 3)
                            view.hideLoading()
                        } else {
                            view.alertCreateWallet()
                            view.hideLoading()
                        }
                    }, {
                        it.printStackTrace()
                        view.showNetworkError()
                        view.hideLoading()
                    })
            )
        }

        // Passes the balance string to setHintBalance unchanged; an unsuccessful response shows a
        // toast only when the server sends a message, and stream errors show no network error,
        // unlike createWallet and getAddress.
        fun getBalance() {
            view.showLoading()
            subscriptions.add(
                haemukjaApi
                    .getBalance()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.success) {
                            view.setHintBalance(it.resultData.balance)
                            view.hideLoading()
                        } else {
                            it.message?.let { msg -> view.showToast(msg) }
                            view.hideLoading()
                        }
                    }, {
                        view.hideLoading()
                        it.printStackTrace()
                        view.hideLoading()
                    })
            )
        }

        // type, from and count go to the API unchanged; failures are handled as in getBalance,
        // with a toast only when a message exists.
        fun getTransactionList(type: Int, from: Int, count: Int) {
            view.showLoading()
            subscriptions.add(
                haemukjaApi.getTransactionList(type, from, count)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        when (it.success) {
                            true -> {
                                view.setBalanceList(it.resultData)
                                view.hideLoading()
                            }
                            else -> {
                                it.message?.let { msg -> view.showToast(msg) }
                                view.hideLoading()
                            }
                        }
                    }, {
                        it.printStackTrace()
                        view.hideLoading()
                    })
            )
        }

        fun getShareUrl() {
            view.showLoading()
            subscriptions.add(
                haemukjaApi.getShareUrl()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        when (it.success) {
                            true -> {
                                view.showShareDialog(it.resultData.url)
                                view.hideLoading()
                            }
                            else -> {
                                it.message?.let { msg -> view.showToast(msg) }
                                view.hideLoading()
                            }
                        }
                    }, {
                        it.printStackTrace()
                        view.hideLoading()
                    })
            )
        }

        // Reads url straight from the response instead of from resultData; an unsuccessful
        // response leaves the membership URL untouched, while a stream error calls
        // setMembershipUrl with an empty string.
        fun getMembershipUrl() {
            view.showLoading()
            subscriptions.add(
                haemukjaApi.getHintMembershipUrl()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({
                        if (it.success) {
                            view.setMembershipUrl(it.url)
                        }
                        view.hideLoading()
                    }, {
                        it.printStackTrace()
                        view.setMembershipUrl("")
                        view.hideLoading()
                    })
            )
        }
    }
}
