/*
 * Presents a user's stories page by page and turns list actions into API calls and screen updates.
 * The interface is the passive screen, and its Presenter drives it. The Presenter registers on the
 * default EventBus between takeView and dropView, so like and comment-count changes posted on the
 * bus reach the list. Paging state lives in cursor, loading and lastPage: load starts at page 1,
 * each success advances cursor, and loadNext keeps fetching until the server reports the last
 * page. Fetch, like, delete and report requests all go through observables built the same way, and
 * each is added to the presenter's subscriptions.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.data.api.AccusationCreateResponse;
import com.calderex.haemukja.data.api.DestroyResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.LikeResponse;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.StoryDelete;
import com.calderex.haemukja.data.api.StoryLike;
import com.calderex.haemukja.data.api.StoryReport;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.data.api.StoryRoot;
import com.calderex.haemukja.data.event.AddCommentEvent;
import com.calderex.haemukja.data.event.LikeEvent;
import com.calderex.haemukja.ui.NewPassiveView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface StoryRecipeListView extends NewPassiveView {

    /**
     * Replaces the whole list; total is the server's totalCount for all pages, not the size of
     * stories.
     */
    void setStories(int total, List<StoryResponse.Stories> stories);

    /**
     * Adds a later page after the rows already shown.
     */
    void appendStories(List<StoryResponse.Stories> stories);

    void showLoading();

    void showRefreshing();

    void hideLoading();

    void hideRefreshing();

    /**
     * Called with the presenter's isMe flag when page 1 comes back with no stories.
     */
    void showStoryEmptyView(boolean isMy);

    void hideStoryEmptyView();

    void openShare(int id);

    void openComment(int id);

    void openDetail(int id);

    void openDetailWithId(int id);

    void openUserDetail(int ownerId);

    /**
     * Receives either the state and count returned by the server or those carried by a LikeEvent.
     */
    void setLike(int id, boolean isLike, int likeCount);

    void setCommentCount(int id, int commentCount);

    /**
     * index is the list position passed to destroy, not a story id.
     */
    void removePost(int index);

    void showCommentReported();

    void showErrorMessage(String message);

    void removeSuccess();

    void removeFailed();

    void showLoadingRetry();

    class Presenter extends NewPassiveView.Presenter<StoryRecipeListView> {

        private HaemukjaApi          haemukjaApi;
        private int         userId;

        /**
         * Shared default bus; this presenter is registered on it only while a view is attached.
         */
        private EventBus bus = EventBus.getDefault();
        /**
         * userId picks whose stories are fetched; isMe is only passed on to the empty view.
         */
        public Presenter(HaemukjaApi haemukjaApi, int userId, boolean isMe) {
            this.haemukjaApi = haemukjaApi;
            this.userId = userId;
            this.isMe = isMe;
        }
        @Override
        public void takeView(StoryRecipeListView view) {
            super.takeView(view);
            // Registered after super.takeView, so the onEvent handlers, which call view, only
            // receive events once the view has been taken.
            bus.register(this);
        }

        @Override
        public void dropView(StoryRecipeListView view) {
            super.dropView(view);
            bus.unregister(this);
        }

        /**
         * Page request: page is 1-based, since load starts at 1 and each success adds 1; limit is
         * the page size, 10 at every call site here.
         */
        public static class Fetch {
            public final int page;
            public final int limit;

            Fetch(int page, int limit) {
                this.page = page;
                this.limit = limit;
            }
        }

        /**
         * Next page to request; it stays null until load runs, so load must be called before
         * loadNext.
         */
        private Fetch cursor;
        /**
         * True while a fetch is in flight; load and loadNext both do nothing until the request
         * succeeds or fails.
         */
        private boolean loading = false;
        /**
         * Recomputed from every successful response; while it is true, loadNext does nothing.
         */
        private boolean lastPage = false;
        private boolean isMe = false;

        /**
         * Starts over from page 1 unless a fetch is already running, in which case the call is
         * dropped, not queued.
         */
        public void load() {
            if (loading) return;
            loading = true;
            cursor = new Fetch(1, 10);
            getStories();
        }
        public void getStories() {
            // Page 1 uses the full loading indicator; later pages use the refresh indicator.
            if (cursor.page == 1) {
                view.showLoading();
            } else {
                view.showRefreshing();
            }
            Observable<StoryRoot> observable = haemukjaApi.getUserStory(userId, cursor.page, cursor.limit);
            // Callers set loading to true before this runs, and both callbacks clear it.
            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(root -> {
                                        loading = false;
                                        if (cursor.page == 1) {
                                            // An empty first page shows the empty view, and
                                            // setStories still runs, so the old rows are replaced
                                            // by none.
                                            if (root.result_data.stories.size() == 0 ) {
                                                view.showStoryEmptyView(isMe);
                                            } else {
                                                view.hideStoryEmptyView();
                                            }
                                            view.setStories(root.result_data.totalCount, root.result_data.stories);
                                            view.hideLoading();
                                        } else {
                                            view.appendStories(root.result_data.stories);
                                            view.hideRefreshing();
                                        }
                                        // Example: currentPage 3 of totalPage 3 sets lastPage, so
                                        // the next loadNext is skipped; page 2 of 3 clears it.
                                        if (root.result_data.currentPage == root.result_data.totalPage) {
                                            lastPage = true;
                                        } else {
                                            lastPage = false;
                                        }
                                        view.hideRefreshing();
                                        // Advanced only on success, so after an error the next
                                        // loadNext asks for the same page again.
                                        cursor = new Fetch(cursor.page + 1, 10);
                                    }, e -> {
                                        e.printStackTrace();
                                        loading = false;
                                        // Only a failed first page shows the retry view; a failed
                                        // later page leaves the current rows as they are.
                                        if (cursor.page == 1) {
                                            view.showLoadingRetry();
                                        }
                            }));
        }

        public void reload() {
            load();
        }

        /**
         * Sets loading itself, because getStories does not.
         */
        public void loadNext() {
            if (!loading && !lastPage) {
                loading = true;
                getStories();
            }
        }

        public void sendBookMark(StoryLike like) {
            Observable<LikeResponse> observable;
            // like.like is the story's state before the tap, so a liked story is unliked and an
            // unliked one is liked.
            if (like.like) {
                observable = haemukjaApi.unlike(ModelType.POST, like.postId);
            } else {
                observable = haemukjaApi.like(ModelType.POST, like.postId, "");
            }
            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {
                                // On success the server's like flag and count replace the local
                                // ones; a failed status shows its message only when one is given.
                                if (response.resultStatus.success) {
                                    view.setLike(like.postId, response.like, response.likeCount);
                                }else{
                                    String message = response.resultStatus.message;
                                    if(message!=null)
                                        view.showErrorMessage(message);
                                }
                            }, e -> {
                                // Network errors are only logged, and the list keeps its previous
                                // like state.
                                e.printStackTrace();
                            }));
        }

        public void sendDestory(StoryDelete delete) {
            view.showLoading();
            Observable<DestroyResponse> observable = haemukjaApi.destroyStory(delete.postId);
            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {
                                // The response body is not read; any successful response removes
                                // the row at the given index.
                                view.removePost(delete.index);
                                view.removeSuccess();
                            }, e -> {
                                e.printStackTrace();
                                view.removeFailed();
                            }));
        }

        public void sendReport(StoryReport report) {
            Observable<AccusationCreateResponse> observable = haemukjaApi.createReport(ModelType.POST, report.commentId, report.reason, "");
            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {
                                // Errors are only logged, so the user hears back only when the
                                // report succeeds.
                                view.showCommentReported();
                            }, e -> {
                                e.printStackTrace();
                            }));
        }

        /**
         * EventBus calls this by its onEvent name while the presenter is registered, keeping the
         * list in step with likes posted on the bus.
         */
        public void onEvent(LikeEvent event) {
            view.setLike(event.id, event.isLike, event.likeCount);
        }

        /**
         * Updates one story's count from an AddCommentEvent posted on the bus, matched by
         * event.id.
         */
        public void onEvent(AddCommentEvent event) {
            view.setCommentCount(event.id, event.commentCount);
        }

        public void report(int postId, String reason) {
            sendReport(new StoryReport(postId, reason));
        }

        public void like(StoryResponse.Story story) {
            sendBookMark(new StoryLike(story.id, story.like)); // 북마크 누른 것을 서버로 보낸다.
        }

        public void destroy(int postId, int index) {
            sendDestory(new StoryDelete(postId, index));
        }

        public void share(int storyId) {
            view.openShare(storyId);
        }

        public void comment(int storyId) {
            view.openComment(storyId);
        }

        public void showDetail(int storyId) {
            view.openDetail(storyId);
        }

        public void showDetailWithId(int userId) {
            view.openDetailWithId(userId);
        }

        public void showOwner(int ownerId) {
            view.openUserDetail(ownerId);
        }
    }
}
