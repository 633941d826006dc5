/*
 * Shows user search results in a pull-to-refresh list and passes list gestures to a
 * SearchUserView.Presenter, which calls back through the SearchUserView methods to fill or extend
 * the adapter. The host calls reload with keywords. The presenter then fetches page 1, and fetches
 * later pages as the list scrolls toward its end. While its view exists, the fragment also listens
 * on the default EventBus for FollowEvent to keep follow buttons in step. It reports network
 * errors by posting a SearchNetworkErrorEvent.
 */
package com.calderex.haemukja.ui.search2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SearchUserResponse;
import com.calderex.haemukja.data.event.FollowEvent;
import com.calderex.haemukja.ui.search.event.SearchNetworkErrorEvent;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.LoadOnScrollListener;

public class SearchUserFragment extends Fragment implements SearchUserView {
    @Inject protected HaemukjaApi haemukjaApi;
    @Inject protected Picasso picasso;

    @BindView(R.id.search_user_recyclerview)    RecyclerView searchUserRecyclerview;
    @BindView(R.id.search_user_refresh)         SwipeRefreshLayout searchUserRefresh;
    @BindView(R.id.empty_view)                  TextView emptyView;
    @BindView(R.id.empty_frame)                 FrameLayout emptyFrame;

    /**
     * Last keywords passed to reload. Swipe-to-refresh reuses them, and the empty message shows
     * them. Null until reload is first called.
     */
    private List<String> keyword;
    private Presenter presenter;
    private SearchUserListAdapter searchUserListAdapter;
    private LinearLayoutManager linearLayoutManager;
    protected HaemukjaComponent component;
    /**
     * Same default bus that showNetworkError posts to. Registration lasts from onCreateView to
     * onDestroyView.
     */
    private EventBus bus = EventBus.getDefault();

    /**
     * Creates the fragment with the given arguments. This class reads no argument keys.
     */
    public static SearchUserFragment newInstance(Bundle arguments) {
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_user, container, false);
        // Binds the four annotated views first, because onActivityCreated uses these fields right
        // away.
        ButterKnife.bind(this, view);
        // Registering here lets onEvent receive FollowEvent through EventBus's onEvent naming
        // convention. onDestroyView unregisters to match.
        bus.register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection has to come before the presenter and adapter are built below, because they
        // read haemukjaApi and picasso.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);
        // A new presenter for each activity creation. takeView attaches this fragment so the
        // presenter's callbacks reach it.
        presenter = new Presenter(haemukjaApi);
        presenter.takeView(this);
        searchUserRefresh.setColorSchemeResources(R.color.refresh_progress);
        searchUserRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Refresh restarts from page 1 with the last keywords stored by reload.
                presenter.reload(keyword);
            }
        });

        // The adapter gets the presenter so that follow-button taps go straight to
        // presenter.setFollowing.
        searchUserListAdapter = new SearchUserListAdapter(getContext(), picasso, presenter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchUserRecyclerview.setLayoutManager(linearLayoutManager);
        searchUserRecyclerview.setAdapter(searchUserListAdapter);
        // LoadOnScrollListener decides when the list is near its end. loadNext itself ignores
        // calls while a request is running or after the last page.
        searchUserRecyclerview.addOnScrollListener(new LoadOnScrollListener(linearLayoutManager) {
            @Override public void onLoadNext() {
                presenter.loadNext();
            }
        });
    }

    /**
     * Entry point for the host: stores the keywords and starts a fresh page-1 search. It needs
     * presenter, which is only set in onActivityCreated.
     */
    public void reload(List<String> keyword) {
        this.keyword = keyword;
        presenter.reload(keyword);
    }

    /**
     * Called for page 1. It replaces all rows, then jumps to the top so a new search does not open
     * mid-list.
     */
    @Override public void setUsers(int totalCount, List<SearchUserResponse.Users> users) {
        searchUserListAdapter.set(users);
        searchUserListAdapter.setTotalCount(totalCount);
        searchUserRecyclerview.scrollToPosition(0);
    }

    @Override public void showLoadingRetry() {

    }

    /**
     * Called for pages after the first. Rows go after the current ones and the list does not
     * scroll.
     */
    @Override public void appedUsers(List<SearchUserResponse.Users> users) {
        searchUserListAdapter.append(users);
    }

    @Override public void showRefreshing() {
        // Hides an earlier empty message so it does not stay on screen during a new request.
        if (emptyFrame.getVisibility() == View.VISIBLE) {
            emptyFrame.setVisibility(View.GONE);
        }
        searchUserRefresh.setRefreshing(true);
    }

    @Override public void hideRefreshing() {
        searchUserRefresh.setRefreshing(false);
    }

    @Override public void showEmpty() {
        emptyFrame.setVisibility(View.VISIBLE);
        // The whole keyword list is the format argument, so the message shows the list's string
        // form.
        emptyView.setText(String.format(Locale.US, getString(R.string.search_result_empty_message), keyword));
    }

    @Override public void showNetworkError() {
        EventBus.getDefault().post(new SearchNetworkErrorEvent());
    }

    @Override
    public void onDestroyView() {
        // Undoes the bus registration from onCreateView and detaches the view that
        // onActivityCreated attached.
        bus.unregister(this);
        presenter.dropView(this);
        super.onDestroyView();
    }

    // Updates the follow state of listed users when a follow changes elsewhere
    public void onEvent(FollowEvent event) {
        // Walks every row, including the header placeholder at index 0. Rows with a null or empty
        // nickname are skipped before the id check. Every row whose id matches is updated, not
        // just the first.
        for (int i = 0; i < searchUserListAdapter.getItemCount(); i++) {
            SearchUserResponse.Users users = searchUserListAdapter.getItem(i);
            if (TextUtils.isEmpty(users.nickname)) {
                continue;
            }

            if (users.id == event.id) {
                searchUserListAdapter.setFollow(i, event.isFollow);
            }
        }
    }

    public void scrollTop() {
        // Animated scroll to the first row, which is the result-count header whenever there are
        // results.
        searchUserRecyclerview.smoothScrollToPosition(0);
    }
}
