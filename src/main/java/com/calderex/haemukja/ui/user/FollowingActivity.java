/*
 * Shows a paged, pull-to-refresh list of users under the "following" title, for the user id passed
 * in the "userId" intent extra. A FollowingView.Presenter is built with the API and that id, and
 * this activity is attached to it as the view. onCreate sets up the toolbar, list, divider, scroll
 * paging and swipe refresh, then calls reload once. After that, list contents, spinner state,
 * errors and the empty message arrive through the FollowingView callbacks. Row taps open the
 * user's detail screen, and follow taps pass a toggle request to the presenter.
 */
package com.calderex.haemukja.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.Toasts;

import java.util.List;

import screwdriver.ui.DividerItemDecoration;
import screwdriver.ui.LoadOnScrollListener;

public class FollowingActivity extends HaemukjaActivity implements FollowingView {

    @BindView(R.id.toolbar)           Toolbar toolbar;
    @BindView(R.id.followingEmptyText) TextView followingEmptyText;
    @BindView(R.id.followingRecyclerview)          RecyclerView followingRecyclerview;
    @BindView(R.id.refresh_layout)                  SwipeRefreshLayout refreshLayout;

    private FollowingView.Presenter presenter;
    private LinearLayoutManager listLayoutManager;
    private UserListAdapter userListAdapter;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component.inject(this);

        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);
        setContentView(R.layout.user_follow_list_view);

        ButterKnife.bind(this);

        Intent intent = getIntent();

        // An absent extra leaves -1, which goes unchanged to the presenter and to the own-list
        // comparison in showEmptyView.
        userId = intent.getIntExtra("userId", -1);

        presenter = new Presenter(haemukjaApi, userId);
        // Attached before the reload call at the end of onCreate, so the presenter has a view to
        // report to.
        presenter.takeView(this);

        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }

        });
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followingRecyclerview.smoothScrollToPosition(0);
            }
        });
        // Calls the overridden setTitle, which re-enables the title display turned off a few lines
        // earlier.
        setTitle(getString(R.string.following));

        listLayoutManager = new LinearLayoutManager(this);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // default vertical
        followingRecyclerview.setLayoutManager(listLayoutManager);
        followingRecyclerview.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getDrawable(this, R.drawable.list_view_divider)));

        followingRecyclerview.setHasFixedSize(true);

        RecyclerView.ItemAnimator itemAnimator = followingRecyclerview.getItemAnimator();

        // Disabling change animations means a follow-state update redraws the row without a fade
        // between old and new content.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
        // Each scroll notification from the listener forwards to presenter.loadNext.
        followingRecyclerview.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
            @Override
            public void onLoadNext() {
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

        userListAdapter = new UserListAdapter(picasso);
        userListAdapter.setItemListener(new UserListAdapter.ItemListener() {
            @Override
            public void onClick(int position) {
                User user = userListAdapter.getItem(position);
                UserDetailActivity.start(FollowingActivity.this, user.id, false);
            }

            @Override
            public void onFollowClick(int position) {
                User user = userListAdapter.getItem(position);
                // Asks for the inverse of the row's current following flag, with the row position,
                // so a reply can target that row.
                presenter.sendFollow(new Presenter.Follow(position, user.id, !user.following));
            }
        });
        followingRecyclerview.setAdapter(userListAdapter);
        presenter.reload();

    }

    @Override
    protected void onDestroy() {
        // Guards against onDestroy running before onCreate assigned the presenter.
        if(presenter != null) {
            presenter.dropView(this);
        }
        super.onDestroy();
    }

    @Override
    public void showRefreshing() {
        // Posting defers the change onto the layout's message queue, so it runs on the UI thread
        // after layout work already queued.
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
    public void setFollow(List<User> follow) {
        userListAdapter.set(follow);
    }

    @Override
    public void appendFollow(List<User> follow) {
        userListAdapter.append(follow);
    }

    @Override
    public void setTitle(String title) {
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
    public void setFollowing(int index, boolean following) {
        userListAdapter.setFollowing(index, following);
    }

    @Override
    public void showEmptyView() {
        if(followingEmptyText.getVisibility() != View.VISIBLE) {
            // Uses own-list wording when the signed-in user's id from preferences equals the
            // listed id. Once the text is visible, later calls leave it unchanged.
            boolean isUser = User.loadInfoFromPreference(this).getSuggestibleId() == userId;
            if(isUser) {
                followingEmptyText.setText(R.string.user_following_empty);
            } else {
                followingEmptyText.setText(R.string.other_user_following_empty);
            }
            followingEmptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverse of the opening transition set in onCreate.
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    /**
     * Stores the id under the "userId" key that onCreate reads back.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, FollowingActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
}
