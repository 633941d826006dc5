/*
 * Declares the screen contract for a user's scrap list and the presenter that loads it into the
 * public items list read by the list adapter. load() starts a fetch: on a Korean default locale it
 * first requests up to 100 weekly recommendations, then chains to recipe pages of 10; other
 * locales fetch recipes only. Each response appends a header and its rows to items and calls
 * setScrap so the view redraws. The loading flag blocks overlapping calls, lastPage stops loadNext
 * after the final page, and reload clears items before starting over.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.UserScrapListItem;
import com.calderex.haemukja.data.api.WeekRecommendation;
import com.calderex.haemukja.data.api.WeekRecommendationUserScrapResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public interface ScrapeRecipeListView extends NewPassiveView {
  void setRecipes(int totalCount, List<MagazineListItem> results);

  void setScrap();

  void appendRecipes(List<MagazineListItem> results);

  void showLoading();

  void hideLoading();

  void showLoadingRetry();

  void showRefreshing();

  void hideRefreshing();

  void showScrapEmptyView(boolean isMe);

  class Presenter extends NewPassiveView.Presenter<ScrapeRecipeListView> {
    private boolean loading = false;
    private boolean lastPage = false;
    private boolean isMe = false;
    private int userId;
    private HaemukjaApi haemukjaApi;
    private Fetch cursor;
    /**
     * Shared with the adapter; the response callbacks append to it on the main thread.
     */
    public final List<UserScrapListItem> items = new ArrayList<>();
    /**
     * 1 means the weekly section has not been added yet; it becomes 2 once the header and tiles
     * are appended.
     */
    private int weekRecipesCursor;

    Presenter(HaemukjaApi api, int userId, boolean isMe) {
      haemukjaApi = api;
      this.isMe = isMe;
      this.userId = userId;
    }

    public void getWeekRecipes() {
      if (weekRecipesCursor == 1) {
        view.showLoading();
      }

      final Observable<WeekRecommendationUserScrapResponse> request = haemukjaApi.getUserWeeksLikes(userId, 100);
      subscriptions.add(request
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(response -> {
            loading = false;

            // The weekly section is added once per load, and only when the user has weekly scraps;
            // either way the recipes are fetched next.
            if (weekRecipesCursor == 1 && response.result_data.totalCount != 0) {
              //heading section
              items.add(new UserScrapListItem(response.result_data.totalCount, null, null, UserScrapListItem.ScrapListType.WEEKLY_RECOMMENDATION_HEADER, null));

              for (WeekRecommendation result : response.result_data.weeklyRecommendations) {
                items.add(new UserScrapListItem(0, MagazineResponse.LinkType.valueOf(MagazineResponse.LinkType.WEEK_RECOMMENDATION.name()), null, UserScrapListItem.ScrapListType.WEEKLY_RECOMMENDATION, result));
              }
              weekRecipesCursor += 1;
            }
            getRecipes();
          }, throwable -> {
                throwable.printStackTrace();
                loading = false;
                // On failure the recipe request is not made, so the view only offers a retry.
                view.showLoadingRetry();
              }
          )
      );
    }

    public void load() {
      if (loading) {
        return;
      }
      loading = true;
      weekRecipesCursor = 1;
      // Restarts paging at page 1; items is not cleared here, which is why reload clears it first.
      cursor = new Fetch(1, 10);

      if (!"ko".equals(Locale.getDefault().getLanguage().toString().toLowerCase())) {
        // Perform action when language is not Korean

        getRecipes();
      } else {
        getWeekRecipes();
      }
    }

    public void getRecipes() {
      if (cursor.page == 1) {
        view.showLoading();
      } else {
        view.showRefreshing();
      }

      final Observable<MagazineResponse> request = haemukjaApi.getUserLikes(userId, cursor.page, cursor.limit);
      subscriptions.add(request.observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(response -> {
                loading = false;
                if (cursor.page == 1) {
                  // On page 1 a zero total shows the empty view instead of a header; later pages
                  // only append rows.
                  if (response.totalCount == 0) {
                    view.showScrapEmptyView(isMe);
                  } else {
                    //heading section
                    items.add(new UserScrapListItem(response.totalCount, null, null, UserScrapListItem.ScrapListType.RECIPE_HEADER, null));

                    for (MagazineResponse.Recipes result : response.recipes) {
                      items.add(new UserScrapListItem(0, result.linkType, result.recipe, UserScrapListItem.ScrapListType.RECIPE, null));
                    }
                  }
                  view.setScrap();
                  view.hideLoading();

                } else {
                  for (MagazineResponse.Recipes result : response.recipes) {
                    items.add(new UserScrapListItem(0, result.linkType, result.recipe, UserScrapListItem.ScrapListType.RECIPE, null));
                  }
                  view.setScrap();
                  view.hideRefreshing();
                }
                // For example, with totalPage 3, the reply for page 3 sets lastPage and later
                // loadNext calls do nothing.
                if (response.currentPage == response.totalPage) {
                  lastPage = true;
                } else {
                  lastPage = false;
                }

                // The cursor advances only on success, so after a failed later page loadNext asks
                // for the same page again.
                cursor = new Fetch(cursor.page + 1, 10);

              }, throwable -> {
                throwable.printStackTrace();
                loading = false;
                // Only a first-page failure shows retry; a failed later page leaves the list as
                // is.
                if (cursor.page == 1) {
                  view.showLoadingRetry();
                }
              }
          )
      );
    }

    public void reload() {
      items.clear();
      load();
    }

    public void loadNext() {
      if (loading || lastPage) {
        return;
      }

      loading = true;
      getRecipes();
    }

    public static class Fetch {
      public final int page, limit;

      Fetch(int page, int limit) {
        this.page = page;
        this.limit = limit;
      }
    }
  }
}
