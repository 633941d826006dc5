/*
 * Loads a single wallet transaction identified by txid and hands it to the view. Attaching a view
 * triggers load, which shows the loading indicator and starts the request unless one is already
 * running. A successful result goes to setTransaction, an unsuccessful one shows its message as a
 * toast when present, and a network failure shows the network error.
 */
package com.calderex.haemukja.ui.user

import com.calderex.haemukja.data.api.HaemukjaApi
import com.calderex.haemukja.data.api.WalletTransactionVO
import com.calderex.haemukja.ui.NewPassiveView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface WalletTransactionDetailView : NewPassiveView {
    fun setTitle(title: String)
    fun setTransaction(data: WalletTransactionVO)
    fun showLoading()
    fun hideLoading()

    fun showErrorMessage(message: String)
    fun showErrorToast(message: String)
    fun showNetworkError()

    class Presenter(
            private val haemukjaApi: HaemukjaApi,
            var txid: String
    ) : NewPassiveView.Presenter<WalletTransactionDetailView>() {

        private var loading = false

        // Each attach starts a load, but it is skipped while an earlier request is still in
        // progress.
        override fun takeView(view: WalletTransactionDetailView) {
            super.takeView(view)
            load()
        }

        fun load() {

            if (loading) {
                return
            }

            loading = true
            view.showLoading()
            getTransaction(txid)
        }

        private fun getTransaction(txid:String) {

            val transaction = haemukjaApi.getTransaction(txid)

            subscriptions.add(
                    transaction.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe({ it ->
                                view.hideLoading()
                                // On a failed result, loading is cleared so that a later load
                                // call can request the transaction again.
                                if(!it.success) {
                                    loading = false
                                   // When the failed result has no message, no toast is shown and
                                   // only the loading indicator is hidden.
                                   it.message?.let {
                                       view.showErrorToast(it)
                                   }
                                    return@subscribe
                                }

                                // Also cleared after a successful result or a network error.
                                loading = false
                                view.setTransaction(it.resultData)
                                view.hideLoading()
                            }, {
                                it.printStackTrace()
                                view.showNetworkError()
                                loading = false
                                view.hideLoading()
                            })
            )
        }

    }
}
