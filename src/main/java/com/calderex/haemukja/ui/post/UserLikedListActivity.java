/*
 * Screen listing the users who liked one story, chosen by the int extra id, which is -1 when
 * absent. onCreate injects dependencies, binds views and creates a UserLikedView.Presenter that it
 * attaches as the view. It then wires the toolbar back button, paged scrolling, pull-to-refresh
 * and the loading view's retry to presenter calls and starts the first reload. The presenter
 * reports back through the UserLikedView methods here: setUsers builds a fresh adapter,
 * appendUsers adds a page and setFollowing updates one row. onNewIntent switches this instance to
 * a new story id and reloads.
 */
package com.calderex.haemukja.ui.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.DividerItemDecoration;
import screwdriver.ui.LoadOnScrollListener;

public class UserLikedListActivity extends HaemukjaActivity implements UserLikedView {
  @BindView(R.id.user_recyclerview) RecyclerView userRecyclerview;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.loading_view) LoadingView loadingView;
  @BindView(R.id.user_refresh) SwipeRefreshLayout userRefresh;

  private int storyId;
  @Inject protected HaemukjaApi haemukjaApi;
  @Inject protected Picasso picasso;

  private UserLikedView.Presenter presenter;

  private LinearLayoutManager listLayoutManager;
  private UserLikedListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the injected fields are already set when the base
    // class sets itself up.
    component = Injector.obtain(getApplicationContext(), HaemukjaComponent.class);
    component.inject(this);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_list_activity);
    ButterKnife.bind(this);

    Intent intent = getIntent();
    // -1 when the extra is missing; it is passed to reload unchanged.
    storyId = intent.getIntExtra("id", -1);

    // Left slide on entry; onBackPressed uses the right-slide pair for leaving.
    int openAction = R.anim.anim_activity_left_open_action;
    int closeAction = R.anim.anim_activity_left_close_action;
    overridePendingTransition(openAction, closeAction);

    /* Initialize presenter */
    presenter = new UserLikedView.Presenter(haemukjaApi);
    // Attached before the first reload below, so the presenter has a view to report loading and
    // results to.
    presenter.takeView(this);

    /* Apply title */
    setSupportActionBar(toolbar);
    // Non-null here because setSupportActionBar was just called with the toolbar.
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.liked_user);

    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    /* Setup list view */
    listLayoutManager = new LinearLayoutManager(this);
    listLayoutManager.setOrientation(RecyclerView.VERTICAL);

    userRecyclerview.addItemDecoration(
        new DividerItemDecoration(RecyclerView.VERTICAL,
            ContextCompat.getDrawable(this, R.drawable.list_view_divider)));
    // Adapter changes do not resize the RecyclerView, so it can skip relayout of itself on item
    // updates.
    userRecyclerview.setHasFixedSize(true);
    userRecyclerview.setLayoutManager(listLayoutManager);
    RecyclerView.ItemAnimator itemAnimator = userRecyclerview.getItemAnimator();
    // Turning off change animations stops the cross-fade when setFollowing redraws a single row.
    if (itemAnimator instanceof SimpleItemAnimator) {
      SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
      simpleItemAnimator.setSupportsChangeAnimations(false);
    }
    userRecyclerview.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
      @Override
      public void onLoadNext() {
        // Called by the scroll listener as the list nears its end, to fetch the next page.
        presenter.loadNext();
      }
    });

    userRefresh.setColorSchemeResources(R.color.refresh_progress);
    userRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Uses the field, so after onNewIntent a swipe reloads the newest story.
        presenter.reload(storyId);
      }
    });
    loadingView.setOnRetryListener(() -> presenter.reload(storyId));
    presenter.reload(storyId);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Keeps getIntent in step with the id now shown.
    setIntent(intent);
    storyId = intent.getIntExtra("id", -1);
    presenter.reload(storyId);
  }

  public static void start(Context context, int storyId) {
    Intent intent = new Intent(context, UserLikedListActivity.class);
    // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one;
    // onNewIntent then loads the new story's list.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    // Read back as extra id in onCreate or onNewIntent.
    intent.putExtra("id", storyId);
    context.startActivity(intent);
  }

  @Override
  public void onBackPressed() {
    // The transition is overridden after super.onBackPressed so it applies to this screen closing.
    super.onBackPressed();

    int openAction = R.anim.anim_activity_right_open_action;
    int closeAction = R.anim.anim_activity_right_close_action;
    overridePendingTransition(openAction, closeAction);
  }

  @Override
  public void showLoading() {
    loadingView.show();
  }

  @Override
  public void hideLoading() {
    loadingView.hide();
  }

  @Override
  public void showLoadingRetry() {
    loadingView.showRetry();
  }

  @Override
  public void loadingFail() {
    Toasts.error(this, R.string.network_error).show();
  }

  @Override
  public void showErrorMessage(String message) {
    Toasts.info(this, message).show();
  }

  @Override
  public void setUsers(List<User> users) {
    // A new adapter on each full load replaces the old rows and listener.
    adapter = new UserLikedListAdapter(picasso, this);
    adapter.setItemListener(new UserLikedListAdapter.ItemListener() {
      @Override
      public void onClick(int index) {
        // index is an adapter position used on presenter.users, so both lists must hold the same
        // users in the same order.
        UserDetailActivity.start(UserLikedListActivity.this, presenter.users.get(index).id, false);
      }

      @Override
      public void onFollowClick(int index) {
        presenter.follow(index);
      }
    });
    adapter.set(users);
    userRecyclerview.setAdapter(adapter);
  }

  @Override
  public void setFollowing(int index, boolean following) {
    // Needs the adapter built by setUsers; called earlier, adapter is null and this throws
    // NullPointerException.
    adapter.setFollowing(index, following);
  }

  @Override
  public void appendUsers(List<User> users) {
    // Like setFollowing, this relies on setUsers having run first.
    adapter.append(users);
  }

  @Override
  public void showRefreshing() {
    userRefresh.setRefreshing(true);
  }

  @Override
  public void hideRefreshing() {
    userRefresh.setRefreshing(false);
  }
}
