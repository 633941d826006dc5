/*
 * Shows one card group's recipe items in a paged vertical list and acts as the view that a
 * Presenter drives. onCreateView inflates the layout, binds the three views and registers on the
 * EventBus. onActivityCreated then injects the API and Picasso, sets up the list, and hands the
 * card_group_id argument to a new Presenter before the first reload. The presenter calls back into
 * setRecipes, appendRecipes, setLike, setViewCount and the loading and error methods. Like and
 * view-count changes find their row by matching the numeric id, as a string, against each item's
 * recipe linkValue. onDestroyView unregisters from the bus and detaches the presenter.
 */
package com.calderex.haemukja.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.data.event.ViewCountEvent;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.LoadOnScrollListener;
import screwdriver.ui.ScrapToast;

public class CardGroupFragment extends Fragment implements CardGroupView {

    @BindView(R.id.main_recyclerview) RecyclerView mainRecyclerView;
    @BindView(R.id.magazine_refresh) SwipeRefreshLayout homeRefreshView;
    @BindView(R.id.loading_view) LoadingView loadingView;

    @Inject protected HaemukjaApi haemukjaApi;
    @Inject protected Picasso picasso;

    protected HaemukjaComponent component;

    private CardGroupListAdapter homeMagazineAdapter;
    private Presenter presenter;
    private LinearLayoutManager listLayoutManager;
    private ScrapToast scrapToast;

    private EventBus bus = EventBus.getDefault();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        listLayoutManager = new LinearLayoutManager(getContext());
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainRecyclerView.setHasFixedSize(true);
        mainRecyclerView.setLayoutManager(listLayoutManager);

        // With change animations off, notifying a changed row for a like or a view count redraws
        // it in place without a crossfade.
        RecyclerView.ItemAnimator animator = mainRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Reaching the end of the list asks the presenter for the next page, and appendRecipes
        // adds that page to the adapter.
        mainRecyclerView.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
            @Override
            public void onLoadNext() {
                presenter.loadNext();
            }
        });
        loadingView.setOnRetryListener(() -> presenter.reload());
        homeRefreshView.setColorSchemeResources(R.color.refresh_progress);
        // The swipe gesture is disabled, so the spinner appears only when showRefreshing or
        // hideRefreshing is called.
        homeRefreshView.setEnabled(false);

        Bundle args = getArguments();
        // Without arguments no presenter is created, no group is set and nothing is loaded.
        if (args == null) {
            return;
        }

        // The value -1 is used when the bundle has no card_group_id entry.
        int cardGroupId = args.getInt("card_group_id", -1);
        presenter = new Presenter(haemukjaApi);
        presenter.takeView(this);
        presenter.setGroupId(cardGroupId);
        presenter.reload();
        showRefreshing();
        loadingView.hide();
    }

    @Override
    public void onDestroyView() {
        dismissScrapToast();
        // This undoes the register in onCreateView, so bus events reach this fragment only while
        // its view exists.
        bus.unregister(this);
        // The presenter is null when the arguments were missing in onActivityCreated.
        if (presenter != null) {
            presenter.dropView(this);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.magazine_list_view, container, false);
        ButterKnife.bind(this, v);
        bus.register(this);
        return v;
    }

    @Override
    public void showRefreshing() {
        // The call is posted to the view's message queue, so it runs after the current layout work
        // rather than during onActivityCreated.
        homeRefreshView.post(() -> homeRefreshView.setRefreshing(true));
    }

    @Override
    public void hideRefreshing() {
        homeRefreshView.setRefreshing(false);
    }

    @Override
    public void setLike(boolean isLike, int likeCount, int id) {
        // The change is broadcast, so every subscriber showing the same recipe can update its
        // count.
        EventBus.getDefault().post(new BookMarkEvent(id, isLike, likeCount));
        showScrapToast(isLike);
        int count = homeMagazineAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            MagazineListItem item = homeMagazineAdapter.getItem(i);
            // An id of 42 matches an item whose linkValue is "42". Items without a recipe are
            // skipped, and only the first match is updated because of the break.
            if (item.recipe != null && String.valueOf(id).equals(item.recipe.linkValue)) {
                homeMagazineAdapter.setLike(i, isLike, likeCount);
                break;
            }
        }
    }

    public void onEvent(BookMarkEvent event) {
        // An event can arrive before setRecipes has created the adapter. In that case it is
        // ignored.
        if (homeMagazineAdapter == null) {
            return;
        }
        int count = homeMagazineAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            MagazineListItem item = homeMagazineAdapter.getItem(i);
            if (item.recipe != null && String.valueOf(event.id).equals(item.recipe.linkValue)) {
                homeMagazineAdapter.setLike(i, event.isLike, event.likeCount);
                break;
            }
        }
    }

    public void onEvent(ViewCountEvent event) {
        setViewCount(event.viewCount, event.id);
    }

    private void showScrapToast(boolean isLike) {
        // Any earlier toast is cancelled first, so quick repeated taps show only the latest
        // result.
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

    @Override
    public void setViewCount(int viewCount, int id) {
        if (homeMagazineAdapter == null) {
            return;
        }
        int count = homeMagazineAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            MagazineListItem item = homeMagazineAdapter.getItem(i);
            if (item.recipe != null && String.valueOf(id).equals(item.recipe.linkValue)) {
                homeMagazineAdapter.setViewCount(i, viewCount);
                break;
            }
        }
    }

    @Override
    public void setTitle(String title) {
        ((CardMoreActivity) getActivity()).setTitle(title);
    }

    @Override
    public void showLoadingRetry() {
        loadingView.showRetry();
    }

    @Override
    public void setRecipes(List<MagazineListItem> recipes) {
        // Each call builds a fresh adapter and replaces the old rows. The presenter is passed so
        // that row actions can reach it.
        homeMagazineAdapter = new CardGroupListAdapter(picasso, presenter, getContext());
        homeMagazineAdapter.set(recipes);
        mainRecyclerView.setAdapter(homeMagazineAdapter);
    }

    @Override
    public void appendRecipes(List<MagazineListItem> recipes) {
        // This needs setRecipes to have run first, because before then homeMagazineAdapter is
        // null.
        homeMagazineAdapter.append(recipes);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toasts.info(getContext(), errorMessage).show();
    }
}
