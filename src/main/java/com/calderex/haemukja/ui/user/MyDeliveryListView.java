/*
 * Fetches a purchase order summary from the API and passes it to the view through shared presenter
 * state. getPurchaseOrderSummary runs the request on a new thread and handles the result on the
 * main thread. There it stores resultData in orderSummary and then calls setOrderSummary, which
 * takes no arguments, so the view must read the presenter's field. Failures are only printed.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface MyDeliveryListView extends NewPassiveView {

	void setOrderSummary();

	class Presenter extends NewPassiveView.Presenter<MyDeliveryListView> {

		public List<PurchaseOrderInfo> orders;
		private HaemukjaApi haemukjaApi;
		public ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary orderSummary;

		public Presenter(HaemukjaApi haemukjaApi) {
			this.haemukjaApi = haemukjaApi;
		}

		public void getPurchaseOrderSummary() {
			Observable<ResultStatusPurchaseOrderSummary> observable = haemukjaApi.getPurchaseOrderSummary();
			subscriptions.add(
				observable.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.newThread())
					.subscribe(result -> {
						this.orderSummary = result.resultData;
						view.setOrderSummary();
					}, error -> {
						error.printStackTrace();
					})
			);
		}
	}
}
