/*
 * Defines the contract for a paged story feed screen, together with the presenter that drives it.
 * `Presenter` fetches pages from `HaemukjaApi` on a new thread and delivers results on the Android
 * main thread. It inserts a card of recommended users into each page and forwards follow, like,
 * delete and report actions to the API, pushing the server's answers back to the view. Between
 * `takeView` and `dropView` it listens on the default `EventBus`, so like and comment changes made
 * on other screens are mirrored here. Paging state (`cursor`, `loading`, `loaded`, `lastPage`) is
 * shared by `reload`, `loadNext` and `getStories`.
 */
package com.calderex.haemukja.ui.home;

import com.calderex.haemukja.data.api.AccusationCreateResponse;
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.data.api.DestroyResponse;
import com.calderex.haemukja.data.api.FollowResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.LikeResponse;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.StoryDelete;
import com.calderex.haemukja.data.api.StoryLike;
import com.calderex.haemukja.data.api.StoryReport;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.data.api.StoryRoot;
import com.calderex.haemukja.data.api.UserId;
import com.calderex.haemukja.data.event.AddCommentEvent;
import com.calderex.haemukja.data.event.LikeEvent;
import com.calderex.haemukja.ui.NewPassiveView;
import com.calderex.haemukja.ui.user.event.FollowerCountEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface StoryView extends NewPassiveView {
    void setPosts(List<StoryResponse.Stories> stories);

    void appendPosts(List<StoryResponse.Stories> stories);

    /**
     * `post` is matched against post ids, not list positions, as `sendBookMark` and the
     * `LikeEvent` handler pass ids.
     */
    void setLike(int post, boolean like, int count);

    void setCommentCount(int post, int count);

    void setUserFollow(int userId, boolean follow);

    void showCommentReported();

    /**
     * Takes a list position, not a post id.
     */
    void removePost(int index);

    void removeSuccess();

    void removeFailed();

    void showLoading();

    void hideLoading();

    void showErrorMessage(final String message);

    void showRefreshing();

    void hideRefreshing();

    void showLoadingRetry();

    void showEmpty();

    void openComment(int postId);

    void openUserDetail(int postId);

    void openDetail(int postId);

    void openShare(int postId);

    void openDetailWithId(int postId);

    class Presenter extends NewPassiveView.Presenter<StoryView> {
        /**
         * Page size sent with every story request.
         */
        private static final int REQUEST_ITEM_COUNT = 10;

        private final HaemukjaApi haemukjaApi;

        /**
         * Next page to request. It is null until `reload` sets page 1, and `getStories` reads it,
         * so `reload` must run before `loadNext`. It only advances after a successful response.
         */
        private Fetch cursor;

        /**
         * `loading` blocks overlapping requests; `loaded` records that some page has arrived,
         * choosing the refresh spinner and the retry prompt; `lastPage` stops `loadNext`.
         */
        private boolean loading = false;
        private boolean loaded = false;
        private boolean lastPage = false;

        /**
         * Passed unchanged as query values on every page request; null by default.
         */
        private String filter = null;
        private String order = null;
        /**
         * Only stored and returned here.
         */
        private String emptyMessage = null;

        private EventBus bus = EventBus.getDefault();

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(StoryView view) {
            super.takeView(view);

            // Registered after the view is attached, so the `onEvent` handlers always have a view
            // to update.
            bus.register(this);
        }

        @Override
        public void dropView(StoryView view) {
            super.dropView(view);

            bus.unregister(this);
        }

        /**
         * EventBus finds these handlers by the `onEvent` method name and calls each one for every
         * posted event of its parameter type.
         */
        public void onEvent(LikeEvent event) {
            view.setLike(event.id, event.isLike, event.likeCount);
        }

        public void onEvent(AddCommentEvent event) {
            view.setCommentCount(event.id, event.commentCount);
        }

        static class Fetch {
            final int page;
            final int limit;

            Fetch(int page, int limit) {
                this.page = page;
                this.limit = limit;
            }
        }

        /**
         * `sendFollow` reads only `userId` and `following`; `group` and `index` are carried along
         * for callers.
         */
        static class Follow {
            final int index;
            final int userId;
            final boolean following;
            CardGroup group;

            Follow(CardGroup group, int index, int userId, boolean following) {
                this.group = group;
                this.index = index;
                this.userId = userId;
                this.following = following;
            }
        }

        /**
         * Requests `cursor`'s page in the background and handles the result on the main thread.
         * Stories are copied into a new list, and at most one CARD item is built from the
         * recommended-user card group, if it has users; each card's contents are sorted first.
         */
        public void getStories() {
            Observable<StoryRoot> storyResponseObservable = haemukjaApi.getStories(cursor
                    .page, cursor.limit, filter, order);
            subscriptions.add(storyResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(storyResponse -> {
                        loading = false;
                        loaded = true;

                        List<StoryResponse.Stories> stories = new ArrayList<>();
                        stories.addAll(storyResponse.result_data.stories);
                        List<StoryResponse.Stories> haemuggers = new ArrayList<>();
                        if (storyResponse.result_data.haemuggers.cardGroup.userCards != null && storyResponse.result_data.haemuggers.cardGroup.userCards.size() > 0) {
                            StoryResponse.Stories storyItem = new StoryResponse.Stories();
                            storyItem.linkType = StoryResponse.LinkType.CARD;
                            storyItem.cardGroup = storyResponse.result_data.haemuggers.cardGroup;
                            storyItem.cardGroup.displayType = CardGroup.DisplayType.LIST;
                            for(int i=0; i< storyItem.cardGroup.userCards.size(); i++) {
                                Collections.sort(storyItem.cardGroup.userCards.get(i).extraInfo.contents);
                            }
                            haemuggers.add(storyItem);
                        }
                        // The card is inserted only when the page is long enough. For example, a
                        // first page of 10 stories gets it at index 6, giving 11 items, while a
                        // page of 6 or fewer drops it. Later pages use index 5 and are appended,
                        // not replaced.
                        if (cursor.page == 1) {
                            if(storyResponse.result_data.stories.size() > 6) {
                                stories.addAll(6, haemuggers);
                            }
                            view.setPosts(stories);
                            // The empty state is shown after `setPosts`, so the view first
                            // receives the empty list.
                            if(storyResponse.result_data.stories.size() == 0) {
                                view.showEmpty();
                            }
                        } else {
                            if(storyResponse.result_data.stories.size() > 5) {
                                stories.addAll(5, haemuggers);
                            }
                            view.appendPosts(stories);
                        }

                        // The last page is reached when the server's current page equals its
                        // total; `loadNext` then stops requesting.
                        if (storyResponse.result_data.currentPage == storyResponse.result_data.totalPage) {
                            lastPage = true;
                        } else {
                            lastPage = false;
                        }

                        view.hideLoading();
                        view.hideRefreshing();
                        cursor = new Fetch(cursor.page + 1, REQUEST_ITEM_COUNT);
                        loaded = true;
                        loading = false;
                    }, throwable -> {
                        throwable.printStackTrace();
                        loading = false;
                        view.hideLoading();
                        view.hideRefreshing();

                        if (!loaded) {
                            view.showLoadingRetry();
                        }
                    }));
        }

        /**
         * `following` is the requested state: true sends follow, false sends unfollow. On success
         * the view takes the server's `followStatus` rather than the requested value, and the new
         * count is broadcast for other screens.
         */
        public void sendFollow(Follow follow) {
            Observable<FollowResponse> followResponseObservable = null;
            if (follow.following) {
                followResponseObservable = haemukjaApi.followUser(new UserId(follow.userId));
            } else {
                followResponseObservable = haemukjaApi.unfollowUser(new UserId(follow.userId));
            }
            subscriptions.add(followResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if (response.resultStatus.success) {
                            EventBus.getDefault().post(new FollowerCountEvent(response.followeeCount));

                            view.setUserFollow(follow.userId, response.followStatus);
                        } else {
                            view.showErrorMessage(response.resultStatus.message);
                        }
                    }, Throwable::printStackTrace));
        }

        /**
         * `storyLike.like` is the current state, so true sends unlike and false sends like,
         * toggling it. The view is updated with the server's like flag and count; a failure
         * without a message shows nothing.
         */
        public void sendBookMark(StoryLike storyLike) {
            Observable<LikeResponse> likeResponseObservable = null;
            if (storyLike.like) {
                likeResponseObservable = haemukjaApi.unlike(ModelType.POST, storyLike.postId);
            } else {
                likeResponseObservable = haemukjaApi.like(ModelType.POST, storyLike.postId, "");
            }
            subscriptions.add(likeResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if (response.resultStatus.success) {
                            view.setLike(storyLike.postId, response.like, response.likeCount);
                        } else {
                            String msg = response.resultStatus.message;
                            if (msg != null)
                                view.showErrorMessage(msg);
                        }
                    }, Throwable::printStackTrace));
        }

        /**
         * Any successful response removes the item at the index captured when the delete was
         * requested; a thrown error reports failure instead.
         */
        public void sendDestory(StoryDelete storyDelete) {
            Observable<DestroyResponse> destroyResponseObservable = haemukjaApi.destroyStory(storyDelete.postId);
            subscriptions.add(destroyResponseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        view.removePost(storyDelete.index);
                        view.removeSuccess();
                    }, throwable -> {
                        throwable.printStackTrace();
                        view.removeFailed();
                    }));
        }

        public void sendReport(StoryReport storyReport) {
            Observable<AccusationCreateResponse> responseObservable = haemukjaApi.createReport(ModelType.POST,
                    storyReport.commentId, storyReport.reason, "");

            subscriptions.add(responseObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        view.showCommentReported();
                    }, Throwable::printStackTrace));
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setEmpty(String emptyMessage) {
            this.emptyMessage = emptyMessage;
        }

        public String getEmptyMessage() {
            return emptyMessage;
        }

        public void setLoaded(boolean loaded) {
            this.loaded = loaded;
        }

        /**
         * Ignored while a request is in flight. It restarts from page 1, and the refresh spinner
         * is shown only when content was loaded before. `lastPage` is reset by the response, not
         * here.
         */
        public void reload() {
            if (loading) return;
            loading = true;
            cursor = new Fetch(1, REQUEST_ITEM_COUNT);
            getStories();

            if (loaded) {
                view.showRefreshing();
            }
        }

        /**
         * Continues from the page `cursor` advanced to after the last success; it is blocked while
         * loading or once the last page arrived.
         */
        public void loadNext() {
            if (loading || lastPage) return;
            loading = true;
            getStories();
            view.showRefreshing();
        }

        /**
         * Passes the story's current like state, so `sendBookMark` sends the opposite request.
         */
        public void like(StoryResponse.Story story) {
            StoryLike storyLike = new StoryLike(story.id, story.like);
            sendBookMark(storyLike);
        }

        public void destroy(int postId, int index) {
            StoryDelete storyDelete = new StoryDelete(postId, index);
            sendDestory(storyDelete);
        }

        public void report(int postId, String message) {
            StoryReport storyReport = new StoryReport(postId, message);
            sendReport(storyReport);
        }

        /**
         * This and the following methods call the view directly without any network request.
         */
        public void share(int user) {
            view.openShare(user);
        }

        public void comment(int postId) {
            view.openComment(postId);
        }

        public void showDetail(int postId) {
            view.openDetail(postId);
        }

        public void showDetailWithId(int postId) {
            view.openDetailWithId(postId);
        }

        public void showOwner(int postId) {
            view.openUserDetail(postId);
        }
    }
}
