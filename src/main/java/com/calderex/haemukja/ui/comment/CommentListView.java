/*
 * Presents the comment list of one linked item through an MVP presenter that drives a
 * CommentListView, which the interface methods declare. load stores a Fetch cursor and calls
 * getComments, and each successful page moves the cursor to an offset equal to the number of
 * comments held, so loadNext continues from there. The presenter keeps its own comments list
 * parallel to the view's rows, and like and showUserDetail look up rows in it by index. Every
 * request runs on a new thread and delivers results on the Android main thread. reload and
 * submitComment read the cursor, so load must have run first.
 */
package com.calderex.haemukja.ui.comment;

import com.calderex.haemukja.data.api.AccusationCreateResponse;
import com.calderex.haemukja.data.api.Comment;
import com.calderex.haemukja.data.api.CommentsResponse;
import com.calderex.haemukja.data.api.DestroyResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.LikeResponse;
import com.calderex.haemukja.data.api.Mentions;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public interface CommentListView extends NewPassiveView {
    static class Presenter extends NewPassiveView.Presenter<CommentListView> {
        private final HaemukjaApi haemukjaApi;

        /**
         * Describes the next page to fetch. It is replaced by load, which resets offset to 0, and
         * after every successful page.
         */
        private Fetch cursor;
        /**
         * Set by load and loadNext and cleared by either callback of getComments, so only one list
         * request runs at a time.
         */
        private boolean loading = false;
        /**
         * Becomes true after the first successful page, so later loads show the pull-to-refresh
         * spinner instead of the full loading view.
         */
        private boolean loaded = false;
        /**
         * True when the last page came back shorter than its limit; loadNext does nothing while it
         * holds.
         */
        private boolean lastPage = false;

        /**
         * Holds the same rows, in the same order, as the view, so a row index passed by the view
         * can be used here.
         */
        private List<Comment> comments;
        /**
         * Updated from response.totalCount on every successful page, not from the size of the
         * local list.
         */
        public int commentTotalCount = 0;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.comments = new ArrayList<>();
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(CommentListView view) {
            super.takeView(view);
        }

        /**
         * Builds the multipart parts for a new comment as plain UTF-8 text. There are three fixed
         * fields, plus four indexed fields per mention, so two mentions give 3 + 8 = 11 parts,
         * with keys such as comment[mentions[1][start]].
         */
        public Map<String, RequestBody> getDataMap(String type, int recipeId, String content,ArrayList<Mentions> mentions) {
            String linkedModelType = type;
            String strContent = content;

            Map<String, RequestBody> map = new HashMap<>();
            MediaType text = MediaType.parse("text/plain; charset=UTF-8");


            map.put("comment[linked_model_type]", RequestBody.create(text, linkedModelType));
            map.put("comment[linked_model_id]", RequestBody.create(text, String.valueOf(recipeId)));
            map.put("comment[content]", RequestBody.create(text, strContent));

            for(int i=0;i<mentions.size();i++){
                map.put("comment[mentions["+i+"][id]]", RequestBody.create(text, String.valueOf(mentions.get(i).getId())));
                map.put("comment[mentions["+i+"][name]]", RequestBody.create(text, String.valueOf(mentions.get(i).getName())));
                map.put("comment[mentions["+i+"][start]]", RequestBody.create(text, String.valueOf(mentions.get(i).getStart())));
                map.put("comment[mentions["+i+"][end]]", RequestBody.create(text, String.valueOf(mentions.get(i).getEnd())));
            }

            return map;
        }

        /**
         * Fetches the page described by cursor, sorted by "recent" or "popular". Callers set
         * loading first, and both callbacks clear it.
         */
        public void getComments() {
            Observable<CommentsResponse> commentsResponseObservable =
                    haemukjaApi.getComments(cursor.type, cursor.recipeId, cursor.recent ? "recent" : "popular", cursor.offset, cursor.limit);

            // subscribeOn runs the network call on a new thread, and observeOn delivers the
            // callbacks on the main thread, where the view may be touched.
            subscriptions.add(commentsResponseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {   // success
                                loading = false;
                                loaded = true;

                                // An offset of 0 means a fresh load, so the list is replaced and
                                // the empty view is toggled. Any other offset appends only the new
                                // rows to the view.
                                if (cursor.offset == 0) {
                                    // refresh
                                    if (response.comments.size() == 0) {
                                        view.showCommentEmptyView();
                                    } else {
                                        view.hideCommentEmptyView();
                                    }

                                    this.comments.clear();
                                    this.comments.addAll(response.comments);
                                    view.setComments(this.comments);
                                } else {
                                    this.comments.addAll(response.comments);
                                    view.appendComments(response.comments);
                                }

                                commentTotalCount = response.totalCount;

                                // A page shorter than the limit ends paging. For example, with a
                                // limit of 10, 7 rows set lastPage and 10 rows leave it false.
                                if (response.comments.size() < cursor.limit) {
                                    lastPage = true;
                                } else {
                                    lastPage = false;
                                }

                                view.hideLoading();
                                view.hideRefreshing();

                                // The next offset is the total held, not the old offset plus the
                                // limit. Ten rows after an offset of 0 give an offset of 10 with a
                                // limit of 10.
                                cursor = new Fetch(cursor.type, cursor.recipeId, cursor.recent, this.comments.size(), 10);
                            },
                    e -> {  // error
                        e.printStackTrace();

                        loading = false;

                        view.hideRefreshing();

                        // A retry prompt is shown only when the first page fails. A failed later
                        // page only stops the spinner, and loadNext can try again because loading
                        // is cleared.
                        if(cursor.offset == 0){
                            view.showLoadingRetry();
                        }
                    }));
        }

        /**
         * Holds the parameters of one list request. The constructor shown always leaves response
         * null.
         */
        static class Fetch {
            ModelType type;
            final int recipeId;
            final boolean recent;
            final int offset;
            final int limit;
            final CommentsResponse response;

            Fetch(ModelType type, int recipeId, boolean recent, int offset, int limit) {
                this.type = type;
                this.recipeId = recipeId;
                this.recent = recent;
                this.offset = offset;
                this.limit = limit;
                this.response = null;
            }
        }

        /**
         * Sends the opposite of the state in like.like: a liked comment is unliked, otherwise it
         * is liked. On success, the cached comment and the view row at like.index take the
         * server's like flag and count.
         */
        public void sendLike(Like like) {
            Observable<LikeResponse> likeResponseObservable =
                    like.like ? haemukjaApi.unlike(ModelType.COMMENT, like.commentId) :
                            haemukjaApi.like(ModelType.COMMENT, like.commentId, "");

            subscriptions.add(likeResponseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {   // success
                                Comment comment = comments.get(like.index);

                                comment.likeCount = response.likeCount;
                                comment.like = response.like;

                                view.setLike(like.index, response.like, response.likeCount);
                            },
                    e -> { // error
                        e.printStackTrace();

                        view.showLikeCommentError();
                    }));
        }

        /**
         * Carries a row index, a comment id and the like state at the time of the tap. The second
         * constructor copies these and attaches a response.
         */
        static class Like {
            final int index;
            final int commentId;
            final boolean like;
            final LikeResponse response;

            Like(int index, int commentId, boolean like) {
                this.index = index;
                this.commentId = commentId;
                this.like = like;
                this.response = null;
            }

            Like(Like like, LikeResponse response) {
                this.index = like.index;
                this.commentId = like.commentId;
                this.like = like.like;
                this.response = response;
            }
        }

        /**
         * Posts the comment as multipart data from getDataMap. doOnError prints the stack trace
         * before the error callback shows the message. On success the view gets setRecent(true),
         * and the returned comment is not inserted into the list here.
         */
        public void addComment(Submit submit){
            Observable<Comment> commentObservable = haemukjaApi.addComment(getDataMap(submit.type.toString(), submit.recipeId, submit.content, submit.mentions));

            subscriptions.add(commentObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .doOnError(Throwable::printStackTrace)
                    .subscribe(comment -> { // success
                        view.hideLoading();
                        view.setRecent(true);
                    }, e -> {       // error
                        view.showAddCommentError();
                        view.hideLoading();
                    }));
        }

        /**
         * Holds the linked model type, id, text and mentions of a comment to post. The constructor
         * always leaves response null.
         */
        static class Submit {
            ModelType type;
            final int recipeId;
            final String content;
            ArrayList<Mentions> mentions;

            final Comment response;

            Submit(ModelType type, int recipeId, String content,ArrayList<Mentions> mentions){
                this.type = type;
                this.recipeId = recipeId;
                this.content = content;
                this.mentions = mentions;

                this.response = null;
            }
        }

        /**
         * Deletes the comment by id. On success it only calls setRecent(true), and the local
         * comments list is left unchanged here.
         */
        public void destroyComment(Destroy destroy) {
            Observable<DestroyResponse> destroyResponseObservable = haemukjaApi.destroyComment(destroy.commentId);

            subscriptions.add(destroyResponseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .doOnError(Throwable::printStackTrace)
                    .subscribe(response -> {    // success
                        view.setRecent(true);
                    }, e -> {   // error
                        view.showDestroyCommentError();
                    }));
        }

        /**
         * Carries the id of the comment to delete, plus the response when built from an earlier
         * Destroy.
         */
        static class Destroy {
            final int commentId;
            final DestroyResponse response;

            Destroy(int commentId) {
                this.commentId = commentId;
                this.response = null;
            }

            Destroy(Destroy destroy, DestroyResponse response) {
                this.commentId = destroy.commentId;
                this.response = response;
            }
        }

        /**
         * Reports a comment with the given reason. A reply with success false shows the server's
         * message, while a transport error passes null as the message.
         */
        public void createReport(Report report) {
            Observable<AccusationCreateResponse> accusationCreateResponseObservable =
                    haemukjaApi.createReport(ModelType.COMMENT, report.commentId, report.reason, "");

            subscriptions.add(accusationCreateResponseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {    // success
                                if (response.success) {
                                    view.showCommentReported();
                                } else {
                                    view.showCommentAccusationError(response.message);
                                }
                            },
                            e -> {  // error
                                e.printStackTrace();

                                view.showCommentAccusationError(null);
                            }));
        }

        /**
         * Carries the comment id and reason of a report, plus the response when copied from an
         * earlier Report.
         */
        static class Report {
            final int commentId;
            final String reason;
            final AccusationCreateResponse response;

            Report(int commentId, String reason) {
                this.commentId = commentId;
                this.reason = reason;
                this.response = null;
            }

            Report(Report report, AccusationCreateResponse response) {
                this.commentId = report.commentId;
                this.reason = report.reason;
                this.response = response;
            }
        }

        public void onItemClick(int position){}

        @Override
        public void dropView(CommentListView view) {
            super.dropView(view);
        }

        /**
         * Starts again from offset 0 with a limit of 10 unless a request is already running. The
         * indicator is chosen after getComments is called. When this runs on the main thread, the
         * result is posted back to that thread, so it cannot arrive before the indicator is shown.
         */
        public void load(ModelType type, int recipeId, boolean recent) {
            if (loading) return;
            loading = true;

            cursor = new Fetch(type, recipeId, recent, 0, 10);
            getComments();
            if (loaded) {
                view.showRefreshing();
            } else {
                view.showLoading();
            }
        }

        /**
         * Fetches the page after the ones already held, using the cursor left by the last
         * successful page.
         */
        public void loadNext() {
            if (loading || lastPage) return;
            loading = true;

            view.showRefreshing();

            getComments();
        }

        public void destroy(int commentId) {
            destroyComment(new Destroy(commentId));
        }

        public void report(int commentId, String reason) {
            createReport(new Report(commentId, reason));
        }

        /**
         * Reloads the same item from the first page with a new sort order.
         */
        public void reload(boolean recent) {
            load(cursor.type, cursor.recipeId, recent);
        }

        public void reload() {
            load(cursor.type, cursor.recipeId, cursor.recent);
        }

        /**
         * Passes the like state currently cached for the row, so sendLike can choose between like
         * and unlike.
         */
        public void like(int index) {
            Comment comment = comments.get(index);
            sendLike(new Like(index, comment.id, comment.like));
        }

        /**
         * An owner id of 0 opens no user detail.
         */
        public void showUserDetail(int index) {

            if (comments.get(index).owner.id != 0) {
                view.openUserDetail(comments.get(index).owner.id);
            }
        }

        /**
         * Clears the input field before the request is sent, so a failed post shows an error with
         * the text already removed. It takes the type and id from the cursor.
         */
        public void submitComment(String content,ArrayList<Mentions> mentions) {
            view.showLoading();
            view.resetCommentContent();
            addComment(new Submit(cursor.type, cursor.recipeId, content,mentions));
        }
        
        public void close(){
            view.dismiss();
        }
    }

    void showCommentReported();

    /**
     * Receives null when the request itself failed, rather than a server message.
     */
    void showCommentAccusationError(String message);

    void showDestroyCommentError();

    void showAddCommentError();

    /**
     * Called with true after a comment is added or deleted.
     */
    void setRecent(boolean recent);

    void showRefreshing();

    void hideRefreshing();

    void dismiss();

    void showCommentEmptyView();

    void hideCommentEmptyView();

    void openUserDetail(int userId);

    void showLoading();

    void hideLoading();

    void setComments(List<Comment> comments);

    void appendComments(List<Comment> comments);

    void setLike(int index, boolean isLike, int likeCount);

    void showLikeCommentError();

    void resetCommentContent();

    void showLoadingRetry();
}
