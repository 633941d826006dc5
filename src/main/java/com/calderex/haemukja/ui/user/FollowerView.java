/*
 * Declares the callbacks a follower list screen must offer, plus the presenter that fills it from
 * HaemukjaApi in pages. reload restarts at offset zero and loadNext continues from the stored
 * cursor. Both share the loading flag, so only one page request runs at a time. Each response
 * either replaces or appends the list, depending on the offset it was sent with. sendFollow posts
 * a follow or unfollow request and, on success, broadcasts the new count on EventBus and updates
 * one row.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.data.api.FollowResponse;
import com.calderex.haemukja.data.api.FollowersResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.api.UserId;
import com.calderex.haemukja.ui.NewPassiveView;
import com.calderex.haemukja.ui.user.event.FollowerCountEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

public interface FollowerView extends NewPassiveView {

    void showRefreshing();

    void hideRefreshing();

    void setFollow(List<User> follow);

    void appendFollow(List<User> follow);

    void setTitle(String title);

    void showNetworkError();

    void showErrorMessage(String message);

    void setFollowing(int index, boolean following);

    void showEmptyView();

    class Presenter extends NewPassiveView.Presenter<FollowerView> {

        /**
         * Page size; any response shorter than this marks the last page.
         */
        private static final int REQUEST_ITEM_COUNT = 10;

        private final HaemukjaApi haemukjaApi;
        /**
         * Offset and limit of the next page; reset by reload and advanced only after a full page
         * arrives.
         */
        private Fetch cursor;
        private boolean loading = false;
        /**
         * Set by the first successful response so that only later reloads show the spinner.
         */
        private boolean loaded = false;
        private boolean lastPage = false;
        private int userId;

        public Presenter(HaemukjaApi haemukjaApi, int userId) {
            this.haemukjaApi = haemukjaApi;
            this.userId = userId;
        }

        @Override
        public void takeView(FollowerView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(FollowerView view) {
            super.dropView(view);
        }

        public void reload() {
            if(loading) {
                return;
            }
            loading = true;
            // Resetting the cursor to offset zero makes the response take the replace path in
            // getFollower.
            cursor = new Fetch(0, REQUEST_ITEM_COUNT);
            getFollower();
            if(loaded) {
                view.showRefreshing();
            }
        }

        public void loadNext() {
            if(loading || lastPage) {
                return;
            }
            loading = true;
            getFollower();
            view.showRefreshing();
        }

        public void getFollower() {
            // Sends the current cursor; callers set loading first, and the handlers below clear
            // it.
            Observable<FollowersResponse> getFollwer = haemukjaApi.getUserFollowers(userId, cursor.offset, cursor.limit);
            subscriptions.add(getFollwer
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(followersResponse -> {
                        loading = false;
                        loaded = true;
                        // The cursor still holds the offset this request was sent with, because it
                        // only advances further down.
                        if(cursor.offset == 0) {
                            if(followersResponse.followers.size() == 0) {
                                view.showEmptyView();
                            }
                            view.setFollow(followersResponse.followers);
                        } else {
                            view.appendFollow(followersResponse.followers);
                        }
                        // With ten per page, offsets 0 and 10 each return ten users and the cursor
                        // moves to 20. Offset 20 returns four users, so lastPage becomes true and
                        // loadNext stops. A later reload that returns a full page sets it back to
                        // false.
                        if(followersResponse.followers.size() < REQUEST_ITEM_COUNT) {
                            lastPage = true;
                        } else {
                            lastPage = false;
                            cursor = new Fetch(cursor.offset + REQUEST_ITEM_COUNT, REQUEST_ITEM_COUNT);
                        }
                        view.hideRefreshing();
                    }, throwable -> {
                        throwable.printStackTrace();
                        // Only I/O failures produce a message. Every error still clears loading
                        // and the spinner, so another request can start.
                        if (throwable instanceof IOException) {
                            view.showNetworkError();
                        }
                        loading = false;
                        view.hideRefreshing();
                    })
            );
        }

        public void sendFollow(Follow follow) {
            Observable<FollowResponse> followResponse;
            if(follow.following) {
                followResponse = haemukjaApi.followUser(new UserId(follow.userId));
            } else {
                followResponse = haemukjaApi.unfollowUser(new UserId(follow.userId));
            }
            subscriptions.add(followResponse
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if (response.resultStatus.success) {
                            EventBus.getDefault().post(new FollowerCountEvent(response.followeeCount));
                            // The row takes the server's followStatus, not the state that was
                            // requested.
                            view.setFollowing(follow.index, response.followStatus);
                        } else {
                            view.showErrorMessage(response.resultStatus.message);
                        }
                    }, throwable-> {
                        throwable.printStackTrace();
                        if (throwable instanceof IOException) {
                            view.showNetworkError();
                        }
                    })
            );
        }

        /**
         * Ties a follow request to the adapter row it came from, so the reply updates that row by
         * index.
         */
        public static class Follow {

            final int index;
            final int userId;
            final boolean following;

            Follow(int index, int userId, boolean following) {
                this.index = index;
                this.userId = userId;
                this.following = following;
            }
        }

        /**
         * Immutable offset and limit pair for one page request.
         */
        public static class Fetch {

            public final int offset;
            public final int limit;

            public Fetch(int offset, int limit) {
                this.offset = offset;
                this.limit = limit;
            }
        }
    }
}
