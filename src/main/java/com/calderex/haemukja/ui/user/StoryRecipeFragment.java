/*
 * Shows one user's stories in a paged, scrolling list, with loading, empty and share states, and
 * acts as the view for StoryRecipeListView.Presenter. onActivityCreated injects Picasso and the
 * API, reads userId and is_called_fragment from the arguments, and sets isMe by comparing userId
 * with the stored user's id. It then builds the presenter, adapter and scroll listeners, and
 * finally calls presenter.load(). Taps on adapter items and AdapterCallback requests go to the
 * presenter, which calls back into the view methods here to change adapter data, open screens or
 * show toasts. The presenter holds this view from takeView until dropView in onDestroyView.
 */
package com.calderex.haemukja.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.CustomShareDialog;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.comment.CommentListActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.LoadOnScrollListener;
import screwdriver.util.TrackerUtil;

public class StoryRecipeFragment extends Fragment implements StoryRecipeListView, StoryRecipeListAdapter.AdapterCallback {

    @BindView(R.id.recipes_loading)
    LoadingView loadingView;

    @BindView(R.id.user_recipe_empty_view) LinearLayout recipeEmptyView;
    @BindView(R.id.user_scrap_empty_view)  LinearLayout scrapEmptyView;

    @BindView(R.id.recycler) RecyclerView recyclerView;

    @BindView(R.id.recipeEmptyText) TextView recipeEmptyText;
    @BindView(R.id.scrapEmptyText)  TextView scrapEmptyText;

    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;

    private StoryRecipeListAdapter storyRecipeListAdapter;
    private LinearLayoutManager recyclerLayoutManager;

    @Inject Picasso picasso;
    @Inject protected HaemukjaApi haemukjaApi;

    /**
     * Supplied from outside through setOnRetryListener; the loading view's retry lambda calls it
     * without a null check, so it has to be set before a retry can be tapped.
     */
    private LoadingView.OnRetryListener onRetryListener;
    private StoryRecipeListView.Presenter presenter;
    protected HaemukjaComponent component;

    private int userId;
    private boolean isCalledFragment;
    /**
     * True only when the stored user's suggestible id equals userId; it selects the empty-view
     * wording and is passed to the presenter.
     */
    private boolean isMe = false;

    private CustomShareDialog customShareDialog;

    public static StoryRecipeFragment newInstance(final Bundle args) {
        final StoryRecipeFragment fragment = new StoryRecipeFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.story_recipe_list_view, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onActivityCreated(final Bundle savedInstanceState) {
        // Fills picasso and haemukjaApi; this has to come before the presenter is built, because
        // the presenter receives haemukjaApi.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        super.onActivityCreated(savedInstanceState);

        // initBottomSheetDialog prepares the sheet once here, so openShare later only sets the
        // story and opens it.
        customShareDialog = new CustomShareDialog(getContext(), 1, this);
        customShareDialog.initBottomSheetDialog();

        userId = getArguments().getInt("userId");
        isCalledFragment = getArguments().getBoolean("is_called_fragment", false);
        isMe = User.loadInfoFromPreference(getContext()).getSuggestibleId() == userId;

        presenter = new StoryRecipeListView.Presenter(haemukjaApi, userId, isMe);
        presenter.takeView(this);

        refreshLayout.setColorSchemeResources(R.color.refresh_progress);
        // The pull gesture is turned off, so the spinner appears only when the presenter calls
        // showRefreshing or hideRefreshing.
        refreshLayout.setEnabled(false);

        // onRetryListener is read at tap time, not here, so a listener set after this line still
        // takes effect.
        loadingView.setOnRetryListener(() -> onRetryListener.onRetry());

        storyRecipeListAdapter = new StoryRecipeListAdapter(getContext(), picasso, this);
        storyRecipeListAdapter.setItemListener(new StoryRecipeListAdapter.ItemListener() {
            @Override public void onClick(final int position) {
                presenter.showDetail(position);
            }

            @Override public void onLike(final int position) {
                // Unlike the other item actions, like hands the presenter the story object taken
                // from the adapter instead of the position.
                presenter.like(storyRecipeListAdapter.getItem(position).story);
            }

            @Override public void onShare(final int position) {
                presenter.share(position);
            }

            @Override public void onComment(final int position) {
                presenter.comment(position);
            }

            @Override public void onOwner(final int position) {
                presenter.showOwner(position);
            }
        });

        recyclerLayoutManager = new LinearLayoutManager(getContext());
        recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recyclerLayoutManager);
        // Paging is driven from scroll: onLoadNext asks the presenter for the next page, which
        // reaches the list through appendStories.
        recyclerView.addOnScrollListener(new LoadOnScrollListener(recyclerLayoutManager) {
            @Override public void onLoadNext() {
                presenter.loadNext();
            }
        });

        if (isCalledFragment) {
            // Added only when the arguments set is_called_fragment; both callbacks are empty, so
            // it tracks scrolling but changes nothing on screen.
            recyclerView.addOnScrollListener(new HidingScrollListener() {
                @Override public void onHide() {
                }

                @Override public void onShow() {
                }
            });
        }

        recyclerView.setAdapter(storyRecipeListAdapter);

        // Runs last, after the adapter is attached, so the first setStories call has a list to
        // fill.
        presenter.load();
    }

    @Override public void onDestroyView() {
        // Pairs with takeView in onActivityCreated, so the presenter stops addressing this
        // fragment once its views are gone.
        presenter.dropView(this);

        super.onDestroyView();
    }

    // Reports when the accumulated vertical scroll passes the threshold in the current direction.
    public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Holds the scroll total only in the direction that would flip controlsVisible; it is
         * reset to 0 at each flip.
         */
        private int scrolledDistance = 0;
        private boolean controlsVisible = true;

        private static final int HIDE_THRESHOLD = 20;

        @Override public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The check comes before this event's dy is added. Example: visible, with dy 8 on each
            // event. The totals go 8, 16, 24; the fourth event sees 24 > 20, calls onHide and
            // resets to 0. Because the controls are now hidden and dy > 0, that 8 is not counted.
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onHide();

                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onShow();

                controlsVisible = true;
                scrolledDistance = 0;
            }

            // Scrolling against the current state does not lower the total. Visible with +15 and
            // then -10 leaves the total at 15.
            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                scrolledDistance += dy;
            }
        }

        public abstract void onHide();

        public abstract void onShow();
    }

    @Override public void showRefreshing() {
        // setRefreshing is deferred with post; the null check covers unbind clearing refreshLayout
        // before the runnable runs.
        refreshLayout.post(new Runnable() {
            @Override public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
        });
    }

    @Override public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Jumps to the top first, so the reloaded first page is shown from its start.
     */
    public void reload() {
        scrollTop();

        presenter.reload();
    }

    @Override public void setStories(final int totalCount, final List<StoryResponse.Stories> storiesList) {
        // The total count is set before the items, so the adapter holds the new count when the
        // list changes.
        storyRecipeListAdapter.setTotalCount(totalCount);
        storyRecipeListAdapter.set(storiesList);
    }

    @Override public void appendStories(final List<StoryResponse.Stories> storiesList) {
        storyRecipeListAdapter.append(storiesList);
    }

    @Override public void showStoryEmptyView(final boolean isMine) {
        if (isMine) {
            recipeEmptyText.setText(getResources().getString(R.string.user_story_empty));
        } else {
            recipeEmptyText.setText(getResources().getString(R.string.other_story_empty));
        }

        recipeEmptyView.setVisibility(View.VISIBLE);

        // Also empties the adapter and sets its total to 0, so no old rows stay behind the empty
        // view.
        setStories(0 , new ArrayList<>());
    }

    @Override public void hideStoryEmptyView() {
        recipeEmptyView.setVisibility(View.GONE);
    }

    @Override public void openDetail(final int position) {
        TrackerUtil.clickTrackEvent(getActivity(), "story","DetailClick", null);
        // position indexes the adapter's current list, so it has to still be valid when the
        // presenter calls back.
        PostDetailActivity.startStory(getContext(), storyRecipeListAdapter.getItem(position).story.id, false, false);
    }

    @Override public void openDetailWithId(final int storyId) {
        TrackerUtil.clickTrackEvent(getActivity(), "story","DetailClick", null);
        PostDetailActivity.startStory(getContext(), storyId, false, false);
    }

    @Override public void openShare(final int position) {
        customShareDialog.setStory(storyRecipeListAdapter.getItem(position).story);
        customShareDialog.openShare();
    }

    @Override public void openComment(final int position) {
        TrackerUtil.clickTrackEvent(getActivity(), "story", "CommentClick", null);
        CommentListActivity.start(getContext(), ModelType.POST, storyRecipeListAdapter.getItem(position).story.id);
    }

    @Override public void openUserDetail(final int position) {
        UserDetailActivity.start(
                getContext(), storyRecipeListAdapter.getItem(position).story.user.id, false
        );
    }

    @Override public void removePost(final int postPosition) {
        // The total is reduced by one and clamped at 0: a total of 1 becomes 0, and a total
        // already at 0 gives -1, which the first branch stores as 0.
        final int totalCount = storyRecipeListAdapter.getTotalCount() - 1;

        if (totalCount <= 0) {
            storyRecipeListAdapter.changeTotalCount(0);
        } else {
            storyRecipeListAdapter.changeTotalCount(totalCount);
        }

        storyRecipeListAdapter.removePost(postPosition);
    }

    @Override public void removeSuccess() {
        hideLoading();

        Toasts.info(getContext(), R.string.post_destroy_success).show();

        // After removePost has lowered the total, reaching 0 switches to the empty view with the
        // wording for isMe.
        if (storyRecipeListAdapter.getTotalCount() == 0) {
            showStoryEmptyView(isMe);
        }
    }

    @Override public void showCommentReported() {
        Toasts.info(getContext(), R.string.comment_reported).show();
    }

    @Override public void removeFailed() {
        Toasts.info(getContext(), R.string.post_destroy_failed).show();
    }

    /**
     * Finds the row by story id, not by position, because the list may have changed since the
     * request; only the first match is updated, and rows whose story is null are skipped.
     */
    @Override public void setLike(final int storyId, final boolean like, final int likeCount) {
        final int itemCount = storyRecipeListAdapter.getItemCount();
        for (int position = 0; position < itemCount; position++) {
            final StoryResponse.Stories item = storyRecipeListAdapter.getItem(position);

            if (item.story != null && item.story.id == storyId) {
                storyRecipeListAdapter.setLike(position, like, likeCount);
                break;
            }
        }
    }

    /**
     * Same id lookup as setLike: the first row whose story has this id gets the new count.
     */
    @Override public void setCommentCount(final int storyId, final int count) {
        final int itemCount = storyRecipeListAdapter.getItemCount();
        for (int position = 0; position < itemCount; position++) {
            final StoryResponse.Stories item = storyRecipeListAdapter.getItem(position);

            if (item.story != null && item.story.id == storyId) {
                storyRecipeListAdapter.setCommentCount(position, count);
                break;
            }
        }
    }

    @Override public void showErrorMessage(final String errorMessage) {
        Toasts.info(getContext(), errorMessage).show();
    }

    @Override public void showLoading() {
        loadingView.show();
    }

    @Override public void hideLoading() {
        loadingView.hide();
    }

    @Override public void showLoadingRetry() {
        loadingView.showRetry();
    }

    public void setOnRetryListener(final LoadingView.OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    /**
     * The delete request passes the presenter both the story id and its list position, so the row
     * can be removed afterwards through removePost.
     */
    @Override public void onPostDeleteCallback(final int storyId, final int position) {
        presenter.destroy(storyId, position);
    }

    @Override public void onPostReportCallback(final int storyId, final String reason) {
        presenter.report(storyId, reason);
    }

    @Override public void onShowPostDetailCallback(final int storyId) {
        presenter.showDetailWithId(storyId);
    }

    public interface ItemListener {
        void onClick(int position);
    }

    public void scrollTop() {
        // Scrolls to the first row with animation rather than jumping.
        recyclerView.smoothScrollToPosition(0);
    }
}
