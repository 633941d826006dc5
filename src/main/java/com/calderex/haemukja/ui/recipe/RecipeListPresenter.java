/*
 * Pages a recipe or scrap list into a RecipeListView ten items at a time. takeView attaches the
 * view and a fresh CompositeDisposable, load installs the fetch function and resets the cursor to
 * offset 0, and loadNext requests later pages. All of these must have run before getRecipes is
 * called. The loading and lastPage flags control when a request may start, and the usage string
 * ("recipe" or "scrap") selects the empty view and header type.
 */
package com.calderex.haemukja.ui.recipe;

import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.RecipesResponse;
import com.calderex.haemukja.ui.user.RecipeType;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecipeListPresenter {

    /**
     * Immutable page request holding the offset of the first item and the page size. The copying
     * constructor also attaches a response.
     */
    public static class Fetch {

        public final int offset;
        public final int limit;
        public final RecipesResponse response;

        Fetch(int offset, int limit) {
            this.offset = offset;
            this.limit = limit;
            this.response = null;
        }

        Fetch(Fetch fetch, RecipesResponse response) {
            this.offset = fetch.offset;
            this.limit = fetch.limit;
            this.response = response;
        }
    }

    private RecipeListView view;
    /**
     * Next page to request. It is replaced after each successful page and left unchanged after an
     * error.
     */
    private Fetch cursor;
    /**
     * True from the start of a request until its success or error callback, so requests cannot
     * overlap.
     */
    private boolean loading = false;
    /**
     * Set when a page comes back empty, which stops loadNext from requesting more.
     */
    private boolean lastPage = false;
    private List<Recipe> recipes = new ArrayList<>();
    private Function<Fetch, Observable<RecipesResponse>> fetchApi;
    private CompositeDisposable subscriptions;
    private String usage;
    private boolean isMe = false;

    public RecipeListPresenter(boolean isMe) {
        this.isMe = isMe;
    }

    public void takeView(RecipeListView view, String usage) {
        this.view = view;
        this.view.setPresenter(this);
        this.usage = usage;

        subscriptions = new CompositeDisposable();
    }

    /**
     * Clearing the disposables cancels in-flight requests, so no callback reaches the detached
     * view. Resetting loading keeps a later load from being ignored.
     */
    public void dropView(RecipeListView view) {
        subscriptions.clear();
        loading = false;
        this.view.setPresenter(null);
        this.view = null;
    }

    /**
     * Ignored while a request is running. Otherwise it starts over at offset 0 with a page size of
     * 10. It propagates any exception fetchApi.apply throws.
     */
    public void load(Function<Fetch, Observable<RecipesResponse>> fetchApi) throws Exception {
        if (loading) {
            return;
        }
        loading = true;
        this.fetchApi = fetchApi;
        this.cursor = new Fetch(0, 10);
        getRecipes();
    }

    public void getRecipes() throws Exception {
        // Offset 0 shows the full loading view, while later pages only show the refresh spinner.
        if (cursor.offset == 0) {
            view.showLoading();
        } else {
            view.showRefreshing();
        }

        // fetchApi builds the request from the current cursor. Subscription work runs on a new
        // thread and callbacks run on the main thread, so the view calls below happen on the UI
        // thread.
        subscriptions.add(fetchApi.apply(cursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(response -> {
                    loading = false;
                    if (cursor.offset == 0) {
                        // An empty first page shows the empty view that matches usage. Any other
                        // usage string shows none and never calls setRecipes.
                        if (response.recipes.size() == 0) {
                            if (usage.equals("recipe")) {
                                view.showRecipeEmptyView(isMe);
                            } else if (usage.equals("scrap")) {
                                view.showScrapEmptyView(isMe);
                            }
                        }
                        // The first page replaces the stored list, so a reload drops the pages
                        // loaded earlier.
                        recipes.clear();
                        recipes.addAll(response.recipes);
                        if (usage.equals("recipe")) {
                            view.setRecipes(response.totalCount, recipes, RecipeType.RECIPE);
                        } else if (usage.equals("scrap")) {
                            view.setRecipes(response.totalCount, recipes, RecipeType.SCRAP);
                        }
                        view.hideLoading();
                    } else {
                        recipes.addAll(response.recipes);
                        view.appendRecipes(response.recipes);
                        view.hideRefreshing();
                    }
                    if (response.recipes.size() == 0) {
                        lastPage = true;
                    } else {
                        lastPage = false;
                    }
                    // Advances by 10 after every success. For example, after the first page the
                    // next request asks for offset 10 with limit 10. After an error the cursor
                    // stays put, so the next loadNext repeats the same offset.
                    cursor = new Fetch(cursor.offset + 10, 10);
                }, e -> {
                    e.printStackTrace();
                    loading = false;
                    // Only a failed first page offers retry; a later failure hides the refresh
                    // indicator.
                    if (cursor.offset == 0) {
                        view.showLoadingRetry();
                    } else {
                        view.hideRefreshing();
                    }
                }));
    }

    /**
     * Restarts at offset 0 with the last fetch function. It does nothing while a request is
     * running.
     */
    public void reload() throws Exception {
        load(fetchApi);
    }

    public void loadNext() throws Exception {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        getRecipes();
    }

}
