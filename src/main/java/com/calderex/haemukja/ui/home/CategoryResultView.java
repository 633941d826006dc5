/*
 * Defines the screen contract for a category's recipe results and the presenter that pages through
 * them from HaemukjaApi. reload starts again from page 1 with the current group id. loadNext
 * requests the page the cursor points to. Both go through getCategory, which replaces or extends
 * the list depending on currentPage, then advances the cursor or marks the last page. The loading
 * flag blocks overlapping requests started through these two methods. sendBookMark toggles a
 * recipe's like on the server and redraws that row from the reply.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.CategoryResultResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.LikeResponse;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public interface CategoryResultView extends NewPassiveView {
    void setRecipes(List<MagazineListItem> recipes);
    void appendRecipes(List<MagazineListItem> recipes);
    void showRefreshing();
    void hideRefreshing();
    void showNetworkError();
    void showErrorMessage(String message);
    void setLike(boolean isBookmarked, int bookmarksCount, int linkValue);
    void setViewCount(int position, int viewCount);
    void setTitle(String title);

    class Presenter extends NewPassiveView.Presenter<CategoryResultView> {
        private final HaemukjaApi haemukjaApi;

        /**
         * Created only by reload, so reload must run before loadNext or getCategory, which read
         * its fields.
         */
        private Fetch cursor;

        /**
         * True from the start of a reload or loadNext until the response or the error arrives; it
         * is not set when getCategory is called directly.
         */
        private boolean loading = false;
        /**
         * Set by the first response, whether it succeeded or failed, and never reset; from then on
         * reload shows the refresh indicator.
         */
        private boolean loaded = false;
        private boolean lastPage = false;

        private static final int REQUEST_ITEM_COUNT = 10;

        /**
         * Copied into each new cursor, so setGroupId must come before reload; a later change
         * reaches only cursors built after it.
         */
        private int group_id;

        /**
         * page and limit are fixed at construction, while group_id is assigned by the caller after
         * construction.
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

            /**
             * Copies page and limit but not group_id, which stays at its default of 0.
             */
            public Fetch(Fetch cursor, MagazineResponse itemsAll) {
                this.page = cursor.page;
                this.limit = cursor.limit;
                this.magazine = itemsAll;
            }
        }

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;

        }

        @Override
        public void takeView(CategoryResultView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(CategoryResultView view) {
            super.dropView(view);
        }

        public void setGroupId(int group_id) {
            this.group_id = group_id;
        }

        /**
         * Ignored while a request is in flight.
         */
        public void reload() {
            if (loading)
                return;
            loading = true;

            this.cursor = new Fetch(1, REQUEST_ITEM_COUNT);
            this.cursor.group_id = this.group_id;
            getCategory();

            // The refresh indicator appears here only once an earlier response has arrived; the
            // first load does not show it.
            if (loaded)
                view.showRefreshing();

        }


        /**
         * Requests the page the cursor was moved to after the last successful response, and does
         * nothing once lastPage is set.
         */
        public void loadNext() {
            if (!loading && !lastPage) {
                loading = true;
                getCategory();

                view.showRefreshing();
            }
        }

        public void getCategory() {
            Observable<CategoryResultResponse> observable =
                    haemukjaApi.getCategoryResult(cursor.group_id, cursor.page, cursor.limit);
            // The request runs on a new thread and results come back on the main thread; the
            // subscription is kept in the base presenter's subscriptions.
            subscriptions.add(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        loading = false;
                        loaded = true;
                        if(response.resultStatus.success) {
                            List<MagazineListItem> items = new ArrayList<>();

                            MagazineListItem item;

                            for (MagazineResponse.Recipes recipes: response.recipes) {
                                // The card group title is used when a cardGroup is present;
                                // otherwise the item gets a null title.
                                item = new MagazineListItem(recipes.linkType,
                                        recipes.cardGroup == null? null: recipes.cardGroup.title,
                                        null,
                                        recipes.recipe,
                                        recipes.cardGroup,
                                        0,
                                        recipes.weekRecommendation);
                                items.add(item);

                            }
                            // Page 1 replaces the list and any later page is added to its end.
                            if (response.currentPage == 1) {
                                view.setRecipes(items);
                            } else
                                view.appendRecipes(items);

                            // With currentPage 3 and totalPage 3 paging stops; with currentPage 1
                            // of 3 the cursor moves to page 2. The next page comes from the
                            // cursor's page, not from the response.
                            if (response.currentPage == response.totalPage)
                                lastPage = true;
                            else {
                                lastPage = false;
                                cursor = new Fetch(cursor.page + 1, REQUEST_ITEM_COUNT);
                                cursor.group_id = group_id;
                            }

                        } else {
                            // A failed result with no message gives no visible error.
                            if (response.resultStatus.message != null) {
                                view.showErrorMessage(response.resultStatus.message);
                            }
                        }
                        view.hideRefreshing();
                    }, e -> {
                        // Only IOException shows the network error. loading is cleared but the
                        // cursor does not advance, so the next loadNext asks for the same page
                        // again.
                        e.printStackTrace();
                        if (e instanceof IOException)
                            view.showNetworkError();
                        loading = false;
                        view.hideRefreshing();
                    })
            );
        }

        /**
         * The recipe's current isBookmarked decides whether to unlike or like it; linkValue must
         * parse as an int.
         */
        public void sendBookMark(MagazineResponse.Recipe recipe, View itemView) {
            final Observable<LikeResponse> likeRequest;

            if (recipe.isBookmarked) {
                likeRequest = haemukjaApi.unlike(ModelType.RECIPE, Integer.parseInt(recipe.linkValue));
            } else
                likeRequest = haemukjaApi.like(ModelType.RECIPE, Integer.parseInt(recipe.linkValue), "");

            Observable<LikeResponse> observable = likeRequest;
            subscriptions.add(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if(response.resultStatus.success) {
                            ImageView scrabButton = itemView.findViewById(R.id.main_scrab_btn);
                            TextView bookmarksCountView = itemView.findViewById(R.id.main_scrab_count);

                            // Updating the recipe object in place lets later rebinds of that row
                            // show the server's state.
                            recipe.isBookmarked = response.like;
                            recipe.bookmarksCount = response.likeCount;
                            if (recipe.isBookmarked)
                                scrabButton.setImageResource(R.drawable.icon_scrap_main_prs);
                            else
                                scrabButton.setImageResource(R.drawable.icon_scrap_main_nor);

                            if (recipe.bookmarksCount < 1)
                                bookmarksCountView.setVisibility(View.GONE);
                            else
                                bookmarksCountView.setVisibility(View.VISIBLE);
                            // Uses the same thousands format as the adapter, e.g. 2500 shows as
                            // "2.5" plus the thousands suffix.
                            if (recipe.bookmarksCount >=1000 ) {
                                bookmarksCountView.setText(String.format("%.1f", Math.floor(recipe.bookmarksCount /(float)100) / (double)10) + itemView.getContext().getString(R.string.thousands));
                            }
                            else
                                bookmarksCountView.setText(String.valueOf(recipe.bookmarksCount));

                            // The view receives the recipe's id and not a list position.
                            view.setLike(response.like, response.likeCount, Integer.parseInt(recipe.linkValue));
                        } else {
                            String errorMsg = response.resultStatus.message;
                            if (errorMsg != null) {
                                view.showErrorMessage(errorMsg);
                            }
                        }
                    }, e -> {
                        // Failures are only logged; the icon and count keep their earlier state.
                        e.printStackTrace();
                    })
            );
        }
    }
}
