/*
 * Shows recipe search results in a two-column grid with a full-width count header, pull-to-refresh
 * and paging triggered by scrolling. After injection the fragment creates its own
 * SearchRecipeView.Presenter and attaches itself as that presenter's view. Pull-to-refresh calls
 * presenter.reload with the current keywords, and scrolling near the end calls presenter.loadNext.
 * Results arrive in two ways: through the presenter's calls to setRecipes, appendRecipes and
 * showEmpty, or through load, which converts a response itself and rewrites the presenter's cursor
 * and lastPage so that later paging continues from that page. keyWord is shared by both paths and
 * also fills the empty-state message.
 */
package com.calderex.haemukja.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.SearchResponse2;
import com.calderex.haemukja.ui.ActivityLink;
import com.calderex.haemukja.ui.search.event.SearchNetworkErrorEvent;
import com.calderex.haemukja.ui.search.event.SearchReloadEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.LoadOnGridScrollListener;
import screwdriver.ui.PreCachingGridLayoutManager;
import screwdriver.ui.SpaceWithHeaderItemDecoration;
import screwdriver.util.DeviceUtils;

public class SearchRecipeFragment extends Fragment implements SearchRecipeView {

  private EventBus bus = EventBus.getDefault();

  private SearchRecipeListAdapter recyclerAdapter;
  private PreCachingGridLayoutManager recyclerLayoutManager;

  @BindView(R.id.search_recipe_recyclerview)
  RecyclerView searchRecipeRecyclerview;
  @BindView(R.id.search_recipe_refresh)
  SwipeRefreshLayout searchRecipeRefresh;
  @BindView(R.id.empty_view)
  TextView emptyView;
  @BindView(R.id.empty_frame)
  FrameLayout emptyFrame;

  private Presenter presenter;
  protected HaemukjaComponent component;
  /**
   * Keywords of the current search, set by reload or load and reused by pull-to-refresh and the
   * empty-state message.
   */
  private List<String> keyWord;

  @Inject protected Picasso picasso;
  @Inject protected HaemukjaApi haemukjaApi;

  public static SearchRecipeFragment newInstance(Bundle data) {
    SearchRecipeFragment fragment = new SearchRecipeFragment();
    fragment.setArguments(data);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.search_recipe, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {

    // Injection must happen before anything reads picasso or haemukjaApi, and the presenter is
    // built only after this point because it needs the injected haemukjaApi.
    component =
        Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
    component.inject(this);
    super.onActivityCreated(savedInstanceState);
    // Pairs with the unregister in onDestroyView.
    bus.register(this);

    presenter = new Presenter(haemukjaApi);
    presenter.takeView(this);

    searchRecipeRefresh.setColorSchemeResources(R.color.refresh_progress);
    searchRecipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        presenter.reload(keyWord);
      }
    });

    recyclerAdapter = new SearchRecipeListAdapter(getContext(), picasso);
    recyclerAdapter.setItemListener(new SearchRecipeListAdapter.ItemListener() {
      @Override public void onClick(int index) {
        MagazineListItem item = recyclerAdapter.getItem(index);
        // The index is the adapter position, which lines up with the adapter's own list because
        // its header placeholder occupies index 0; linkValue must be a numeric string for
        // parseInt.
        openRecipeDetail(item.linkType, Integer.parseInt(item.recipe.linkValue), item.recipe.imageUrl);
      }
    });
    recyclerLayoutManager = new PreCachingGridLayoutManager(getActivity(), 2);
    recyclerLayoutManager.setOrientation(PreCachingGridLayoutManager.VERTICAL);
    recyclerLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(getActivity()));
    recyclerLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Position 0 is the result-count header, so it spans every column (two here), while each
        // recipe card takes one.
        if (position == 0) {
          return recyclerLayoutManager.getSpanCount();
        }
        return 1;
      }
    });

    // The decoration is given the item spacing and a column count of 2, which must match the span
    // count passed to the layout manager.
    searchRecipeRecyclerview.addItemDecoration(
        new SpaceWithHeaderItemDecoration(getResources()
            .getDimensionPixelSize(R.dimen.search_list_item_space), 2));
    searchRecipeRecyclerview.setLayoutManager(recyclerLayoutManager);
    searchRecipeRecyclerview.addOnScrollListener(new LoadOnGridScrollListener(recyclerLayoutManager) {
      @Override public void onLoadNext() {
        presenter.loadNext();
      }
    });
    searchRecipeRecyclerview.setAdapter(recyclerAdapter);

  }

  public void reload(List<String> keyWord) {
    // Stores the keywords first so a later pull-to-refresh repeats this search; the presenter
    // ignores the reload while a request is already in flight.
    this.keyWord = keyWord;
    presenter.reload(keyWord);
  }

  /**
   * For each recipe in the response this builds one card, preceded by a HEADER item when the
   * recipe carries both a filter title and a subtitle.
   */
  public void load(SearchResponse2 response) {
    keyWord = response.keywords;
    List<MagazineListItem> list = new ArrayList<>();
    for (MagazineResponse.Recipes recipes : response.recipes) {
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
    // Only page 1 replaces the list; later pages are appended to the adapter.
    if (response.currentPage == 1) {
      setRecipes(response.totalCount, list);
      // When page 1 is empty the method returns before touching the presenter, so its cursor and
      // lastPage keep their previous values.
      if (list.size() == 0) {
        showEmpty();
        return;
      }
    } else {
      appendRecipes(list);
    }
    // The cursor is rebuilt at the currentPage the response reported, so the next page follows it;
    // for example, currentPage 1 of 3 gives a next fetch of page 2.
    presenter.cursor = new Presenter.Fetch(keyWord, response.currentPage, Presenter.REQUEST_ITEM_COUNT);
    // For example, currentPage 3 of totalPage 3 sets lastPage and leaves the cursor at page 3, so
    // loadNext does nothing more.
    if (response.currentPage == response.totalPage) {
      presenter.lastPage = true;
    } else {
      presenter.lastPage = false;
      presenter.cursor =
          new Presenter.Fetch(keyWord, presenter.cursor.page + 1, Presenter.REQUEST_ITEM_COUNT);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    // Undoes the bus registration and takeView done in onActivityCreated before the bound views
    // are released.
    bus.unregister(this);
    presenter.dropView(this);
    super.onDestroyView();
  }

  @Override public void setRecipes(int totalCount, List<MagazineListItem> items) {
    recyclerAdapter.setTotalCount(totalCount);
    recyclerAdapter.set(items);
    // A fresh result set always starts scrolled to the top.
    searchRecipeRecyclerview.scrollToPosition(0);
  }

  @Override
  public void appendRecipes(List<MagazineListItem> list) {
    recyclerAdapter.append(list);
  }

  @Override
  public void showLoadingRetry() {

  }

  @Override
  public void showRefreshing() {
    // Hides the empty-state frame when a request starts so it does not stay over the new results.
    if (emptyFrame.getVisibility() == View.VISIBLE) {
      emptyFrame.setVisibility(View.GONE);
    }
    searchRecipeRefresh.setRefreshing(true);
  }

  @Override
  public void hideRefreshing() {
    searchRecipeRefresh.setRefreshing(false);
  }

  @Override
  public void showEmpty() {
    emptyFrame.setVisibility(View.VISIBLE);
    // The whole keyWord list is the single format argument, formatted with Locale.US.
    emptyView.setText(String.format(Locale.US, getString(R.string.search_result_empty_message), keyWord));
  }

  @Override
  public void showNetworkError() {
    // Posts a SearchNetworkErrorEvent on the default EventBus, so whichever subscriber handles
    // that event decides how to show the error.
    EventBus.getDefault().post(new SearchNetworkErrorEvent());
  }

  public void scrollTop() {
    searchRecipeRecyclerview.smoothScrollToPosition(0);
  }

  public void openRecipeDetail(MagazineResponse.LinkType linkType, int linkValue, String imageUrl) {
    // Maps the link type by constant name, so each MagazineResponse.LinkType used here needs an
    // ActivityLink.LinkType constant with the same name, or valueOf throws
    // IllegalArgumentException.
    ActivityLink.moveTo(getContext(),
        ActivityLink.LinkType.valueOf(linkType.toString()),
        linkValue,
        imageUrl);
  }

  public void onEvent(SearchReloadEvent event) {

  }
}
