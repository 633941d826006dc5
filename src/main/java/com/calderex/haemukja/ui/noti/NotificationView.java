/*
 * Defines the notification screen's view contract and the presenter that loads notifications page
 * by page from HaemukjaApi. reload fetches page 1 and replaces the list, and loadNext fetches the
 * page held in cursor and appends it. Both use the loading flag to drop calls while a request is
 * running, and loadNext also stops once lastPage is set. Each item gets a relative time string
 * before it reaches the view, and a successful first-page load also clears the badge count.
 */
package com.calderex.haemukja.ui.noti;

import android.content.Context;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.Notifications;
import com.calderex.haemukja.data.api.NotificationsResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import screwdriver.util.TimeUtil;

public interface NotificationView extends NewPassiveView {
    void showRefreshing();

    void hideRefreshing();

    void setRecipes(List<Notifications> data);

    void appendRecipes(List<Notifications> data);

    void showEmpty(boolean showEmpty);

    void loadingFail();

    class Presenter extends NewPassiveView.Presenter<NotificationView> {
        /**
         * Page size sent with every request.
         */
        private static final int REQUEST_ITEM_COUNT = 10;
        private final HaemukjaApi haemukjaApi;
        private final Context context;

        private boolean loading = false;
        private boolean lastPage = false;
        /**
         * Next page to request. getNoti sets it to page 1, and each response that is not the last
         * page advances it, so getNotiNext needs getNoti to have run first.
         */
        private Fetch cursor;

        public Presenter(Context context, HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
            this.context = context;
        }

        @Override
        public void takeView(NotificationView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(NotificationView view) {
            super.dropView(view);
        }

        public void getNoti() {
            view.showRefreshing();
            cursor = new Fetch(1, REQUEST_ITEM_COUNT);
            Observable<NotificationsResponse> observable = haemukjaApi.getNoti(cursor.page, cursor.limit);
            // The request is subscribed on a new thread and its result handled on the main thread,
            // so the callbacks may touch the view.
            subscriptions.add(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        loading = false;
                        for (Notifications item : response.notifications) {
                            if (item.acted_at != null)
                                item.time = TimeUtil.getTimeAgo(item.acted_at.getTime(), context);
                        }
                        view.setRecipes(response.notifications);
                        // Paging follows the server's page numbers: with totalPage 3, page 1 moves
                        // cursor to 2, page 2 moves it to 3, and page 3 sets lastPage so loadNext
                        // stops.
                        if (response.currentPage == response.totalPage) lastPage = true;
                        else {
                            lastPage = false;
                            cursor = new Fetch(cursor.page + 1, REQUEST_ITEM_COUNT);
                        }
                        view.hideRefreshing();
                        NotificationUtil.clearBadgeCount(context);
                        // An empty first page switches the view to its empty state; appended pages
                        // never change it.
                        if(response.notifications.size() == 0) view.showEmpty(true);
                        else view.showEmpty(false);
                    }, e -> {
                        e.printStackTrace();
                        // On failure loading is reset so a later reload or loadNext can try again.
                        loading = false;
                        view.hideRefreshing();
                        view.loadingFail();
                    }));
        }

        public void getNotiNext() {
            view.showRefreshing();
            Observable<NotificationsResponse> observable = haemukjaApi.getNoti(cursor.page, cursor.limit);
            subscriptions.add(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        loading = false;
                        for (Notifications item : response.notifications) {
                            if (item.acted_at != null)
                                item.time = TimeUtil.getTimeAgo(item.acted_at.getTime(), context);
                        }
                        view.appendRecipes(response.notifications);
                        if (response.currentPage == response.totalPage) lastPage = true;
                        else {
                            lastPage = false;
                            cursor = new Fetch(cursor.page + 1, REQUEST_ITEM_COUNT);
                        }
                        view.hideRefreshing();
                    }, e -> {
                        e.printStackTrace();
                        loading = false;
                        view.hideRefreshing();
                        view.loadingFail();
                    }));
        }

        public void reload() {
            // Ignored while any request is in flight, so repeated calls do not send parallel
            // requests.
            if (loading) return;
            loading = true;
            getNoti();
        }

        public void loadNext() {
            if (loading || lastPage) return;
            loading = true;
            getNotiNext();
        }

        public static class Fetch {
            public final int page;
            public final int limit;

            public Fetch(int page, int limit) {
                this.page = page;
                this.limit = limit;
            }
        }
    }
}
