/*
 * Shows a paged, pull-to-refresh list of magazine items for one filter type passed in the
 * arguments. A FilterPresenter does the loading and calls back through the MagazineView methods,
 * which fill or extend the adapter and toggle the refresh spinner. EventBus events change the
 * presenter's filter and order, or update one row's bookmark state. The fragment registers when
 * its view is created and unregisters when it is destroyed. Pulling to refresh picks a random
 * order before reloading, while the first load uses order 0.
 */
package com.calderex.haemukja.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.VideoPlayMagazineEnabled;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.MagazineView;
import com.calderex.haemukja.ui.home.event.MagazineExtraFilterEvent;
import com.calderex.haemukja.ui.home.event.MagazineOrderEvent;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.preference.BooleanPreference;
import screwdriver.ui.LoadOnScrollListener;
import screwdriver.ui.PreCachingLayoutManager;
import screwdriver.ui.ScrapToast;
import screwdriver.util.DeviceUtils;

public class MagazineFilterFragment extends Fragment implements MagazineView {
  /**
   * Read once, when the adapter is created, so a later change to the preference does not reach the
   * existing adapter.
   */
  @VideoPlayMagazineEnabled @Inject BooleanPreference videoPlayMagazineEnabled;
  @Inject protected Picasso picasso;
  @Inject protected HaemukjaApi haemukjaApi;
  @BindView(R.id.main_recyclerview) RecyclerView mainRecyclerView;
  @BindView(R.id.magazine_refresh) SwipeRefreshLayout homeRefreshView;
  @BindView(R.id.loading_view) LoadingView loadingView;

  /**
   * Created in onActivityCreated. The scroll, retry and refresh listeners attached before it only
   * dereference it when they fire.
   */
  private FilterPresenter presenter;
  private MagazineFilterListAdapter filterMagazineAdapter;
  protected HaemukjaComponent component;
  private PreCachingLayoutManager listLayoutManager;

  private EventBus bus = EventBus.getDefault();
  private String filterType;
  private ScrapToast scrapToast;

  public static MagazineFilterFragment newInstance(Bundle arguments) {
    MagazineFilterFragment fragment = new MagazineFilterFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.magazine_list_view, container, false);

    ButterKnife.bind(this, fragmentView);

    bus.register(this);

    return fragmentView;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);

    // Injection runs before super.onActivityCreated and before any injected field is used below.
    component.inject(this);
    super.onActivityCreated(savedInstanceState);

    Bundle args = getArguments();
    filterType = args.getString("filterType");

    listLayoutManager = new PreCachingLayoutManager(getActivity());
    listLayoutManager.setOrientation(RecyclerView.VERTICAL);
    listLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(getActivity()));

    mainRecyclerView.setHasFixedSize(true);
    mainRecyclerView.setLayoutManager(listLayoutManager);
    mainRecyclerView.setItemAnimator(null);
    mainRecyclerView.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
      @Override public void onLoadNext() {
        presenter.loadNext();
      }
    });

    loadingView.setOnRetryListener(() -> presenter.reload());

    homeRefreshView.setColorSchemeResources(R.color.refresh_progress);
    homeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // nextInt(100) yields 0 to 99, so each pull picks an order from 1 to 100 and never the 0
        // used for the first load.
        setRandomOrderBy(new Random().nextInt(100) + 1);
        presenter.reload();
      }
    });

    presenter = new FilterPresenter(haemukjaApi);

    // The view is attached before the first reload so that the presenter's callbacks reach this
    // fragment.
    presenter.takeView(this);

    setAdapter(presenter);

    // Needs the presenter built above, since setRandomOrderBy forwards to it.
    initRandomOrderBy();

    presenter.setCurrentMagazineFilterType(filterType);
    // The spinner is shown by hand for this first load. The loading view stays hidden until
    // showLoadingRetry reveals its retry state.
    presenter.reload();
    showRefreshing();
    loadingView.hide();
  }

  private void setAdapter(FilterPresenter presenter) {
    filterMagazineAdapter = new MagazineFilterListAdapter(picasso, presenter, getActivity(), getContext());
    filterMagazineAdapter.setAutoVideoPlay(videoPlayMagazineEnabled.get());
    mainRecyclerView.setAdapter(filterMagazineAdapter);
  }

  @Override public void showAppReviewIfPossible() {
    HomeActivity homeActivity = (HomeActivity) getContext();
    homeActivity.showAppReviewIfPossible();
  }

  @Override public void onDestroyView() {
    dismissScrapToast();

    // Detaches this fragment from the presenter before its views are torn down.
    presenter.dropView(this);

    bus.unregister(this);

    super.onDestroyView();
  }

  @Override public void setTitle(String page) { }

  @Override public void showRefreshing() {
    // Posting defers the change until the view's message queue runs it. The runnable rechecks the
    // field because it runs later than this call.
    homeRefreshView.post(new Runnable() {
      @Override public void run() {
        if (homeRefreshView != null) {
          homeRefreshView.setRefreshing(true);
        }
      }
    });
  }

  @Override public void hideRefreshing() {
    homeRefreshView.post(new Runnable() {
      @Override public void run() {
        if (homeRefreshView != null) {
          homeRefreshView.setRefreshing(false);
        }
      }
    });
  }

  @Override public void showEmpty() {
    // Shows the presenter's empty message, which each MagazineExtraFilterEvent replaces.
    Toasts.info(getActivity(), presenter.getEmptyMessage()).show();
  }

  @Override public void setLike(boolean like) {
    showScrapToast(like);
  }

  private void showScrapToast(boolean isLike) {
    // Cancels any previous toast first, so quick repeated likes show only the newest one.
    if (scrapToast != null) {
      scrapToast.cancel();
    }
    scrapToast = new ScrapToast(getContext());
    scrapToast.showToast(isLike, 0);
  }

  private void dismissScrapToast() {
    if (scrapToast != null && scrapToast.isVisible()) {
      scrapToast.cancel();
    }
  }

  /**
   * Finds the first row whose recipe link value equals linkValue as text and updates only that
   * row; for example, linkValue 42 matches "42". Rows without a recipe are skipped.
   */
  @Override public void setViewCount(int viewCount, int linkValue) {
    int adapterItemSize = filterMagazineAdapter.getItemCount();

    for (int index = 0; index < adapterItemSize; index++) {
      MagazineListItem item = filterMagazineAdapter.getItem(index);

      if (item.recipe != null && String.valueOf(linkValue).equals(item.recipe.linkValue)) {
        filterMagazineAdapter.setViewCount(index, viewCount);
        break;
      }
    }
  }

  @Override public void showErrorMessage(String errorMessage) {
    Toasts.info(getContext(), errorMessage).show();
  }

  @Override public void showLoadingRetry() {
    loadingView.showRetry();
  }

  @Override public void setRecipes(List<MagazineListItem> recipes) {
    // 초기 데이터를 세팅한다.
    filterMagazineAdapter.set(recipes);
  }

  @Override public void appendRecipes(List<MagazineListItem> recipes) {
    filterMagazineAdapter.append(recipes);
  }

  /**
   * Same lookup as setViewCount but keyed by the event id. It copies the like flag and count into
   * the first matching row.
   */
  public void onEvent(BookMarkEvent event) {
    int adapterItemSize = filterMagazineAdapter.getItemCount();
    for (int index = 0; index < adapterItemSize; index++) {
      MagazineListItem item = filterMagazineAdapter.getItem(index);

      if (item.recipe != null && String.valueOf(event.id).equals(item.recipe.linkValue)) {
        filterMagazineAdapter.setLike(index, event.isLike, event.likeCount);
        break;
      }
    }
  }

  public void scrollTop() {
    mainRecyclerView.smoothScrollToPosition(0);
  }

  private void setRandomOrderBy(int randomOrderBy) {
    presenter.setOrderBy(randomOrderBy);
  }

  public void initRandomOrderBy() {
    setRandomOrderBy(0);
  }

  /**
   * The filter and empty message always change. The list reloads only when the event asks for it;
   * otherwise the new filter applies on the next reload or refresh.
   */
  public void onEvent(MagazineExtraFilterEvent event) {
    presenter.setFilter(event.getFilterType());
    presenter.setEmptyMessage(event.getEmptyMessage());

    if (event.isReload()) {
      presenter.reload();
    }
  }

  /**
   * Same pattern as the filter event: the order is stored, and a reload follows only if requested.
   */
  public void onEvent(MagazineOrderEvent event) {
    presenter.setOrder(event.getOrderType());

    if (event.isReload()) {
      presenter.reload();
    }
  }
}
