/*
 * Video player widget that inflates its own layout and wires the play, seek, fullscreen, back and
 * quality controls. Playback calls go to a media handler, and controller show and hide calls go to
 * a controller handler. The host must call one of the initialize overloads before the video is
 * prepared, because they store the activity and the screen size that the prepare callback and
 * doLayout use. Once the player is prepared, the widget records the video's height-to-width ratio,
 * fills in the duration and seek range, and lays itself out. doLayout then picks the screen
 * orientation and the size of the video area from that ratio, the fullscreen flag and the activity
 * type. Choosing an entry in the quality bottom sheet swaps the video source in place.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.VideosUrl;
import com.calderex.haemukja.ui.foodmenu.FoodMenuActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import screwdriver.ui.DividerItemDecoration;
import screwdriver.ui.IconButton;

/**
 * 레시피 동영상 플레이어 뷰를 담당하는 위젯
 */
public class RecipeVideoViewWidget extends FrameLayout {
    /**
     * Decides which activity class setFullScreen and the back button cast the host to, and whether
     * doLayout may resize the video area; it never does for PostDetailVideo.
     */
    public enum ActivityType {
        RecipeVideo, FoodMenuVideo, PostDetailVideo
    }

    /**
     * Video height divided by width, set in onPrepared; 0 means not yet prepared, and a value
     * above 1 means the video is taller than wide.
     */
    private float VIDEO_RATIO = 0f;
    /**
     * Fixed height in pixels from setVideoHeight; 0 means unset, and doLayout then falls back to
     * VIDEO_HEIGHT_PORTRAIT.
     */
    private int LAYOUT_HEIGHT = 0;

    private ActivityType activityType;

    private Activity activity;

    private RelativeLayout layoutVideo;
    private VideoViewCustom videoView;
    private View layoutVideoController;
    private TextView tvCurrentPosition;
    private TextView tvDuration;
    private ImageView ivPlayPause;
    private ImageView ivFullscreen;
    private SeekBar seekBar;
    private Uri videoUri;

    /**
     * Height of the video area outside fullscreen when no fixed height is set: screen width times
     * VIDEO_RATIO, computed in onPrepared.
     */
    private int VIDEO_HEIGHT_PORTRAIT;

    /**
     * Display size in pixels captured by initialize; it stays 0 until then.
     */
    private int SCREEN_HEIGHT;
    private int SCREEN_WIDTH;

    private RecipeVideoViewWidgetMediaHandler recipeVideoViewWidgetMediaHandler;
    private RecipeVideoViewWidgetControllerHandler recipeVideoViewWidgetControllerHandler;

    /**
     * Defaults, replaced by styled attributes in the constructor or by the setters; the icon
     * setters only store the id, so a new icon appears at the next icon change, while the seek bar
     * setters apply at once.
     */
    private int toFullScreenIcon = R.drawable.btn_videoplayer_full_screen;
    private int toBaseScreenIcon = R.drawable.btn_videoplayer_basic_screen;
    private int playIcon = R.drawable.btn_videoplay_medium;
    private int pauseIcon = R.drawable.btn_videostop_medium;
    private int seekBarProgressDrawable = R.drawable.video_seekbar_progress;
    private int seekBarThumb = R.drawable.video_seekbar_thumb;
    private int currentPositionColor = -1;
    private int durationColor = -1;
    /**
     * Current mode; the fullscreen button toggles it, and onPrepared lays out in whichever mode is
     * already set.
     */
    public boolean isFullScreen = false;
    private Context context;
    private RelativeLayout recipeVideoControllerLayout;

    private ImageView ivBack;

    private ProgressBar loadingProgress;

    private TextView settingsQuilyBtn;

    /**
     * Quality choices shown in the bottom sheet; the adapter holds this same list object, and
     * initialize replaces it only when given a non-empty list.
     */
    private List<VideosUrl> videoQuality = new ArrayList<>();

    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;

    public RecipeVideoViewWidget(Context context) {
        this(context, null);
    }

    public RecipeVideoViewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instance field initializers, including the listener fields declared further down, run as
     * soon as super returns, so init can already attach them.
     */
    public RecipeVideoViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.recipe_video_view_widget, this);

        // 속성값(new)을 읽어서 변수에 적용
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RecipeVideoView, defStyleAttr, 0);
        // The numeric arguments are positions in the RecipeVideoView styleable array; each getter
        // keeps the field's current default when the attribute is absent, and recycle must come
        // after the last read.
        toFullScreenIcon        = array.getResourceId(7, toFullScreenIcon);
        toBaseScreenIcon        = array.getResourceId(6, toBaseScreenIcon);
        playIcon                = array.getResourceId(3, playIcon);
        pauseIcon               = array.getResourceId(2, pauseIcon);
        seekBarProgressDrawable = array.getResourceId(4, seekBarProgressDrawable);
        seekBarThumb            = array.getResourceId(5, seekBarThumb);
        currentPositionColor    = array.getColor(0, currentPositionColor);
        durationColor           = array.getColor(1, durationColor);
        array.recycle();

        // init must run before initHandlers, which passes on the controller layout that init looks
        // up; initVideo assigns videoView, which every playback call needs.
        init();
        initVideo();
        initHandlers();
    }

    public class Item {
        private String url;
        public Item(String url) {
            this.url = url;
        }
    }

    /**
     * Shows one button per quality entry and reports the chosen entry's url and label to the
     * listener.
     */
    public static class MagazineBottomSheetItemAdapter extends RecyclerView.Adapter<MagazineBottomSheetItemAdapter.ViewHolder> {
        public interface ItemListener {
            void onItemClick(String url, String quality);
        }

        private List<VideosUrl> mItems;
        private ItemListener mListener;

        public MagazineBottomSheetItemAdapter(List<VideosUrl> items, ItemListener listener) {
            this.mItems = items;
            this.mListener = listener;
        }

        /**
         * Rows read mListener when clicked, so a listener set here also applies to rows that are
         * already bound.
         */
        public void setListener(ItemListener listener) {
            this.mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.magazine_bottom_sheet_adapter, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindTo(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.icon_btn)
            IconButton iconButton;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * The click listener is replaced on every bind because holders are recycled for other
             * positions; a listener set once would keep reporting the first entry bound.
             */
            public void bindTo(VideosUrl url) {
                iconButton.setOnClickListener(v -> mListener.onItemClick(url.url, url.text));
                iconButton.setText(url.text);
            }
        }
    }

    /**
     * Builds a new dialog, list and adapter on every call, over the current videoQuality list;
     * initialize calls it, and so does each tap on the quality button.
     */
    public void initBottomSheetDialog() {
        mBottomSheetDialog = new BottomSheetDialog(getContext());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View sheetView = inflater.inflate(R.layout.magazine_bottom_sheet, null);

        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getDrawable(getContext(), R.drawable.magazine_bottom_sheet_list_view_divider)));

        MagazineBottomSheetItemAdapter adapter = new MagazineBottomSheetItemAdapter(videoQuality, new MagazineBottomSheetItemAdapter.ItemListener() {
            @Override
            public void onItemClick(String url, String quality) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                settingsQuilyBtn.setText(quality);
                setVideoURI(Uri.parse(url));
            }
        });

        recyclerView.setAdapter(adapter);

        sheetView.setFitsSystemWindows(true);
        mBottomSheetDialog.setContentView(sheetView);

        // The sheet view only has a parent after setContentView, so this lookup must follow it;
        // BottomSheetBehavior.from throws IllegalArgumentException if that parent carries no
        // BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Puts the sheet back into the collapsed state whenever the dialog closes.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * 레시피 영상 플레이어 뷰를 초기화하는 함수
     * @param activity 레시피 영상 플레이어 액티비티
     * @param activityType 활동 유형
     */
    public void initialize(Activity activity, ActivityType activityType, List<VideosUrl> videoQuality, String quality) {
        // Stores the host and the type that doLayout, setFullScreen and the back button rely on;
        // this overload also shows the loading spinner, which onPrepared hides.
        this.activity = activity;
        this.activityType = activityType;

        loadingProgress.setVisibility(View.VISIBLE);

        // Screen size as of this call; doLayout uses SCREEN_WIDTH as the fullscreen height of a
        // wide video and as the normal width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SCREEN_WIDTH        = displayMetrics.widthPixels;
        SCREEN_HEIGHT       = displayMetrics.heightPixels;

        // With a null or empty list, the quality button is hidden, and the earlier list and dialog
        // are left as they were.
        if (videoQuality != null && !videoQuality.isEmpty()) {
            settingsQuilyBtn.setText(quality);
            settingsQuilyBtn.setVisibility(View.VISIBLE);

            this.videoQuality = videoQuality;

            initBottomSheetDialog();
        } else {
            settingsQuilyBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Same setup, but without the spinner or the quality button; the visibility argument, a View
     * constant such as View.GONE, goes to the controller layout.
     */
    public void initialize(Activity activity, ActivityType activityType, int visibility) {
        this.activity = activity;
        this.activityType = activityType;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SCREEN_WIDTH        = displayMetrics.widthPixels;
        SCREEN_HEIGHT       = displayMetrics.heightPixels;

        recipeVideoControllerLayout.setVisibility(visibility);
    }

    /**
     * 레시피 영상 플레이어 뷰를 초기화하는 함수
     */
    private void init() {
        // Each id must exist in the inflated layout; a missing one leaves its field null, and the
        // calls below then throw NullPointerException.
        layoutVideoController   = findViewById(R.id.layout_controller);
        ivPlayPause             = findViewById(R.id.iv_play_pause);
        tvCurrentPosition       = findViewById(R.id.tv_current_position);
        tvDuration              = findViewById(R.id.tv_duration);
        ivFullscreen            = findViewById(R.id.iv_fullscreen);
        seekBar                 = findViewById(R.id.seek_bar_video);

        ivBack                  = findViewById(R.id.back_button);

        loadingProgress         = findViewById(R.id.loading_progress);

        settingsQuilyBtn        = findViewById(R.id.settingQuilyBtn);

        recipeVideoControllerLayout = findViewById(R.id.recipe_video_controller_layout);

        // Applies the values read from the attributes; the seek bar setters dereference seekBar,
        // so they must follow its lookup.
        ivPlayPause.setImageResource(this.playIcon);
        setCurrentPositionColor(currentPositionColor);
        setDurationColor(durationColor);
        ivFullscreen.setImageResource(this.toFullScreenIcon);
        setSeekBarProgressDrawable(seekBarProgressDrawable);
        setSeekBarThumb(seekBarThumb);

        ivBack.setOnClickListener(mBackClickListener);
        ivPlayPause.setOnClickListener(mPlayPauseClickListener);
        ivFullscreen.setOnClickListener(mFullscreenClickListener);
        seekBar.setOnSeekBarChangeListener(mSeekChangeLinstener);

        settingsQuilyBtn.setOnClickListener(mSettingsQuilyClickListener);
    }

    /**
     * 위젯 미디어 업데이트 및 이벤트 처리 핸들러
     */
    private void initHandlers() {
        // The media handler gets the whole widget; the controller handler gets only the controller
        // layout that it shows and hides.
        recipeVideoViewWidgetMediaHandler = new RecipeVideoViewWidgetMediaHandler(getContext(),this);
        recipeVideoViewWidgetControllerHandler = new RecipeVideoViewWidgetControllerHandler(getContext(), layoutVideoController);
    }

    /**
     * 레시피 영상 플레이어 뷰를 초기화하는 함수
     */
    private void initVideo() {
        layoutVideo = findViewById(R.id.layout_video);
        videoView   = findViewById(R.id.v_video);
        // A tap anywhere on the video area toggles the controller.
        layoutVideo.setOnClickListener(mLayoutClickListener);
        // The prepared listener finishes the layout once the video's dimensions are known; the
        // error listener takes errors away from VideoView's own handling.
        videoView.setOnPreparedListener(mPreparedListener);
        videoView.setOnCompletionListener(mCompletionListener);
        videoView.setOnErrorListener(mPlayerErrorListener);
    }

    /**
     * 미디어 재생한다
     */
    public void start() {
        // Shows the pause icon, then shows the controller with any pending hide cancelled and with
        // animation.
        recipeVideoViewWidgetMediaHandler.start();
        ivPlayPause.setImageResource(pauseIcon); // change image
        showController();
    }

    /**
     * 미디어 일시정지한다.
     */
    public void pause() {
        // showController(false) forwards as showController(true, false), so the controller appears
        // without animation.
        recipeVideoViewWidgetMediaHandler.pause();
        ivPlayPause.setImageResource(playIcon); // change image
        showController(false);
    }

    /**
     * 미디어 재생을 중지한다.
     */
    public void stop() {
        // Ends playback through the handler's dismiss; the icons and the controller are left
        // unchanged.
        recipeVideoViewWidgetMediaHandler.dismiss();
    }

    /**
     * 지정된 위치로 플레이어를 이동한다.
     * @param position 이동할 위치정보
     */
    public void seekTo(int position) {
        // The position goes to the handler unchanged; the controller is then shown with animation.
        recipeVideoViewWidgetMediaHandler.seekTo(position);
        showController();
    }

    /**
     * 플레이어 컨트롤러를 보여준다.
     */
    public void showController() {
        showController(true);
    }

    /**
     * 플레이어 컨트롤러를 보여준다.
     */
    public void showController(boolean animated) {
        showController(true, animated);
    }

    /**
     * 플레이어 컨트롤러를 보여준다.
     */
    public void showController(boolean cancelExisting, boolean animated) {
        recipeVideoViewWidgetControllerHandler.showController(cancelExisting, animated);
    }

    /**
     * 플레이어 컨트롤러 뷰를 숨긴다.
     */
    public void hideController() {
        recipeVideoViewWidgetControllerHandler.hideController();
    }

    /**
     * 플레이어 뷰 화면 구성을 변경한다.
     * @param isFullScreen 전체화면 여부
     */
    public void doLayout(boolean isFullScreen) {
        // The flag is recorded first, so isFullScreen matches what this call lays out.
        this.isFullScreen = isFullScreen;
        videoView.setFullScreen(isFullScreen);

        // The playing state is read before the pause, so playback resumes at the end only if it
        // was running.
        boolean isPlaying = videoView.isPlaying();

        recipeVideoViewWidgetMediaHandler.pause();

        // A video taller than wide is always portrait; otherwise fullscreen means landscape and
        // normal means portrait, except that a PostDetailVideo with an unknown ratio stays
        // portrait. For example, 1920x1080 gives a ratio of 0.5625 and goes landscape in
        // fullscreen, while 1080x1920 gives 1.78 and stays portrait.
        if (1.0f < VIDEO_RATIO) {
            // portrait video에 대한 설정
            // 항상 위아래로만 기기 회전 가능
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // 레시피용/전체 게시물용 액티비티에 따라 별도로 설정
            if(activityType != ActivityType.PostDetailVideo) {
                // 전체화면이면 가로, 아니면 세로로 고정
                activity.setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                if (VIDEO_RATIO == 0f) {
                    // 영상 비율을 모르는 경우 portrait으로 고정
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    // 전체화면이면 가로, 아니면 세로로 고정
                    activity.setRequestedOrientation(isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }

        // Sizing: fullscreen matches the parent's width, with the parent's height for a tall video
        // or SCREEN_WIDTH otherwise. Normal mode uses the screen width, with LAYOUT_HEIGHT if set
        // or else VIDEO_HEIGHT_PORTRAIT. With SCREEN_WIDTH 1080 and a ratio of 0.5625, the normal
        // height is 607 and the fullscreen height is 1080.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (isFullScreen) {
            // Hides the status bar in fullscreen; the other branch clears the same flag.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.width  = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (1.0f < VIDEO_RATIO) {
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else {
                params.height = SCREEN_WIDTH;
            }
            ivFullscreen.setImageResource(this.toBaseScreenIcon);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.width  = SCREEN_WIDTH;
            if (LAYOUT_HEIGHT != 0) {
                params.height = LAYOUT_HEIGHT;
            } else {
                params.height = VIDEO_HEIGHT_PORTRAIT;
            }
            ivFullscreen.setImageResource(this.toFullScreenIcon);
        }

        // The computed params apply only outside PostDetailVideo and only once the ratio is known,
        // so before prepare the area keeps its size; the window flag and the icon change
        // regardless.
        if(activityType != ActivityType.PostDetailVideo) {
            // 포스트 상세 영상이 아니고 영상 비율을 알 때에만 레이아웃 적용
            if (VIDEO_RATIO != 0f) {
                layoutVideo.setLayoutParams(params);
            }
        }

        // Resumes only what was playing before the pause above.
        if (isPlaying) recipeVideoViewWidgetMediaHandler.start();
    }

    /**
     * 미디어 전체 길이를 얻는다.
     * @return 미디어 전체 길이
     */
    public int getDuration() {
        return videoView.getDuration();
    }

    /**
     * 미디어 현재 위치를 얻는다.
     * @return 미디어 현재 위치
     */
    public int getCurrentPosition() {
        return recipeVideoViewWidgetMediaHandler.getCurrentPosition();
    }

    /**
     * Returns 0 before any video view exists.
     */
    public int getBufferPercentage() {
        if (videoView == null) {
            return 0;
        }
        return videoView.getBufferPercentage();
    }

    /**
     * 미디어 소스를 지정한다.
     * @param videoUri 미디어 소스 주소
     */
    public void setVideoURI(Uri videoUri) {
        // Stored so the click listeners can reload this source after re-creating the video view.
        this.videoUri = videoUri;

        if (videoView == null) initVideo();
        videoView.setVideoURI(videoUri);
    }

    /**
     * 캐시 프록시를 거치도록 미디어 소스를 지정한다.
     * @param videoUri 미디어 소스 주소
     */
    public void setVideoURICache(Uri videoUri) {
        // videoUri keeps the original address; only the VideoView receives the proxy address,
        // which is built from its string form.
        this.videoUri = videoUri;

        if (videoView == null) initVideo();
        String proxyUrl = HaemukjaApplication.getProxy(context).getProxyUrl(videoUri.toString());
        this.videoView.setVideoURI(Uri.parse(proxyUrl));
    }

    /**
     * 미디어 소스주소를 얻는다.
     * @return 미디어 소스 주소
     */
    public Uri getVideoUri() {
        return videoUri;
    }

    /**
     * 레시피 영상 높이와 너비의 비를 얻는다.
     * @return 영상 높이 / 영상 너비
     */
    public float getVideoRatio() {
        return VIDEO_RATIO;
    }

    /**
     * 레시피 플레이어 화면 모드 설정
     * @param isFullScreen 전체화면 여부
     */
    public void setFullScreen(boolean isFullScreen) {
        // Each branch casts the host to the class matching activityType, so a mismatched pair
        // throws ClassCastException, and a null type does nothing. The activity updates first,
        // then the layout, then the listener is notified.
        if(activityType == ActivityType.RecipeVideo) {
            RecipeVideoActivity recipeVideoActivity = (RecipeVideoActivity)activity;
            recipeVideoActivity.setFullScreen(isFullScreen);

            // 화면을 변경시킨다
            doLayout(isFullScreen);

            // 화면 설정 완료 리스너 호출
            if (fullScreenListener != null) fullScreenListener.onFullScreen(isFullScreen);
        } else if( activityType == ActivityType.FoodMenuVideo) {
            FoodMenuActivity foodMenuActivity = (FoodMenuActivity)activity;
            foodMenuActivity.setFullScreen(isFullScreen);

            // 화면을 변경시킨다
            doLayout(isFullScreen);

            // 화면 설정 완료 리스너 호출
            if (fullScreenListener != null) fullScreenListener.onFullScreen(isFullScreen);
        } else if( activityType == ActivityType.PostDetailVideo) {
            FullVideoActivity fullVideoActivity = (FullVideoActivity)activity;
            // Leaving fullscreen passes the current playback position to the post-detail activity;
            // entering fullscreen passes 0.
            fullVideoActivity.setFullScreen(isFullScreen, isFullScreen == false ? getCurrentPosition() : 0);

            // 화면을 변경시킨다
            doLayout(isFullScreen);

            // 화면 설정 완료 리스너 호출
            if (fullScreenListener != null) fullScreenListener.onFullScreen(isFullScreen);

        }
    }

    /**
     * Returns false before any video view exists.
     */
    public boolean isPlaying() {
        if (videoView == null) return false;
        return videoView.isPlaying();
    }

    //=============================== getters ===============================//

    /**
     * 영상 플레이어 뷰를 얻는다.
     * @return 영상 플레이어 뷰
     */
    protected VideoView getVideoView() {
        return videoView;
    }

    /**
     * 재생일시 중지 아이콘 이미지 뷰를 얻는다.
     * @return 재생일시 중지 아이콘 이미지 뷰
     */
    protected ImageView getPlayPauseView() {
        return ivPlayPause;
    }

    /**
     * 현재 플레이 위치 텍스트 뷰를 얻는다.
     * @return 현재 플레이 위치 텍스트 뷰
     */
    protected TextView getCurrentPositionView() {
        return tvCurrentPosition;
    }

    /**
     * 재생 전체 시간 텍스트뷰를 얻는다.
     * @return 재생 전체 시간 텍스트뷰
     */
    protected TextView getDurationView() {
        return tvDuration;
    }

    /**
     * 전체화면 아이콘 이미지 뷰를 얻는다.
     * @return 전체화면 아이콘 이미지 뷰
     */
    protected ImageView getFullscreenView() {
        return ivFullscreen;
    }

    /**
     * 재생 seekbar를 얻는다.
     * @return 재생 seekbar
     */
    protected SeekBar getSeekBar() {
        return seekBar;
    }

    //=============================== setters ===============================//

    /**
     * 전체화면 아이콘 이미지를 동적으로 설정한다.
     */
    public void setToFullScreenIcon(int resId) {
        this.toFullScreenIcon = resId;
    }

    /**
     * 기본화면 아이콘 이미지를 동적으로 설정한다.
     */
    public void setToBaseScreenIcon(int resId) {
        this.toBaseScreenIcon = resId;
    }

    /**
     * 플레이 아이콘 이미지를 동적으로 설정한다.
     */
    public void setPlayIcon(int resId) {
        this.playIcon = resId;
    }

    /**
     * 일시정지 아이콘 이미지를 동적으로 설정한다.
     */
    public void setPauseIcon(int resId) {
        this.pauseIcon = resId;
    }

    /**
     * 재생 seekbar progress drawable을 동적으로 설정한다.
     */
    public void setSeekBarProgressDrawable(int resId) {
        this.seekBarProgressDrawable = resId;
        // Unlike the icon setters, both seek bar setters apply the drawable right away as well as
        // storing it.
        seekBar.setProgressDrawable(getResources().getDrawable(resId));
    }

    /**
     * 재생 seekbar thumb drawable을 동적으로 설정한다.
     */
    public void setSeekBarThumb(int resId) {
        this.seekBarThumb = resId;
        seekBar.setThumb(getResources().getDrawable(resId));
    }

    /**
     * 현재 재생 위치 텍스트 색상을 동적으로 설정한다.
     */
    public void setCurrentPositionColorResource(int resId) {
        // Resolves the resource id to a color value, then applies it as setCurrentPositionColor
        // does.
        setCurrentPositionColor(getResources().getColor(resId));
    }

    public void setCurrentPositionColor(int color) {
        this.currentPositionColor = color;
        tvCurrentPosition.setTextColor(color);
    }

    /**
     * 재생 전체 시간 텍스트 색상을 동적으로 설정한다.
     */
    public void setDurationColorResource(int resId) {
        setDurationColor(getResources().getColor(resId));
    }

    public void setDurationColor(int color) {
        this.durationColor = color;
        tvDuration.setTextColor(color);
    }

    /**
     * 전체화면 변경 완료 리스너를 지정한다.
     *
     * @param fullScreenListener 전체화면 변경 완료 리스너 (OnFullScreenListener)
     */
    public void setOnFullScreenListener(OnFullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    /**
     * 미디어 준비 완료 리스너를 지정한다.
     *
     * @param prepareCompleteListener 미디어 준비 완료 리스너 (OnPrepareCompleteListener)
     */
    public void setOnPrepareCompleteListener(OnPrepareCompleteListener prepareCompleteListener) {
        this.prepareCompleteListener = prepareCompleteListener;
    }

    /**
     * 플레이어 오류 발생시 리스너를 지정한다.
     * @param playerErrorListener 플레이어 오류 발생 리스너 (OnPlayerErrorListener)
     */
    public void setOnPlayerErrorListener(OnPlayerErrorListener playerErrorListener) {
        this.playerErrorListener = playerErrorListener;
    }

    /**
     * 동영상 영역의 height를 설정한다
     * @param height 비디오 height 픽셀값
     */
    public void setVideoHeight(int height) {
        // The height is also remembered, so later doLayout calls in normal mode use it instead of
        // the computed height. The existing params are changed in place, and the cast requires
        // layoutVideo's params to be RelativeLayout ones.
        LAYOUT_HEIGHT = height;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutVideo.getLayoutParams();
        params.height = height;

        layoutVideo.setLayoutParams(params);
    }

    //=============================== Listeners ===============================//

    private View.OnClickListener mLayoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If the video view is missing, it is looked up again and the stored source is
            // reloaded before the tap is handled; the other listeners repeat this step.
            if(videoView == null) {
                initVideo();
                if (videoUri != null) setVideoURI(videoUri);
            }
            if (recipeVideoViewWidgetControllerHandler.isVisibleController()) {
                hideController();
            } else {
                showController();
            }
        }
    };

    private View.OnClickListener mPlayPauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(videoView == null) {
                initVideo();
                if (videoUri != null) setVideoURI(videoUri);
            }
            if(videoView.isPlaying()) {
                recipeVideoViewWidgetMediaHandler.pause();
                ivPlayPause.setImageResource(playIcon);
                showController(false);
            } else {
                // A finished video sits at a position equal to its duration, so it is rewound to 0
                // and the tap replays from the start.
                if (videoView.getCurrentPosition() == videoView.getDuration()) {
                    videoView.seekTo(0);
                }
                recipeVideoViewWidgetMediaHandler.start();
                ivPlayPause.setImageResource(pauseIcon);
                showController();
            }
        }
    };

    private View.OnClickListener mFullscreenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(videoView == null) {
                initVideo();
                if (videoUri != null) setVideoURI(videoUri);
            }

            setFullScreen(!isFullScreen);
            if (fullScreenListener != null) fullScreenListener.onFullScreen(isFullScreen);
        }
    };

    private View.OnClickListener mSettingsQuilyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rebuilds the dialog on every tap, so it always lists the current videoQuality
            // entries.
            initBottomSheetDialog();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            HaemukjaApplication.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            // Setting the peek height to the full display height opens the sheet showing its whole
            // list; the metrics come from HaemukjaApplication.getActivity(), not from the stored
            // activity.
            bottomSheetBehavior.setPeekHeight(height);

            mBottomSheetDialog.show();
        }
    };

    private View.OnClickListener mBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing is left to the host activity; the post-detail activity is also given the
            // position where playback stopped.
            if(activityType == ActivityType.RecipeVideo) {
                RecipeVideoActivity recipeVideoActivity = (RecipeVideoActivity) activity;
                recipeVideoActivity.dismiss();
            } else if(activityType == ActivityType.FoodMenuVideo) {
                FoodMenuActivity foodMenuActivity = (FoodMenuActivity) activity;
                foodMenuActivity.dismiss();
            } else if(activityType == ActivityType.PostDetailVideo) {
                FullVideoActivity fullVideoActivity = (FullVideoActivity) activity;
                fullVideoActivity.dismiss(getCurrentPosition());
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener mSeekChangeLinstener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While dragging, the controller is shown without cancelling a pending hide and
            // without animation; on release it is shown animated.
            showController(false, false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            showController(false, true);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Changes made from code are ignored, so only drags seek; progress is in seconds
            // because onPrepared sets the maximum in seconds.
            if (!fromUser) return;
            if(videoView == null) {
                initVideo();
                if (videoUri != null) setVideoURI(videoUri);
            }
            recipeVideoViewWidgetMediaHandler.seekTo(progress);
        }
    };

    private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // The float cast avoids integer division: 1080 / 1920 would give 0 in ints but gives
            // 0.5625 here. A reported width of 0 yields infinity or NaN instead of throwing.
            VIDEO_RATIO = mp.getVideoHeight() / (float) mp.getVideoWidth();
            VIDEO_HEIGHT_PORTRAIT = (int) (SCREEN_WIDTH * VIDEO_RATIO);
            videoView.setVideoRatio(VIDEO_RATIO);

            // Formats milliseconds as minutes and seconds: 125000 ms becomes 125 s, then "2:" plus
            // "05" gives "2:05"; minutes are not capped, so 3725 s shows "62:05".
            int dur = mp.getDuration() / 1000;
            String min = String.format(Locale.US, "%d", dur / 60) + ":";
            String sec = String.format(Locale.US, "%02d", dur - ((dur / 60) * 60));
            tvDuration.setText(""+ (min) + (sec));

            ivPlayPause.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);

            // The seek range is in whole seconds, matching the duration shown in the label.
            seekBar.setMax(dur);
            // Lays out in the current mode now that the ratio is known; this dereferences
            // activity, so initialize must have run first.
            doLayout(isFullScreen);

            if (prepareCompleteListener != null) prepareCompleteListener.onPrepareComplete();
        }
    };

    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // 재생이 끝나면 정지하고 컨트롤러를 보여준다.
            recipeVideoViewWidgetMediaHandler.pause();
            ivPlayPause.setImageResource(playIcon);
            // Calls the controller handler's one-argument overload directly instead of going
            // through the widget's showController methods.
            recipeVideoViewWidgetControllerHandler.showController(false);
        }
    };

    private OnPlayerErrorListener playerErrorListener;

    private MediaPlayer.OnErrorListener mPlayerErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (playerErrorListener != null) playerErrorListener.onPlayerError(what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener, and VideoView shows no error dialog of its own.
            return true;
        }
    };

    private OnFullScreenListener fullScreenListener;

    private OnPrepareCompleteListener prepareCompleteListener;

    //=============================== Interfaces ===============================//

    public interface OnPrepareCompleteListener {
        void onPrepareComplete();
    }

    public interface OnFullScreenListener {
        void onFullScreen(boolean fullscreen);
    }

    public interface OnPlayerErrorListener {
        void onPlayerError(int what, int extra);
    }

    //=============================== Save State ===============================//

    static class SavedState extends BaseSavedState {
        int stateToSave;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the same order that writeToParcel writes: superclass state first, then the int.
         */
        private SavedState(Parcel in) {
            super(in);
            this.stateToSave = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.stateToSave);
        }

        /**
         * Parcelable requires this creator to rebuild the saved state from a parcel and to
         * allocate arrays of it.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
