/*
 * Defines the screen contract for search results and the presenter that drives it. The presenter
 * keeps a Search cursor holding the query, hashtag flag, filters, offset and limit, sends it to
 * HaemukjaApi on a new thread and handles the reply on the main thread. A first page replaces both
 * the kept recipe list and the shown list, and later pages append to both, so positions reported
 * by the view index into recipes. The loading flag lets only one request run at a time, and load,
 * loadNext and reload all check it.
 */
package com.calderex.haemukja.ui.search;

import android.text.TextUtils;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.SearchResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface SearchResultView extends NewPassiveView {

  void setResultQuery(String query);

  void setResultImage(String topImage);

  void setResultCount(int resultCount);

  void setRecipes(int totalCount, List<Recipe> magazines);

  void appendRecipes(List<Recipe> magazines);

  void showResultLoading();

  void showResultLoadingRetry();

  void hideResultLoading();

  void showRefreshing();

  void hideRefreshing();

  void dismiss();

  void openRecipeDetail(String linkType, int linkValue, String image);

  class Presenter extends NewPassiveView.Presenter<SearchResultView> {

    /**
     * Page size sent as the limit and added to the offset after each non-empty page, giving
     * offsets 0, 20, 40.
     */
    private static final int PAGE_COUNT = 20;
    private final HaemukjaApi haemukjaApi;
    private List<Recipe> recipes = new ArrayList<>();
    private Search cursor;
    private boolean loading = false;
    private boolean isLastPage = false;

    public Presenter(HaemukjaApi haemukjaApi) {
      this.haemukjaApi = haemukjaApi;
    }

    @Override public void takeView(SearchResultView view) {
      super.takeView(view);
    }

    /**
     * Starts over at offset 0 with a fresh cursor. The title is the query, prefixed with '#' for a
     * hashtag search, or else the filter titles joined by commas, e.g. ['Soup', 'Quick'] gives
     * 'Soup, Quick'; with neither, the title is left unchanged.
     */
    public void load(String query, boolean hashtag, Map<String, ArrayList<Integer>> magazineFilters, ArrayList<String> filterTitles) {
      if (loading) {
        return;
      }

      loading = true;
      cursor = new Search(query, hashtag, magazineFilters, filterTitles, 0, PAGE_COUNT);
      search(cursor);
      if(!TextUtils.isEmpty(query)) {
        view.setResultQuery(hashtag ? "#" + query : query);
      } else if(filterTitles != null && filterTitles.size() > 0) {
        StringBuffer buf = new StringBuffer();
        for(int i = 0 ; i < filterTitles.size() ; i++) {
          buf.append(filterTitles.get(i));
          if(i < (filterTitles.size() - 1)) {
            buf.append(", ");
          }
        }
        view.setResultQuery(buf.toString());
      }

    }

    /**
     * Requests the page at the cursor's current offset, which the last successful reply has
     * already moved forward.
     */
    public void loadNext() {
      if (loading || isLastPage) {
        return;
      }

      loading = true;
      search(cursor);
    }

    public void reload() {
      // Reload keeps the hashtag flag, so a hashtag search is repeated as a hashtag search.
      load(cursor.query, cursor.hashtag, cursor.filters, cursor.filterTitles);
    }

    public void back() {
      view.dismiss();
    }

    /**
     * position indexes recipes, which mirrors the list the view shows.
     */
    public void showRecipeDetail(int position) {
      view.openRecipeDetail(recipes.get(position).linkType, recipes.get(position).linkValue, recipes.get(position).image);
    }

    @Override public void dropView(SearchResultView view) {
      super.dropView(view);
    }

    /**
     * Offset 0 uses the full-screen loading state and later offsets use the refresh indicator; the
     * reply and error handlers make the same choice.
     */
    public void search(Search search) {
      if (search.offset == 0) {
        view.showResultLoading();
      } else {
        view.showRefreshing();
      }

      Observable<SearchResponse> observable;

      if (search.hashtag) {
        observable = haemukjaApi.searchByHashtag(search.query, search.offset, search.limit);
      } else {
        // A keyword search needs a filter map; without one the loading flag is cleared and the
        // screen closes instead of sending a request.
        if(search.filters == null) {
          loading = false;
          view.hideResultLoading();
          view.dismiss();
          return ;
        }
        // A key missing from the map, such as basefoods[], is passed to the API as null.
        observable = haemukjaApi.search(search.query, search.filters.get("basefoods[]"), search.filters.get("category_group1[]")
                , search.filters.get("category_group2[]"), search.filters.get("category_group3[]"), search.offset, search.limit);
      }

      subscriptions.add(observable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(response -> {
            loading = false;

            if (search.offset == 0) {
              recipes.clear();
              recipes.addAll(response.recipes);

              view.setResultImage(response.topImage);
              view.setRecipes(response.totalCount, recipes);
              view.setResultCount(response.totalCount);
              view.hideResultLoading();
            } else {
              recipes.addAll(response.recipes);
              view.appendRecipes(response.recipes);
              view.hideRefreshing();
            }

            // An empty page marks the end. A non-empty one moves the cursor forward by PAGE_COUNT
            // from the offset that was requested, e.g. a reply for offset 20 sets the next offset
            // to 40.
            if (response.recipes.size() == 0) {
              isLastPage = true;
            } else {
              isLastPage = false;
              int offset = search.offset + PAGE_COUNT;
              cursor = new Search(cursor.query, cursor.hashtag, cursor.filters, cursor.filterTitles, offset, PAGE_COUNT);
            }
          }, e -> {
            e.printStackTrace();
            loading = false;
            // Only a failed first page shows retry. A failed later page clears loading and hides the
            // refresh indicator, so loadNext can try the same cursor again.
            if (search.offset == 0) {
              view.showResultLoadingRetry();
            } else {
              view.hideRefreshing();
            }
          }));
    }

    /**
     * Fields are final, so the presenter builds a new Search to move the cursor instead of
     * changing the old one.
     */
    static class Search {
      final String query;
      final Map<String, ArrayList<Integer>> filters;
      final ArrayList<String> filterTitles;
      final SearchResponse response;
      final int offset;
      final int limit;
      final boolean hashtag;

      Search(String query, boolean hashtag, Map<String, ArrayList<Integer>> filters, ArrayList<String> filterTitles, int offset, int limit) {
        this.query = query;
        this.hashtag = hashtag;
        this.filters = filters;
        this.filterTitles = filterTitles;
        this.offset = offset;
        this.limit = limit;
        this.response = null;
      }
      /**
       * Copies every field of base and attaches response.
       */
      Search(Search base, SearchResponse response) {
        this.query = base.query;
        this.hashtag = base.hashtag;
        this.filters = base.filters;
        this.filterTitles = base.filterTitles;
        this.offset = base.offset;
        this.limit = base.limit;
        this.response = response;
      }
    }
  }
}
