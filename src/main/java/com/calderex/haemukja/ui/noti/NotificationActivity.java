/*
 * Shows the user's notifications in a swipe-to-refresh list with paged loading, and offers
 * settings and app-share entries in the toolbar menu. The activity is the view side of a
 * Presenter. Pull-to-refresh and scrolling near the end go to presenter.reload or
 * presenter.loadNext. The presenter answers through the NotificationView methods to replace or
 * extend the list, toggle the spinner, report failure or show the empty state. The first reload is
 * requested at the end of onCreate, after the list and its listeners are set up.
 */
package com.calderex.haemukja.ui.noti;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igaworks.adbrix.IgawAdbrix;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.Notifications;
import com.calderex.haemukja.ui.AppShareDialog;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.settings.SettingsActivity;

import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.DividerItemDecoration;
import screwdriver.ui.LoadOnScrollListener;

public class NotificationActivity extends HaemukjaActivity implements NotificationView {

  /**
   * Declared here as well as on the base activity; the injector fills both.
   */
  @Inject protected HaemukjaApi haemukjaApi;
  @Inject protected Picasso picasso;
  @BindView(R.id.noti_recyclerview) RecyclerView notiRecyclerview;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.noti_refresh) SwipeRefreshLayout notiRefresh;
  @BindView(R.id.noti_empty) RelativeLayout notiEmpty;
  @BindView(R.id.toolbar_shadow) View toolbarShadow;

  /**
   * Created in onCreate with this activity as its view; the adapter also receives it.
   */
  private Presenter presenter;

  /**
   * Replaced on every setRecipes call and null until the first one, so appendRecipes relies on
   * setRecipes having run first.
   */
  private NotificationListAdapter adapter;
  private LinearLayoutManager listLayoutManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // The component is obtained and injection done before super.onCreate, so haemukjaApi and
    // picasso are set before any base-class setup runs.
    component = Injector.obtain(getApplicationContext(), HaemukjaComponent.class);
    component.inject(this);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.notification_activity);

    ButterKnife.bind(this);
    overridePendingTransition(R.anim.anim_activity_left_open_action,
        R.anim.anim_activity_left_close_action);

    // Built after ButterKnife.bind so that presenter callbacks find the views already bound.
    this.presenter = new Presenter(this, haemukjaApi);
    this.presenter.takeView(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.notification);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        NotificationActivity.this.onBackPressed();
      }
    });
    drawToolbarUnderLine(View.VISIBLE);

    listLayoutManager = new LinearLayoutManager(this);
    listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    notiRecyclerview.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL,
        ContextCompat.getDrawable(this, R.drawable.list_view_divider)));
    notiRecyclerview.setHasFixedSize(true);
    notiRecyclerview.setLayoutManager(listLayoutManager);
    // Turning off change animations makes an updated row redraw in place instead of cross-fading.
    RecyclerView.ItemAnimator itemAnimator = notiRecyclerview.getItemAnimator();
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
    // The listener decides from the layout manager's position when more is needed; each such
    // request goes to presenter.loadNext.
    notiRecyclerview.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
      @Override public void onLoadNext() {
        presenter.loadNext();
      }
    });
    notiRefresh.setColorSchemeResources(R.color.refresh_progress);
    notiRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        presenter.reload();
      }
    });

    // Initial load; the list has no adapter until the presenter answers with setRecipes.
    presenter.reload();
  }

  /**
   * Above KitKat the shadow view is hidden whatever the argument; only on KitKat and older does
   * the argument decide.
   */
  private void drawToolbarUnderLine(int visible) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
      toolbarShadow.setVisibility(View.GONE);
    } else {
      toolbarShadow.setVisibility(visible);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.setting_menu, menu);
    return true;
  }

  /**
   * Returns true for the two menu entries handled here; any other id goes to the base class.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.setting_menu) {
      SettingsActivity.start(this);
    } else if (id == R.id.app_share_menu) {
      // Reports a retention event to IgawAdbrix before opening the share dialog.
      IgawAdbrix.retention("click_alert", "invite");
      AppShareDialog.start(this, 1, 0);
    } else {
      return super.onOptionsItemSelected(item);
    }

    return true;
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Applied after super so that the right-slide animation replaces the default one for this
    // exit, mirroring the left-slide used on entry.
    overridePendingTransition(R.anim.anim_activity_right_open_action,
        R.anim.anim_activity_right_close_action);
  }

  /**
   * Each call builds a new adapter holding the full list and swaps it in, rather than updating the
   * old one.
   */
  @Override public void setRecipes(List<Notifications> notifications) {
    adapter = new NotificationListAdapter(picasso, presenter, NotificationActivity.this);
    adapter.set(notifications);
    notiRecyclerview.setAdapter(adapter);
  }

  @Override public void appendRecipes(List<Notifications> notifications) {
    adapter.append(notifications);
  }

  @Override public void showRefreshing() {
    // Posted so that the change runs on the view's message queue; the null check covers the field
    // having been set to null, as the binding's unbind does, before the runnable runs.
    notiRefresh.post(new Runnable() {
      @Override public void run() {
        if (notiRefresh != null) {
          notiRefresh.setRefreshing(true);
        }
      }
    });
  }

  @Override public void hideRefreshing() {
    notiRefresh.post(new Runnable() {
      @Override public void run() {
        if (notiRefresh != null) {
          notiRefresh.setRefreshing(false);
        }
      }
    });
  }

  @Override public void loadingFail() {
    Toasts.error(this, R.string.network_error).show();
  }

  @Override public void showEmpty(final boolean show) {
    // INVISIBLE rather than GONE keeps the empty view's space in the layout while it is hidden.
    if (show) {
      notiEmpty.setVisibility(View.VISIBLE);
    } else {
      notiEmpty.setVisibility(View.INVISIBLE);
    }
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, NotificationActivity.class));
  }
}
