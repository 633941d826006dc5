/*
 * Pages through the users a given user follows and toggles follow state: FollowingView is the set
 * of screen callbacks, and its nested Presenter does the network work. reload starts again from
 * offset 0 and loadNext asks for the page after the last full one. Both go through getFollow,
 * which reads the shared cursor and updates the loading, loaded and lastPage flags when the
 * response arrives. Requests run on a new thread and results come back on the Android main thread,
 * so the flags and cursor are only changed there. reload must run before loadNext or getFollow,
 * because cursor is null until reload sets it.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.data.api.FollowResponse;
import com.calderex.haemukja.data.api.FollowingResponse;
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

public interface FollowingView extends NewPassiveView {
    void hideRefreshing();
    void showRefreshing();

    void showErrorMessage(String message);

    void setFollow(List<User> following);
    void appendFollow(List<User> following);
    void setFollowing(int index, boolean following);

    void showNetworkError();
    void showEmptyView();
    void setTitle(String titleString);

    class Presenter extends NewPassiveView.Presenter<FollowingView> {
        /**
         * Page size for every request; a page shorter than this marks the end of the list.
         */
        private static final int REQUEST_ITEM_COUNT = 10;

        private final HaemukjaApi haemukjaApi;
        private int userId;

        /**
         * Offset and limit of the next page; replaced with a new Fetch after each full page, never
         * changed in place.
         */
        private Fetch cursor;
        /**
         * loading blocks overlapping requests, loaded records that a response has arrived, and
         * lastPage stops loadNext once a short page came back.
         */
        private boolean loading = false;
        private boolean loaded = false;
        private boolean lastPage = false;

        public Presenter(HaemukjaApi haemukjaApi, int userId) {
            this.haemukjaApi = haemukjaApi;
            this.userId = userId;
        }

        @Override
        public void takeView(FollowingView view) {
            super.takeView(view);
        }


        @Override
        public void dropView(FollowingView view) {
            super.dropView(view);
        }

        public void reload() {
            if (loading) return;

            loading = true;
            cursor = new Fetch(0, REQUEST_ITEM_COUNT);

            getFollow();

            // The first reload shows no refresh indicator, because loaded stays false until the
            // first response.
            if (loaded) view.showRefreshing();
        }

        public void loadNext() {
            if (loading || lastPage) return;

            loading = true;
            getFollow();
            view.showRefreshing();
        }

        public void getFollow(){
            final Observable<FollowingResponse> followingResponseObservable =
                    haemukjaApi.getUserFollowing(userId, cursor.offset, cursor.limit);

            subscriptions.add(followingResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        loading = false;
                        loaded = true;

                        // Offset 0 means a fresh list, so results replace the list; any other
                        // offset appends. An empty first page shows the empty view and still
                        // passes the empty list to setFollow.
                        if (cursor.offset == 0) {
                            if(response.following.size() == 0) ((FollowingView)view).showEmptyView();
                            ((FollowingView)view).setFollow(response.following);
                        } else ((FollowingView)view).appendFollow(response.following);

                        // Example: offsets 0 and 10 each return 10 users, so cursor moves to 10
                        // and then 20; offset 20 returns 4, lastPage becomes true and cursor stays
                        // at 20.
                        if (response.following.size() < REQUEST_ITEM_COUNT) {
                            lastPage = true;
                        } else {
                            lastPage = false;
                            cursor = new Fetch(cursor.offset + REQUEST_ITEM_COUNT, REQUEST_ITEM_COUNT);
                        }

                        ((FollowingView)view).hideRefreshing();
                    }, e -> {
                        e.printStackTrace();

                        if(e instanceof IOException) ((FollowingView)view).showNetworkError();

                        // Only loading is reset and cursor is left as it was, so the next reload
                        // or loadNext retries the same page; errors other than IOException are
                        // only printed.
                        loading = false;
                        ((FollowingView)view).hideRefreshing();
                    }));
        }

        public void sendFollow(Follow follow){

            final Observable<FollowResponse> followResponseObservable;

            if(follow.following) {
                followResponseObservable = haemukjaApi.followUser(new UserId(follow.userId));
            } else {
                followResponseObservable = haemukjaApi.unfollowUser(new UserId(follow.userId));
            }

            subscriptions.add(followResponseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        // The row takes the server's followStatus rather than the requested value,
                        // and the new followee count is posted on the default EventBus.
                        if (response.resultStatus.success){
                            EventBus.getDefault().post(new FollowerCountEvent(response.followeeCount));
                            ((FollowingView)view).setFollowing(follow.index, response.followStatus);
                        } else {
                            ((FollowingView)view).showErrorMessage(response.resultStatus.message);
                        }

                    }, e -> {
                        e.printStackTrace();

                        if(e instanceof IOException) ((FollowingView)view).showNetworkError();
                    }));
        }

        public static class Fetch {
            public final int offset;
            public final int limit;

            public Fetch(int offset, int limit){
                this.offset = offset;
                this.limit = limit;
            }
        }

        public static class Follow {
            /**
             * index is the row position passed back to setFollowing; following is the requested
             * new state, not the current one.
             */
            final int index;
            final int userId;
            final boolean following;

            Follow(int index, int userId, boolean following){
                this.index = index;
                this.userId = userId;
                this.following = following;
            }
        }
    }
}
