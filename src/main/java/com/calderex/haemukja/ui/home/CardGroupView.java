/*
 * Defines the screen contract for one card group, and a presenter that pages through the group's
 * cards from the API. reload starts at page 1 for the current group id, and loadNext requests the
 * page the cursor points at. Each success turns cards into list rows, sets or appends them, and
 * moves the cursor forward. Through reload and loadNext the loading flag allows one page request
 * at a time, while loaded and lastPage decide between refresh, retry or stopping. Bookmark taps
 * send like or unlike and report the result through setLike.
 */
package com.calderex.haemukja.ui.home;

import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.data.api.CardGroupResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.LikeResponse;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public interface CardGroupView extends NewPassiveView {
    void showErrorMessage(String errorString);

    /**
     * Receives the server's bookmark flag and count. like_id is the recipe's linkValue parsed as
     * an int.
     */
    void setLike(boolean bookmarked, int bookmarks_count, int like_id);

    void setRecipes(List<MagazineListItem> items);
    void appendRecipes(List<MagazineListItem> items);

    void showLoadingRetry();
    void showRefreshing();
    void hideRefreshing();

    void setTitle(String title);

    void setViewCount(int position, int viewCount);

    public class Presenter extends NewPassiveView.Presenter<CardGroupView> {
        private final HaemukjaApi haemukjaApi;
        /**
         * Page size sent with every card group request.
         */
        private static final int REQUEST_ITEM_COUNT = 10;

        /**
         * loading blocks new page requests until the current one ends. loaded turns true on the
         * first success and keeps later failures from showing retry. lastPage makes loadNext do
         * nothing.
         */
        private boolean loading = false;
        private boolean loaded = false;
        private boolean lastPage =false;
        /**
         * Copied into each new cursor, so setGroupId must be called before reload; otherwise 0 is
         * sent.
         */
        private int group_id;
        /**
         * Holds the next page to request. It is null until reload runs, so loadNext or
         * getCardGroups called before reload fails on cursor access.
         */
        private Fetch cursor;

        /**
         * Neither constructor sets group_id, so callers assign it after creating a Fetch. The
         * second constructor copies only page and limit.
         */
        public static class Fetch {
            public final int page;
            public final int limit;
            public final MagazineResponse magazine;
            public int group_id;

            public Fetch(int page, int limit) {
                this.page = page;
                this.limit = limit;
                this.magazine = null;
            }

            public Fetch(Fetch params, MagazineResponse magazine) {
                this.page = params.page;
                this.limit = params.limit;
                this.magazine = magazine;
            }
        }

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(CardGroupView view) {
            super.takeView(view);

        }

        @Override
        public void dropView(CardGroupView view) {
            super.dropView(view);

        }

        public void setGroupId(int group_id) {
            this.group_id = group_id;
        }

        public void reload() {
            if (loading) return;
            loading = true;

            // Always restarts at page 1, so the success handler replaces the list instead of
            // appending to it.
            cursor = new Fetch(1, REQUEST_ITEM_COUNT);
            cursor.group_id = group_id;
            getCardGroups();

            // The refresh indicator appears only on reloads after a first success, not on the
            // first load.
            if (loaded) view.showRefreshing();
        }

        public void loadNext() {
            // Either guard skips the request silently. The cursor already points at the page after
            // the last success.
            if (loading || lastPage) return;
            loading = true;

            getCardGroups();
            view.showRefreshing();
        }

        public void getCardGroups() {
            Observable<CardGroupResponse> observable = haemukjaApi.getCardGroups(cursor.group_id, cursor.page, cursor.limit);

            // The request runs on a new thread and the result is handled on the main thread, where
            // the view methods are called. The subscription is added to the presenter's
            // subscriptions.
            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            (CardGroupResponse response) -> {
                                loading = false;
                                loaded = true;

                                List<MagazineListItem> items = new ArrayList<>();
                                // Recipe cards become item rows, with the card's image copied onto
                                // the recipe. Text content and story cards each become a one-card
                                // BANNER group in a CARD row. Cards of any other type are dropped.
                                for (CardGroup.RecipeCard card : response.cards) {
                                    if (card.linkedModelType == CardGroup.LinkType.RECIPE) {
                                        card.extraInfo.recipe.imageUrl = card.imageUrl;
                                        items.add(new MagazineListItem(card.extraInfo.linkType, null, null, card.extraInfo.recipe, null, 0, null));
                                    } else if (card.linkedModelType == CardGroup.LinkType.TEXTCONTENT) {
                                        CardGroup cardGroup = new CardGroup();
                                        cardGroup.cards.add(card);
                                        cardGroup.displayType = CardGroup.DisplayType.BANNER;
                                        items.add(new MagazineListItem(MagazineResponse.LinkType.CARD, null, null, null, cardGroup, 0, null));
                                    } else if (card.linkedModelType == CardGroup.LinkType.STORY) {
                                        CardGroup cardGroup = new CardGroup();
                                        cardGroup.cards.add(card);
                                        cardGroup.displayType = CardGroup.DisplayType.BANNER;
                                        items.add(new MagazineListItem(MagazineResponse.LinkType.CARD, null, null, null, cardGroup, 0, null));
                                    }
                                }

                                // Page 1 replaces the list and sets the title from the response's
                                // card group; later pages are appended.
                                if (response.currentPage == 1) {
                                    view.setRecipes(items);
                                    view.setTitle(response.cardGroup.title);
                                } else {
                                    view.appendRecipes(items);
                                }

                                // Example: page 3 of 3 sets lastPage, and loadNext then returns at
                                // once.
                                if (response.currentPage == response.totalPage)
                                    lastPage = true;
                                else
                                    lastPage = false;
                                view.hideRefreshing();

                                // Built from the page just requested, so after page 1 succeeds the
                                // cursor points at page 2 with the current group_id.
                                cursor = new Fetch(cursor.page + 1, REQUEST_ITEM_COUNT);
                                cursor.group_id = group_id;
                            },
                            e -> {
                                e.printStackTrace();

                                loading = false;
                                view.hideRefreshing();
                                // Retry is offered only when nothing has loaded yet. loading is
                                // already false, so the same cursor page can be requested again.
                                if (!loaded) {
                                    view.showLoadingRetry();
                                }
                            }
                    )
            );
        }

        public void sendBookMark(final MagazineResponse.Recipe item) {
            Observable<LikeResponse> observable = null;
            // The recipe's isBookmarked picks the call, unlike when it is set and like otherwise.
            // linkValue must parse as an int.
            if (item.isBookmarked) {
                // call api for remove bookmark
                observable = haemukjaApi.unlike(ModelType.RECIPE, Integer.parseInt(item.linkValue));
            } else {
                //call api for bookmark regist
                observable = haemukjaApi.like(ModelType.RECIPE, Integer.parseInt(item.linkValue), "");
            }

            subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            (likeResponse) -> {
                                // A failed result with a null message shows nothing, and errors
                                // only print a stack trace, so in both cases the view keeps its
                                // old bookmark state.
                                if (likeResponse.resultStatus.success) {
                                    view.setLike(likeResponse.like, likeResponse.likeCount, Integer.parseInt(item.linkValue));
                                } else {
                                    String message = likeResponse.resultStatus.message;
                                    if (message != null) view.showErrorMessage(message);
                                }
                            },
                            (throwable -> {
                                throwable.printStackTrace();
                            })
                    ));
        }
    }
}
