/*
 * Defines the screen contract for the delivery-address list and a presenter that loads and deletes
 * addresses through HaemukjaApi. The presenter's public userDeliveries list is the data the
 * adapter reads and mutates directly, so both share one list. Results reach the view through
 * setDeliveries after a load and deleteDelivery after a delete.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.ResultStatus;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface HaemukjaStoreUserDeliveriesView extends NewPassiveView {

    void showLoading();

    void hideLoading();

    void setDeliveries();

    void deleteDelivery(int id);

    class Presenter extends NewPassiveView.Presenter<HaemukjaStoreUserDeliveriesView> {

        protected final HaemukjaApi haemukjaApi;

        /**
         * Null until the first successful load; each load replaces the whole list rather than
         * merging into it.
         */
        public List<ResultStatusUserDelivery.UserDelivery> userDeliveries;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(HaemukjaStoreUserDeliveriesView haemukjaStoreUserDeliveriesView) {
            super.takeView(haemukjaStoreUserDeliveriesView);

        }

        @Override
        public void dropView(HaemukjaStoreUserDeliveriesView view) {
            super.dropView(view);
        }

        public void getUserDeliveries(){
            Observable<ResultStatusUserDelivery> observable = haemukjaApi.getUserDeliveries();
            // The request runs on a new thread and results return on the main thread so the view
            // can be touched. On error the loading indicator is hidden and the list is left
            // unchanged.
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(resultStatusUserDelivery -> {
                view.hideLoading();
                userDeliveries = resultStatusUserDelivery.resultData.userDeliveries;
                view.setDeliveries();
            }, throwable -> {
                view.hideLoading();
                throwable.printStackTrace();
            }));
        }

        /**
         * The view is told to drop the row only after the server accepts the delete; on failure
         * the error is just logged and the list stays as it was.
         */
        public void deleteUserDelivery(int id){
            Observable<ResultStatus> observable = haemukjaApi.deleteUserDelivery(id);
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(resultStatus -> {
                view.deleteDelivery(id);
            }, throwable -> {
                throwable.printStackTrace();
            }));
        }
    }
}
