/*
 * Shows one weekly meal recommendation whose id arrives in the "id" intent extra. onCreate injects
 * the API and Picasso, binds the views, creates a FoodMenuView.Presenter and requests the week
 * through getWeek, and a pull to refresh repeats that request. setFoodMenu renders what
 * presenter.getWeekRecommendation() holds: the toolbar title, the video or a visible toolbar, the
 * price button and a new list adapter. Like changes go out on the EventBus, and the BookMarkEvent
 * this activity posts is also received by its own onEvent, which updates the adapter. The video
 * position is saved in onPause and restored in onResume.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.data.event.WeeklyBookMarkEvent;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.comment.CommentListActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoViewWidget;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.ScrapToast;
import screwdriver.util.TrackerUtil;

public class FoodMenuActivity extends HaemukjaActivity implements FoodMenuView {

    @Inject
    protected Picasso picasso;
    @Inject
    protected HaemukjaApi haemukjaApi;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.recipe_videoview)
    RecipeVideoViewWidget recipeVideoview;
    @BindView(R.id.materialPriceBtnLayout)
    LinearLayout materialPriceBtnLayout;
    @BindView(R.id.materialPriceBtn)
    Button materialPriceBtn;

    /**
     * Registered in onCreate and unregistered in onDestroy. The registration is what delivers
     * BookMarkEvent to onEvent.
     */
    private EventBus bus = EventBus.getDefault();
    private ScrapToast scrapToast;
    private String id;
    private FoodMenuListAdapter foodMenuListAdapter;
    private FoodMenuView.Presenter presenter;
    private LinearLayoutManager listLayoutManager;

    /**
     * The request code for the comment screen, checked in onActivityResult to read back the
     * comment count.
     */
    private static final int REQUEST_COMMENT_REFRESH = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is obtained and injected before super.onCreate, so picasso and haemukjaApi
        // are set before any other setup here.
        component = Injector.obtain(getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu);
        ButterKnife.bind(this);
        bus.register(this);

        presenter = new FoodMenuView.Presenter(this, haemukjaApi, this);
        presenter.takeView(this);

        id = getIntent().getStringExtra("id");

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);

        // The toolbar stays hidden until setFoodMenu finds that the recommendation has no video.
        toolbar.setVisibility(View.GONE);

        toolbar.setNavigationOnClickListener(v -> FoodMenuActivity.this.onBackPressed());

        drawToolbarUnderLine(View.VISIBLE);

        materialPriceBtn.setOnClickListener(view -> {
            // Reads the recommendation at click time, so the button assumes setFoodMenu has
            // already run and made it visible.
            TrackerUtil.clickTrackEvent(this, "meal_plan", "price_check", presenter.getWeekRecommendation().label);
            Log.d("추천 식단 이름 = ",presenter.getWeekRecommendation().label);
            MaterialPriceActivity.start(this, presenter.id,false);
        });

        listLayoutManager = new LinearLayoutManager(this);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(listLayoutManager);

        refresh.setColorSchemeResources(R.color.refresh_progress);
        refresh.setOnRefreshListener(() -> {
            presenter.getWeek(id);

        });

        presenter.getWeek(id);
    }


    private void drawToolbarUnderLine(int visible) {
        // On versions above KitKat the shadow view is always hidden, whatever value is passed in.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            toolbarShadow.setVisibility(View.GONE);
        else
            toolbarShadow.setVisibility(visible);
    }

    public static void start(Context context, String id) {
        Intent i = new Intent(context, FoodMenuActivity.class);
        i.putExtra("id", id);
        context.startActivity(i);
    }

    /**
     * The finish argument is not read, so this behaves like start(context, id).
     */
    public static void start(Context context, String id, boolean finish) {
        Intent i = new Intent(context, FoodMenuActivity.class);
        i.putExtra("id", id);
        context.startActivity(i);
    }

    /**
     * Creates a new adapter on every call, so each refresh rebuilds the list.
     */
    @Override
    public void setFoodMenu() {

        try {
            // make the toolbar title scroll as a marquee
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            TextView textView = (TextView) f.get(toolbar);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.requestFocus();
            textView.setSingleLine(true);
            textView.setSelected(true);
            // A repeat limit of -1 makes the marquee repeat without end.
            textView.setMarqueeRepeatLimit(-1);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Without a video URL only the toolbar is shown. Otherwise the video widget is set up and
        // starts playing once it is prepared.
        if (TextUtils.isEmpty(presenter.getWeekRecommendation().vod)) {
            toolbar.setVisibility(View.VISIBLE);
        } else {


            String[] qualityText = this.getResources().getStringArray(R.array.video_qulity_text);


            // Quality labels are matched to videos by position, so the first video gets the first
            // string in the array, and so on.
            for(int i= 0; i<presenter.getWeekRecommendation().vods.size();i++){
                presenter.getWeekRecommendation().vods.get(i).text = qualityText[i];
            }

            String videoUrl = presenter.getWeekRecommendation().vod;

            // The first label is passed as the starting quality.
            String quality = qualityText[0];

            recipeVideoview.setVisibility(View.VISIBLE);
            recipeVideoview.initialize(this,
                    RecipeVideoViewWidget.ActivityType.FoodMenuVideo,presenter.getWeekRecommendation().vods,quality
                    );


            recipeVideoview.setVideoURI(Uri.parse(videoUrl));
            recipeVideoview.setOnPrepareCompleteListener(new RecipeVideoViewWidget.OnPrepareCompleteListener() {
                @Override
                public void onPrepareComplete() {
                    recipeVideoview.start();
                }
            });
        }

        getSupportActionBar().setTitle(presenter.getWeekRecommendation().label);
        if(presenter.getWeekRecommendation().priceAvailable){
            materialPriceBtnLayout.setVisibility(View.VISIBLE);
        } else {
            materialPriceBtnLayout.setVisibility(View.GONE);

        }
        foodMenuListAdapter = new FoodMenuListAdapter(picasso, this, presenter);
        recyclerview.setAdapter(foodMenuListAdapter);
    }

    /**
     * Returns true only when the active network is Wi-Fi and connected or connecting. No active
     * network, mobile data or any other type returns false.
     */
    public Boolean isWifiNetWork() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        if (activeInfo != null) {
            if (activeInfo.getType() == connMgr.TYPE_WIFI && activeInfo.isConnectedOrConnecting()) {
                return true;
            } else if (activeInfo.getType() == connMgr.TYPE_MOBILE && activeInfo.isConnectedOrConnecting()) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLike(int index, boolean like, int likeCount) {
        // This event is also handled by onEvent in this activity, so the list row is updated
        // through the bus, not directly.
        EventBus.getDefault().post(new BookMarkEvent(index, like, likeCount));
        showScrapToast(like);
    }

    @Override
    public void setWeeklyLike(int index, boolean like, int likeCount) {
        EventBus.getDefault().post(new WeeklyBookMarkEvent(index, like, likeCount));
        showScrapToast(like);
    }

    /**
     * Does nothing until setFoodMenu has created the adapter.
     */
    public void onEvent(BookMarkEvent event) {
        if (foodMenuListAdapter == null) {
            return;
        }
        foodMenuListAdapter.setLike(event.id, event.isLike, event.likeCount);
    }

    @Override
    public void showRefreshing() {
        // The change is posted to the refresh view's queue, so it runs on the UI thread after the
        // current frame. The null check covers a view reference cleared by then.
        refresh.post(new Runnable() {
            @Override
            public void run() {
                if (refresh != null) {
                    refresh.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void hideRefreshing() {
        refresh.post(new Runnable() {
            @Override
            public void run() {
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // While the video is full screen, this leaves full screen instead of closing the activity.
        if (recipeVideoview.isFullScreen) {
            recipeVideoview.setFullScreen(!recipeVideoview.isFullScreen);
        } else {
            finish();
            overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
        }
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
    public void openComment(ModelType type, int id) {
        CommentListActivity.startForResult(this, type, id, REQUEST_COMMENT_REFRESH);
    }

    @Override
    public void showLoadingRetry() {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    /**
     * Cancels any toast still showing before creating a new one, so repeated likes do not stack
     * toasts.
     */
    private void showScrapToast(boolean isLike) {
        if (scrapToast != null)
            scrapToast.cancel();
        scrapToast = new ScrapToast(this);
        scrapToast.showToast(isLike, 0);
    }

    private void dismissScrapToast() {
        if (scrapToast != null && scrapToast.isVisible()) {
            scrapToast.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The video is stopped and the bus registration removed before the presenter drops the
        // view.
        recipeVideoview.stop();
        bus.unregister(this);
        dismissScrapToast();
        presenter.dropView(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through the presenter instead of closing the activity directly.
        presenter.back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The comment screen returns its total in "commentTotalCount", which defaults to 0 when
        // absent. Only item 0 is redrawn to show it.
        if (REQUEST_COMMENT_REFRESH == requestCode) {
            if (data != null) {
                int commentCount = data.getIntExtra("commentTotalCount", 0);
                presenter.getWeekRecommendation().commentCount = commentCount;
                foodMenuListAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Zero until the first onPause, so the first onResume seeks to the start.
     */
    int lastVideoPosition = 0;

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            ViewGroup.LayoutParams layoutParams = recipeVideoview.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            recipeVideoview.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = recipeVideoview.getLayoutParams();
            // The normal height is 227 times the display density, with the density cast to int
            // first. A density of 3.0 gives 681 pixels.
            layoutParams.height = (int)getResources().getDisplayMetrics().density * 227;
            recipeVideoview.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes from the position saved in onPause and restarts playback.
        recipeVideoview.seekTo(lastVideoPosition);
        recipeVideoview.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lastVideoPosition = recipeVideoview.getCurrentPosition();
        recipeVideoview.pause();
    }
}
