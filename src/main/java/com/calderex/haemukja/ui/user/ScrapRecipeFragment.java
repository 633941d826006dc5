/*
 * Shows a user's scrapped recipes in a two-column grid, with a presenter that loads pages from the
 * API and calls back into the view methods here. onCreateView binds the views, and
 * onActivityCreated needs them when it reads the user id, builds the presenter and wires the
 * adapter, layout manager and scroll listeners before the first load. Bookmark events from the
 * default EventBus scroll the grid to the top and reload it.
 */
package com.calderex.haemukja.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.api.UserScrapListItem;
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.data.event.WeeklyBookMarkEvent;
import com.calderex.haemukja.ui.ActivityLink;
import com.calderex.haemukja.ui.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.LoadOnGridScrollListener;
import screwdriver.ui.SpaceWithGridItemDecoration;

public class ScrapRecipeFragment extends Fragment implements ScrapeRecipeListView {
	@Inject
	Picasso picasso;
	@Inject
	protected HaemukjaApi haemukjaApi;

	@BindView(R.id.scrapEmptyText)
	TextView scrapEmptyText;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout refreshLayout;
	@BindView(R.id.recipes_loading)
	LoadingView recipesLoading;
	@BindView(R.id.user_scrap_empty_view)
	LinearLayout userScrapEmptyView;

	private ScrapRecipeListAdapter recyclerAdapter;
	private GridLayoutManager recyclerLayoutManager;
	private EventBus bus = EventBus.getDefault();
	ScrapeRecipeListView.Presenter presenter;
	protected HaemukjaComponent component;
	private boolean isCalledFragment;
	private int userId;

	public static ScrapRecipeFragment newInstance(
		Bundle args
	) {
		ScrapRecipeFragment fragment = new ScrapRecipeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.scrape_recipe_list_view, container, false);
		ButterKnife.bind(this, v);
		// Registered here and unregistered in onDestroyView, so bookmark events are only received
		// while the view exists.
		bus.register(this);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// picasso and haemukjaApi stay null until component.inject returns, so injection must come
		// before the presenter and adapter are built below.
		component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
		component.inject(this);
		super.onActivityCreated(savedInstanceState);
		// getInt returns 0 when "userId" is missing, and that 0 then counts as the own user only
		// if the stored suggestible id is also 0.
		userId = getArguments().getInt("userId");
		isCalledFragment = getArguments().getBoolean("is_called_fragment", false);
		int suggestibleId = User.loadInfoFromPreference(getContext()).getSuggestibleId();
		boolean isOwnUser;
		// The list is the viewer's own when the suggestible id stored in preferences equals the
		// requested user id, for example 42 == 42; any other id counts as another user's list.
		if(suggestibleId == userId){ // 자신의 유저
			isOwnUser = true;
		} else{ // 타 유저
			isOwnUser = false;
		}
		presenter = new ScrapeRecipeListView.Presenter(haemukjaApi, userId, isOwnUser);
		presenter.takeView(this);
		refreshLayout.setColorSchemeResources(R.color.refresh_progress);
		// Pull-to-refresh is off as a gesture, so the spinner moves only through showRefreshing
		// and hideRefreshing.
		refreshLayout.setEnabled(false);

		recipesLoading.setOnRetryListener(() -> presenter.load());

		recyclerAdapter = new ScrapRecipeListAdapter(getContext(), picasso, presenter);
		recyclerAdapter.setItemListener(new ScrapRecipeListAdapter.ItemListener() {
			@Override
			public void onClick(int pos) {
				UserScrapListItem item = recyclerAdapter.getItem(pos);
				if (item.scrapListType == UserScrapListItem.ScrapListType.WEEKLY_RECOMMENDATION) {
					openRecipeDetail(item.linkType, item.weekRecommendation.id, item.weekRecommendation.image);
				} else {
					// Non-weekly items carry their target id as a string, so linkValue must hold a
					// decimal integer, or parseInt throws NumberFormatException.
					openRecipeDetail(item.linkType, Integer.parseInt(item.recipe.linkValue), item.recipe.imageUrl);
				}
			}
		});

		recyclerLayoutManager = new GridLayoutManager(getContext(), 2);
		recyclerLayoutManager.setSpanSizeLookup(
				new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						// Headers and weekly recommendations take both columns and every other
						// item takes one, so two recipes sit side by side under a full-width
						// header; positions index presenter.items, so the adapter must show that
						// same list.
						if (presenter.items.get(position).scrapListType == UserScrapListItem.ScrapListType.RECIPE_HEADER
								|| presenter.items.get(position).scrapListType == UserScrapListItem.ScrapListType.WEEKLY_RECOMMENDATION_HEADER
								|| presenter.items.get(position).scrapListType == UserScrapListItem.ScrapListType.WEEKLY_RECOMMENDATION) {
							return recyclerLayoutManager.getSpanCount();
						} else {
							return 1;
						}
					}
				});
		recycler.addItemDecoration(
			new SpaceWithGridItemDecoration(
					getActivity(), R.dimen.recipe_list_item_space
			)
		);
		recycler.setLayoutManager(recyclerLayoutManager);
		recycler.addOnScrollListener(
			new LoadOnGridScrollListener(recyclerLayoutManager) {
				@Override
				public void onLoadNext() {
					presenter.loadNext();
				}
			}
		);
		// The hiding listener is added only when is_called_fragment is true, and its onHide and
		// onShow do nothing here.
		if (isCalledFragment) {
			recycler.addOnScrollListener(
				new HidingScrollListener() {
					@Override
					public void onHide() {
					}

					@Override
					public void onShow() {
					}

				}

			);
		}
		recycler.setAdapter(recyclerAdapter);
		// The first load runs last, after the adapter and layout manager are attached, so the
		// presenter's callbacks find a ready recycler.
		presenter.load();
	}

	public void onEvent(BookMarkEvent event) {
		scrollTop();
		presenter.reload();
	}

	public void onEvent(WeeklyBookMarkEvent event) {
		reload();
	}

	public void reload() {
		scrollTop();
		presenter.reload();
	}

	@Override
	public void onDestroyView() {
		// Pairs with the register call in onCreateView, so a recreated view registers again
		// without receiving events twice.
		bus.unregister(this);
		presenter.dropView(this);
		super.onDestroyView();
	}

	@Override
	public void showRefreshing() {
		// Posted to the view's queue, so the spinner is set on the UI thread after the work
		// already waiting there.
		refreshLayout.post(

			() -> refreshLayout.setRefreshing(true)
		);
	}

	@Override
	public void showScrapEmptyView(boolean isOwnUser) {
		if (isOwnUser) {
			scrapEmptyText.setText(getResources().getString(R.string.user_scrap_empty));
		} else {
			scrapEmptyText.setText(getResources().getString(R.string.other_user_scrap_empty));
		}
		userScrapEmptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideRefreshing() {
		refreshLayout.setRefreshing(false);
	}

	public void setPresenter(ScrapeRecipeListView.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void appendRecipes(List<MagazineListItem> items) {
		recyclerAdapter.append(items);
	}

	@Override
	public void setScrap() {
		recyclerAdapter.set();
		// Visibility follows presenter.items after the adapter refreshes: an empty list shows the
		// empty view and any item hides it.
		userScrapEmptyView.setVisibility(presenter.items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public void openRecipeDetail(MagazineResponse.LinkType type, int value, String imageUrl) {
		// The link type is matched by its string form, so each MagazineResponse.LinkType used here
		// needs an ActivityLink.LinkType of the same name, or valueOf throws
		// IllegalArgumentException.
		ActivityLink.moveTo(getContext(), ActivityLink.LinkType.valueOf(type.toString()), value, imageUrl);
	}

	@Override
	public void showLoading() {
		recipesLoading.show();
	}

	@Override
	public void hideLoading() {
		recipesLoading.hide();
	}

	@Override
	public void showLoadingRetry() {
		recipesLoading.showRetry();
	}

	@Override
	public void setRecipes(int totalCount, List<MagazineListItem> items) {
		recyclerAdapter.setTotalCount(totalCount);
		recyclerAdapter.set(items);
	}
	public void scrollTop(){
		recycler.smoothScrollToPosition(0);
	}

	/**
	 * Adds up vertical scroll only in the direction that would flip the visible state, and fires
	 * onHide or onShow once the total passes 20 pixels.
	 */
	public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
		private static final int HIDE_THRESHOLD = 20;
		private int scrolledDistance = 0;
		private boolean controlsVisible = true;

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			// The check runs before dy is added, so the change fires on the call after the
			// threshold is crossed: with controls visible, dy 15 then 10 gives 25, and the third
			// call hides and resets the total to 0.
			if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
				onHide();
				controlsVisible = false;
				scrolledDistance = 0;
			} else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
				onShow();
				controlsVisible = true;
				scrolledDistance = 0;
			}

			// Scrolling the other way is ignored without a reset, so while controls are visible,
			// dy +15, -5 and +10 still total 25.
			if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
				scrolledDistance += dy;
			}
		}

		public abstract void onHide();

		public abstract void onShow();
	}
}
