/*
 * Declares what the user recipe screen must show, with a presenter that pages through a user's
 * recipes ten at a time. load starts again at offset 0, and loadNext goes on from the cursor. Both
 * go through getRecipes, which replaces the list on the first page and appends on later pages. The
 * loading flag keeps at most one request running, and lastPage stops paging once a short page
 * arrives.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.RecipesResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

public interface UserRecipeListView extends NewPassiveView {

    void setRecipes(int totalCount, List<Recipe> recipes);

    void appendRecipes(List<Recipe> recipes);

    void showRecipeEmptyView();

    void hideRefreshing();

    void showRefreshing();

    void showNetworkError();

    class Presenter extends NewPassiveView.Presenter<UserRecipeListView> {

        private static final int REQUEST_ITEM_COUNT = 10;
        private boolean loading = false;
        private boolean lastPage = false;
        private HaemukjaApi haemukjaApi;

        /**
         * Offset and limit of the next request; it moves on only after a success, so after an
         * error the same page is requested again.
         */
        private Fetch cursor;
        private int userId;

        Presenter(HaemukjaApi haemukjaApi, int userId) {
            this.haemukjaApi = haemukjaApi;
            this.userId = userId;
        }

        /**
         * Returns at once while a request is running, so a reload during a page fetch does
         * nothing.
         */
        public void load() {
            if (loading) {
                return;
            }
            loading = true;
            cursor = new Fetch(0, REQUEST_ITEM_COUNT);
            getRecipes();
        }

        public void getRecipes() {
            view.showRefreshing();
            Observable<RecipesResponse> getRecipesResponseObservable = haemukjaApi.getUserRecipes(userId, cursor.offset, cursor.limit);
            // The request runs on a new thread, and both callbacks run on the main thread, where
            // the view calls are made.
            subscriptions.add(getRecipesResponseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                                loading = false;
                                view.hideRefreshing();
                                // Offset 0 marks the first page: it replaces the list, and it also
                                // shows the empty view when no recipes came back.
                                if (cursor.offset == 0) {
                                    if (response.recipes.size() == 0) {
                                        view.showRecipeEmptyView();
                                    }
                                    view.setRecipes(response.totalCount, response.recipes);
                                } else {
                                    view.appendRecipes(response.recipes);
                                }
                                // A page shorter than the limit ends paging: with 23 recipes the
                                // pages bring 10, 10 and 3, and after the third page loadNext
                                // sends no more requests.
                                if (response.recipes.size() < REQUEST_ITEM_COUNT) {
                                    lastPage = true;
                                } else {
                                    lastPage = false;
                                }
                                // Advances by the fixed page size, whatever the number of recipes
                                // returned.
                                cursor = new Fetch(cursor.offset + REQUEST_ITEM_COUNT, REQUEST_ITEM_COUNT);
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                loading = false;
                                // Only I/O failures are reported to the view; other errors are
                                // just printed.
                                if (throwable instanceof IOException) {
                                    view.showNetworkError();
                                }
                            }));
        }

        public void reload() {
            load();
        }

        public void loadNext() {
            if (!loading && !lastPage) {
                loading = true;
                getRecipes();
            }
        }

        public static class Fetch {
            public final int offset;
            public final int limit;

            Fetch(int offset, int limit) {
                this.offset = offset;
                this.limit = limit;
            }
        }
    }
}
