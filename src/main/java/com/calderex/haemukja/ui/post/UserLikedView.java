/*
 * Defines what a screen listing the users who liked a post must support, plus a presenter that
 * loads those users page by page and toggles follow state. reload requests page 1 with a limit of
 * 10 and replaces the list, while loadNext requests the page held in cursor and appends to it.
 * Each response moves cursor one page ahead, and lastPage is set once currentPage reaches
 * totalPage. The loading flag is set by reload and loadNext and cleared in every callback, so only
 * one list request runs at a time. follow maps a row to a user and sends a follow or unfollow
 * request. Requests subscribe on a new thread, deliver on the main thread, and are added to
 * subscriptions.
 */
package com.calderex.haemukja.ui.post;

import com.calderex.haemukja.data.api.FollowResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.StoryLikedUsersResponse;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.api.UserId;
import com.calderex.haemukja.ui.NewPassiveView;
import com.calderex.haemukja.ui.user.event.FollowerCountEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public interface UserLikedView extends NewPassiveView {

    void setFollowing(int position, boolean following);

    void showLoading();

    void showLoadingRetry();

    void hideLoading();

    void hideRefreshing();

    void showRefreshing();

    void loadingFail();

    void setUsers(List<User> users);

    void appendUsers(List<User> users);

    void showErrorMessage(String message);

    class Presenter extends NewPassiveView.Presenter<UserLikedView> {

        private final HaemukjaApi haemukjaApi;

        /**
         * Mirrors the rows shown by the view, index for index, so follow(idx) can map a row
         * position to a user; getUser replaces its contents and getUserNext extends them.
         */
        public List<User> users = new ArrayList<>();
        /**
         * Set by reload and loadNext before a request and cleared in both the success and error
         * callbacks; while true, both entry points return without doing anything.
         */
        private boolean loading = false;
        private boolean lastPage = false;
        /**
         * The next page to request; null until getUser runs, and getUserNext reads it, so a first
         * page has to be requested before loadNext.
         */
        private Fetch cursor;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(UserLikedView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(UserLikedView view) {
            super.dropView(view);
        }

        /**
         * follow.following is the desired state, which selects followUser or unfollowUser; both
         * take the same UserId wrapper.
         */
        public void sendFollow(final Follow follow) {
            Observable<FollowResponse> observable;
            if (follow.following) {
                observable = haemukjaApi.followUser(new UserId(follow.userId));
            } else {
                observable = haemukjaApi.unfollowUser(new UserId(follow.userId));
            }
            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    response -> {
                                        // On success the row is set to the server's followStatus
                                        // rather than the requested state, and the follower count
                                        // is broadcast on the default EventBus for other screens.
                                        if (response.resultStatus.success) {
                                            EventBus.getDefault().post(new FollowerCountEvent(response.followeeCount));
                                            view.setFollowing(follow.index, response.followStatus);
                                        } else {
                                            view.showErrorMessage(response.resultStatus.message);
                                        }
                                    },
                                    e -> {
                                        e.printStackTrace();
                                        view.loadingFail();
                                    }
                            )
            );
        }

        /**
         * Requests the opposite of the user's current flag; for example, if users.get(2).following
         * is true, this sends Follow(2, id, false), which calls unfollowUser. The local flag is
         * not changed here; the view is updated in the response.
         */
        public void follow(int idx) {
            User user = users.get(idx);
            sendFollow(new Follow(idx, user.id, !user.following));
        }

        public void getUser(int postId) {

            // A fresh cursor at page 1 with limit 10 discards any paging position left from
            // earlier loads.
            cursor = new Fetch(postId,1, 10);

            view.showRefreshing();

            Observable<StoryLikedUsersResponse> observable =
                    haemukjaApi.getStorieLikedUser(cursor.postId ,cursor.page, cursor.limit);

            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {
                                loading = false;

                                view.setUsers(response.likedUsers);
                                // The list is cleared only when a response arrives, so on failure
                                // the previous rows stay in users.
                                users.clear();
                                users.addAll(response.likedUsers);

                                // For example, currentPage 1 of totalPage 3 moves the cursor to
                                // page 2; currentPage 3 of 3 sets lastPage and leaves the cursor
                                // unchanged, which stops loadNext.
                                if (response.currentPage < response.totalPage) {
                                    lastPage = false;
                                    cursor = new Fetch(cursor.postId, cursor.page + 1, 10);
                                } else {
                                    lastPage = true;
                                }

                                view.hideLoading();
                                view.hideRefreshing();
                            }, e -> {
                                e.printStackTrace();
                                // Clearing loading on error lets reload be called again, and
                                // showLoadingRetry offers that retry.
                                loading = false;
                                view.hideRefreshing();
                                view.showLoadingRetry();
                            })
            );
        }

        /**
         * Requests whatever page the cursor points to; the postId comes from the cursor set by
         * getUser, not from an argument.
         */
        public void getUserNext() {
            view.showRefreshing();
            Observable<StoryLikedUsersResponse> observable =
                    haemukjaApi.getStorieLikedUser(cursor.postId , cursor.page, cursor.limit);
            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {
                                loading = false;

                                view.appendUsers(response.likedUsers);
                                users.addAll(response.likedUsers);

                                if (response.currentPage < response.totalPage) {
                                    lastPage = false;
                                    // The next cursor is built from the old cursor's page, so
                                    // pages advance by exactly one per successful response.
                                    cursor = new Fetch(cursor.postId, cursor.page + 1, 10);
                                } else {
                                    lastPage = true;
                                }

                                view.hideLoading();
                                view.hideRefreshing();
                            }, e -> {
                                e.printStackTrace();
                                // The cursor is not advanced on error, so the next loadNext
                                // requests the same page again.
                                loading = false;
                                view.hideRefreshing();
                                view.loadingFail();
                            })
            );
        }

        public void reload(int postId) {
            // Drops a call while any list request is pending, which prevents duplicate first-page
            // loads.
            if (loading) return;
            loading = true;
            getUser(postId);
        }

        public void loadNext() {
            if (loading) return;
            // Once the last page has loaded, only reload (which resets the cursor) can fetch
            // again.
            if (lastPage) return;
            loading = true;
            getUserNext();
        }

        /**
         * Pairs a row index with the user id and the desired following state, so the response can
         * update the right row.
         */
        static class Follow {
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
         * Immutable paging position; each advance creates a new instance rather than changing the
         * page in place.
         */
        static class Fetch {
            final int postId;
            final int page;
            final int limit;

            Fetch(int postId, int page, int limit) {
                this.postId = postId;
                this.page = page;
                this.limit = limit;
            }
        }
    }
}
