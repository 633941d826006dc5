/*
 * Declares what the recipe-story screen must display, plus a Presenter that pages the recipe's
 * linked stories from the API, ten per request. reload starts again at page 1 and loadNext asks
 * for the page held in cursor. Both return at once while a request is in flight, and loadNext also
 * returns once the last page has arrived. A response for page 1 replaces the view's list, later
 * pages are appended, and the cursor moves on one page unless the current page equals the total
 * page count. On success or error, the loading flag is cleared and the refresh indicator is
 * hidden.
 */
package com.calderex.haemukja.ui.recipe;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.data.api.StoryRoot;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

public interface RecipeMakeAllStoryView extends NewPassiveView {

  void setStory(int totalCount, List<StoryResponse.Stories> data);

  void setAppendStory(List<StoryResponse.Stories> data);

  void showLoadingRetry();
  void showNetworkError();

  void showRefreshing();

  void hideRefreshing();

  class Presenter extends NewPassiveView.Presenter<RecipeMakeAllStoryView> {

    /**
     * Page size sent as the limit in every request.
     */
    private static final int REQUEST_ITEM_COUNT = 10;

    private final HaemukjaApi haemukjaApi;
    /**
     * True from the start of a request until its result or error is handled, which keeps requests
     * from overlapping.
     */
    private boolean loading = false;
    /**
     * Set from each successful response. reload does not clear it, so loadNext stays blocked until
     * a reload's response reports more pages.
     */
    private boolean lastPage = false;
    /**
     * Parameters for the next request; it is replaced with a new Fetch rather than changed.
     */
    private Fetch cursor;

    public Presenter(HaemukjaApi haemukjaApi) {
      this.haemukjaApi = haemukjaApi;
    }

    @Override
    public void dropView(RecipeMakeAllStoryView view) {
      super.dropView(view);
    }

    // RecipeMakeAllStoryActivity 로더
    public void reload(String recipeId) {
      if (loading) return;
      loading = true;
      cursor = new Fetch(recipeId, 1, REQUEST_ITEM_COUNT);

      getRecipeLinkedStories();
    }

    // 스크롤했을때 불러오기
    public void loadNext() {
      if (loading || lastPage) return;
      loading = true;

      getRecipeLinkedStories();
    }

    // 레시피에 연관된 스토리 불러오기
    public void getRecipeLinkedStories() {
      // view must already be set through takeView, as onCreate does before calling reload.
      view.showRefreshing();

      Observable<StoryRoot> retrofitObservable = haemukjaApi.getRecipeLinkedStories(cursor.recipeId, cursor.page, cursor.limit);
      // The request runs on a new thread, and both callbacks run on the Android main thread, where
      // the view methods can touch widgets.
      subscriptions.add(retrofitObservable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(root -> {
            if (root.success) {
              // 데이타 넣고
              if (root.result_data.currentPage == 1) {
                // currentPage comes from the response, not from cursor.
                view.setStory(root.result_data.totalCount, root.result_data.stories);
              } else {
                view.setAppendStory(root.result_data.stories);
              }
              // 다음페이지 유무 체크해서 넣고
              if (root.result_data.currentPage == root.result_data.totalPage) {
                lastPage = true;
              } else {
                lastPage = false;
                // After page 1 of 3 the cursor asks for page 2; after page 3 of 3, lastPage is set
                // and the cursor stays as it is. A response with success false changes neither.
                cursor = new Fetch(cursor.recipeId, cursor.page + 1, REQUEST_ITEM_COUNT);
              }
            }
            // 로딩 멈추는애하고
            view.hideRefreshing();
            loading = false;
          }, e -> {
            e.printStackTrace();
            loading = false;
            view.hideRefreshing();
            // Only IOException failures reach showNetworkError; other errors just stop loading.
            if (e instanceof IOException) {
              view.showNetworkError();
            }
          }));
    }

    public static class Fetch {
      public final String recipeId;
      public final int page;
      public final int limit;

      public Fetch(String recipeId, int page, int limit) {
        this.recipeId = recipeId;
        this.page = page;
        this.limit = limit;
      }
    }
  }
}
