/*
 * Loads the search main page through a SearchMainView.Presenter created when the activity is
 * created; the fragment is the presenter's view and shows the loading, retry and content states
 * through the SearchMainView callbacks. setRecommendationKeywords rebuilds both the keyword list
 * and the magazine filter list, and each inflated row records a tracking event and opens its
 * screen when tapped. The presenter is detached in onDestroyView, before the views it calls back
 * into go away.
 */
package com.calderex.haemukja.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MagazineFilter;
import com.calderex.haemukja.data.api.SearchMainResponse;
import com.calderex.haemukja.ui.LoadingView;

import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.util.TrackerUtil;

/**
 * First page of the recipe search: the popular keywords and the magazine filters from
 * v2/search/main.json. A keyword opens its result list, a filter its magazine list.
 */
public class SearchMainFragment extends Fragment implements SearchMainView {

  @Inject protected HaemukjaApi haemukjaApi;
  @Inject protected Picasso picasso;

  @BindView(R.id.loading) LoadingView loadingView;
  @BindView(R.id.search_main_content) View contentLayout;
  @BindView(R.id.recommendation_keywords) ViewGroup keywordsLayout;
  @BindView(R.id.magazine_filters) LinearLayout filtersLayout;

  protected HaemukjaComponent component;
  private SearchMainView.Presenter presenter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.search_main_fragment, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    // The component comes from the application context. Injection runs before the presenter is
    // built so that haemukjaApi is already set when it is passed in.
    component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
    component.inject(this);
    super.onActivityCreated(savedInstanceState);

    // A new presenter is made each time the activity is created; the retry listener calls reload
    // on this same instance.
    presenter = new SearchMainView.Presenter(haemukjaApi);
    presenter.takeView(this);
    loadingView.setOnRetryListener(() -> presenter.reload());
    presenter.load();
  }

  @Override public void onDestroyView() {
    // Detaches this view from the presenter before the view hierarchy is destroyed.
    presenter.dropView(this);
    super.onDestroyView();
  }

  @Override public void showLoading() {
    // INVISIBLE keeps the content's space in the layout while the loading view shows.
    contentLayout.setVisibility(View.INVISIBLE);
    loadingView.show();
  }

  @Override public void hideLoading() {
    loadingView.hide();
    contentLayout.setVisibility(View.VISIBLE);
  }

  @Override public void showLoadingRetry() {
    loadingView.showRetry();
  }

  @Override public void setRecommendationKeywords(List<MagazineFilter> magazineFilters,
      List<SearchMainResponse.RecommendationKeyword> recommendationKeywords) {
    LayoutInflater inflater = LayoutInflater.from(getContext());

    // Clearing first makes a repeated call replace the rows instead of adding to them; a null list
    // leaves its container empty.
    keywordsLayout.removeAllViews();
    if (recommendationKeywords != null) {
      for (SearchMainResponse.RecommendationKeyword item : recommendationKeywords) {
        // Inflated with attachToRoot false to get the parent's layout params, then added
        // explicitly below.
        View keywordView = inflater.inflate(R.layout.star_keyword_list_item, keywordsLayout, false);
        ((TextView) keywordView.findViewById(R.id.keyword)).setText(item.keyword);
        keywordView.setOnClickListener(v -> {
          TrackerUtil.clickTrackEvent(getContext(), "search", "recommendation_keyword", item.keyword);
          SearchResultActivity.start(getContext(), item.keyword, false);
        });
        keywordsLayout.addView(keywordView);
      }
    }

    filtersLayout.removeAllViews();
    if (magazineFilters != null) {
      for (MagazineFilter filter : magazineFilters) {
        View filterView = inflater.inflate(R.layout.search_main_filter_item, filtersLayout, false);
        ((TextView) filterView.findViewById(R.id.filter_name)).setText(filter.value);
        ImageView image = filterView.findViewById(R.id.filter_image);
        // With no image URL nothing is loaded and the ImageView keeps what its layout defines.
        if (!TextUtils.isEmpty(filter.image)) {
          picasso.load(filter.image).fit().centerCrop().into(image);
        }
        filterView.setOnClickListener(v -> {
          TrackerUtil.clickTrackEvent(getContext(), "search", "magazine_filter", filter.value);
          // Both the filter's label and its key are passed to the magazine screen.
          MagazineFilterActivity.start(getContext(), filter.value, filter.key);
        });
        filtersLayout.addView(filterView);
      }
    }
  }
}
