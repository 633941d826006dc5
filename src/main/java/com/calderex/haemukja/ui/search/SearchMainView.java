/*
 * Loads the content of the search landing screen and passes it to a passive view. The presenter
 * switches the view into a loading state and asks the API for the search-main data. On success it
 * hands the magazine filters and recommendation keywords to the view and then hides the loader; on
 * failure it shows a retry state. The subscription goes into the inherited subscriptions
 * collection, and load and reload both lead to searchMain.
 */
package com.calderex.haemukja.ui.search;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MagazineFilter;
import com.calderex.haemukja.data.api.SearchMainResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface SearchMainView extends NewPassiveView {
  void showLoading();
  void hideLoading();
  void showLoadingRetry();
  void setRecommendationKeywords(List<MagazineFilter> magazineFilters,
                                 List<SearchMainResponse.RecommendationKeyword> recommendation_keywords);

  class Presenter
      extends NewPassiveView.Presenter<SearchMainView> {

    private boolean loading = false;

    private final HaemukjaApi haemukjaApi;

    public Presenter(HaemukjaApi haemukjaApi) {
      this.haemukjaApi = haemukjaApi;
    }

    @Override
    public void takeView(SearchMainView view) {
      super.takeView(view);
    }

    /**
     * A view must already be attached through takeView, because view is dereferenced at once and
     * again inside both callbacks.
     */
    public void searchMain() {
      view.showLoading();

      Observable<SearchMainResponse> observable = haemukjaApi.getSearchMain();

      // subscribeOn runs the request on a new thread, while observeOn delivers both callbacks on
      // the Android main thread, so every view method is called from the main thread.
      Disposable subscription = observable
          .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
          .subscribe(response -> {
            view.setRecommendationKeywords(response.magazineFilters, response.recommendation_keywords);
            view.hideLoading();
          }, e -> {
            e.printStackTrace();
            view.showLoadingRetry();
          });
      subscriptions.add(subscription);
    }

    @Override
    public void dropView(SearchMainView view) {
      super.dropView(view);
    }

    public void load() {
      searchMain();
    }

    public void loadNext() {
      if (loading) {
        return;
      }

      loading = true;
    }

    public void reload() {
      load();
    }
  }
}
