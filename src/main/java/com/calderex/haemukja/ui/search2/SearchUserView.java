/*
 * Defines the screen callbacks a user search presenter drives, plus the Presenter that pages
 * through HaemukjaApi.getSearchUsers and toggles follows. The presenter keeps a cursor for the
 * next page: reload resets it to page 1 and loadNext reuses it. The loading and lastPage flags
 * stop loadNext while a search runs and after the last page. A page-1 response replaces the list
 * through setUsers, later pages go through appedUsers, and each successful page that is not the
 * last moves the cursor forward.
 */
package com.calderex.haemukja.ui.search2;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.FollowResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SearchUserResponse;
import com.calderex.haemukja.data.api.UserId;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public interface SearchUserView extends NewPassiveView {
    void setUsers(int total, List<SearchUserResponse.Users> users);

    void appedUsers(List<SearchUserResponse.Users> users);

    void showRefreshing();

    void hideRefreshing();

    void showEmpty();

    void showNetworkError();

    void showLoadingRetry();

    class Presenter extends NewPassiveView.Presenter<SearchUserView> {
        /**
         * Page size sent as limit on every fetch, the first one included.
         */
        private static final int REQUEST_ITEM_COUNT = 20;

        private final HaemukjaApi haemukjaApi;
        /**
         * Parameters for the next request. reload sets it, and each successful page that is not
         * the last advances it.
         */
        private Fetch cursor;
        /**
         * True from the start of a fetch until its success or error handler runs. loadNext returns
         * early while it is set.
         */
        private boolean loading = false;
        private boolean lastPage = false;
        /**
         * Most recent search subscription, kept so reload can dispose it.
         */
        private Disposable searchRequest;
        public List<SearchUserResponse.Users> users = new ArrayList<>();

        /**
         * Request parameters that never change. Advancing makes a new Fetch rather than changing
         * fields.
         */
        public static class Fetch {
            public final List<String> keyWord;
            public final int page;
            public final int limit;

            public Fetch(List<String> keyWord, int page, int limit) {
                this.keyWord = keyWord;
                this.page = page;
                this.limit = limit;
            }
        }

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override public void takeView(SearchUserView view) {
            super.takeView(view);
        }

        @Override public void dropView(SearchUserView view) {
            super.dropView(view);
        }

        public void reload(List<String> keyWord) {
            // A reload while a request is in flight cancels that request and searches the new
            // keyword instead.
            if (loading && searchRequest != null) {
                searchRequest.dispose();
            }
            loading = true;
            // Pages start at 1, and the success handler treats page 1 as a full replace.
            this.cursor = new Fetch(keyWord, 1, REQUEST_ITEM_COUNT);
            getSearchUsers();
        }

        public void loadNext() {
            // Skips while a request runs or once the last page has been received.
            if (loading || lastPage) {
                return;
            }
            loading = true;
            getSearchUsers();
        }

        public void getSearchUsers() {
            // The spinner shows for every page, not only on reload.
            view.showRefreshing();
            Observable<SearchUserResponse> observable = haemukjaApi.getSearchUsers(cursor.keyWord, cursor.page, cursor.limit);
            // Keeping the Disposable in searchRequest lets reload cancel it. It is also collected
            // in subscriptions.
            subscriptions.add(searchRequest = observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        // A response without success changes no rows and keeps the cursor, so the
                        // next loadNext asks for the same page again.
                        if (response.resultStatus.success) {
                            // Branches on the page the server reports, not the page that was
                            // requested.
                            if (response.currentPage == 1) {
                                view.setUsers(response.totalCount, response.users);
                                if (response.users.size() == 0) {
                                    view.showEmpty();
                                }
                            } else {
                                view.appedUsers(response.users);
                            }
                            // Example: page 2 of totalPage 3 moves the cursor to page 3. Page 3 of
                            // 3 sets lastPage and leaves the cursor unchanged.
                            if (response.currentPage == response.totalPage) {
                                lastPage = true;
                            } else {
                                lastPage = false;
                                cursor = new Fetch(cursor.keyWord, cursor.page + 1, REQUEST_ITEM_COUNT);
                            }
                        }
                        view.hideRefreshing();
                        loading = false;
                    }, error -> {
                        // On error the cursor is not moved, so a later loadNext asks for the same
                        // page again.
                        loading = false;
                        error.printStackTrace();
                        view.hideRefreshing();
                    }));
        }

        /**
         * Sends unfollow when the user is shown as followed and follow otherwise. On success it
         * applies the server's followStatus to the row object and restyles the row's button
         * directly through itemView.
         */
        public void setFollowing(SearchUserResponse.Users user, View itemView) {
            Observable<FollowResponse> observable;
            if (user.follow_status) {
                observable = haemukjaApi.unfollowUser(new UserId(user.id));
            } else {
                observable = haemukjaApi.followUser(new UserId(user.id));
            }
            subscriptions.add(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if (response.resultStatus.success) {
                            Button userFollerBtn = itemView.findViewById(R.id.user_follow_btn);
                            // This is the same object the adapter holds in its items list, so
                            // later binds show the new state.
                            user.follow_status = response.followStatus;
                            if (user.follow_status) {
                                userFollerBtn.setBackgroundResource(R.drawable.btn_following);
                                userFollerBtn.setTextColor(Color.WHITE);
                                userFollerBtn.setText(itemView.getContext().getString(R.string.FOLLOW_SINGULAR));
                            } else {
                                userFollerBtn.setBackgroundResource(R.drawable.btn_follow);
                                userFollerBtn.setTextColor(Color.parseColor("#ff8030"));
                                userFollerBtn.setText(itemView.getContext().getString(R.string.follow));
                            }
                        }
                    }, error -> {
                        // On failure neither the row object nor the button changes.
                        error.printStackTrace();
                    }));
        }

        static class Follow {
            final int userId;
            final boolean following;

            Follow(int userId, boolean following) {
                this.userId = userId;
                this.following = following;
            }
        }
    }
}
