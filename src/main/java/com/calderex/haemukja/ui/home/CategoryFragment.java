/*
 * Shows the category screen as a two-column grid in which header rows span the full width.
 * onActivityCreated injects the Picasso and API instances, creates a Presenter on that API and
 * attaches this fragment as its view. It then wires swipe-to-refresh to presenter.reload, builds
 * the grid and adapter, and asks the presenter for categories. The presenter drives the screen
 * through the CategoryView callbacks, such as setCategory, the refreshing and loading indicators,
 * and messages. onDestroyView detaches the fragment from the presenter. showCategory and scrollTop
 * let the host re-request data while the grid is empty, or jump back to the top.
 */
package com.calderex.haemukja.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;

import java.util.ArrayList;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.GridDividerDecoration;
import screwdriver.util.NetworkUtil;

public class CategoryFragment extends Fragment implements CategoryView{

    @BindView(R.id.category_refresh) SwipeRefreshLayout categoryRefresh;
    @BindView(R.id.main_recyclerview) RecyclerView mainRecyclerview;
    @BindView(R.id.loadingView) LoadingView loadingView;
    @Inject protected Picasso picasso;
    @Inject protected HaemukjaApi haemukjaApi;

    protected HaemukjaComponent component;

    private CategoryAdapter categoryAdapter;
    private Presenter presenter;

    public CategoryFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_list_view, container,false);
            ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Injection must happen before the Presenter is built, because the Presenter takes
        // haemukjaApi, which is null until inject runs.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);
        presenter = new Presenter(haemukjaApi);
        presenter.takeView(this);

        categoryRefresh.setColorSchemeResources(R.color.refresh_progress);
        categoryRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                presenter.reload();
            }
        });
        // The grid has two columns. Headers take both through the span lookup below, and every
        // other row takes one.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setAutoMeasureEnabled(false);
        mainRecyclerview.setLayoutManager(gridLayoutManager);
        mainRecyclerview.addItemDecoration(
                new GridDividerDecoration(4));

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads categoryAdapter, which is assigned a few lines below. The
                // lookup is consulted only during layout, after setAdapter.
                return categoryAdapter.isHeader(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        categoryAdapter = new CategoryAdapter(getActivity(),picasso);
        mainRecyclerview.setAdapter(categoryAdapter);

        presenter.getCategory();
        NetworkUtil.sendScreenGaEvent(this.getClass().getSimpleName());

    }

    public void showCategory() {
        // Loads only while the grid is empty, so calling this again after data has arrived neither
        // refetches nor logs another screen event.
        if (categoryAdapter.getItemCount() == 0) {
            presenter.getCategory();
            NetworkUtil.sendScreenGaEvent(this.getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with takeView in onActivityCreated, and done before the fragment's views are torn
        // down.
        presenter.dropView(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

  /**
   * Turns vertical scroll deltas into onHide/onShow calls with hysteresis. dy is summed only while
   * it moves against the current state, and the toggle fires once that sum passes 20 px.
   */
  public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      // The threshold is checked before this call's dy is added. For example, while visible, dy
      // values of 8, 8 and 8 bring the sum to 24, and onHide runs at the start of the following
      // callback, which then resets the sum to 0.
      if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
        onHide();
        controlsVisible = false;
        scrolledDistance = 0;
      } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
        onShow();
        controlsVisible = true;
        scrolledDistance = 0;
      }

      // A scroll in the other direction is ignored rather than subtracted, so the sum only grows
      // toward the next toggle.
      if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
        scrolledDistance += dy;
      }
    }

    public abstract void onHide();

    public abstract void onShow();
  }

    @Override
    public void setCategory(ArrayList<ListItemType> data) {
        categoryAdapter.set(data);
    }

    @Override
    public void showRefreshing() {
        // post queues the change on the view's main-thread message queue, so the spinner update
        // runs in order with pending view work, whichever thread called this.
        categoryRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (categoryRefresh != null) {
                    categoryRefresh.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void hideRefreshing() {
        categoryRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (categoryRefresh != null) {
                    categoryRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void showRetry() {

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
    public void showMessage(String msg) {
        Toasts.info(getActivity(), msg).show();
    }

    public void scrollTop() {
        // Animates the scroll back to the first row, which is the first group header when the list
        // is not empty.
        mainRecyclerview.smoothScrollToPosition(0);
    }
}
