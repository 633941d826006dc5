/*
 * Drives the send flow as a chain of requests. checkValidAddress validates the receiver, and on
 * success calls getBalance. getBalance shows a confirmation dialog with the current balance, and
 * the send itself runs through sendHint. Each request shows the loading indicator before it starts
 * and hides it on success, failure and network error alike. The boolean flag is not used here; it
 * is carried from checkValidAddress through getBalance into the dialog.
 */
package com.calderex.haemukja.ui.user

import com.calderex.haemukja.data.api.HaemukjaApi
import com.calderex.haemukja.data.api.WalletBalanceVO
import com.calderex.haemukja.data.api.WalletHintSendRequestVO
import com.calderex.haemukja.ui.NewPassiveView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface WalletTransactionSendView : NewPassiveView {

    fun setTitle(title: String)

    fun showNetworkError()

    fun showErrorMessage(message: String)

    fun showErrorToast(message: String)

    fun showInvalidToast()

    fun showLoading()

    fun hideLoading()

    fun showSendConfirmDialog(balance: WalletBalanceVO, isToSamsung: Boolean)

    fun sendHintComplete()

    class Presenter(private val haemukjaApi: HaemukjaApi) : NewPassiveView.Presenter<WalletTransactionSendView>() {

        // Attaching a view starts no request. Nothing is fetched until the user acts.
        override fun takeView(view: WalletTransactionSendView) {
            super.takeView(view)
        }

        // The flag is passed to showSendConfirmDialog unchanged.
        fun getBalance(isToSamsung: Boolean) {
            view.showLoading()
            val balance = haemukjaApi.getBalance()
            subscriptions.add(
                balance.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ vo ->
                        if (!vo.success) {
                            vo.message?.let { view.showErrorToast(it) }
                            view.hideLoading()
                        } else {
                            view.hideLoading()

                            view.showSendConfirmDialog(vo.resultData, isToSamsung)
                        }
                    }, { e ->
                        e.printStackTrace()
                        view.showNetworkError()
                        view.hideLoading()
                    })
            )
        }

        // The amount goes to the request as the given string, with no parsing or range check here.
        fun sendHint(receiver: String, hintAmount: String) {
            view.showLoading()

            val vo = WalletHintSendRequestVO(receiver, hintAmount)
            val sendHint = haemukjaApi.sendHint(vo)

            subscriptions.add(
                sendHint.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ vo ->
                        if (!vo.success) {
                            vo.message?.let { view.showErrorToast(it) }
                            view.hideLoading()
                        } else {
                            view.hideLoading()

                            view.sendHintComplete()
                        }
                    }, { e ->
                        e.printStackTrace()
                        view.showNetworkError()
                        view.hideLoading()
                    })
            )
        }

        fun checkValidAddress(address: String, isToSamsung: Boolean) {
            view.showLoading()
            val validAddress = haemukjaApi.isValidAddress(address)
            subscriptions.add(
                validAddress.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ vo ->
                        if (vo.success) {
                            view.hideLoading()
                            getBalance(isToSamsung)
                        } else {
                            view.showInvalidToast()
                            view.hideLoading()
                        }
                    }, { e ->
                        e.printStackTrace()
                        view.showNetworkError()
                        view.hideLoading()
                    })
            )
        }
    }// end of Presenter
}
