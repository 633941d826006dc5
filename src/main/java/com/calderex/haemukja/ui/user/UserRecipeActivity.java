/*
 * Shows a two-column grid of one user's recipes, with swipe to refresh, paging on scroll and a tap
 * that opens the recipe. The user id arrives as an intent extra written by start and is handed to
 * a UserRecipeListView.Presenter. That presenter calls back setRecipes, appendRecipes, the refresh
 * methods and the empty and error views. The presenter is attached in onCreate, asked to load at
 * the end of onCreate, and detached in onDestroy.
 */
package com.calderex.haemukja.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.ActivityLink;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.Toasts;

import java.util.List;
import java.util.Locale;

import screwdriver.ui.LoadOnGridScrollListener;
import screwdriver.ui.SpacesItemDecoration;

public class UserRecipeActivity extends HaemukjaActivity implements UserRecipeListView {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.recipeEmptyText)
	TextView recipeEmptyText;
	@BindView(R.id.recipeRecyclerview)
	RecyclerView recipeRecyclerview;
	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout refreshLayout;

	private int userId;
	private UserRecipeListView.Presenter presenter;
	private GridLayoutManager recyclerLayoutManager;
	private UserRecipeListAdapter userRecipeListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		component.inject(this);
		overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);
		setContentView(R.layout.user_recipe_list_view);
		ButterKnife.bind(this);

		// When the extra is missing, userId is -1.
		userId = getIntent().getIntExtra("userId", -1);

		presenter = new UserRecipeListView.Presenter(haemukjaApi, userId);
		presenter.takeView(this);

		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Tapping the toolbar scrolls the grid back to the top.
		toolbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recipeRecyclerview.smoothScrollToPosition(0);
			}
		});

		setTitle(getString(R.string.cook));
		// This column count of 2 matches the span passed to SpacesItemDecoration.
		recyclerLayoutManager = new GridLayoutManager(this, 2);
		int spaceVal = getResources().getDimensionPixelSize(R.dimen.recipe_list_item_space);
		recipeRecyclerview.addItemDecoration(new SpacesItemDecoration(spaceVal, 2));
		recipeRecyclerview.setLayoutManager(recyclerLayoutManager);
		final RecyclerView.ItemAnimator itemAnimator = recipeRecyclerview.getItemAnimator();

		// Turning off change animations keeps rows from cross-fading when they are updated in
		// place.
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}

		recipeRecyclerview.addOnScrollListener(new LoadOnGridScrollListener(recyclerLayoutManager) {
			@Override
			public void onLoadNext() {
				// Called whenever the grid scroll listener decides more items are needed; paging
				// itself is left to the presenter.
				presenter.loadNext();
			}
		});

		refreshLayout.setColorSchemeResources(R.color.refresh_progress);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				presenter.reload();
			}
		});

		userRecipeListAdapter = new UserRecipeListAdapter(this, picasso);
		userRecipeListAdapter.setItemListener(new UserRecipeListAdapter.ItemListener() {
			@Override
			public void onClick(int position) {
				Recipe item = userRecipeListAdapter.getItem(position);
				openRecipeDetail(item.linkType, item.linkValue, item.image);
			}
		});

		recipeRecyclerview.setAdapter(userRecipeListAdapter);
		// The first load takes the same reload path as swipe to refresh.
		presenter.reload();
	}

	@Override
	protected void onDestroy() {
		// presenter is still null if onCreate did not get as far as creating it.
		if (presenter != null) {
			presenter.dropView(this);
		}
		super.onDestroy();
	}


	@Override
	public void showRefreshing() {
		// Posted to the layout's queue, so the change runs on the UI thread after the work already
		// pending there.
		refreshLayout.post(() -> refreshLayout.setRefreshing(true));
	}

	@Override
	public void hideRefreshing() {
		refreshLayout.post(new Runnable() {
			@Override
			public void run() {
				refreshLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public void setRecipes(int page, List<Recipe> recipeList) {
		userRecipeListAdapter.set(recipeList);
		// This only hides the empty text. Showing it is left to showRecipeEmptyView, so a null or
		// empty page leaves the text as it was.
		if (recipeList != null && !recipeList.isEmpty()) {
			recipeEmptyText.setVisibility(View.GONE);
		}
	}

	@Override
	public void appendRecipes(List<Recipe> recipeList) {
		userRecipeListAdapter.append(recipeList);
	}

	public void setTitle(String title) {
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setTitle(title);
	}

	@Override
	public void showNetworkError() {
		Toasts.error(this, R.string.network_error).show();
	}

	@Override
	public void showRecipeEmptyView() {
		// The text is chosen only when it is not already showing, so repeated calls leave a
		// visible message untouched.
		if (recipeEmptyText.getVisibility() != View.VISIBLE) {
			// The stored user's suggestible id, compared with userId, decides between the
			// own-recipes and other-user empty messages.
			boolean myself = User.loadInfoFromPreference(this).getSuggestibleId() == userId;

			if (myself) {
				recipeEmptyText.setText(R.string.user_recipe_empty);
			} else {
				recipeEmptyText.setText(R.string.other_user_recipe_empty);
			}

			recipeEmptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Right-side animations on exit mirror the left-side ones set on entry.
		overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
	}

	public void openRecipeDetail(String linkType, int linkValue, String image) {
		// The link type is upper-cased with Locale.US so it matches enum names whatever the device
		// locale; a type with no matching constant makes valueOf throw.
		ActivityLink.moveTo(this, ActivityLink.LinkType.valueOf(linkType.toUpperCase(Locale.US)), linkValue, image);
	}

	public static void start(Context context, int userId) {
		Intent starter = new Intent(context, UserRecipeActivity.class);
		// This key must match the one read in onCreate.
		starter.putExtra("userId", userId);
		context.startActivity(starter);
	}
}
