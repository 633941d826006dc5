/*
 * Shows a story feed in a RecyclerView that refreshes on pull and loads more on scroll, and serves
 * as the view for a StoryView.Presenter, which fetches pages and calls back into setPosts,
 * appendPosts, setLike and the other view methods. onCreateView binds the views and registers on
 * the default EventBus. onActivityCreated then injects dependencies and wires, in order, the share
 * dialog, layout manager, scroll listeners, presenter and adapter. The onEvent handlers let other
 * screens trigger reloads, deletions, follow updates, filter and order changes and auto-play
 * refreshes. Whether feed videos auto-play is worked out again from the network type and a stored
 * preference before adapter updates.
 */
package com.calderex.haemukja.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.VideoPlayMagazineEnabled;
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.AutoVideoPlayEvent;
import com.calderex.haemukja.data.event.FollowEvent;
import com.calderex.haemukja.data.event.PostDeleteEvent;
import com.calderex.haemukja.data.event.PostWriteEvent;
import com.calderex.haemukja.ui.ActivityLink;
import com.calderex.haemukja.ui.CustomShareDialog;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.comment.CommentListActivity;
import com.calderex.haemukja.ui.home.event.StoryExtraFilterEvent;
import com.calderex.haemukja.ui.home.event.StoryOrderEvent;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.post.PostEditActivity;
import com.calderex.haemukja.ui.settings.ProfileEditActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.preference.BooleanPreference;
import screwdriver.ui.LoadOnScrollListener;
import screwdriver.ui.PreCachingLayoutManager;
import screwdriver.util.DeviceUtils;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

public class StoryFragment
        extends Fragment
        implements StoryView, StoryListAdapter.AdapterCallback {
    /**
     * Request code passed to CommentListActivity; onActivityResult matches it to update the
     * comment count of the row the comment screen reports back.
     */
    private static final int REQUEST_COMMENT_REFRESH = 2;
    @Inject
    protected HaemukjaApi haemukjaApi;
    @Inject
    protected Picasso picasso;
    @VideoPlayMagazineEnabled
    @Inject
    BooleanPreference videoPlayMagazineEnabled;
    @BindView(R.id.feed_view)
    RecyclerView feedView;
    @BindView(R.id.feed_refresh)
    SwipeRefreshLayout feedRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private EventBus bus = EventBus.getDefault();
    private StoryView.Presenter presenter;
    private StoryListAdapter listAdapter;
    private PreCachingLayoutManager listLayoutManager;
    private HaemukjaComponent component;
    private CustomShareDialog customShareDialog;
    public static final int FILTER = 0;
    public static final int ORDER = 1;
    /**
     * Latest result of setAutoVideoPlay; it is handed to the adapter each time it is recomputed.
     */
    private boolean videoPlayStoryEnabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.story_list_view, container, false);
        ButterKnife.bind(this, view);

        bus.register(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The @Inject fields stay null until this line, and setAdapter below needs picasso and
        // videoPlayMagazineEnabled, so injection must come before it.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        // The bottom sheet is prepared once here and reused by every openShare call.
        customShareDialog = new CustomShareDialog(getActivity(), 1, this);
        customShareDialog.initBottomSheetDialog();

        listLayoutManager = new PreCachingLayoutManager(getActivity());
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Extra layout space of one screen height makes the layout manager lay out about a screen
        // of rows beyond the visible area, so their images start loading before they scroll into
        // view.
        listLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(getActivity()));
        listLayoutManager.setAutoMeasureEnabled(false);

        feedView.setLayoutManager(listLayoutManager);
        feedView.setHasFixedSize(true);
        // presenter is only assigned further down, which works because scroll callbacks arrive
        // after this method has returned.
        feedView.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
            @Override
            public void onLoadNext() {
                presenter.loadNext();
            }
        });
        // getContext is cast to HomeActivity, so the fragment must be hosted by HomeActivity or
        // these callbacks throw ClassCastException.
        feedView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                ((HomeActivity) getContext()).hideFab();
            }

            @Override
            public void onShow() {
                ((HomeActivity) getContext()).showFab();
            }
        });

        // A pull swaps in a new, empty adapter before reloading, so the old rows vanish and
        // auto-play is worked out again.
        feedRefresh.setOnRefreshListener(() -> {
            setAdapter();
            presenter.reload();
        });
        feedRefresh.setColorSchemeResources(R.color.refresh_progress);

        presenter = new StoryView.Presenter(haemukjaApi);
        // The presenter calls back into this fragment until dropView in onDestroyView detaches it.
        presenter.takeView(this);

        setAdapter();

        // A reload is issued here only when the fragment is being re-created from saved state; on
        // a first creation the load has to come from showReload or a bus event.
        if (savedInstanceState != null) {
            presenter.reload();
        }
    }

    /**
     * Loads only while the feed is empty, so repeated calls while rows are shown do nothing; the
     * presenter's loaded flag is cleared before the reload.
     */
    public void showReload() {
        if (listAdapter.getItemCount() == 0) {
            setAutoVideoPlay();
            listAdapter.setAutoVideoPlay(videoPlayStoryEnabled);
            presenter.setLoaded(false);
            presenter.reload();
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi and connected or connecting; mobile data,
     * any other type and no active network all give false.
     */
    public Boolean isWifiNetWork() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            //wifi가 연결되어있는지
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI &&
                    networkInfo.isConnectedOrConnecting()) {
                return true;
            }
            //모바일 네트워크가 연결되어있는지
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE &&
                    networkInfo.isConnectedOrConnecting()) {
                return false;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * On Wi-Fi auto-play is on whatever the preference says; otherwise it follows
     * videoPlayMagazineEnabled. Example: mobile data with the preference false gives false, Wi-Fi
     * with the preference false gives true.
     */
    private void setAutoVideoPlay() {
        if (isWifiNetWork() == false) {
            if (videoPlayMagazineEnabled.get()) {
                videoPlayStoryEnabled = true;
            } else {
                videoPlayStoryEnabled = false;
            }
        } else {
            videoPlayStoryEnabled = true;
        }
    }

    /**
     * Each call builds a new adapter and drops the old one with its rows; listAdapter is
     * reassigned, so every later view callback acts on the new list.
     */
    private void setAdapter() {
        setAutoVideoPlay();
        listAdapter = new StoryListAdapter(getContext(), picasso, this, getActivity(), videoPlayStoryEnabled);
        listAdapter.setItemListener(new StoryListAdapter.ItemListener() {
            @Override
            public void onClick(int position) {
                // View type 0 is the top row that opens the post editor, type 1 is a story that
                // opens its detail; clicks on any other type are ignored.
                if (listAdapter.getItemViewType(position) == 0) {
                    postUpperClickGAEvent();
                    openEditor(getContext());
                } else if (1 == listAdapter.getItemViewType(position)) {
                    presenter.showDetail(position);
                }
            }

            @Override
            public void onLike(int position) {
                presenter.like(listAdapter.getItem(position).story);
            }

            @Override
            public void onShare(int position) {
                presenter.share(position);
            }

            @Override
            public void onComment(int position) {
                presenter.comment(position);
            }

            @Override
            public void onOwner(int position) {
                presenter.showOwner(position);
            }

            @Override
            public void onFollow(CardGroup cardGroup, int userPosition, int userId, boolean isFollow) {
                followClickGAEvent(userId, isFollow);
                presenter.sendFollow(new StoryView.Presenter.Follow(cardGroup, userPosition, userId, isFollow));
            }

            @Override
            public void onShowCardDetail(CardGroup.LinkType linkType, int linkId) {
                // The card link type's name is upper-cased with Locale.US and mapped by valueOf,
                // so each CardGroup.LinkType needs an ActivityLink.LinkType constant of the same
                // name or valueOf throws IllegalArgumentException; Locale.US keeps the result the
                // same on every device language.
                ActivityLink.moveTo(getContext(), ActivityLink.LinkType.valueOf(linkType.toString().toUpperCase(Locale.US)), linkId, null);
            }

            @Override
            public void onShowUserDetail(int id) {
                UserDetailActivity.start(getContext(), id, false);
            }

        });

        feedView.setAdapter(listAdapter);
    }

    @Override
    public void openComment(int position) {
        TrackerUtil.clickTrackEvent(getActivity(), "story", "CommentClick", null);
        // The row position travels with the request so the result can say which row's count to
        // change.
        CommentListActivity.startForResult(getActivity(), ModelType.POST, listAdapter.getItem(position).story.id, REQUEST_COMMENT_REFRESH, position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result code is accepted as long as an intent came back; a missing recipeIndex extra
        // defaults to -1 and leaves the list unchanged.
        if (REQUEST_COMMENT_REFRESH == requestCode && null != intent) {
            int commentTotalCount = intent.getIntExtra("commentTotalCount", 0);
            int recipeIndex = intent.getIntExtra("recipeIndex", -1);
            if (-1 != recipeIndex) {
                listAdapter.modifyCommentCount(recipeIndex, commentTotalCount);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView so bus events stop once the views are gone.
        bus.unregister(this);
        presenter.dropView(this);
        super.onDestroyView();
    }

    @Override
    public void showLoadingRetry() {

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
    public void showRefreshing() {
        // Posting defers setRefreshing to the view's message queue; the null check covers
        // feedRefresh having been cleared by the binding's unbind before the runnable runs.
        feedRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (null != feedRefresh) {
                    feedRefresh.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void hideRefreshing() {
        feedRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (null != feedRefresh) {
                    feedRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void setPosts(List<StoryResponse.Stories> stories) {
        // Auto-play is checked again before the rows are replaced, since the network may have
        // changed since the adapter was built.
        setAutoVideoPlay();
        listAdapter.setAutoVideoPlay(videoPlayStoryEnabled);
        listAdapter.set(stories);
    }

    @Override
    public void appendPosts(List<StoryResponse.Stories> stories) {
        setAutoVideoPlay();
        listAdapter.setAutoVideoPlay(videoPlayStoryEnabled);
        listAdapter.append(stories);
    }

    @Override
    public void setLike(int id, boolean likeIt, int likeCount) {
        // Linear scan for the first row whose story id matches; rows without a story, such as card
        // groups, are skipped, and only the first match is updated.
        int itemCount = listAdapter.getItemCount();
        for (int position = 0; position < itemCount; position++) {
            StoryResponse.Stories stories = listAdapter.getItem(position);
            if (null != stories.story) {
                if (stories.story.id == id) {
                    listAdapter.setLike(position, likeIt, likeCount);
                    break;
                }
            }
        }
    }

    @Override
    public void setCommentCount(int id, int commentCount) {
        // Same scan as setLike: only the first story row with this id gets the new count.
        int itemCount = listAdapter.getItemCount();
        for (int position = 0; position < itemCount; position++) {
            StoryResponse.Stories stories = listAdapter.getItem(position);
            if (null != stories.story) {
                if (stories.story.id == id) {
                    listAdapter.setCommentCount(position, commentCount);
                    break;
                }
            }
        }
    }

    @Override
    public void removePost(int position) {
        listAdapter.removePost(position);
    }


    @Override
    public void removeSuccess() {
        Toasts.info(getContext(), R.string.post_destroy_success).show();
    }

    @Override
    public void showCommentReported() {
        Toasts.info(getContext(), R.string.comment_reported).show();
    }

    @Override
    public void removeFailed() {
        Toasts.info(getContext(), R.string.post_destroy_failed).show();
    }

    @Override
    public void openDetail(int position) {
        TrackerUtil.clickTrackEvent(getActivity(), "story", "DetailClick", null);
        PostDetailActivity.startStory(getContext(), listAdapter.getItem(position).story.id, false, false);
    }

    @Override
    public void openDetailWithId(int postId) {
        TrackerUtil.clickTrackEvent(getActivity(), "story", "DetailClick", null);
        PostDetailActivity.startStory(getContext(), postId, false, false);
    }

    @Override
    public void openShare(int position) {
        customShareDialog.setStory(listAdapter.getItem(position).story);
        customShareDialog.openShare();
    }

    @Override
    public void openUserDetail(int position) {
        UserDetailActivity.start(getContext(), listAdapter.getItem(position).story.user.id, false);
    }

    @Override
    public void showEmpty() {
        Toasts.info(getActivity(), presenter.getEmptyMessage()).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Toasts.info(getContext(), message).show();
    }

    /**
     * Static so other screens can call it with their own Context. A blank saved nickname shows a
     * dialog offering the profile editor instead of the post editor. The caller's simple class
     * name is passed on to PostEditActivity.
     */
    public static void openEditor(Context context) {
        if (Strings.isBlank(User.loadInfoFromPreference(context).nickname)) {  // 닉네임 없는 회원은 글쓰기 권한 없음. 프로필 수정 후 글쓰기 가능
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getString(R.string.story_required_user_nickname))
                    .setPositiveButton(context.getString(R.string.yes_want_to_make), (dialog, which) ->
                            ProfileEditActivity.start(context))
                    .setNegativeButton(context.getString(R.string.no_dont_want_to_make), (dialog, which) ->
                            dialog.dismiss());
            builder.create().show();
        } else {
            PostEditActivity.start(context, "", context.getClass().getSimpleName());
        }
    }

    @Override
    public void onPostDeleteCallback(int position, int postId) {
        presenter.destroy(position, postId);
    }

    @Override
    public void onPostReportCallback(int postId, String type) {
        presenter.report(postId, type);
    }

    @Override
    public void onShowPostDetailCallback(int postId) {
        presenter.showDetailWithId(postId);
    }

    @Override
    public void setUserFollow(int userId, boolean isFollow) {
        // The event object only carries the two values for the comparison below.
        FollowEvent followEvent = new FollowEvent(userId, isFollow);

        // Searches card-group rows for the first user card whose linkedModelId equals userId and
        // returns right after updating it, so the same user in a later card group keeps its old
        // follow state.
        int itemCount = listAdapter.getItemCount();
        for (int position = 0; position < itemCount; position++) {
            StoryResponse.Stories stories = listAdapter.getItem(position);
            if (null != stories.cardGroup) {
                if (null != stories.cardGroup.userCards) {
                    if (stories.cardGroup.userCards.size() > 0) {
                        for (int i = 0; i < stories.cardGroup.userCards.size(); i++) {
                            if (stories.cardGroup.userCards.get(i).linkedModelId == followEvent.id) {
                                listAdapter.setFollow(position, i, followEvent.isFollow);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public void scrollTop() {
        feedView.smoothScrollToPosition(0);
    }

    /**
     * Any post written elsewhere triggers a full reload of the feed.
     */
    public void onEvent(PostWriteEvent postWriteEvent) {
        presenter.reload();
    }

    public void onEvent(PostDeleteEvent postDeleteEvent) {
        if (null != postDeleteEvent) {
            int itemCount = listAdapter.getItemCount();
            // itemCount is read once, before any removal; the loop stops at the first match, so it
            // never reads past the shortened list.
            for (int position = 0; position < itemCount; position++) {
                if (null != listAdapter.getItem(position).story) {
                    if (listAdapter.getItem(position).story.id == postDeleteEvent.postId) {
                        listAdapter.removePost(position);
                        break;
                    }
                }
            }
        }
    }

    public void onEvent(AutoVideoPlayEvent autoVideoPlayEvent) {
        updateAutoPlay();
    }

    /**
     * Recomputes the flag, stops any running scroll, then rebinds every row so each video item
     * picks up the new setting.
     */
    public void updateAutoPlay() {
        setAutoVideoPlay();
        feedView.stopScroll();
        listAdapter.setAutoVideoPlay(videoPlayStoryEnabled);
        listAdapter.notifyItemRangeChanged(0, listAdapter.getItemCount());
    }

    /**
     * Filter and empty message are stored on the presenter; they are only fetched now if the event
     * asks for a reload, otherwise they take effect on the next reload.
     */
    public void onEvent(StoryExtraFilterEvent event) {
        presenter.setFilter(event.getFilterType());
        presenter.setEmpty(event.getEmptyMessage());
        if (event.isReload()) {
            presenter.reload();
        }
    }

    /**
     * Same pattern as the filter event: the order is stored, and fetching waits unless isReload is
     * set.
     */
    public void onEvent(StoryOrderEvent event) {
        presenter.setOrder(event.getOrderType());
        if (event.isReload()) {
            presenter.reload();
        }
    }

    public void onEvent(FollowEvent followEvent) {
        setUserFollow(followEvent.id, followEvent.isFollow);
    }

    private void postUpperClickGAEvent() {
        HaemukjaApplication.logEvent("story", "post_click_upper", "");
    }

    private void followClickGAEvent(int userId, boolean isFollow) {
        // Example: userId 42 with isFollow true logs "uid=42&isfollow=true"; Locale.US keeps the
        // digits ASCII.
        HaemukjaApplication.logEvent("view", "card_follow", String.format(Locale.US, "uid=%d&isfollow=%s", userId, isFollow));
    }

    /**
     * Pauses Picasso requests tagged with the context during a fling and resumes them when the
     * list is idle or being dragged by touch.
     */
    public class SampleScrollListener implements AbsListView.OnScrollListener {
        private final Context context;

        public SampleScrollListener(Context context) {
            this.context = context;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            final Picasso picasso = Picasso.with(context);
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                picasso.resumeTag(context);
            } else {
                picasso.pauseTag(context);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
        }
    }

    /**
     * Adds up vertical scroll only in the direction that would change the controls' state:
     * downward while shown, upward while hidden. Example: dy 15 then 10 while shown gives 15, then
     * the check 15 > 20 fails and 10 is added for 25. The next event calls onHide and resets to 0.
     * Because the check runs before adding dy, the reaction comes one event late.
     */
    public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
        private static final int HIDE_THRESHOLD = 20;
        private int scrolledDistance = 0;
        private boolean controlsVisible = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onHide();
                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onShow();
                controlsVisible = true;
                scrolledDistance = 0;
            }

            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                scrolledDistance += dy;
            }
        }

        public abstract void onHide();

        public abstract void onShow();
    }
}
