/*
 * Declares what the recipe search screen must display, together with a presenter that pages
 * through search results. reload starts again at page 1 with the given keywords, and loadNext asks
 * for the page held in cursor. Each successful response is turned into list items, which replace
 * or extend the view's list, and then cursor advances or lastPage is set. The loading flag allows
 * one request at a time and is cleared in both callbacks. cursor and lastPage are public so the
 * fragment can set them after handling a response itself.
 */
package com.calderex.haemukja.ui.search;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.SearchResponse2;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public interface SearchRecipeView extends NewPassiveView {
  void setRecipes(int totalCount, List<MagazineListItem> items);
  void appendRecipes(List<MagazineListItem> items);
  void showRefreshing();
  void hideRefreshing();
  void showEmpty();
  void showLoadingRetry();
  void showNetworkError();

  class Presenter
      extends NewPassiveView.Presenter<SearchRecipeView> {
    /**
     * Page size sent as limit with every request, including the page-1 request that reload makes.
     */
    public static final int REQUEST_ITEM_COUNT = 20;
    /**
     * Page to fetch next; it is null until reload or the fragment sets it, so loadNext must not
     * run before either has done so.
     */
    public Fetch cursor;
    public boolean lastPage = false;

    private boolean loading = false;

    private final HaemukjaApi haemukjaApi;


    public static class Fetch {
      public final List<String> keyWord;
      public final int page;
      public final int limit;


      public Fetch(List<String> keyWord, int page, int limit) {
        this.keyWord = keyWord;
        this.page = page;
        this.limit = limit;
      }
    }

    public Presenter(HaemukjaApi haemukjaApi) {
      this.haemukjaApi = haemukjaApi;
    }

    @Override
    public void takeView(SearchRecipeView searchRecipeView) {
      super.takeView(searchRecipeView);
    }

    public void reload(List<String> keyWord) {
      // A reload that arrives while a request is in flight is dropped, not queued, so the keywords
      // passed with it are not searched.
      if (loading) {
        return;
      }
      loading = true;
      cursor = new Fetch(keyWord, 1, REQUEST_ITEM_COUNT);
      getSearchRecipes();
    }

    public void loadNext() {
      if (loading) return;
      // After the last page, scroll-triggered loads do nothing until a later response sets
      // lastPage back to false.
      if (lastPage) return;

      loading = true;
      getSearchRecipes();
    }

    public void getSearchRecipes() {
      // Needs an attached view and a non-null cursor.
      view.showRefreshing();
      Observable<SearchResponse2> observable = haemukjaApi
          .getSearchRecipes(cursor.keyWord, cursor.page, cursor.limit);

      Disposable subscription = observable
          .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
          .subscribe(response -> {
            // When success is false the list and cursor stay unchanged, but the refresh indicator
            // is still hidden and loading is cleared.
            if (response.resultStatus.success) {
              List<MagazineListItem> list = new ArrayList<>();
              for (MagazineResponse.Recipes recipes : response.recipes) {
                // For example, two recipes where only the first has both filter texts produce
                // three items: HEADER, card, card.
                if (recipes.filterTitle != null && recipes.filterSubTitle != null) {
                  list.add(new MagazineListItem(
                      MagazineResponse.LinkType.HEADER,
                      recipes.filterTitle,
                      recipes.filterSubTitle,
                      null,
                      null,
                      0, null));
                }
                MagazineListItem item;
                item = new MagazineListItem(
                      recipes.linkType,
                      recipes.cardGroup == null ? null : recipes.cardGroup.title,
                      null,
                      recipes.recipe,
                      recipes.cardGroup,
                      0, recipes.weekRecommendation);
                list.add(item);
              }
              // Page 1 replaces the contents, and the empty state is shown only after setRecipes
              // has cleared the list.
              if (response.currentPage == 1) {
                view.setRecipes(response.totalCount, list);
                if (list.size() == 0) view.showEmpty();
              } else {
                view.appendRecipes(list);
              }
              if (response.currentPage == response.totalPage) {
                lastPage = true;
              } else {
                lastPage = false;
                // The next page is derived from the cursor's own page, not from the response's
                // currentPage.
                cursor = new Fetch(cursor.keyWord, cursor.page + 1, REQUEST_ITEM_COUNT);
              }
            }
            view.hideRefreshing();
            loading = false;
          }, e -> {
            loading = false;
            e.printStackTrace();
            view.hideRefreshing();
            // Only an IOException is reported as a network error; any other failure just stops the
            // refresh indicator.
            if (e instanceof IOException) {
              view.showNetworkError();
            }
          });
      subscriptions.add(subscription);
    }

    @Override
    public void dropView(SearchRecipeView searchRecipeView) {
      super.dropView(searchRecipeView);
    }
  }
}
