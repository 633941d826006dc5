/*
 * Defines the callbacks a single-post detail screen must offer and a presenter that fills them
 * from HaemukjaApi. Each presenter action builds an Observable, subscribes it on a new thread,
 * observes on the Android main thread, and adds the subscription to the inherited subscriptions
 * collection; results go to the view field held by the base presenter. Post loading reuses a Fetch
 * kept in cursor, and comment paging uses a CommentFetch whose offset moves to the count of
 * comments cached locally. Like changes and the post's comment count are also posted to the
 * default EventBus for listeners outside this screen.
 */
package com.calderex.haemukja.ui.post;

import com.calderex.haemukja.data.api.AccusationCreateResponse;
import com.calderex.haemukja.data.api.Comment;
import com.calderex.haemukja.data.api.CommentsResponse;
import com.calderex.haemukja.data.api.DestroyResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.LikeResponse;
import com.calderex.haemukja.data.api.Mentions;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.Post;
import com.calderex.haemukja.data.api.PostResponse;
import com.calderex.haemukja.data.api.ResultStatus;
import com.calderex.haemukja.data.api.StoryDelete;
import com.calderex.haemukja.data.api.StoryReport;
import com.calderex.haemukja.data.api.UpdatePushResponseBody;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.AddCommentEvent;
import com.calderex.haemukja.data.event.LikeEvent;
import com.calderex.haemukja.ui.NewPassiveView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen contract the presenter calls from its main-thread result and error callbacks.
 */
public interface PostDetailView extends NewPassiveView {

    void showLoading();

    void hideLoading();

    void showRefreshing();

    void hideRefreshing();

    void setPost(Post post);

    /**
     * Receives the whole cached comment list after a first page, with offset 0.
     */
    void setComments(List<Comment> comments);

    /**
     * Receives only the newly fetched page, which the presenter has already added to its cache.
     */
    void appendComments(List<Comment> comments);

    void openUserDetail(int ownerId);

    void dismiss();

    void openShare(Post post);

    void removePost(int postId);

    void removeSuccess();

    void removeFailed();

    void showErrorMessage(String message);

    /**
     * Called after a post like toggle succeeds, with the server's like state, count and likers.
     */
    void setLike(boolean like, int likeCount, List<User> likedUsers);

    /**
     * position is the index in the presenter's comment cache at the moment the like was sent.
     */
    void setCommentLike(int position, boolean like, int likeCount);

    /**
     * Shown when fetching the post fails, or when the first comment page (offset 0) fails.
     */
    void showLoadingRetry();

    void scrollToComments();

    void resetCommentContent();

    void showAddCommentError();

    void showDeleteCommentError();

    void showCommentAccusationError(String reason);

    void showCommentReported();

    /**
     * Keeps the loaded post, the two fetch cursors, the comment paging flags and a local copy of
     * the loaded comments.
     */
    class Presenter extends NewPassiveView.Presenter<PostDetailView> {
        private final HaemukjaApi haemukjaApi;
        private Post post;
        /**
         * Set only by load; reload, reload() and the String form of submitComment read it, so load
         * must run first.
         */
        private Fetch cursor;
        private CommentFetch commentCursor;
        /**
         * Blocks overlapping comment requests; both the success and error callbacks of getComments
         * clear it.
         */
        private boolean loading = false;
        private boolean loaded = false;
        /**
         * True once a page comes back shorter than the requested limit; commentLoadLoadNext then
         * does nothing.
         */
        private boolean lastPage = false;
        /**
         * Every comment loaded so far, in server order; positions passed in by the view index this
         * list.
         */
        private List<Comment> comments = new ArrayList<>();

        @Override
        public void takeView(PostDetailView view) {
            super.takeView(view);
        }

        /**
         * Builds multipart form parts with bracketed field names, three fixed ones plus four per
         * mention. For two mentions the keys include comment[mentions[0][id]] through
         * comment[mentions[1][end]], so the map holds 3 + 2 × 4 = 11 parts. mentions must not be
         * null because size() is called on it.
         */
        public Map<String, RequestBody> getDataMap(String linkedModelType, int linkedModelId, String content, ArrayList<Mentions> mentions){
            final Map<String, RequestBody> dataMap = new HashMap<>();
            // Every part, numeric ones included, is sent as UTF-8 plain text.
            MediaType mediaType = MediaType.parse("text/plain; charset=UTF-8");

            dataMap.put("comment[linked_model_type]", RequestBody.create(mediaType, linkedModelType));
            dataMap.put("comment[linked_model_id]",RequestBody.create(mediaType, String.valueOf(linkedModelId)));
            dataMap.put("comment[content]", RequestBody.create(mediaType, content));
            int len = mentions.size();
            for(int i = 0; i < len; i++) {
                dataMap.put("comment[mentions[" + i + "][id]]", RequestBody.create(mediaType, String.valueOf(mentions.get(i).getId())));
                dataMap.put("comment[mentions[" + i + "][name]]", RequestBody.create(mediaType, mentions.get(i).getName()));
                dataMap.put("comment[mentions[" + i + "][start]]", RequestBody.create(mediaType, String.valueOf(mentions.get(i).getStart())));
                dataMap.put("comment[mentions[" + i + "][end]]", RequestBody.create(mediaType, String.valueOf(mentions.get(i).getEnd())));
            }
            return dataMap;
        }

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        /**
         * Replaces cursor with a new Fetch, so earlier scroll settings are lost. Only postId is
         * used by getPost; the post flag is stored and passed back by reload().
         */
        public void load(boolean post, int postId, boolean scrollToComments) {
            cursor = new Fetch(post, postId, scrollToComments);
            getPost(cursor);
            view.showLoading();
        }

        /**
         * Keeps the current cursor but overwrites its scroll flag, and shows the refresh indicator
         * instead of the full loader.
         */
        public void reload(boolean scrollToComments) {
            view.showRefreshing();
            cursor.scrollToComments = scrollToComments;
            getPost(cursor);
        }

        /**
         * Goes through load with the cursor's own values, so the full loading view appears and a
         * new Fetch replaces the old one.
         */
        public void reload() {
            load(cursor.post, cursor.postId, cursor.scrollToComments);
        }

        /**
         * Starts paging from offset 0 with a page size of 20 and recent set to false. A call made
         * while a request is pending is dropped, not queued.
         */
        public void commentLoad(ModelType type, int recipeId){
            if (loading) {
                return;
            }
            loading = true;
            commentCursor = new CommentFetch(type, recipeId, false, 0, 20);
            getComments();
        }

        /**
         * Reuses commentCursor, which the last successful page already moved forward, so
         * commentLoad must have run at least once.
         */
        public void commentLoadLoadNext() {
            if (loading || lastPage) {
                return;
            }
            loading = true;
            view.showRefreshing();
            getComments();
        }

        /**
         * Always asks for "recent" order, whatever commentCursor.recent holds. The callbacks split
         * the first page from later ones by the cursor's offset.
         */
        public void getComments() {
            Observable<CommentsResponse> observable = haemukjaApi.getComments(
                    commentCursor.type,
                    commentCursor.recipeId,
                    "recent",
                    commentCursor.offset,
                    commentCursor.limit);
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        loading = false;
                        // Offset 0 means a fresh first page, so the cache is emptied before the
                        // view receives the full list.
                        if (commentCursor.offset == 0) {
                            comments.clear();
                            comments.addAll(response.comments);
                            view.setComments(comments);
                        } else {
                            comments.addAll(response.comments);
                            view.appendComments(response.comments);
                        }
                        // With limit 20, a page of 13 marks the last page. A full page of 20 does
                        // not, so the next call may return 0 comments, which appends nothing and
                        // then sets lastPage.
                        if (response.comments.size() < commentCursor.limit) {
                            lastPage = true;
                        } else {
                            lastPage = false;
                        }
                        view.hideLoading();
                        view.hideRefreshing();
                        // The next offset is the cache size, not offset plus limit: after pages of
                        // 20 and 13 it is 33.
                        commentCursor = new CommentFetch(commentCursor.type,commentCursor.recipeId,commentCursor.recent, comments.size(), 20);
                    }, e -> {
                        e.printStackTrace();
                        loading = false;
                        view.hideRefreshing();
                        // On later pages the cursor is left as is, so a new commentLoadLoadNext
                        // asks for the same offset again.
                        if (commentCursor.offset == 0) {
                            view.showLoadingRetry();
                        }
                    }));
        }

        /**
         * Both indicators are hidden before success is checked, so a failed response still clears
         * them. On success the post is stored for like, share and the like toggle, and an
         * AddCommentEvent carries its comment count.
         */
        public void getPost(Fetch fetch) {
            Observable<PostResponse> observable;
            observable = haemukjaApi.getStory(fetch.postId);
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        view.hideLoading();
                        view.hideRefreshing();

                        if (response.success) {
                            post = response.result_data.getStory();
                            view.setPost(post);
                            if (fetch.scrollToComments)
                                view.scrollToComments();
                            EventBus.getDefault().post(new AddCommentEvent(fetch.postId,post.commentCount));
                        } else {
                            view.showErrorMessage(response.message);
                        }
                    }, e -> {
                        e.printStackTrace();
                        view.showLoadingRetry();
                    }));
        }


        /**
         * Request description for a post fetch; response is null when built from an id and carries
         * a Post when copied from another Fetch.
         */
        static class Fetch {
            final boolean post;
            final int postId;
            /**
             * Left mutable so reload and comment submission can change it on the shared cursor.
             */
            boolean scrollToComments;
            final Post response;

            Fetch(boolean post, int postId, boolean scrollToComments) {
                this.post = post;
                this.postId = postId;
                this.scrollToComments = scrollToComments;
                this.response = null;
            }

            Fetch(Fetch fetch, Post response) {
                this.post = fetch.post;
                this.postId = fetch.postId;
                this.scrollToComments = fetch.scrollToComments;
                this.response = response;
            }
        }

        /**
         * Page request for comments; a new instance is made for each page instead of changing
         * offset in place.
         */
        static class CommentFetch {
            ModelType type;
            final int recipeId;
            final boolean recent;
            final int offset;
            final int limit;
            final CommentsResponse response;

            CommentFetch(ModelType type, int recipeId, boolean recent, int offset, int limit) {
                this.type = type;
                this.recipeId = recipeId;
                this.recent = recent;
                this.offset = offset;
                this.limit = limit;
                this.response = null;
            }
        }

        /**
         * Post id plus the like state before the toggle; that state chooses between the like and
         * unlike calls.
         */
        static class Like {
            final int postId;
            final boolean like;
            final LikeResponse response;

            Like(int postId, boolean like) {
                this.postId = postId;
                this.like = like;
                this.response = null;
            }

            Like(Like like, LikeResponse response) {
                this.postId = like.postId;
                this.like = like.like;
                this.response = response;
            }
        }

        /**
         * Needs post to be loaded; sends its current state so the request toggles it.
         */
        public void like() {
            sendBookMark(new Like(post.id, post.like));
        }

        /**
         * A current state of true sends unlike, false sends like with an empty third argument. On
         * success the server's state, count and likers overwrite the post's fields, so the next
         * toggle starts from server state.
         */
        public void sendBookMark(Like like) {
            Observable<LikeResponse> observable;
            if (like.like) {
                observable = haemukjaApi.unlike(ModelType.POST, like.postId);
            } else {
                observable = haemukjaApi.like(ModelType.POST, like.postId, "");
            }
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if (response.resultStatus.success) {
                            post.like = response.like;
                            post.likeCount = response.likeCount;
                            post.likedUsers = response.likedUsers;
                            EventBus.getDefault().post(new LikeEvent(like.postId, response.like, response.likeCount));
                            view.setLike(response.like, response.likeCount, post.likedUsers);

                        } else {
                            // A failed result with no message shows nothing; network errors are
                            // only printed.
                            String message = response.resultStatus.message;
                            if (message != null)
                                view.showErrorMessage(message);
                        }
                    }, Throwable::printStackTrace));
        }


        /**
         * Carries the list position as well as the comment id so the result can be routed back to
         * the right row.
         */
        static class LikeComment {
            final int index;
            final int commentId;
            final boolean like;
            final LikeResponse response;

            LikeComment(int index, int commentId, boolean like) {
                this.index = index;
                this.commentId = commentId;
                this.like = like;
                this.response = null;
            }

            LikeComment(LikeComment comment, LikeResponse response) {
                this.index = comment.index;
                this.commentId = comment.commentId;
                this.like = comment.like;
                this.response = response;
            }
        }

        /**
         * position must be valid for the comment cache; the comment's current like state decides
         * the direction.
         */
        public void likeComment(int position) {
            Comment comment = comments.get(position);
            sendBookMarkForComment(new LikeComment(position, comment.id, comment.like));
        }

        /**
         * Same like/unlike choice as sendBookMark. On success only the view is updated; the cached
         * Comment is not changed here.
         */
        public void sendBookMarkForComment(LikeComment comment) {
            Observable<LikeResponse> observable;
            if (comment.like) {
                observable = haemukjaApi.unlike(ModelType.COMMENT, comment.commentId);
            } else {
                observable = haemukjaApi.like(ModelType.COMMENT, comment.commentId, "");
            }
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if (response.resultStatus.success) {
                            view.setCommentLike(comment.index, response.like, response.likeCount);
                        } else {
                            String message = response.resultStatus.message;
                            if (message != null)
                                view.showErrorMessage(message);
                        }
                    }, Throwable::printStackTrace));
        }

        public void share() {
            view.openShare(post);
        }

        /**
         * New comment data. mentions is the only non-final field and is filled only by the first
         * constructor.
         */
        static class SubmitComment {
            final int postId;
            final String content;
            final Comment response;
            ArrayList<Mentions> mentions;

            SubmitComment(int postId, String content, ArrayList<Mentions> mentions) {
                this.postId = postId;
                this.content = content;
                this.response = null;
                this.mentions = mentions;
            }

            SubmitComment(SubmitComment comment, Comment response) {
                this.postId = comment.postId;
                this.content = comment.content;
                this.response = response;
            }
        }

        /**
         * The loader is shown and the input cleared before the request is sent; the post id comes
         * from cursor.
         */
        public void submitComment(String content, ArrayList<Mentions> mentions) {
            view.showLoading();
            view.resetCommentContent();
            submitComment(new SubmitComment(cursor.postId, content, mentions));
        }

        /**
         * An owner id of 0 opens nothing.
         */
        public void showCommentOwnerDetail(int position) {
            if (comments.get(position).owner.id != 0)
                view.openUserDetail(comments.get(position).owner.id);
        }

        /**
         * Links the comment to ModelType.POST by its string form. On success it sets the scroll
         * flag and calls reload(), which fetches the post again and scrolls to comments; the
         * comment list is not fetched again by this call.
         */
        public void submitComment(SubmitComment sc) {
            Observable<Comment> observable = haemukjaApi.addComment(getDataMap(ModelType.POST.toString(), sc.postId, sc.content, sc.mentions));

            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .doOnError(Throwable::printStackTrace)
                    .subscribe(comment -> {
                        cursor.scrollToComments = true;
                        reload();
                    }, e -> {
                        view.hideLoading();
                        view.showAddCommentError();
                    }));
        }


        public void destroy(int commentId) {
            destoryComment(new DestroyComment(commentId));
        }

        static class DestroyComment {
            final int commentId;
            final DestroyResponse response;

            DestroyComment(int commentId) {
                this.commentId = commentId;
                this.response = null;
            }

            DestroyComment(DestroyComment comment, DestroyResponse response) {
                this.commentId = comment.commentId;
                this.response = response;
            }
        }

        /**
         * Any successful response triggers reload(), whatever the DestroyResponse holds. Errors
         * are printed and the view shows the delete error.
         */
        public void destoryComment(DestroyComment dc) {
            Observable<DestroyResponse> observable = haemukjaApi.destroyComment(dc.commentId);
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .doOnError(Throwable::printStackTrace)
                    .subscribe(response -> {
                        reload();
                    }, e -> {
                        view.showDeleteCommentError();
                    }));
        }

        public void back() {
            view.dismiss();
        }

        /**
         * Deletes the post by its id. On success the view removes it and is told it succeeded,
         * with the response body left unread.
         */
        public void sendDestory(StoryDelete storyDelete) {
            Observable<DestroyResponse> observable = haemukjaApi.destroyStory(storyDelete.postId);
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        view.removePost(storyDelete.postId);
                        view.removeSuccess();

                    }, e -> {
                        e.printStackTrace();
                        view.removeFailed();
                    }));
        }

        /**
         * Sends the device id and push status; the view hears nothing of the result, and errors
         * are only printed.
         */
        public void updatePushResponse(String deviceId, int pushStatus){
            Observable<ResultStatus> observable = haemukjaApi.updatePushResponse(new UpdatePushResponseBody(deviceId, pushStatus));
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        boolean isSuccess = response.success;
                    }, e -> {
                        e.printStackTrace();
                    }));
        }

        /**
         * Comment id and free-text reason for a report; the copy constructor also keeps the server
         * response.
         */
        static class ReportComment {
            final int commentId;
            final String reason;
            final AccusationCreateResponse response;

            ReportComment(int commentId, String reason) {
                this.commentId = commentId;
                this.reason = reason;
                this.response = null;
            }

            ReportComment(ReportComment comment, AccusationCreateResponse response) {
                this.commentId = comment.commentId;
                this.reason = comment.reason;
                this.response = response;
            }
        }

        public void report(int commentId, String reason) {
            reportComment(new ReportComment(commentId, reason));
        }

        /**
         * Files the report with ModelType.POST using the StoryReport's commentId and reason. Any
         * response shows the reported message without checking a success flag, and errors are only
         * printed.
         */
        public void sendReport(StoryReport storyReport){
            Observable<AccusationCreateResponse> observable = haemukjaApi.createReport(ModelType.POST, storyReport.commentId, storyReport.reason, "");
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        view.showCommentReported();
                    }, e -> {
                        e.printStackTrace();
                    }));
        }
        /**
         * A response with success false passes its server message to the view. A request error
         * passes the literal "UNKNOWN" as the reason.
         */
        public void reportComment(ReportComment rc) {
            Observable<AccusationCreateResponse> observable = haemukjaApi
                    .createReport(ModelType.COMMENT, rc.commentId, rc.reason, "");
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if (response.success) {
                            view.showCommentReported();
                        } else {
                            view.showCommentAccusationError(response.message);
                        }
                    }, e -> {
                        e.printStackTrace();
                        view.showCommentAccusationError("UNKNOWN");
                    }));
        }

        @Override
        public void dropView(PostDetailView view) {
            super.dropView(view);
        }

    }
}
