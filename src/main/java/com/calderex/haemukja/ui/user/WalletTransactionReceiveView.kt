/*
 * Shows the wallet's receiving address and submits raw transactions. Attaching a view fetches the
 * wallet account and shows its address both as a QR code and as text. The address is cached in
 * walletAddress, and the copy and share actions reuse that cached value. sendHint reports its
 * outcome to the view as a string resource id, with 0 meaning success.
 */
package com.calderex.haemukja.ui.user

import com.calderex.haemukja.R
import com.calderex.haemukja.data.api.HaemukjaApi
import com.calderex.haemukja.data.api.WalletExecuteTransactionRequestVO
import com.calderex.haemukja.ui.NewPassiveView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface WalletTransactionReceiveView : NewPassiveView {

    fun setTitle(title: String)

    fun showNetworkError()

    fun showErrorMessage(message: String)

    fun showErrorToast(message: String)

    fun showLoading()

    fun hideLoading()

    fun showQRCode(address: String)

    fun showAddress(address: String)

    fun showShareDialog(address: String)

    fun copyAddress(address: String)

    fun sendHintComplete(id: Int)

    class Presenter(private val haemukjaApi: HaemukjaApi) : NewPassiveView.Presenter<WalletTransactionReceiveView>() {

        // Keeps its initial value until the account fetch succeeds. Until then, copy and share
        // pass that initial value to the view.
        private var walletAddress: String = ""

        override fun takeView(view: WalletTransactionReceiveView) {
            super.takeView(view)
            getAddress()
        }

        private fun getAddress() {
            val walletAccount = haemukjaApi.getWalletAccount()
            subscriptions.add(
                walletAccount.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ vo ->
                        view.hideLoading()
                        // A failed response leaves walletAddress unchanged and shows only the
                        // server message, if one is present.
                        if (!vo.success) {
                            vo.message?.let { view.showErrorToast(it) }
                        } else {
                            walletAddress = vo.resultData.walletAddress

                            view.showQRCode(walletAddress)
                            view.showAddress(walletAddress)
                            view.hideLoading()
                        }
                    }, { e ->
                        e.printStackTrace()
                        view.showNetworkError()
                        view.hideLoading()
                    })
            )
        }

        fun copyAddress() {
            view.copyAddress(walletAddress)
        }

        fun showShareDialog() {
            view.showShareDialog(walletAddress)
        }

        // Only the response's errorMessage is checked, not its success flag. The view always gets
        // sendHintComplete, whatever the outcome.
        fun sendHint(rawTransaction: String) {
            val vo = WalletExecuteTransactionRequestVO(rawTransaction)

            val transaction = haemukjaApi.executeTransaction(vo)
            subscriptions.add(
                transaction.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ vo ->
                        if (vo.errorMessage != null) {
                            view.sendHintComplete(R.string.message_wallet_feepayer_error)
                        } else {
                            view.sendHintComplete(0)
                        }
                    }, { e ->
                        e.printStackTrace()
                        view.sendHintComplete(R.string.network_error)
                    })
            )
        }
    }
}
