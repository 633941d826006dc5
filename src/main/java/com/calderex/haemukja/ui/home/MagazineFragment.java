/*
 * Shows the magazine list: a RecyclerView fed by a MagazineView.Presenter. The fragment creates
 * the presenter in onActivityCreated, and the presenter calls back into the MagazineView methods
 * here to set, append or update items and to toggle the refresh indicator. Scrolling is wired to
 * paging and to hiding the host activity's floating button. Pull-to-refresh reloads with a fresh
 * random sort value, and the retry view also reloads. Bookmark, filter and autoplay events arrive
 * through the default EventBus between onCreateView and onDestroyView. Whether list videos
 * autoplay depends on the network type and a stored preference, and is re-evaluated on
 * AutoVideoPlayEvent.
 */
package com.calderex.haemukja.ui.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.AppReview;
import com.calderex.haemukja.data.AutoPlayVideoDialogEnabled;
import com.calderex.haemukja.data.VideoPlayMagazineEnabled;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.event.AutoVideoPlayEvent;
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.data.event.WeeklyBookMarkEvent;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.home.event.MagazineFilterEvent;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;
import screwdriver.ui.LoadOnScrollListener;
import screwdriver.ui.PreCachingLayoutManager;
import screwdriver.ui.ScrapToast;
import screwdriver.util.DeviceUtils;
import screwdriver.util.TimeUtil;

public class MagazineFragment extends Fragment implements MagazineView {
    @Inject
    protected HaemukjaApi haemukjaApi;

    @Inject
    protected Picasso picasso;

    @AutoPlayVideoDialogEnabled
    @Inject
    BooleanPreference autoPlayVideoDialogEnabled;

    @VideoPlayMagazineEnabled
    @Inject
    BooleanPreference videoPlayMagazineEnabled;

    @AppReview
    @Inject
    StringPreference appReview;

    @BindView(R.id.main_recyclerview)
    RecyclerView mainRecyclerView;

    @BindView(R.id.magazine_refresh)
    SwipeRefreshLayout homeRefreshView;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    protected HaemukjaComponent component;

    private MagazineView.Presenter presenter;

    /**
     * Process-wide default bus. It is registered in onCreateView and unregistered in
     * onDestroyView, so the onEvent handlers only run while the view exists.
     */
    private EventBus bus = EventBus.getDefault();

    private MagazineListAdapter homeMagazineAdapter;

    private PreCachingLayoutManager listLayoutManager;

    /**
     * Result of setAutoVideoPlay. It only takes effect once it is pushed into the adapter with
     * setAutoVideoPlay.
     */
    private boolean videoPlayMagazine = false;

    /**
     * Most recent scrap toast, kept so the next one can cancel it and so onDestroyView can dismiss
     * it.
     */
    private ScrapToast scrapToast;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.magazine_list_view, container, false);
        ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView. Registering again without
        // unregistering would make EventBus reject the second call.
        bus.register(this);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before anything reads haemukjaApi, picasso or the preferences, all of
        // which are used further down in this method.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        listLayoutManager = new PreCachingLayoutManager(getActivity());
        listLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Extra layout space of one screen height makes the layout manager prepare roughly a
        // screen of rows beyond the visible ones.
        listLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(getActivity()));

        mainRecyclerView.setHasFixedSize(true);
        mainRecyclerView.setLayoutManager(listLayoutManager);
        // With no item animator, item updates such as view counts or bookmarks redraw in place
        // without a change animation.
        mainRecyclerView.setItemAnimator(null);
        mainRecyclerView.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
            @Override
            public void onLoadNext() {
                // The presenter field is read only when the callback fires. That is why the
                // listener can be attached before the presenter is assigned further down.
                presenter.loadNext();
            }
        });
        // Casts the context to HomeActivity, so hosting this fragment in any other activity throws
        // ClassCastException on the first hide or show.
        mainRecyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                ((HomeActivity) getContext()).hideFab();
            }

            @Override
            public void onShow() {
                ((HomeActivity) getContext()).showFab();
            }
        });
        loadingView.setOnRetryListener(() -> {
            presenter.reload(false, true);
        });
        homeRefreshView.setColorSchemeResources(R.color.refresh_progress);
        homeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // nextInt(100) + 1 yields a sort value from 1 to 100, so each pull-to-refresh asks
                // the server for a new random order.
                setRandomOrderBy(new Random().nextInt(100) + 1);
                presenter.reload(true, true);
            }

        });
        setAutoVideoPlay();
        // The presenter must exist before the next four calls, because initRandomOrderBy,
        // setTimeFilter and reload all call into it.
        presenter = new MagazineView.Presenter(haemukjaApi);
        presenter.takeView(this);
        initRandomOrderBy();
        setTimeFilter(TimeUtil.getCurrentTimeFilter());
        presenter.reload(false, true);
        checkAppReview();
        setAdapter(presenter);

        showRefreshing();
        loadingView.hide();
    }

    private void setAutoVideoPlay() {
        // Returns false both on mobile data and when no network is active. In either case the
        // stored preference decides.
        Boolean isWifiNetwork = isWifiNetWork();
        // Example: on mobile with the preference false, autoplay is off. On Wi-Fi it is on
        // regardless of the preference.
        if (!isWifiNetwork) {
            if (videoPlayMagazineEnabled.get()) {
                videoPlayMagazine = true;
            } else {
                videoPlayMagazine = false;
            }
        } else {
            videoPlayMagazine = true;
        }
    }

    public void checkAppReview() {
        showAppReviewIfPossible();
    }

    private void setAdapter(MagazineView.Presenter presenter) {
        // Creates a new adapter and decoration, so this must run only once per view. A second call
        // would add a second header decoration.
        homeMagazineAdapter = new MagazineListAdapter(picasso, presenter, getActivity(), getContext());
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(homeMagazineAdapter);
        mainRecyclerView.addItemDecoration(headersDecor);
        // Sticky headers are cached by the decoration, so a full data change must invalidate them
        // or stale headers would be drawn.
        homeMagazineAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        // If the dialog preference is off, the network check is redone here. Otherwise the value
        // computed earlier in onActivityCreated is used as is.
        if (!autoPlayVideoDialogEnabled.get()) {
            setAutoVideoPlay();
            homeMagazineAdapter.setAutoVideoPlay(videoPlayMagazine);
        } else {
            homeMagazineAdapter.setAutoVideoPlay(videoPlayMagazine);
        }
        mainRecyclerView.setAdapter(homeMagazineAdapter);
    }

    public void updateAutoPlay() {
        setAutoVideoPlay();

        homeMagazineAdapter.setAutoVideoPlay(videoPlayMagazine);
        // The visible range is re-bound so rows already on screen pick up the new autoplay flag
        // without waiting for a scroll.
        int first = listLayoutManager.findFirstVisibleItemPosition();
        int last = listLayoutManager.findLastVisibleItemPosition();
        homeMagazineAdapter.notifyItemRangeChanged(first, last);
    }

    public Boolean isWifiNetWork() {
        Boolean isWifi = false;
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null with no connection, which leaves the result false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                if (activeNetwork.isConnectedOrConnecting()) {
                    isWifi = true;
                }
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                if (activeNetwork.isConnectedOrConnecting()) {
                    isWifi = false;
                }
            }
        }
        return isWifi;
    }

    @Override
    public void showAppReviewIfPossible() {
        ((HomeActivity)getContext()).showAppReviewIfPossible();
    }

    @Override
    public void onDestroyView() {
        dismissScrapToast();
        presenter.dropView(this);
        // Unregistering here stops bookmark and filter events from reaching an adapter whose views
        // are gone.
        bus.unregister(this);
        super.onDestroyView();
    }

    public void onEvent(AutoVideoPlayEvent event) {
        updateAutoPlay();
    }

    /**
     * Hides or shows the button only after more than 20 pixels of scroll in one direction. Scroll
     * that would not change the current state is not counted.
     */
    public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
        private static final int HIDE_THRESHOLD = 20;
        private int scrolledDistance = 0;
        private boolean controlsVisible = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The threshold is checked before this event's dy is added. Example: dy 15 then 10
            // gives 25 after the second event, so onHide fires on the third downward event, which
            // then resets the count to 0.
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onHide();
                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onShow();
                controlsVisible = true;
                scrolledDistance = 0;
            }

            // Only scroll that would flip the state is added, so small scrolls back and forth
            // while visible do not cancel each other. Scrolling up while visible is ignored
            // entirely.
            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                scrolledDistance += dy;
            }
        }

        public abstract void onHide();

        public abstract void onShow();

    }

    @Override
    public void showRefreshing() {
        // Posting defers the change until the view's message queue runs, so the indicator is set
        // after the layout is attached. The null check covers the field being cleared before then.
        homeRefreshView.post(new Runnable() {
            @Override
            public void run() {
                if (homeRefreshView != null) {
                    homeRefreshView.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void hideRefreshing() {
        homeRefreshView.post(new Runnable() {
            @Override
            public void run() {
                if (homeRefreshView != null) {
                    homeRefreshView.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showEmpty() {
        // The text comes from the presenter, which decides what an empty result means.
        Toasts.info(getActivity(), presenter.getEmptyMessage()).show();
    }

    @Override
    public void setLike(boolean like) {
        showScrapToast(like);

    }

    private void showScrapToast(boolean like) {
        // Cancelling the previous toast keeps only one scrap toast on screen when bookmarks are
        // toggled quickly.
        if (scrapToast != null) {
            scrapToast.cancel();
        }
        scrapToast = new ScrapToast(getContext());
        scrapToast.showToast(like, 0);
    }

    private void dismissScrapToast() {
        if (scrapToast != null && scrapToast.isVisible()) {
            scrapToast.cancel();
        }
    }

    @Override
    public void setViewCount(int viewCount, int id) {
        // Linear scan matching the id as text against recipe.linkValue. Example: id 42 matches
        // linkValue "42". Items without a recipe are skipped, and only the first match is updated.
        int itemCount = homeMagazineAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            MagazineListItem homeItem = homeMagazineAdapter.getItem(i);
            if (homeItem.recipe != null && String.valueOf(id).equals(homeItem.recipe.linkValue)) {
                homeMagazineAdapter.setViewCount(i, viewCount);
                break;
            }
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        Toasts.info(getContext(), msg).show();
    }

    @Override
    public void showLoadingRetry() {
        loadingView.showRetry();
    }

    @Override
    public void setRecipes(List<MagazineListItem> rs) {
        homeMagazineAdapter.set(rs);
    }

    @Override
    public void appendRecipes(List<MagazineListItem> rs) {
        homeMagazineAdapter.append(rs);
    }

    public void onEvent(MagazineFilterEvent event) {
        // The filter is always stored. Without isReload it only applies to the next load the
        // presenter makes.
        presenter.setTimeFilter(event.getFilterType());
        if (event.isReload()) {
            presenter.reload(true, true);
        }
    }

    public void onEvent(BookMarkEvent event) {
        int itemCount = homeMagazineAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            MagazineListItem homeItem = homeMagazineAdapter.getItem(i);
            // Same matching rule as setViewCount. The adapter updates like state and count for the
            // first matching row only.
            if (homeItem.recipe != null && String.valueOf(event.id).equals(homeItem.recipe.linkValue)) {
                homeMagazineAdapter.setLike(i, event.isLike, event.likeCount);
                break;
            }
        }
    }

    public void onEvent(WeeklyBookMarkEvent event) {
        // Bookmark changes here are written straight into the item's recommendation list, so the
        // row must be re-bound with notifyItemChanged to show them.
        for (int i = 0; i < homeMagazineAdapter.getItemCount(); i++) {
            MagazineListItem homeItem = homeMagazineAdapter.getItem(i);
            if (homeItem.weeklyRecommendation != null) {
                for (int j = 0; j < homeItem.weeklyRecommendation.size(); j++) {
                    if (homeItem.weeklyRecommendation.get(j).id == event.id) {
                        homeItem.weeklyRecommendation.get(j).isBookmarked = event.isLike;
                        homeItem.weeklyRecommendation.get(j).bookmarksCount = event.likeCount;
                        homeMagazineAdapter.notifyItemChanged(i);
                        return;
                    }
                }
                // only the first weekly recommendation item is searched
                return;
            }
        }
    }

    public void scrollTop() {
        mainRecyclerView.smoothScrollToPosition(0);
    }

    private void setRandomOrderBy(int orderBy) {
        presenter.setOrderBy(orderBy);
    }

    private void setTimeFilter(String timeFilter){
        presenter.setTimeFilter(timeFilter);
    }

    public void initRandomOrderBy(){
        // Gives the first load the same 1 to 100 random range that pull-to-refresh uses.
        setRandomOrderBy(new Random().nextInt(100)+1);
    }
}
