/*
 * Shows one video recipe: the screen loads a recipe by id through a presenter, fills the header,
 * stats, purchase link and video player, and puts a tip fragment below them. The flow is onCreate
 * → presenter.load → the view callbacks (showLoading, setRecipe, setLike, dismiss) → user actions
 * routed back to the presenter. The screen registers on the default EventBus for seek and reload
 * events. It also joins a shared list of open video screens that caps how many stay alive. The
 * recipe, the id and the saved playback position are kept as fields, so later clicks, reloads and
 * lifecycle callbacks all act on the latest load.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.igaworks.adbrix.IgawAdbrix;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SettingLocalLanguage;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.data.event.RecipeFollowWriteEvent;
import com.calderex.haemukja.ui.CustomShareDialog;
import com.calderex.haemukja.ui.DateTimes;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.comment.CommentListActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailTipFragmnet;
import com.calderex.haemukja.ui.recipevideo.event.SeekTimeEvent;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import screwdriver.preference.StringPreference;
import screwdriver.ui.ScrapToast;
import screwdriver.util.TrackerUtil;

public class RecipeVideoActivity extends HaemukjaActivity implements RecipeVideoView {

    /**
     * Request code for the comment list; onActivityResult matches it to read back the updated
     * comment total.
     */
    private static final int REQUEST_COMMENT_REFRESH = 2;
    public RecipeVideoView.Presenter presenter;
    /**
     * Playback position saved in onPause and restored in onResume, in milliseconds as returned by
     * the video widget.
     */
    int lastVideoPosition = 0;
    private int id;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.recipe_video_content_view)
    LinearLayout recipeVideoContentView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recipe_videoview)
    RecipeVideoViewWidget recipeVideoview;
    @BindView(R.id.recipe_video_info)
    LinearLayout recipeVideoInfo;
    @BindView(R.id.levelRating)
    RatingBar levelRating;
    @BindView(R.id.levelText)
    TextView levelText;
    @BindView(R.id.cookingTime)
    ImageView cookingTime;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.likes)
    TextView likes;
    @BindView(R.id.comments)
    TextView comments;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.recipe_title)
    TextView recipeTitle;
    @BindView(R.id.recipe_date)
    TextView recipeDate;
    @BindView(R.id.recipe_name)
    TextView recipeName;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.loading)
    LoadingView loading;
    @BindView(R.id.btn_play_icook)
    RelativeLayout btnPlayIcook;
    @BindView(R.id.material_purchase_text)
    TextView materialPurchaseText;
    @BindView(R.id.purchase_button)
    LinearLayout purchaseButton;
    @Inject
    @SettingLocalLanguage
    StringPreference settingLocalLanguage;
    /**
     * True when the screen was opened from a push; it turns on push tracking in setRecipe and the
     * return to HomeActivity in dismiss.
     */
    private boolean backToHome = false;
    /**
     * Titles for SectionPagerAdapter; getCount uses this list's size, so pages exist only after
     * setRecipe fills it.
     */
    private final List<String> pageTitles = new ArrayList<>();
    private Recipe recipe;
    private EventBus bus = EventBus.getDefault();
    private CustomShareDialog customShareDialog;
    private ScrapToast scrapToast;

    /**
     * Caps the shared list of open video screens: with three or more already open, the oldest is
     * finished before the new one starts. The new instance adds itself in onCreate and removes
     * itself in onDestroy.
     */
    public static void start(Context context, int id, boolean backToHome) {
        if (recipeVideoDetailActivitys.size() > 2) {
            recipeVideoDetailActivitys.get(0).finish();
        }
        IgawAdbrix.retention("contents_view");
        Intent intent = new Intent(context, RecipeVideoActivity.class);
        intent.putExtra("back_to_home", backToHome);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public RecipeVideoActivity() {
        // The dialog is built here, before any view exists; initBottomSheetDialog is called in
        // onCreate once the layout is set.
        customShareDialog = new CustomShareDialog(this, 0, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Injection must come first: settingLocalLanguage and haemukjaApi are read just below.
        component.inject(this);
        // The locale is switched before setContentView so that strings inflated from the layout
        // already use the chosen language.
        changeUILanguage(settingLocalLanguage.get());
        setContentView(R.layout.recipe_video_activity);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        bus.register(this);
        customShareDialog.initBottomSheetDialog();
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);
        recipeVideoDetailActivitys.add(this);

        // Keeps the display on while this screen is visible, so it does not turn off during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loading.setOnRetryListener(() -> presenter.reload());

        final Intent intent = getIntent();
        backToHome = intent.getBooleanExtra("back_to_home", false);
        // With no "id" extra the id is -1, and that value is still passed to presenter.load.
        id = intent.getIntExtra("id", -1);

        presenter = new RecipeVideoView.Presenter(haemukjaApi);
        presenter.takeView(this);
        presenter.load(id);
    }

    public static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    public static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    /**
     * Sets both the JVM default locale and the resource configuration to the stored language code.
     * API 24 and up use setLocale; older versions assign the locale field directly.
     */
    private void changeUILanguage(String lang) {
        Configuration config = getResources().getConfiguration();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSystemLocale(config, locale);
        } else {
            setSystemLocaleLegacy(config, locale);
        }
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes from the position saved in onPause, or from 0 on the first resume.
        recipeVideoview.seekTo(lastVideoPosition);
        recipeVideoview.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lastVideoPosition = recipeVideoview.getCurrentPosition();
        recipeVideoview.pause();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: cancel the toast, leave the shared list, stop the video and unregister
        // from the bus, then detach from the presenter before the superclass runs.
        dismissScrapToast();

        recipeVideoDetailActivitys.remove(this);
        recipeVideoview.stop();
        bus.unregister(this);
        presenter.dropView(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the presenter instead of the default finish, so the presenter decides
        // whether and how the screen closes.
        presenter.back();
    }

    @Override
    public void showLoading() {
        loading.show();
    }

    @Override
    public void hideLoading() {
        loading.hide();
        recipeVideoContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingRetry() {
        loading.showRetry();
    }

    /**
     * Sets the rating bar height to the pot drawable's minimum height so the bar fits its icons.
     * Only levels 0 to 3 are mapped; any other level leaves the previous rating and text
     * unchanged.
     */
    public void setRating(Recipe recipe) {
        levelRating.setVisibility(View.VISIBLE);
        final Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_pot_off);
        final int height = drawable.getMinimumHeight();
        final LayoutParams layoutParams = levelRating.getLayoutParams();
        layoutParams.height = height;
        levelRating.setLayoutParams(layoutParams);
        if (0 == recipe.level) {
            levelRating.setRating(0);
            levelText.setText(getString(R.string.recipe_info_difficulty_app_0));
        } else if (1 == recipe.level) {
            levelRating.setRating(1);
            levelText.setText(getString(R.string.recipe_info_difficulty_app_1));
        } else if (2 == recipe.level) {
            levelRating.setRating(2);
            levelText.setText(getString(R.string.recipe_info_difficulty_app_2));
        } else if (3 == recipe.level) {
            levelRating.setRating(3);
            levelText.setText(getString(R.string.recipe_info_difficulty_app_3));
        }
    }

    public void setTime(Recipe recipe) {
        this.cookingTime.setImageResource(R.drawable.icon_clock_orange);
        String time = recipe.cookingTime;
        // The cooking time string is joined directly to the localized minute suffix, for example
        // "30" plus the suffix.
        this.timeText.setText(time + getString(R.string.minute));
    }

    /**
     * Reads the first direction's text for a markdown-style link. For "[Kit](u)" the button text
     * becomes "Kit" and a click opens "u" with ACTION_VIEW. Only the first match counts, and the
     * bracket group must be followed directly by the parenthesis group. With no directions or no
     * match, the button is left as it is.
     */
    public void setVisiblePurchaseButton(Recipe recipe) {
        if ((recipe.directions != null) && (recipe.directions.isEmpty() == false)) {
            String data = recipe.directions.get(0).content;
            // First direction may carry a "[label](url)" purchase link
            Pattern pattern = Pattern.compile("(\\[.*?\\])" + "(\\(.*?\\))");
            Matcher matcher = pattern.matcher(data);
            if (matcher.find()) {
                // replace strips every bracket or parenthesis inside the captured group, not only
                // the outer pair.
                String tempSbraces = matcher.group(1).replace("[", "").replace("]", "");
                String finalSbraces = matcher.group(2).replace("(", "").replace(")", "");
                materialPurchaseText.setText(tempSbraces);
                purchaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HaemukjaApplication.logEvent("buy_detail", recipe.name, "video");
                        Intent store_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalSbraces));
                        startActivity(store_intent);
                    }
                });
                purchaseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called after every successful load, including reloads triggered by RecipeFollowWriteEvent.
     * It rebinds all listeners and views to the new recipe. The lambdas capture the parameter, so
     * clicks always act on the latest recipe.
     */
    @Override
    public void setRecipe(final Recipe recipe) {
        recipeVideoContentView.setVisibility(View.VISIBLE);
        this.recipe = recipe;

        // Push-opened screens report the open once per load and notify the presenter with the
        // recipe id.
        if (backToHome) {
            TrackerUtil.clickTrackEvent(this, "push_open", "recipe", recipe.name);
            presenter.updatePushResponse("Recipe", id);
        }

        btnPlayIcook.setVisibility(View.VISIBLE);
        btnPlayIcook.setOnClickListener(v -> {
            // The click does nothing when the recipe has no icook URL, even though the button is
            // always shown.
            if (!TextUtils.isEmpty(recipe.icookUrl)) {
                TrackerUtil.clickTrackEvent(this, "iCook", "top_play_btn", recipe.name);
                IcookWebActivity.start(this, recipe.icookUrl);
            }
        });

        customShareDialog.setRecipe(recipe);
        setVisiblePurchaseButton(recipe);
        setRating(recipe);
        setTime(recipe);

        // Counts are formatted with US grouping, for example 12345 shows as "12,345".
        this.likes.setText(String.format(Locale.US, "%,d", recipe.bookmarksCount));
        this.comments.setText(String.format(Locale.US, "%,d", recipe.commentsCount));

        this.likes.setSelected(recipe.like);

        // The current like state is passed in, so the presenter can toggle it; the result comes
        // back through setLike.
        this.likes.setOnClickListener(v -> presenter.like(recipe.linkValue, recipe.like));
        this.comments.setOnClickListener(v -> presenter.comment(recipe.linkValue));
        this.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HaemukjaApplication.logEvent("share", recipe.name, "video");
                openShare(recipe);
            }
        });

        recipeTitle.setText(recipe.title);
        recipeDate.setText(DateTimes.formatDate(recipe.uploadedAt));
        recipeName.setText(recipe.name);

        ownerName.setOnClickListener(v -> UserDetailActivity.start(this, recipe.user.id, false));
        ownerName.setText("by " + recipe.user.name);

        // Quality labels are assigned by index: the i-th video URL gets the i-th entry of the
        // string array.
        String[] videoQulityText = getResources().getStringArray(R.array.video_qulity_text);
        for (int i = 0; i < recipe.videosUrl.size(); i++) {
            recipe.videosUrl.get(i).text = videoQulityText[i];
        }

        final String[] selectedQulity = {""};
        final String[] videoUri = {""};
        videoUri[0] = recipe.videoUrl;
        // Playback starts with the first quality label and the recipe's default video URL.
        selectedQulity[0] = videoQulityText[0];
        recipeVideoview.initialize(this, RecipeVideoViewWidget.ActivityType.RecipeVideo, recipe.videosUrl, selectedQulity[0]);
        recipeVideoview.setVideoURI(Uri.parse(videoUri[0]));
        recipeVideoview.setOnPrepareCompleteListener(new RecipeVideoViewWidget.OnPrepareCompleteListener() {
            @Override
            public void onPrepareComplete() {
                // On Wi-Fi playback continues once the video is prepared. Otherwise it is started
                // and paused at once, so it waits for the user.
                if (isWifiNetWork()) {
                    recipeVideoview.start();
                } else {
                    recipeVideoview.start();
                    recipeVideoview.pause();
                }
            }
        });

        // Cleared first, so repeated loads do not add duplicate titles.
        pageTitles.clear();
        pageTitles.add(getString(R.string.cooking_info));
        pageTitles.add(getString(R.string.recommend_for_you));

        // Runs on every setRecipe, including reloads after a RecipeFollowWriteEvent. Each reload
        // replaces the fragment in the container under the same tag.
        FragmentTransaction tranaction = getSupportFragmentManager().beginTransaction();
        createDetailTipFragment(tranaction);
        tranaction.commit();
    }

    /**
     * Passes the recipe as a parcelable with the flag video=true, so the tip fragment knows it is
     * hosted by the video screen.
     */
    private void createDetailTipFragment(FragmentTransaction tranaction) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("recipe", recipe);
        bundle.putBoolean("video", true);
        tranaction.replace(R.id.detailTipFragment, RecipeDetailTipFragmnet.newInstance(bundle), "detailTipFragment");
    }

    /**
     * Returns true only for an active Wi-Fi network that is connected or connecting. Mobile data,
     * no active network and every other type return false.
     */
    public Boolean isWifiNetWork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI && activeNetInfo.isConnectedOrConnecting())
                return true;
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE && activeNetInfo.isConnectedOrConnecting())
                return false;
        }
        return false;
    }

    /**
     * Updates the cached recipe, so a later like click sends the new state. It also posts a
     * BookMarkEvent so other subscribers can update the same recipe's like state and count.
     */
    @Override
    public void setLike(int id, boolean like, int totalCount) {
        recipe.like = like;
        recipe.bookmarksCount = totalCount;

        EventBus.getDefault().post(new BookMarkEvent(id, like, totalCount));
        this.likes.setSelected(like);
        this.likes.setText(String.format(Locale.US, "%,d", totalCount));
        showScrapToast(like);
    }

    /**
     * Any previous toast is cancelled first, so rapid toggles show only the latest state instead
     * of queuing several.
     */
    private void showScrapToast(boolean like) {
        if (this.scrapToast != null) {
            this.scrapToast.cancel();
        }
        this.scrapToast = new ScrapToast(this);
        this.scrapToast.showToast(like, Toast.LENGTH_SHORT);
    }

    private void dismissScrapToast() {
        if (this.scrapToast != null && this.scrapToast.isVisible()) {
            this.scrapToast.cancel();
        }
    }

    @Override
    public void openShare(Recipe recipe) {
        customShareDialog.openShare();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing count extra resets the label to 0; a null intent leaves the label unchanged.
        if (REQUEST_COMMENT_REFRESH == requestCode && data != null) {
            int count = data.getIntExtra("commentTotalCount", 0);
            comments.setText(String.format(Locale.US, "%,d", count));
        }
    }

    @Override
    public void openComment(ModelType type, int id) {
        CommentListActivity.startForResult(this, type, id, REQUEST_COMMENT_REFRESH);
    }

    @Override
    public void showErrorMessage(String message) {
        Toasts.info(this, message).show();
    }

    /**
     * The first dismiss while in full screen only leaves full screen. Otherwise a push-opened
     * screen brings the existing HomeActivity to the front before this screen finishes with the
     * closing animation.
     */
    @Override
    public void dismiss() {
        if (recipeVideoview.isFullScreen) {
            recipeVideoview.setFullScreen(!recipeVideoview.isFullScreen);
        } else {
            if (backToHome) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
            finish();
            overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
        }
    }

    public void setFullScreen(boolean fullmode) {
        if (fullmode) {
            LayoutParams params = recipeVideoview.getLayoutParams();
            params.height = LayoutParams.MATCH_PARENT;
            recipeVideoview.setLayoutParams(params);
        } else {
            // Density is truncated to an int before scaling, so at a density of 2.625 the height
            // becomes 227 × 2 = 454 px.
            int density = (int) getResources().getDisplayMetrics().density;
            LayoutParams params = recipeVideoview.getLayoutParams();
            params.height = 227 * density;
            recipeVideoview.setLayoutParams(params);
        }
    }

    /**
     * Two-page adapter: page 0 is the tip fragment with video=true and any other position is the
     * recommend fragment, both built from the current recipe. It tracks live fragments by position
     * in a map so getFragment can return them, or null once a page is destroyed.
     */
    public class SectionPagerAdapter extends FragmentStatePagerAdapter {
        private SparseArray<Fragment> mPageReferenceMap = new SparseArray<Fragment>();

        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("recipe", recipe);
                bundle.putBoolean("video", true);
                return RecipeDetailTipFragmnet.newInstance(bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("recipe", recipe);
                return RecipeVideoDetailRecommendFragmnet.newInstance(bundle);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mPageReferenceMap.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            mPageReferenceMap.remove(position);
        }

        public Fragment getFragment(int key) {
            return mPageReferenceMap.get(key);
        }
    }

    /**
     * EventBus delivers posted events to onEvent methods by parameter type while the screen is
     * registered, from onCreate to onDestroy. This one seeks the player to the event's time.
     */
    public void onEvent(SeekTimeEvent event) {
        recipeVideoview.seekTo(event.getSeekTime());
    }

    /**
     * Reloads the same id; a successful load calls setRecipe again and replaces the tip fragment.
     */
    public void onEvent(RecipeFollowWriteEvent event) {
        presenter.load(id);
    }
}
