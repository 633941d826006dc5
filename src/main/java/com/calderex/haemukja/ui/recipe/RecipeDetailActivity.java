/*
 * Shows one recipe as a swipeable ViewPager of pages: a cover first, direction pages after, and a
 * bottom toolbar for bookmarking, sharing, comments and a directions popup. onCreate reads the
 * recipe id, an optional preview image url and flags from the intent, binds views, wires clicks to
 * a RecipeDetailView.Presenter, and asks it to load the recipe, waiting for the preview image
 * first when one is given. Loaded data and presenter decisions arrive through the RecipeDetailView
 * methods, and setRecipe builds the pager adapter plus the page-change listener that restyles
 * toolbar, arrows and title for each page. Results from the directions and comment screens come
 * back through onActivityResult to move the pager or refresh the comment count, and BookMarkEvent
 * and ViewCountEvent are posted on the default EventBus. Helpers at the end render a view into a
 * downscaled bitmap, blur it with RenderScript and set or animate view alpha.
 */
package com.calderex.haemukja.ui.recipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.internal.CallbackManagerImpl;
import com.igaworks.adbrix.IgawAdbrix;
import com.squareup.picasso.Callback;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Direction;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.data.event.ViewCountEvent;
import com.calderex.haemukja.ui.CustomShareDialog;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.comment.CommentListActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.recipe.event.ViewHeightEvent;

import de.greenrobot.event.EventBus;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import screwdriver.ui.ScrapToast;
import screwdriver.util.TrackerUtil;

/**
 * Each instance records itself in the shared recipeDetailActivitys list from onCreate until
 * onDestroy, and start reads that list to cap how many detail screens stay open.
 */
public class RecipeDetailActivity extends HaemukjaActivity implements RecipeDetailView {

    /**
     * Request code for CommentListActivity; its result carries commentTotalCount for the comment
     * counter.
     */
    private final static int REQUEST_COMMENT_REFRESH = 2;
    /**
     * Request code 0 for RecipeDirectionsActivity, also handed to the share dialog;
     * onActivityResult fades content back in whenever a result with this code returns.
     */
    private static final int DIRECTION_POPUP = 0;

    @BindView(R.id.recipe_pager) ViewPager recipePager;
    @BindView(R.id.navbar) View navbar;
    @BindView(R.id.background) ImageView backgroundView;
    @BindView(R.id.background_blurring) ImageView backgroundBlurringView;
    @BindView(R.id.background_alpha) View backgroundAlpha;
    @BindView(R.id.recipe_detail_title) TextView recipeDetailTitle;
    @BindView(R.id.like_button) LinearLayout likeButton;
    @BindView(R.id.share_button) LinearLayout shareButton;
    @BindView(R.id.direction_button) LinearLayout directionButton;
    @BindView(R.id.purchase_button) LinearLayout purchaseButton;
    @BindView(R.id.purchase_text) TextView purchaseText;
    @BindView(R.id.comment_button) LinearLayout commentButton;
    @BindView(R.id.likes) TextView likesView;
    @BindView(R.id.comments) TextView commentsView;
    @BindView(R.id.direction_image) ImageView directionImage;
    @BindView(R.id.current_direction) TextView currentDirectionView;
    @BindView(R.id.navbar_under_line) View navbarUnderLine;
    @BindView(R.id.btn_next_arrow) ImageView btnNextArrow;
    @BindView(R.id.btn_prev_arrow) ImageView btnPrevArrow;
    @BindView(R.id.back_button) ImageView backButton;
    @BindView(R.id.loading_view) LoadingView loadingView;
    @BindView(R.id.scrap_btn_image)  ImageView scrapBtnImage;
    @BindView(R.id.share_button_img) ImageView shareButtonImg;
    @BindView(R.id.tabbar_comment_img)  ImageView tabbarCommentImg;
    @BindView(R.id.front_arrow_next_layout) View frontArowNext;
    @BindView(R.id.toolbar_background)  View toolBarView;
    @BindView(R.id.share_text) TextView shareTextView;
    @BindView(R.id.view_count)  TextView viewCount;

    /**
     * Last scroll offset seen while page 0 is the left page of a scroll; starts at one half.
     */
    private float mZeroPostionOffset = .5f;
    /**
     * True when opened with back_to_home; setRecipe then tracks a push open, and dismiss brings
     * HomeActivity forward before finishing.
     */
    boolean backToHome = false;

    RecipeDetailView.Presenter presenter;
    private RecipeDetailPagerAdapter adapter;

    private ScrapToast scrapToast;
    private Recipe recipe;
    private EventBus bus = EventBus.getDefault();
    private String imageUrl;
    /**
     * -1 when the intent carries no id; passed as-is to load and comment requests.
     */
    private int recipeId;
    /**
     * Built when the activity object is constructed, with this as both context and third argument;
     * its bottom sheet is only set up in onCreate.
     */
    private CustomShareDialog customShareDialog = new CustomShareDialog(this,DIRECTION_POPUP,this);
    /**
     * Order matters: views must be bound before listeners are set on them, and injection must run
     * before the presenter is built from haemukjaApi. The click lambdas read the presenter field
     * only when tapped, so creating it after them works.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.recipe_detail_activity);
        ButterKnife.bind(this);
        recipeDetailActivitys.add(this);
        component.inject(this);

        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);
        // Keeps the display awake while this window is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        backToHome = intent.getBooleanExtra("back_to_home", false);
        recipeId = intent.getIntExtra("id", -1);
        imageUrl = intent.getStringExtra("imageUrl");
        loadingView.setOnRetryListener(() -> presenter.reload());
        backButton.setOnClickListener(v -> presenter.back());
        likeButton.setOnClickListener(v -> presenter.sendBookMark());
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("content", recipe.name);
                params.putString("item_id",String.valueOf(recipePager.getCurrentItem()));
                presenter.share();
            }
        });
        commentButton.setOnClickListener(v -> presenter.comment(recipeId));
        directionButton.setOnClickListener(v -> presenter.openDirections());
        // Arrows step the pager by one; ViewPager clamps targets outside its page range, such as
        // -1 on the first page.
        btnNextArrow.setOnClickListener(v -> {
            recipePager.setCurrentItem(recipePager.getCurrentItem() + 1);
        });
        btnPrevArrow.setOnClickListener(v -> {
            recipePager.setCurrentItem(recipePager.getCurrentItem() - 1);
        });

        presenter = new RecipeDetailView.Presenter(haemukjaApi);
        presenter.takeView(this);
        customShareDialog.initBottomSheetDialog();
        // Action buttons stay hidden until setRecipe calls init(true).
        init(false);

        getRecipeInfoCall();

        // Opened to jump straight to comments; the flag is removed from the intent after use so
        // later getIntent reads no longer carry it.
        if (intent.getBooleanExtra("isComment", false)) {
            intent.removeExtra("isComment");
            presenter.comment(recipeId);
        }
    }

    /**
     * With a preview image, the recipe request is sent only after the image load finishes, whether
     * the image shows or fails.
     */
    private void getRecipeInfoCall() {
        if(imageUrl==null){
            presenter.load(recipeId);


        }else{
            // centerCrop fills the background with the preview whatever its ratio; onError also
            // loads, so a broken preview url never blocks the recipe request.
            picasso.load(imageUrl)
                    .noFade()
                    .fit()
                    .centerCrop() //이미지 찍혀서 들어온 것 비율 상관없이 wrapping 방식.
                    .into(backgroundView, new Callback() {
                        @Override public void onSuccess() {
                            presenter.load(recipeId);
                        }

                        @Override public void onError() {
                            presenter.load(recipeId);
                        }
                    });
        }

    }

    /**
     * true shows like, share, comment and the view count and hides the next arrow; false hides all
     * of them; both branches leave the directions button and the previous arrow hidden.
     */
    private void init(boolean value){
        if(value){
            likeButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            commentButton.setVisibility(View.VISIBLE);
            directionButton.setVisibility(View.GONE);

            btnNextArrow.setVisibility(View.GONE);
            btnPrevArrow.setVisibility(View.INVISIBLE);
            viewCount.setVisibility(View.VISIBLE);
        }else{
            likeButton.setVisibility(View.INVISIBLE);
            shareButton.setVisibility(View.INVISIBLE);
            commentButton.setVisibility(View.INVISIBLE);
            directionButton.setVisibility(View.GONE);
            btnNextArrow.setVisibility(View.INVISIBLE);
            btnPrevArrow.setVisibility(View.INVISIBLE);
            viewCount.setVisibility(View.GONE);
        }
    }

    /**
     * Registered only while resumed, so non-sticky events posted while paused are not delivered
     * here.
     */
    @Override protected void onResume() {
        bus.register(this);
        super.onResume();
    }

    @Override protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    /**
     * Rather than reuse this instance, finishes it and opens a fresh one for the new id, with
     * back_to_home and isComment false and no imageUrl.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        recipeId = intent.getIntExtra("id", -1);
        start(this, recipeId, false,false,null);
    }

    /**
     * Cancels pending Picasso work before dropping the view, so the load callbacks in
     * getRecipeInfoCall and setRecipe are not run for a destroyed screen.
     */
    @Override protected void onDestroy() {
        dismissScrapToast();
        requestCancel();

        presenter.dropView(this);
        recipeDetailActivitys.remove(this);
        super.onDestroy();
    }

    /**
     * Also asks lruCache to clear entries for the recipe image uri; skipped when no recipe arrived
     * or it had no image.
     */
    private void requestCancel() {
        picasso.cancelRequest(backgroundView);
        if (recipe != null && recipe.image != null) {
            lruCache.clearKeyUri(recipe.image);
        }
    }

    /**
     * Back goes through the same presenter.back call as the on-screen back button instead of
     * finishing directly.
     */
    @Override public void onBackPressed() {
        presenter.back();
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

    /**
     * Stores the loaded recipe and fills the screen from it. When no preview image was passed in,
     * the recipe image is loaded first, and the title, counters and pager are only filled once
     * that image load finishes, whether it succeeds or fails.
     */
    @Override public void setRecipe(final Recipe recipe) {

        this.recipe = recipe;
        // Only for screens opened with back_to_home: tracks a push_open click with the recipe name
        // and reports the open through updatePushResponse.
        if (backToHome) {
            TrackerUtil.clickTrackEvent(this, "push_open", "recipe",recipe.name);
            presenter.updatePushResponse("Recipe", recipeId);
        }
        customShareDialog.setRecipe(recipe);

        // Broadcasts the fresh view count for this recipe id so other EventBus subscribers can
        // update their copy.
        EventBus.getDefault().post(new ViewCountEvent(recipeId, recipe.viewCount));

        // centerInside here, unlike the preview's centerCrop, so the whole recipe image is shown.
        if(imageUrl==null){
            picasso.load(recipe.image)
                    .noFade()
                    .fit()
                    .centerInside()
                    .into(backgroundView, new Callback() {
                        @Override public void onSuccess() {
                            recipeDetailTitle.setText(recipe.title);
                            likeButton.setSelected(recipe.like);
                            // Locale.US grouping: 12345 bookmarks show as 12,345.
                            likesView.setText(String.format(Locale.US, "%,d", recipe.bookmarksCount));
                            commentsView.setText(String.format(Locale.US, "%,d", recipe.commentsCount));
                            // Result is the view-count label followed by a space and the grouped
                            // count, e.g. the label then " 1,024".
                            viewCount.setText(getResources().getString(R.string.recipe_view_count)+String.format(Locale.US," %,d", recipe.viewCount));
                            adapter = new RecipeDetailPagerAdapter(getSupportFragmentManager(), recipe);
                            recipePager.setAdapter(adapter);
                            recipePager.addOnPageChangeListener(onPageChangeListener);
                            // ViewPager does not report the starting page to a newly added
                            // listener, so the page 0 setup is run by hand.
                            onPageChangeListener.onPageSelected(0);
                            init(true);
                        }

                        @Override public void onError() {
                            // Failure runs the same fill as success, so a bad image url still
                            // shows the recipe.
                            onSuccess();
                        }
                    });

        }else{
            // The preview image already finished loading before the recipe was requested, so the
            // screen is filled at once.
            recipeDetailTitle.setText(recipe.title);
            likeButton.setSelected(recipe.like);
            likesView.setText(String.format(Locale.US, "%,d", recipe.bookmarksCount));
            commentsView.setText(String.format(Locale.US, "%,d", recipe.commentsCount));
            viewCount.setText(getResources().getString(R.string.recipe_view_count)+String.format(Locale.US," %,d", recipe.viewCount));
            adapter = new RecipeDetailPagerAdapter(getSupportFragmentManager(), recipe);
            recipePager.setAdapter(adapter);
            recipePager.addOnPageChangeListener(onPageChangeListener);
            onPageChangeListener.onPageSelected(0);
            init(true);
        }

    }

    /**
     * Styles the chrome: white icons and text over a clear tint while page 0 is the left page of
     * the scroll, grey icons and text over an opaque light tint on every later page.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left page of the current scroll, so this branch also covers dragging
            // from the cover toward page 1 until page 1 fully takes over.
            if (position == 0) {
                navbarUnderLine.setVisibility(View.INVISIBLE);
                tabbarCommentImg.setImageResource(R.drawable.icon_comment_nor);

                shareButtonImg.setImageResource(R.drawable.icon_share_nor);

                commentsView.setTextColor(Color.parseColor("#ffffff"));

                likesView.setTextColor(Color.parseColor("#ffffff"));

                shareTextView.setTextColor(Color.parseColor("#ffffff"));

                scrapBtnImage.setImageResource(R.drawable.icon_tabbar_favorite_first);


                // 255 * 0 gives alpha 0, a fully transparent tint, so the background image shows
                // through on the cover.
                backgroundAlpha.setBackgroundColor(Color.argb((int)(255.0f*0.0f), 0, 0, 0));
                toolBarView.setBackgroundColor(Color.parseColor("#33000000"));

                mZeroPostionOffset = positionOffset;
            } else {
                navbarUnderLine.setVisibility(View.VISIBLE);


                toolBarView.setBackgroundResource(R.drawable.recipe_bottom_toolbar_border);

                scrapBtnImage.setImageResource(R.drawable.icon_tabbar_favorite_more);
                shareButtonImg.setImageResource(R.drawable.icon_share_prs);
                tabbarCommentImg.setImageResource(R.drawable.icon_comment_prs);
                backgroundAlpha.setBackgroundColor(Color.argb(255,248,248,248));

                commentsView.setTextColor(Color.parseColor("#989898"));

                likesView.setTextColor(Color.parseColor("#989898"));

                shareTextView.setTextColor(Color.parseColor("#989898"));

            }
        }

        // Branch order matters: page 0 is checked first, then the last two pages by adapter count,
        // and any other page is treated as a direction page. setVisiblePromotionContent runs last
        // in every branch and has the final say on the directions button.
        @Override public void onPageSelected(int position) {
            setCurrentDirectionEnabled(position > 0);
            setCurrentCountEnable(position == 0);
            if(position==0){
                setRecipeTitleEnabled(false);
                setVisibleToAllContent(true, false);
                btnPrevArrow.setVisibility(View.INVISIBLE);
                btnNextArrow.setVisibility(View.GONE);

                recipeDetailTitle.setVisibility(View.GONE);
                navbarUnderLine.setVisibility(View.GONE);

                frontArowNext.setVisibility(View.VISIBLE);

                toolBarView.setVisibility(View.VISIBLE);

                setBackBtnColor(true);
                setVisiblePromotionContent(recipe,position,false);
            }else if(position==recipePager.getAdapter().getCount()-2){
                frontArowNext.setVisibility(View.GONE);
                setVisibleToAllContent(false, false);

                toolBarView.setVisibility(View.VISIBLE);

                setCurrentDirectionEnabled(false);
                setBackBtnColor(false);
                setVisiblePromotionContent(recipe,position,false);
            }else if(position==recipePager.getAdapter().getCount()-1) {

                // Last page: the bottom toolbar is hidden too.
                frontArowNext.setVisibility(View.GONE);

                setVisibleToAllContent(false, false);


                toolBarView.setVisibility(View.INVISIBLE);

                setBackBtnColor(false);
                setVisiblePromotionContent(recipe,position,false);
            }else{
                // Middle pages show the title and may swap the directions button for a purchase
                // link.
                frontArowNext.setVisibility(View.GONE);
                setVisibleToAllContent(false, false);
                setRecipeTitleEnabled(true);

                toolBarView.setVisibility(View.VISIBLE);

                setBackBtnColor(false);
                setVisiblePromotionContent(recipe,position,true);
            }



            // Counter reads position of (directions + 1); with 5 directions, page 3 shows "3 of
            // 6".
            setCurrentDirection(position, recipe.directions.size() + 1);
        }

        @Override public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three independent checks, so one result can trigger more than one of them.
        if (requestCode == DIRECTION_POPUP) {
            // Reverses the fade-out that openDirections started.
            setVisibleToAllContent(true, true);
        }

        if (REQUEST_COMMENT_REFRESH == requestCode && data != null){
            int totalCount = data.getIntExtra("commentTotalCount",0);
            commentsView.setText(String.format(Locale.US, "%,d", totalCount));
        }

        // Any other OK result except the Facebook share callback is read for an index, and the
        // pager moves to index + 1, so index 2 opens page 3.
        if (resultCode == Activity.RESULT_OK && requestCode != CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode()) {
            int index = data.getIntExtra("index", 0);
            moveTo(index + 1);
        }
    }

    public void moveTo(int position) {
        recipePager.setCurrentItem(position);
    }



    /**
     * Writes the new state back into presenter.recipe so later presenter actions see the updated
     * like flag and count.
     */
    @Override public void setLike(int recipeId, boolean like, int bookmarksCount) {
        EventBus.getDefault().post(new BookMarkEvent(recipeId, like, bookmarksCount));
        showScrapToast(like);
        likeButton.setSelected(like);
        likesView.setText(String.format(Locale.US, "%,d", bookmarksCount));
        presenter.recipe.like = like;
        presenter.recipe.bookmarksCount = bookmarksCount;
    }

    /**
     * Cancels a toast still showing so repeated taps replace it rather than queue behind it.
     */
    private void showScrapToast(boolean like) {
        if (scrapToast != null) {
            scrapToast.cancel();
        }
        scrapToast = new ScrapToast(RecipeDetailActivity.this);
        scrapToast.showToast(like, 0);
    }

    private void dismissScrapToast() {
        if (scrapToast != null && scrapToast.isVisible()) {
            scrapToast.cancel();
        }
    }

    @Override public void openShare(Recipe recipe) {
        customShareDialog.openShare();
    }

    @Override public void openDirections(Recipe recipe) {
        setVisibleToAllContent(false, true);
        RecipeDirectionsActivity.startActivityForResult(this, recipe, DIRECTION_POPUP);
    }

    @Override public void openComment(ModelType modelType, int recipeId) {
        CommentListActivity.startForResult(this,modelType,recipeId,REQUEST_COMMENT_REFRESH);
    }

    @Override public void showErrorMessage(String message) {
        Toasts.info(this, message).show();
    }

    /**
     * On page directions + 3 (page 8 with 5 directions) back steps to page directions + 2 instead
     * of closing. Otherwise the screen closes, first bringing HomeActivity forward for
     * back_to_home opens; without a loaded recipe with directions it simply closes.
     */
    @Override public void dismiss() {
        if (presenter != null && presenter.recipe != null && presenter.recipe.directions != null) {
            if (recipePager.getCurrentItem() == presenter.recipe.directions.size() + 3) {
                recipePager.setCurrentItem(presenter.recipe.directions.size() + 2);
            } else {
                if (backToHome) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
                aniFinish();
            }
        } else {
            aniFinish();
        }
    }

    /**
     * overridePendingTransition follows finish so the exit uses the right-slide animation pair.
     */
    private void aniFinish() {
        finish();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    /**
     * Returns early when the title already has the requested state, so repeated page events do not
     * reset visibility; the underline follows the title.
     */
    void setRecipeTitleEnabled(boolean enabled) {
        recipeDetailTitle.setSelected(true);
    	if(enabled) {
            if(recipeDetailTitle.getVisibility() == View.VISIBLE) return;
    		recipeDetailTitle.setVisibility(View.VISIBLE);
            navbarUnderLine.setVisibility(View.VISIBLE);

            
        }else {
        	if(recipeDetailTitle.getVisibility() == View.INVISIBLE) return;
        	recipeDetailTitle.setVisibility(View.INVISIBLE);
            navbarUnderLine.setVisibility(View.INVISIBLE);
        }
    }

    void setCurrentDirectionEnabled(boolean enabled) {
        directionButton.setVisibility((enabled)? View.VISIBLE : View.GONE);
    }

    void setCurrentDirection(int current, int total) {
        // Locale.US with grouping, so totals above 999 read like "1,200".
        currentDirectionView.setText(String.format(Locale.US, "%,d of %,d", current, total));
    }

    void setCurrentCountEnable(boolean enabled) {
        viewCount.setVisibility((enabled) ? View.VISIBLE : View.GONE);
    }

    /**
     * With fade, only alpha is animated over 1000 ms and visibility is left as it was; without
     * fade, the arrows, title and underline switch visibility at once and the navbar background is
     * set, a resource of 0 removing it.
     */
    public void setVisibleToAllContent(boolean visible, boolean fade) {
        if (fade) {
            if (visible) {
                fadeIn(navbar);
                fadeIn(recipePager);
                fadeIn(toolBarView);
                fadeIn(btnNextArrow);
                fadeIn(btnPrevArrow);
            } else {
                fadeOut(navbar);
                fadeOut(recipePager);
                fadeOut(toolBarView);
                fadeOut(btnNextArrow);
                fadeOut(btnPrevArrow);
            }
        } else {
            btnPrevArrow.setVisibility((visible ? View.VISIBLE : View.GONE));
            btnNextArrow.setVisibility((visible ? View.VISIBLE : View.GONE));
            navbar.setBackgroundResource((visible ? R.drawable.recipe_detail_header_background : 0));
            recipeDetailTitle.setVisibility((visible ? View.VISIBLE : View.GONE));
            navbarUnderLine.setVisibility((visible ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * Only direction pages pass visible true; position 2 maps to directions[0], so position 1 or
     * below has no direction and keeps the directions button.
     */
    private void setVisiblePromotionContent(Recipe recipe, int position,boolean visible){
        if(visible){
           String content = null;
           Direction direction = null;
           if(1 < position){
               direction = recipe.directions.get(position - 2);
               content = direction.content;
           }

            if(content==null || direction == null){
                purchaseButton.setVisibility(View.GONE);
                directionButton.setVisibility(View.VISIBLE);
            }else{
                // Content may hold a "[label](url)" purchase link
                Pattern pattern = Pattern.compile("(\\[.*?\\])"+"(\\(.*?\\))");
                // Reluctant groups take the first pair only: in "Stir [Buy pan](pan-page) then
                // [x](y)" group 1 is "[Buy pan]" and group 2 is "(pan-page)".
                Matcher matcher = pattern.matcher(content);
                if(matcher.find()){
                    // Every square bracket is stripped, including any inside the label, giving
                    // "Buy pan".
                    String purchaseTextContent = matcher.group(1).replace("[","").replace("]","");
                    purchaseText.setText(purchaseTextContent);
                    // Likewise every parenthesis is removed from the url text, giving "pan-page".
                    String finalUrl = matcher.group(2).replace("(","").replace(")","");
                    // The listener captures this page's url and position, and is replaced each
                    // time a page with a link is selected.
                    purchaseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HaemukjaApplication.logEvent("buy_detail",recipe.name,String.valueOf(position));
                            Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                            startActivity(browseIntent);
                        }
                    });

                    directionButton.setVisibility(View.GONE);
                    purchaseButton.setVisibility(View.VISIBLE);
                }else{
                    purchaseButton.setVisibility(View.GONE);
                    directionButton.setVisibility(View.VISIBLE);
                }
            }

        }else{
            purchaseButton.setVisibility(View.GONE);
            directionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Animates alpha only; the view's visibility is left unchanged.
     */
    private void fadeIn(View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", 0.0f, 1.0f).setDuration(1000);
        anim.start();
    }

    private void fadeOut(View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.0f).setDuration(1000);
        anim.start();
    }

    /**
     * When more than two detail screens are recorded, the oldest is finished first: with three
     * open, starting a fourth finishes the first. It leaves the list only once its onDestroy runs.
     */
    public static void start(Context context, int recipeId,boolean pushBoolean,boolean isComment,String imageUrl) {
        if(recipeDetailActivitys.size()>2){
            recipeDetailActivitys.get(0).finish();
        }
        // Counts a contents_view retention event on every start.
        IgawAdbrix.retention("contents_view");
        Intent i = new Intent(context, RecipeDetailActivity.class);
        i.putExtra("back_to_home", pushBoolean);
        i.putExtra("id", recipeId);
        i.putExtra("imageUrl",imageUrl);
        i.putExtra("isComment",isComment);
        context.startActivity(i);
    }

    /**
     * true nudges the view 25 px left and back, false 25 px right and back, while alpha dips to
     * 0.5; both animators repeat indefinitely in 1000 ms cycles.
     */
    private void arrowAnimationPlay (View v, boolean direction) {

        ObjectAnimator animation;
        if(direction){
            animation = ObjectAnimator.ofFloat(v, "translationX",0,-25f,0);
        }else{
            animation = ObjectAnimator.ofFloat(v, "translationX",0,25f,0);
        }
        animation.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator anim = ObjectAnimator.ofFloat(v,"alpha",1f,0.5f,1f);
        anim.setInterpolator(new AccelerateInterpolator());

        animation.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animation,anim);
        set.setDuration(1000);
        set.start();
    }


    /**
     * Renders the background at half size, blurs it with radius 10 and shows the result; the
     * half-size source can be recycled afterwards because apply blurs into a separate copy.
     */
    public void setBlurImage() {
        backgroundBlurringView.setImageBitmap(null);
        backgroundBlurringView.setVisibility(View.VISIBLE);

        Bitmap bitmap = drawViewToBitmap(backgroundView, backgroundView.getWidth(), backgroundView.getHeight(), 2);
        Bitmap blurBitmap = apply(this, bitmap, 10);
        backgroundBlurringView.setImageBitmap(blurBitmap);
        bitmap.recycle();
    }

    public void clearBlurImage() {
        backgroundBlurringView.setVisibility(View.GONE);
        backgroundBlurringView.setImageBitmap(null);
    }

    /**
     * A maxImageLineSize of 2 halves each side: a 1080x1920 view gives a 540x960 bitmap.
     */
    public Bitmap drawViewToBitmap( View v, int width, int height, int maxImageLineSize) {
        return drawViewToBitmap(v, width, height, 0f, 0f, maxImageLineSize);
    }

    /**
     * Size and translation are both divided by the factor, and the canvas is scaled down so the
     * whole view fits the smaller bitmap; a factor of 1 leaves it unscaled.
     */
    public Bitmap drawViewToBitmap( View v, int width, int height, float translateX, float translateY, int maxImgaeLineSize) {
        float scale = 1.0f / maxImgaeLineSize;

        Bitmap bitmap = Bitmap.createBitmap( (int)(width * scale - translateX / maxImgaeLineSize), (int)(height * scale - translateY / maxImgaeLineSize), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.translate(-translateX / maxImgaeLineSize, -translateY / maxImgaeLineSize);
        if (maxImgaeLineSize > 1) {
            c.scale(scale, scale);
        }
        v.draw(c);
        return bitmap;
    }

    /**
     * The input bitmap is left untouched: the blur runs from an Allocation of image into a
     * separate output that is copied into a mutable copy. ScriptIntrinsicBlur accepts radii above
     * 0 up to 25, and the U8_4 element matches ARGB_8888 bitmaps such as those from
     * drawViewToBitmap. All four RenderScript objects are destroyed before returning.
     */
    public static Bitmap apply(Context context, Bitmap image, int radius) {
        Bitmap blurredBitmap = image.copy(image.getConfig(), true);

        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);

        output.copyTo(blurredBitmap);

        rs.destroy();
        input.destroy();
        output.destroy();
        script.destroy();

        return blurredBitmap;
    }

    /**
     * API 12 and later have View.setAlpha and ViewPropertyAnimator.
     */
    public static boolean isPostHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }


    /**
     * Older devices get a zero-length AlphaAnimation held with fillAfter, which changes how the
     * view draws but not its alpha property.
     */
    @SuppressLint("NewApi")
    public static void setAlpha(View v, float alpha) {
        if (isPostHoneycomb()) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
    }

    /**
     * The API 12+ path animates from the view's current alpha and reads only alpha2; the older
     * path runs from alpha1 to alpha2 and posts endAction through a Handler on the calling
     * thread's looper, so it runs after the animation callback returns.
     */
    public static void animateAlpha(final View v, float alpha1, float alpha2 , int duration, final Runnable endAction) {
        if (isPostHoneycomb()) {
            ViewPropertyAnimator va = v.animate().alpha(alpha2).setDuration(duration);
            if (endAction != null) {
                va.setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        endAction.run();
                    }

                });
            }
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha1, alpha2);
            alphaAnimation.setDuration(duration);
            alphaAnimation.setFillAfter(true);
            if (endAction != null) {
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation animation) {
                    }

                    @Override public void onAnimationEnd(Animation animation) {
                        new Handler().post(endAction);
                    }

                    @Override public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            v.startAnimation(alphaAnimation);
        }
    }

    /**
     * greenrobot EventBus 2 rejects register for a class with no onEvent method, so this handler
     * lets onResume register; received ViewHeightEvents cause no action.
     */
    public void onEvent(ViewHeightEvent event) {
    }

    /**
     * White back arrow on the cover page, grey one elsewhere.
     */
    private void setBackBtnColor(boolean isWhite){
        if(isWhite){
            backButton.setImageResource(R.drawable.btn_back);
        }else{
            backButton.setImageResource(R.drawable.btn_back_gray);
        }
    }

    /**
     * Builds the blur on first use, sets its alpha, and lays a light grey tint at alpha 255 -
     * maxTintAlpha; maxTintAlpha 55 gives tint alpha 200.
     */
    private void setBlurAlpha(float alpha, int maxTintAlpha) {
        if (backgroundBlurringView.getVisibility() != View.VISIBLE) {
            setBlurImage();
        }


        setAlpha(backgroundBlurringView, alpha);
        backgroundAlpha.setBackgroundColor(Color.argb(255 - maxTintAlpha, 248, 248, 248));

    }

    /**
     * Same as setBlurAlpha but with a black tint, the tint colour the cover page uses.
     */
    private void setRevertBlurAlpha(float alpha, int maxTintAlpha) {
        if (backgroundBlurringView.getVisibility() != View.VISIBLE) {
            setBlurImage();
        }

        setAlpha(backgroundBlurringView, alpha);
        backgroundAlpha.setBackgroundColor(Color.argb(255 - maxTintAlpha, 0, 0, 0));
    }
}
