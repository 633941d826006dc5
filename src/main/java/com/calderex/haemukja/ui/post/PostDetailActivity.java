/*
 * Shows one feed post or story and its comments. The activity is the presenter's view: onCreate
 * and onNewIntent both go through dataLoad, which attaches this view and asks the presenter to
 * load using the intent extras. The presenter then calls back setPost, setComments,
 * appendComments, setLike and the other view methods. setPost rebuilds every post-dependent view
 * on each call, including the comment adapter, and starts the comment load for the intent's id.
 * The comment editor offers @-mention suggestions. They come from a MentionsLoader built from the
 * loaded comments and appear in a popup anchored under the editor. The default EventBus is
 * registered in onCreate and unregistered in onDestroy, so a PostWriteEvent can trigger a reload.
 */
package com.calderex.haemukja.ui.post;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.util.Util;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Comment;
import com.calderex.haemukja.data.api.Mentions;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.Post;
import com.calderex.haemukja.data.api.RecipeSurveyResponse;
import com.calderex.haemukja.data.api.StoryDelete;
import com.calderex.haemukja.data.api.StoryReport;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.PostDeleteEvent;
import com.calderex.haemukja.data.event.PostWriteEvent;
import com.calderex.haemukja.ui.CustomShareDialog;
import com.calderex.haemukja.ui.DateTimes;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.PhotoViewActivity;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.comment.CommentListAdapter;
import com.calderex.haemukja.ui.comment.MentionsLoader;
import com.calderex.haemukja.ui.comment.UserListAdapter;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.PostVideoWidget;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.FullVideoActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.search2.SearchResultActivity;
import com.calderex.haemukja.ui.settings.ProfileEditActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.ui.AspectRatioImageView;
import screwdriver.ui.DividerItemDecoration;
import screwdriver.ui.ExtendFlowLayout;
import screwdriver.ui.Keyboards;
import screwdriver.ui.LinkifyTextView;
import screwdriver.ui.WrapContentLinearLayoutManager;
import screwdriver.util.Patterns;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

/**
 * Besides the presenter's view contract, this one instance acts as the editor's query receiver,
 * suggestion result listener and suggestion visibility manager, and as the suggestion popup's item
 * click listener.
 */
public class PostDetailActivity extends HaemukjaActivity implements PostDetailView, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterView.OnItemClickListener {
    /**
     * Request codes told apart in onActivityResult. A profile edit result re-enables the comment
     * editor, and a full video result resumes inline playback at the returned position.
     */
    private static final int REQUEST_PROFILE_EDIT = 1;
    private static final int REQUEST_FULL_VIDEO_ACTIVITY = 2;
    /**
     * Process-wide default bus. onEvent(PostWriteEvent) is the only subscriber method here, and it
     * receives events only between register in onCreate and unregister in onDestroy.
     */
    private EventBus bus = EventBus.getDefault();
    @BindView(R.id.post_refresh) SwipeRefreshLayout postRefreshView;
    @BindView(R.id.contentLayout) RelativeLayout contentLayout;
    @BindView(R.id.post_scroll) ScrollView scrollView;
    @BindView(R.id.comment_list) RecyclerView commentListView;
    @BindView(R.id.owner_name) TextView ownerNameView;
    @BindView(R.id.owner_avatar) ImageView ownerAvatarView;
    @BindView(R.id.post_date) TextView dateView;
    @BindView(R.id.post_contents) LinearLayout contentsView;
    @BindView(R.id.post_likes) TextView likesView;
    @BindView(R.id.post_shares) TextView sharesView;
    /**
     * One-line flow of liked users' avatars, filled by initLikedUser and capped with setMaxLine(1)
     * in setPost.
     */
    @BindView(R.id.people_who_like_layout) ExtendFlowLayout PeopleWhoLikeLayout;
    @BindView(R.id.btn_more) Button btnMore;
    @BindView(R.id.post_comments) TextView commentsView;
    @BindView(R.id.like_button) LinearLayout likeButton;
    @BindView(R.id.share_button) LinearLayout shareButton;
    @BindView(R.id.comment_write) View commentWriteView;
    @BindView(R.id.comment_content) MentionsEditText commentContentEdit;
    @BindView(R.id.comment_submit) ImageButton commentSubmitButton;
    @BindView(R.id.liked_layout) View likedLayout;
    @BindView(R.id.story_menu_button) ImageView storyMenuButton;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_shadow) View toolbarShadow;
    @BindView(R.id.loading_layout) LoadingView loadingView;

    /**
     * Both the adapter and the layout manager are replaced on every setPost call, so they hold
     * only the comments loaded after the latest post render.
     */
    CommentListAdapter commentListAdapter;
    WrapContentLinearLayoutManager commentListLayoutManager;
    /**
     * Created in onCreate after the retry and refresh lambdas are registered; those lambdas read
     * this field only when they fire, so the later assignment is already in place by then.
     */
    public Presenter presenter;
    private CustomShareDialog customShareDialog;
    /**
     * Null until the first setComments. addUserMention and onQueryReceived read it to build
     * suggestions.
     */
    private MentionsLoader mentionsLoader;
    private ListPopupWindow userListPopup;

    /**
     * Bucket name sent with every suggestion result; onReceiveSuggestionsResult does not look at
     * it.
     */
    private static final String BUCKET = "people-network";
    /**
     * Inline player, bound to the first video item of the latest setPost. setPost resets it to
     * null before rebuilding the contents.
     */
    private PostVideoWidget postVideoWidget;
    /**
     * URL of the post's video from the latest render, kept so the inline widget can be reloaded
     * after returning from the full-screen player.
     */
    private String videoUrl;
    /**
     * Set from the "back_to_home" extra in dataLoad. When true, dismiss brings HomeActivity
     * forward before finishing.
     */
    boolean backToHome = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the presenter and the image loads use the injected
        // haemukjaApi and picasso. setContentView must run before ButterKnife.bind so the bound
        // views exist.
        component.inject(this);
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.activity_close_scale);
        setContentView(R.layout.post_detail_activity);
        ButterKnife.bind(this);
        bus.register(this);

        // 공유 다이얼로그 초기화
        customShareDialog = new CustomShareDialog(this , 2, this);
        // The bottom sheet is built once here; openShare only sets the post and opens it.
        customShareDialog.initBottomSheetDialog();

        // 액션바 구성
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
        // The toolbar's up arrow goes through onBackPressed, so it follows the same
        // presenter-driven path as the hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        drawToolbarUnderLine(View.VISIBLE);

        // SpyGlass 구성
        userListPopup = new ListPopupWindow(this);
        userListPopup.setAnchorView(commentContentEdit);
        // Converts 200dp to pixels for the popup width. At a density of 3.0 this gives 600 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        userListPopup.setWidth(px);
        // Non-modal, so the editor keeps receiving keystrokes while suggestions are showing.
        userListPopup.setModal(false);
        userListPopup.setOnItemClickListener(this); // 리스트 아이템 클릭시 멘션 삽입
        // A word beginning with "@" becomes the query token, and a space ends it. With only one
        // keyword allowed, typing "@kim" yields one token for onQueryReceived.
        final WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder()
                .setExplicitChars("@") // 태그시작
                .setMaxNumKeywords(1) // 검색 키워드 최대 개수
                .setWordBreakChars(" ") // 닉네임 스팬 종료
                .build();
        commentContentEdit.setTokenizer(new WordTokenizer(tokenizerConfig));
        commentContentEdit.setQueryTokenReceiver(this);
        commentContentEdit.setSuggestionsVisibilityManager(this);

        // The retry button calls the no-argument reload, and pull-to-refresh calls reload(false).
        // What the flag changes is up to the presenter.
        loadingView.setOnRetryListener(() -> presenter.reload());
        postRefreshView.setOnRefreshListener(() -> presenter.reload(false));
        postRefreshView.setColorSchemeResources(R.color.refresh_progress);
        presenter = new Presenter(haemukjaApi);
        likeButton.setOnClickListener(v -> presenter.like());
        shareButton.setOnClickListener(v -> presenter.share());
        // Performs the first load from the launch intent. onNewIntent repeats the same step for a
        // new intent.
        dataLoad(presenter, getIntent());
    }

    /**
     * On API levels above KitKat the shadow view is always hidden, whatever is passed. Only KitKat
     * and older use visibleState.
     */
    private void drawToolbarUnderLine(int visibleState) {
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            toolbarShadow.setVisibility(View.GONE);
        } else { // 킷캣 이하에서만 그림자 뷰 표시
            toolbarShadow.setVisibility(visibleState);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the screen's intent, which the comment list reads its post id from.
        setIntent(intent);
        // Reuses the existing presenter for the new extras instead of creating a new one.
        dataLoad(presenter, intent);
    }

    /**
     * Reattaches the view before every load. Missing extras default to post=false, id=-1 and
     * comments=false, and an id of -1 is passed to load unchanged.
     */
    public void dataLoad(Presenter presenter, Intent intent) {
        presenter.takeView(this);
        boolean post = intent.getBooleanExtra("post", false);
        int id = intent.getIntExtra("id", -1);
        boolean comments = intent.getBooleanExtra("comments", false);
        backToHome = intent.getBooleanExtra("back_to_home", false);
        // Only a launch from a push notification records the "push_open" tracking event and
        // reports the push response before the load starts.
        if (backToHome) {
            TrackerUtil.clickTrackEvent(this, "push_open", "story", String.valueOf(id));
            presenter.updatePushResponse("story", id);
        }
        presenter.load(post, id, comments);
    }

    @Override
    protected void onDestroy() {
        // Stops bus deliveries and detaches from the presenter before the activity is torn down,
        // so later callbacks or events do not reach a destroyed screen.
        bus.unregister(this);
        presenter.dropView(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Does not call super. The screen closes only when dismiss or finish is called.
        presenter.back();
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
        // Posted to the view's queue so the spinner is set after the current layout pass; this
        // lets it appear even when called before the layout is laid out.
        postRefreshView.post(() -> postRefreshView.setRefreshing(true));
    }

    @Override
    public void hideRefreshing() {
        postRefreshView.setRefreshing(false);
    }

    @Override
    public void showLoadingRetry() {
        loadingView.showRetry();
    }

    @Override
    public void showCommentReported() {
        Toasts.info(this, R.string.comment_reported).show();
    }

    @Override
    public void removeSuccess() {
    }

    /**
     * EventBus finds this subscriber by its method name. Any PostWriteEvent posted on the default
     * bus reloads the post.
     */
    public void onEvent(PostWriteEvent event) {
        presenter.reload();
    }

    @Override
    public void setPost(Post post) {
        if (contentLayout.getVisibility() != View.VISIBLE) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        storyMenuButton.setVisibility(View.VISIBLE);
        // The menu is built on each tap and captures this post, so a later setPost replaces it
        // with one bound to the newer post.
        storyMenuButton.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, storyMenuButton);
            MenuInflater inflater = new MenuInflater(this);
            inflater.inflate(R.menu.story_post_menu, popupMenu.getMenu());
            // Deletable posts keep modify and delete and drop report. All other posts keep only
            // report.
            if(!post.deletable) {
                popupMenu.getMenu().removeItem(R.id.story_menu_delete);
                popupMenu.getMenu().removeItem(R.id.story_menu_modify);
            } else {
                popupMenu.getMenu().removeItem(R.id.story_menu_report);
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // One builder per menu click, configured by whichever case applies.
                    AlertDialog.Builder alert = new AlertDialog.Builder(PostDetailActivity.this);
                    switch (item.getItemId()) {
                        case R.id.story_menu_modify:
                            // Copies the post into the editor's StoryResponse form item by item. A
                            // content whose type is none of image, text or video is copied without
                            // a type.
                            StoryResponse.Story story = new StoryResponse.Story();
                            story.contents = new ArrayList<>();
                            story.id = post.id;

                            for (Post.Content c : post.contents) {
                                StoryResponse.Content content = new StoryResponse.Content();
                                if(c.type == Post.ContentType.IMAGE) {
                                    content.type = StoryResponse.ContentType.IMAGE;
                                }else if(c.type == Post.ContentType.TEXT){
                                    content.type = StoryResponse.ContentType.TEXT;
                                }else if(c.type == Post.ContentType.VIDEO){
                                    content.type = StoryResponse.ContentType.VIDEO;
                                }
                                content.value = c.value;
                                content.id = c.id;

                                story.contents.add(content);
                            }

                            PostEditActivity.startEdit(PostDetailActivity.this, "", story);
                            return true;
                        case R.id.story_menu_delete:
                            // Not cancelable, so the dialog closes only through its two buttons.
                            alert.setMessage(getString(R.string.story_delete_confirm_2))
                                    .setCancelable(false)
                                    .setPositiveButton(getString(R.string.confirm),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    presenter.sendDestory(new StoryDelete(0, post.id));
                                                }
                                            })
                                    .setNegativeButton(getString(R.string.cancel),
                                            (dialog, id) -> {
                                                dialog.dismiss();
                                            });
                            AlertDialog destory = alert.create();
                            destory.show();
                            return true;

                        case R.id.story_menu_report:
                            alert.setMessage(getString(R.string.story_report_confirm))
                                    .setPositiveButton(getString(R.string.yes),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    presenter.sendReport(new StoryReport(post.id,"android_report"));
                                                }
                                            })
                                    .setNegativeButton(getString(R.string.cancel),
                                            (dialog, id) -> {
                                                dialog.dismiss();
                                            });
                            AlertDialog report = alert.create();
                            report.show();
                            return true;
                    }
                    // Returning false leaves menu items other than the three handled ones
                    // unconsumed.
                    return false;
                }
            });

            popupMenu.show();
        });

        Resources resources = getResources();
        LayoutInflater inflater = getLayoutInflater();
        // Shows the default profile image while the avatar loads and crops the result to a circle.
        picasso.load(post.user.avatar)
                .fit().centerCrop()
                .placeholder(R.drawable.ic_itemcard_defaultprofile)
                .transform(new CropCircleTransformation())
                .into(ownerAvatarView);
        ownerNameView.setText(post.user.name);
        ownerAvatarView.setOnClickListener(v -> openUserDetail(post.user.id));
        ownerNameView.setOnClickListener(v -> openUserDetail(post.user.id));
        getSupportActionBar().setTitle(String.format(Locale.US, getString(R.string.story_owner_user_name), post.user.name));
        dateView.setText(DateTimes.formatDefault(post.createdAt));
        // Clears the previous render so a reload does not duplicate content views.
        contentsView.removeAllViews();
        // The views the video widget was bound to are gone, so the next video item binds a new one.
        postVideoWidget = null;
        initLikedUser(post.likedUsers);
        btnMore.setOnClickListener(v -> {
            UserLikedListActivity.start(this, post.id);
        });

        // 이미지 관련
        ArrayList<String> imageList = new ArrayList<String>();
        final ArrayList<Post.Content> imagePost = new ArrayList<Post.Content>();
        for (int i = 0 ; i < post.contents.size() ; i++) {
            Post.Content c = post.contents.get(i);
            if(c.type == Post.ContentType.IMAGE) {
                imageList.add(c.value);
                imagePost.add(c);
            }
        }

        // 화면에 표시될 컨테츠를 초기화한다.
        for (int i = 0 ; i < post.contents.size() ; i++) {
            final Post.Content c = post.contents.get(i);

            View view = null;
            int margin = 0;

            /* 이미지 */
            if (c.type == Post.ContentType.IMAGE) {
                view = inflater.inflate(R.layout.post_image_view, contentsView, false);
                ImageView image = (ImageView) view.findViewById(R.id.post_image);
                image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Passing 0 as the target height lets Picasso scale to the container width and
                // keep the image's aspect ratio.
                picasso.load(c.value)
                        .resize(contentsView.getWidth(), 0)
                        .into(image);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PostDetailActivity.this, PhotoViewActivity.class);
                        intent.putExtra("position", imagePost.indexOf(c));
                        intent.putStringArrayListExtra("imageList", imageList);
                        startActivity(intent);
                    }
                });

                // Spacing above an image. It is applied only when the item is not the first
                // content.
                margin = resources.getDimensionPixelSize(R.dimen.post_contents_image_space);
            }

            /* 비디오 */
            else if (c.type == Post.ContentType.VIDEO) {
                view = inflater.inflate(R.layout.story_video_layout, contentsView, false);

                FrameLayout videoInfoLayout = (FrameLayout)view.findViewById(R.id.video_info_layout);

                // 화면 너비 기준 16:9 비율로 비디오 높이 계산
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Height is the 16:9 height of the screen width minus 13dp on each side. At 1080
                // px wide and density 3.0: (int)(1080 × 0.5625) = 607, minus 78, gives 529 px.
                int videoHeight = (int)(displayMetrics.widthPixels * 0.5625) - (Util.dpToPx(13) * 2) ;
                ViewGroup.LayoutParams videoInfoLayoutParams = videoInfoLayout.getLayoutParams();
                videoInfoLayoutParams.height = videoHeight;
                videoInfoLayout.setLayoutParams(videoInfoLayoutParams);

                // 비디오 정보 레이아웃 표시
                videoInfoLayout.setVisibility(View.VISIBLE);

                // 비디오를 클릭하면 전체화면 플레이어로 이동
                AspectRatioImageView imageView = (AspectRatioImageView)view.findViewById(R.id.home_viewpager_item_image);
                if (imageView != null) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the full-screen player at the inline widget's current second,
                            // or 0 when no widget is bound. The result returns under
                            // REQUEST_FULL_VIDEO_ACTIVITY.
                            int topProgress = postVideoWidget != null ? postVideoWidget.getSeekSeconds() : 0; // 저장한 포지션을 가져옴
                            FullVideoActivity.start(
                                    PostDetailActivity.this, topProgress, Uri.parse(post.video()), REQUEST_FULL_VIDEO_ACTIVITY);
                        }
                    });

                    // The thumbnail comes from the post-level videoThumb, not from this content
                    // item's value.
                    picasso.load(post.videoThumb())
                            .fit()
                            .centerCrop()
                            .into(imageView);
                }

                // Tapping anywhere on the video item pauses the inline player and then hands its
                // position to the full-screen player.
                view.setOnClickListener(v -> {
                    postVideoWidget.pause();
                    int topProgress = postVideoWidget != null ? postVideoWidget.getSeekSeconds() : 0;
                    FullVideoActivity.start(PostDetailActivity.this, topProgress, Uri.parse(post.video()), REQUEST_FULL_VIDEO_ACTIVITY);
                });
                videoUrl = post.video();

                // One video widget is created per load and reused by later video items. Its
                // height is fixed by the first videoHeight.
                if(postVideoWidget == null) {
                    postVideoWidget = new PostVideoWidget(PostDetailActivity.this, view);
                    postVideoWidget.initialize(PostDetailActivity.this, videoHeight); // VideoView 높이 조절
                }

                // Set again for each video item, so the last assignment wins. On completion the
                // player rewinds to 0 and stops, so the next play starts from the beginning.
                postVideoWidget.setOnCompletionListener(new PostVideoWidget.OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        Log.d("PostDetailActivity", "onCompletion()");
                        postVideoWidget.seekTo(0);
                        postVideoWidget.stopPlay();
                    }
                });
            }

            /* 텍스트 */
            else if (c.type == Post.ContentType.TEXT) {
                //레시피 바로이동 인 경우 팔로우 레이아웃 붙이기
                if(post.linkedModel != null) {
                    LinearLayout recipeFollowLayout= (LinearLayout)inflater.inflate(R.layout.post_edit_recipe_follow_layout, contentsView, false);
                    LinearLayout followClick = recipeFollowLayout.findViewById(R.id.recipe_follow_layout);

                    followClick.setOnClickListener(v -> {
                        // Opens the recipe or video-recipe screen by the link's value. Any other
                        // link type makes the card do nothing.
                        if(RecipeSurveyResponse.LinkType.RECIPE == post.linkedModel.linkType) {
                            RecipeDetailActivity.start(this ,post.linkedModel.recipe.linkValue,false,false,null);
                        }else if(RecipeSurveyResponse.LinkType.VIDEO_RECIPE == post.linkedModel.linkType) {
                            RecipeVideoActivity.start(this ,post.linkedModel.recipe.linkValue,false);
                        }
                    });

                    followClick.setVisibility(View.VISIBLE);
                    ImageView recipe_follow_img = recipeFollowLayout.findViewById(R.id.recipe_follow_img);
                    // Uses the recipe's cover image when present, otherwise its plain image.
                    picasso.load(post.linkedModel.recipe.coverImageUrl != null ? post.linkedModel.recipe.coverImageUrl : post.linkedModel.recipe.imageUrl)
                            .fit()
                            .centerCrop()
                            .into(recipe_follow_img);
                    TextView recipe_follow_subTitle = recipeFollowLayout.findViewById(R.id.recipe_follow_subTitle);
                    recipe_follow_subTitle.setText(post.linkedModel.recipe.title);
                    TextView recipe_follow_title = recipeFollowLayout.findViewById(R.id.recipe_follow_title);
                    recipe_follow_title.setText(post.linkedModel.recipe.itemName);
                    TextView recipe_follow_notice = recipeFollowLayout.findViewById(R.id.recipe_follow_notice);
                    recipe_follow_notice.setText(getString(R.string.post_edit_recipe_follow_title));
                    contentsView.addView(recipeFollowLayout);
                }

                view = inflater.inflate(R.layout.post_text_view, contentsView, false);
                LinkifyTextView textView = (LinkifyTextView) view;
                // #태그 SpannableString 처리
                SpannableStringBuilder spannableStringBuilder =  hashTagSetText(this, Strings.fromHtml(c.value));

                Linkify.addLinks(spannableStringBuilder, Patterns.WEB_URL, "web://");
                textView.setText(spannableStringBuilder);

                // Needed so the clickable hashtag and link spans react to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                margin = resources.getDimensionPixelSize(R.dimen.post_contents_text_space);
            }

            // 디멘션 설정
            if (i > 0) {
                // The cast holds because each view was inflated against contentsView, which gives
                // it LinearLayout params.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.topMargin = margin;
                view.setLayoutParams(params);
            }

            contentsView.addView(view);
        }

        likeButton.setSelected(post.like);
        // Formats with US digit grouping, so 12345 is shown as "12,345".
        likesView.setText(String.format(Locale.US, "%,d", post.likeCount));
        sharesView.setText(String.format(Locale.US, "%,d", post.shareCount));
        commentsView.setText(String.format(Locale.US, "%,d", post.commentCount));

        // 좋아요 사용자 레이아웃은 한 줄로 제한
        PeopleWhoLikeLayout.setMaxLine(1);

        // 댓글 기능 구성
        commentListLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentListLayoutManager.setAutoMeasureEnabled(false);
        commentListView.setLayoutManager(commentListLayoutManager);

        commentListAdapter = new CommentListAdapter(this, picasso);
        // Owner and like taps go to the presenter. A row tap inserts a mention of that comment's
        // author.
        commentListAdapter.setItemListener(new CommentListAdapter.ItemListener() {
            @Override
            public void onOwner(int user) {
                presenter.showCommentOwnerDetail(user);
            }

            @Override
            public void onLike(int comment) {
                presenter.likeComment(comment);
            }

            @Override
            public void onItemClick(int position) {
                addUserMention(position);
            }
        });

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView != null) {
                    View view = scrollView.getChildAt(0);
                    // diff is how far the content's bottom lies below the visible bottom. With a
                    // child bottom of 3000, a height of 1800 and a scrollY of 1200, diff is 0, so
                    // the next comment page is requested.
                    int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                    if (diff <= 0) {
                        presenter.commentLoadLoadNext();
                    }
                }
            }
        });

        commentListView.setAdapter(commentListAdapter);
        commentListView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getDrawable(this, R.drawable.list_view_divider)));
        // With nested scrolling off, the list moves with the outer ScrollView instead of scrolling
        // on its own.
        commentListView.setNestedScrollingEnabled(false);
        commentListView.setHasFixedSize(false);

        // Comments are loaded as the "Feed" model type for the current intent's id, or -1 when the
        // extra is missing.
        int intentId = getIntent().getIntExtra("id", -1);
        ModelType type = ModelType.fromString("Feed");
        presenter.commentLoad(type, intentId);

        // Commenting needs a nickname. Without one, the editor is disabled and a dialog offers a
        // profile edit. Choosing edit leaves the editor disabled until onActivityResult re-enables
        // it, and declining re-enables it right away and drops focus.
        commentContentEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                User user = User.loadInfoFromPreference(getApplication());
                if (Strings.isBlank(user.nickname)) {
                    commentContentEdit.setEnabled(false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.comment_required_user_nickname))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.yes_want_to_make),
                                    (dialog, id) -> {
                                        // 프로필 변경
                                        ProfileEditActivity.startForResult(this, REQUEST_PROFILE_EDIT);
                            })
                            .setNegativeButton(getString(R.string.no_dont_want_to_make),
                                    (dialog, id) -> {
                                        dialog.dismiss();
                                        commentContentEdit.setEnabled(true);
                                        commentContentEdit.clearFocus();
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
        commentContentEdit.getOnFocusChangeListener().onFocusChange(commentContentEdit, false);
        // While a finger is down on the editor, the ScrollView is told not to intercept, so the
        // editor can scroll its own text. ACTION_UP hands scrolling back. Returning false lets the
        // editor still handle the touch.
        commentContentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent mEvent) {
                scrollView.requestDisallowInterceptTouchEvent(true);
                int action = mEvent.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP :
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        commentSubmitButton.setOnClickListener(v -> {
            String content = commentContentEdit.getText().toString().trim();
            // A blank or whitespace-only comment is not sent; focus moves to the editor with a
            // warning.
            if (Strings.isBlank(content)) {
                showCommentContentRequired();
                return;
            }

            ArrayList<Mentions> mentions = new ArrayList<Mentions>();
            // Each mention span becomes a Mentions with the user's id, display text and the span's
            // start and end offsets in the editor text.
            List<MentionSpan> mSpans = commentContentEdit.getMentionsText().getMentionSpans();
            for (int i = 0; i < mSpans.size(); i++) {
                MentionSpan span = mSpans.get(i);
                Mentionable m = span.getMention();
                int start = commentContentEdit.getMentionsText().getSpanStart(span);
                int end = commentContentEdit.getMentionsText().getSpanEnd(span);
                Mentions mention = new Mentions(m.getSuggestibleId(), m.getSuggestiblePrimaryText(), start, end);
                mentions.add(mention);
            }

            presenter.submitComment(content, mentions);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PROFILE_EDIT) {
            commentContentEdit.setEnabled(true);
            commentContentEdit.clearFocus();
        } else if(requestCode == REQUEST_FULL_VIDEO_ACTIVITY) {
            Log.d("onActivityResult = ", String.valueOf(data.getIntExtra("seekSecond", 0)));
            postVideoWidget.setVideoUrl(videoUrl);
            postVideoWidget.seekTo(data.getIntExtra("seekSecond", 0));
            postVideoWidget.startPlay();
        }
    }

    @Override
    public void scrollToComments() {
        // Posted so the scroll to the bottom runs after the pending layout, once the comments are
        // measured.
        scrollView.post(() -> {
            scrollView.fullScroll(View.FOCUS_DOWN);
        });
    }

    @Override
    public void setLike(boolean like, int likes, List<User> likedUser) {
        likeButton.setSelected(like);
        // Writes the count as plain digits, so 12345 appears as "12345" here.
        likesView.setText(String.valueOf(likes));
        initLikedUser(likedUser);
    }

    @Override
    public void openShare(Post post) {
        customShareDialog.setPost(post);
        customShareDialog.openShare();
    }

    @Override
    public void openUserDetail(int user) {
        UserDetailActivity.start(this, user, false);
    }

    @Override
    public void setCommentLike(int position, boolean like, int likes) {
        commentListAdapter.setLike(position, like, likes);
    }

    @Override
    public void showErrorMessage(String error) {
        Toasts.info(this, error).show();
    }

    @Override
    public void resetCommentContent() {
        // Empties the editor, which also removes its mention spans, and hides the keyboard after a
        // successful send.
        commentContentEdit.setText("");
        Keyboards.hideKeyboard(commentContentEdit);
    }

    public void showCommentContentRequired() {
        commentContentEdit.requestFocus();
        Toasts.warning(this, R.string.comment_content_required).show();
    }

    @Override
    public void showAddCommentError() {
        Toasts.error(this, R.string.comment_send_error).show();
    }

    @Override
    public void showDeleteCommentError() {
        Toasts.error(this, R.string.comment_delete_error).show();
    }

    @Override
    public void showCommentAccusationError(String errorMessage) {
        Toasts.error(this, errorMessage).show();
    }

    @Override
    public void dismiss() {
        if (backToHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    @Override
    public void removePost(int post) {
        // Broadcasts the deleted post's id on the default bus so subscribed screens can drop it,
        // then closes this one.
        bus.post(new PostDeleteEvent(post));
        dismiss();
    }

    @Override
    public void removeFailed() {
        Toasts.info(this, R.string.post_destroy_failed).show();
    }

    @Override
    public void setComments(List<Comment> comments) {
        commentListAdapter.set(comments);

        User user = User.loadInfoFromPreference(this);
        List<Integer> mentionIds = new ArrayList<>();
        mentionIds.add(user.getSuggestibleId());

        mentionsLoader = new MentionsLoader(comments);
    }

    @Override
    public void appendComments(List<Comment> comments) {
        commentListAdapter.append(comments);

        if (mentionsLoader != null) {
            mentionsLoader.appendUserData(comments);
        }
    }

    public static void startPost(Context context, int post) {
        // Opens a post: comments flag off, not from push.
        PostDetailActivity.start(context, true, post, false,false);
    }

    public static void startStory(Context context, int post, boolean comments,boolean fromPush) {
        PostDetailActivity.start(context, false, post, comments,fromPush);
    }

    /**
     * The extra keys written here must match the ones dataLoad reads.
     */
    public static void start(Context context, boolean post, int id, boolean comments,boolean fromPush) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("post", post);
        intent.putExtra("id", id);
        intent.putExtra("comments", comments);
        intent.putExtra("back_to_home", fromPush);
        context.startActivity(intent);
    }

    // 좋아요 누른 사용자 아바타 목록 설정
    public void initLikedUser(List<User> likedUser){
        // A null or empty list hides the whole liked section. Otherwise the avatars are cleared
        // and one tappable avatar is inflated per user, opening that user's detail.
        if (likedUser != null && likedUser.size() > 0) {
            View view = null;
            likedLayout.setVisibility(View.VISIBLE);
            PeopleWhoLikeLayout.removeAllViews();
            LayoutInflater inflater = getLayoutInflater();
            for (User u : likedUser) {
                view = inflater.inflate(R.layout.story_user_emotion_layout, null);
                picasso.load(u.avatar)
                        .fit().centerCrop()
                        .placeholder(R.drawable.ic_itemcard_defaultprofile)
                        .transform(new CropCircleTransformation())
                        .into((ImageView) view.findViewById(R.id.user_avatar));
                view.setOnClickListener(v -> UserDetailActivity.start(this, u.id, false));
                PeopleWhoLikeLayout.addView(view);
            }
        }else{
            likedLayout.setVisibility(View.GONE);
        }
    }

    // 댓글 작성자를 멘션으로 추가
    public void addUserMention(final int position) {
        // Looks up suggestions by the author's name, leaving out the current user and users
        // already mentioned. The author's mention is inserted only if the author is among the
        // results by user id. Tapping your own comment, or one whose author is already mentioned,
        // therefore inserts nothing.
        Comment comment = commentListAdapter.getItem(position);
        User user = comment.owner;
        QueryToken token = new QueryToken(user.name);
        mentionsLoader.setExcludeUserId(getExcludeUserId());
        List<User> userList = mentionsLoader.getSuggestions(token);
        boolean containUser = userList != null && userList.size() > 0 ? true : false;
        if (containUser) {
            // 내가 작성을 시도하는 유저의 닉네임이 가지고 있을때에만 아래로직 실행
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).getUserId() == user.getUserId()) {
                    // Inserts at the cursor without replacing any typed "@" query. The trailing
                    // space separates it from what follows.
                    commentContentEdit.insertMentionWithoutToken(user);
                    commentContentEdit.append(" ");
                    commentContentEdit.requestFocus();
                    return;
                }
            }
        }
    }

    /** SpyGlass 라이브러리 구현 개별 구성*/
    @Override
    public List<String> onQueryReceived(QueryToken queryToken) {
        // Suggestions are computed synchronously and delivered through onReceiveSuggestionsResult
        // before this returns, so nothing is left pending for a bucket.
        mentionsLoader.setExcludeUserId(getExcludeUserId());
        List<User> suggestions = mentionsLoader.getSuggestions(queryToken);
        onReceiveSuggestionsResult(new SuggestionsResult(queryToken, suggestions), BUCKET);
        return null;
    }

    /**
     * Returns the current user's id plus the id of every mention already in the editor. That user
     * cannot be suggested, and nobody can be mentioned twice.
     */
    private ArrayList<Integer> getExcludeUserId() {
        // excludeUser, 자기 자신은 자동 태그 목록에 포함하지 않음
        User user = User.loadInfoFromPreference(this);
        ArrayList<Integer> excludeUser = new ArrayList<Integer>();
        excludeUser.add(user.getSuggestibleId());
        List<MentionSpan> mSpans = commentContentEdit.getMentionsText().getMentionSpans();
        for (int i = 0; i < mSpans.size(); i++) {
            MentionSpan span = mSpans.get(i);
            Mentionable m = span.getMention();
            excludeUser.add(m.getSuggestibleId());
        }
        return excludeUser;
    }

    @Override
    public void onReceiveSuggestionsResult(SuggestionsResult result, String bucket) {
        List suggestions = result.getSuggestions();
        // A new adapter for each query result. displaySuggestions then keeps the popup open only
        // when the list is non-empty.
        userListPopup.setAdapter(new UserListAdapter(this, picasso, suggestions));
        userListPopup.show();

        boolean display = suggestions != null && suggestions.size() > 0;
        displaySuggestions(display);
    }

    @Override
    public void displaySuggestions(boolean display) {
        if (display) {
            userListPopup.show();
        } else {
            userListPopup.dismiss();
        }
    }

    @Override
    public boolean isDisplayingSuggestions() {
        // False before the popup exists or while it is dismissed.
        return (userListPopup != null && userListPopup.isShowing());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        User user = (User) adapterView.getItemAtPosition(i);
        userListPopup.dismiss();

        commentContentEdit.insertMention(user);
        commentContentEdit.append(" ");
        commentContentEdit.requestFocus();
    }

    /** 해쉬태그 붙은 단어 */
    private SpannableStringBuilder hashTagSetText(Context mContext, Spanned data) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder(data);
        Pattern pattern = Pattern.compile("#\\w+");
        Matcher matcher = pattern.matcher(data.toString());
        // The builder copies the text of data, so match indices from this string line up with
        // positions in ssb.
        final String text =data.toString();

        while (matcher.find()) {
            final int start = matcher.start();
            final int end = matcher.end();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    SearchResultActivity.start(mContext, text.substring(start + 1, end), true);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                }
            };

            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.accent)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The color and click spans cover the same range, exclusive at the end, so text typed
            // after a hashtag does not join it.
            ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
