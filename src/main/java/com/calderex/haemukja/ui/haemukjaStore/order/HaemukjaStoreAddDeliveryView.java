/*
 * Defines the view contract and presenter for the add-address screen. The activity implements the
 * four callbacks, and the Presenter holds the API client plus, between takeView and dropView, a
 * view it drives through showLoading, a network call, a result callback and hideLoading. Requests
 * subscribe on a new thread and deliver on the Android main thread, and each subscription goes
 * into the base presenter's subscriptions container.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.ResultStatus;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery.UserDelivery;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface HaemukjaStoreAddDeliveryView extends NewPassiveView {


    void setUserDelivery(UserDelivery userDelivery);

    void updateUserDelivery();

    void hideLoading();

    void showLoading();

    class Presenter extends NewPassiveView.Presenter<HaemukjaStoreAddDeliveryView> {

        protected final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi){

            this.haemukjaApi = haemukjaApi;

        }

        /**
         * Both overrides only delegate to the base presenter.
         */
        @Override
        public void takeView(HaemukjaStoreAddDeliveryView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(HaemukjaStoreAddDeliveryView view) {
            super.dropView(view);
        }


        /**
         * Sends a new address and passes the saved copy from the server back to the view. Errors
         * are printed and the loading view is hidden again.
         */
        public void addUserDelivery(UserDelivery userDelivery){

            // Loading is shown before the request and hidden again on both success and error.
            view.showLoading();
            Observable<ResultStatusUserDelivery> responseObservable = haemukjaApi.addUserDelivery(userDelivery);

            subscriptions.add(
                    responseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {

                                // The saved address is read from the nested
                                // resultData.userDelivery of the response. setUserDelivery
                                // finishes the activity, and hideLoading still runs afterwards on
                                // the finishing view.
                                view.setUserDelivery(response.resultData.userDelivery);
                                view.hideLoading();
                            }, throwable -> {
                                throwable.printStackTrace();
                                view.hideLoading();
                            })
            );
        }

        /**
         * Updates the address with the given id; the view is told of success only, without data.
         * On error a trace is printed and the loading view is hidden again.
         */
        public void updateUserDelivery(int id, UserDelivery userDelivery) {

            view.showLoading();
            // Unlike the add call, this returns a plain ResultStatus, and its body is not read on
            // success.
            Observable<ResultStatus> responseObservable = haemukjaApi.updateUserDelivery(id, userDelivery);
            subscriptions.add(
                    responseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {

                                view.updateUserDelivery();
                                view.hideLoading();
                            }, throwable -> {
                                throwable.printStackTrace();
                                view.hideLoading();
                            })
            );
        }
    }
}
