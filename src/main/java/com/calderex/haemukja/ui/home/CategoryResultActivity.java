/*
 * Lists the recipes of one category, chosen by the categoryId extra, in a paging RecyclerView. A
 * Presenter built around the inherited haemukjaApi does the loading and calls back through the
 * CategoryResultView methods to fill, extend or retitle the list and to show errors.
 * Pull-to-refresh reloads the list, and scrolling near its end asks for the next page. Bookmark
 * and view-count events from the default EventBus update the matching row in place. onCreate binds
 * the presenter and the bus and onDestroy releases them, and onNewIntent switches category when
 * the screen is brought forward again.
 */
package com.calderex.haemukja.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.VideoPlayMagazineEnabled;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.data.event.ViewCountEvent;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.Toasts;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import screwdriver.preference.BooleanPreference;
import screwdriver.ui.LoadOnScrollListener;
import screwdriver.ui.PreCachingLayoutManager;
import screwdriver.ui.ScrapToast;
import screwdriver.util.DeviceUtils;

public class CategoryResultActivity extends HaemukjaActivity implements CategoryResultView {
  @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
  @BindView(R.id.main_recyclerview) RecyclerView mainRecyclerview;
  @BindView(R.id.toolbar_shadow) View toolbarShadow;
  @BindView(R.id.toolbar) Toolbar toolbar;
  /**
   * Created in onCreate and also handed to the list adapter, so rows and this screen talk to the
   * same presenter.
   */
  private Presenter presenter;
  private CategoryResultListAdapter categoryResultListAdapter;
  /**
   * Registered in onCreate and unregistered in onDestroy; between the two it delivers the onEvent
   * methods below.
   */
  private EventBus bus = EventBus.getDefault();
  private PreCachingLayoutManager listLayoutManager;
  @Inject
  @VideoPlayMagazineEnabled
  BooleanPreference videoPlayMagazineEnabled;
  /**
   * At most one scrap toast is kept; a new one cancels the previous one first.
   */
  private ScrapToast scrapToast;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before anything below reads haemukjaApi, picasso or videoPlayMagazineEnabled, since
    // those fields are null until injected.
    component.inject(this);
    overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);
    setContentView(R.layout.category_result_activity);
    // Binding has to follow setContentView because the views are looked up in the inflated layout.
    ButterKnife.bind(this);
    bus.register(this);

    Intent intent = getIntent();
    // A missing extra gives -1, which is passed to the presenter unchecked.
    int categoryId = intent.getIntExtra("categoryId", -1);
    String categoryName = intent.getStringExtra("categoryName");
    presenter = new Presenter(haemukjaApi);
    presenter.takeView(this);
    presenter.setGroupId(categoryId);
    presenter.reload();

    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
    // Passing VISIBLE only has an effect on API 19 and below; see drawToolbarUnderLine.
    drawToolbarUnderLine(View.VISIBLE);

    // toolbar 영역 touch 시 리스트 top 스크롤
    toolbar.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        mainRecyclerview.smoothScrollToPosition(0);
      }
    });

    if (categoryName != null) {
      setTitle(categoryName);
    }

    listLayoutManager = new PreCachingLayoutManager(this);
    listLayoutManager.setOrientation(RecyclerView.VERTICAL);
    listLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(this));
    mainRecyclerview.setHasFixedSize(true);
    mainRecyclerview.setLayoutManager(listLayoutManager);

    RecyclerView.ItemAnimator itemAnimator = mainRecyclerview.getItemAnimator();
    // The cast is guarded because a custom animator need not be a SimpleItemAnimator. Without
    // change animations, in-place updates from setViewCount or setLike redraw the row instead of
    // cross-fading it.
    if (itemAnimator instanceof SimpleItemAnimator) {
      // Workaround for changing item animation change
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }


    mainRecyclerview.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
      @Override
      public void onLoadNext() {
        // Paging state lives in the presenter; this only forwards the listener's trigger.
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

    categoryResultListAdapter = new CategoryResultListAdapter(picasso, presenter, this,
            CategoryResultActivity.this);
    // The preference is read once here, so changing it later has no effect on this list until the
    // activity is created again.
    categoryResultListAdapter.setAutoVideoPlay(videoPlayMagazineEnabled.get());
    mainRecyclerview.setAdapter(categoryResultListAdapter);
    // Shows the spinner for the reload started above; it stays until hideRefreshing is called.
    showRefreshing();
  }

  private void drawToolbarUnderLine(int visibility) {
    // On API 20 and up the shadow is hidden whatever is passed. For example, VISIBLE on API 19
    // shows it, and the same call on API 21 hides it.
    if (Build.VERSION.SDK_INT > 19) {
      toolbarShadow.setVisibility(View.GONE);
    } else {
      toolbarShadow.setVisibility(visibility);
    }

  }

  @Override protected void onDestroy() {
    // Unregistering first stops bus events from reaching the adapter while the screen is torn
    // down.
    bus.unregister(this);
    dismissScrapToast();
    // presenter is null if onCreate ended before creating it, so dropView is skipped then.
    if (presenter != null) presenter.dropView(this);
    super.onDestroy();
  }

  @Override
  public void showRefreshing() {
    // Posting defers setRefreshing to the view's message queue, so it runs after the pending
    // layout pass rather than while the layout is still being built.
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
  public void setRecipes(List<MagazineListItem> recipes) {
    categoryResultListAdapter.set(recipes);
  }

  @Override
  public void appendRecipes(List<MagazineListItem> recipes) {
    categoryResultListAdapter.append(recipes);
  }

  @Override
  public void setTitle(String title) {
    // Title display was switched off in onCreate, so the toolbar shows no title until this is
    // first called.
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setTitle(title);
  }

  @Override
  public void showNetworkError() {
    Toasts.error(this, R.string.network_error).show();
  }

  @Override
  public void showErrorMessage(String message) {
    Toasts.info(this, message).show();
  }

  @Override
  public void setViewCount(int viewCount, int id) {
    // Linear scan that matches on recipe.linkValue as a string against the decimal id: id 42
    // matches linkValue "42". Items without a recipe are skipped, and only the first match is
    // updated.
    int itemCount = categoryResultListAdapter.getItemCount();
    for (int index = 0; index < itemCount; index++) {

      MagazineListItem magazineListItem = categoryResultListAdapter.getItem(index);

      if (magazineListItem.recipe != null && String.valueOf(id).equals(magazineListItem.recipe.linkValue)) {
        categoryResultListAdapter.setViewCount(index, viewCount);
        break;
      }
    }
  }

  @Override
  public void setLike(boolean isLike, int recipeId, int recipeLikeCount) {
    // Only shows feedback; the row's like state and count are changed by onEvent(BookMarkEvent),
    // not here.
    showScrapToast(isLike);
  }

  /**
   * greenrobot EventBus finds this handler by its onEvent name and parameter type. Matching
   * follows the same linkValue rule as setViewCount.
   */
  public void onEvent(BookMarkEvent event) {
    int itemCount = categoryResultListAdapter.getItemCount();
    MagazineListItem magazineListItem;
    for (int index = 0; index < itemCount; index++) {
      magazineListItem = categoryResultListAdapter.getItem(index);
      if (magazineListItem.recipe != null && String.valueOf(event.id).equals(magazineListItem.recipe.linkValue)) {
        categoryResultListAdapter.setLike(index, event.isLike, event.likeCount);
        break;
      }
    }
  }

  /**
   * Reuses setViewCount, so an id with no matching row does nothing.
   */
  public void onEvent(ViewCountEvent event) {
    setViewCount(event.viewCount, event.id);
  }

  private void showScrapToast(boolean isScrap) {
    // Cancelling first keeps quick repeated taps from stacking toasts.
    if (scrapToast != null) {
      scrapToast.cancel();
    }
    scrapToast = new ScrapToast(this);
    scrapToast.showToast(isScrap, Toast.LENGTH_SHORT);
  }

  private void dismissScrapToast() {
    // Only a visible toast is cancelled; a missing or already hidden one is left alone.
    if (scrapToast != null && scrapToast.isVisible()) {
      scrapToast.cancel();
    }
  }

  /**
   * A screen brought forward for another category loads that category under its name.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls return these extras rather than the ones from the
    // first launch.
    setIntent(intent);
    // Reloading replaces the old category's list. If no name is given, the previous title stays.
    presenter.setGroupId(intent.getIntExtra("categoryId", -1));
    presenter.reload();
    String categoryName = intent.getStringExtra("categoryName");
    if (categoryName != null) {
      setTitle(categoryName);
    }
  }

  public static Intent intent(Context context, int categoryId, String categoryName) {
    Intent intent = new Intent(context, CategoryResultActivity.class);
    intent.putExtra("categoryId", categoryId);
    intent.putExtra("categoryName", categoryName);
    // Brings an already running instance forward instead of stacking a new one. onCreate is then
    // not run again; onNewIntent reads the new extras.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    return intent;
  }

  public static void start(Context context, int categoryId, String categoryName) {
    context.startActivity(intent(context, categoryId, categoryName));
  }

  @Override public void onBackPressed() {
    // Plays the right-side transition, which mirrors the left-side one set in onCreate.
    super.onBackPressed();
    overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }
}
