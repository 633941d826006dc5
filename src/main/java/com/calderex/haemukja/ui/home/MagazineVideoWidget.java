/*
 * Plays a muted, looping preview video inside a list item view, swapping it with a still image and
 * a play icon. initialize must be called with the activity before the video is prepared, because
 * onPrepared sizes the video from the screen width and the replay loop checks the activity. Once
 * the player is prepared, a handler checks once a second and restarts the video if it has stopped.
 * startPlay and stopPlay start and end that loop.
 */
package com.calderex.haemukja.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sprylab.android.widget.TextureVideoView;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.R;

import screwdriver.ui.AspectRatioImageView;

public class MagazineVideoWidget {
    private static final String TAG = MagazineVideoWidget.class.getName();

    private Activity activity;
    private View view;
    private Context context;
    private TextureVideoView videoView;
    private String proxyUrl;
    private int SCREEN_WIDTH;
    private int SCREEN_HEIGHT;
    /**
     * Derived in onPrepared as the screen width times the video's height-to-width ratio.
     */
    private int VIDEO_HEIGHT_PORTRAIT;
    private RelativeLayout layoutVideo;
    AspectRatioImageView imageView;
    ImageView playImage;
    private float VIDEO_RATIO = 0.0f;
    /**
     * Null until the first onPrepared, so stopPlay does nothing before a video has been prepared.
     */
    ReplayHandler replayHandler;

    public MagazineVideoWidget(Context context, View view) {
        this.context = context;
        this.view = view;
        initVideo();
    }

    public void stopPlay() {
        if (replayHandler != null) {
            if (playImage != null) {
                playImage.setVisibility(View.VISIBLE);
            }
            imageView.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            videoView.pause();
            // Pending keep-going messages are removed first so the stop message is not overtaken
            // by a delayed restart.
            replayHandler.removeMessages(0);
            replayHandler.sendEmptyMessage(1);
        }
    }

    public void startPlay() {
        // playImage may be absent from the layout; stopPlay and initVideo check it for null as
        // well.
        if (playImage != null) {
            playImage.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.GONE);
        layoutVideo.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        videoView.start();
        if (replayHandler != null) {
            // Removing any pending message 0 before sending a new one keeps a single once-a-second
            // chain rather than two running in parallel.
            replayHandler.removeMessages(0);
            replayHandler.sendEmptyMessage(0);
        }
    }

    public void initialize(Activity activity) {
        this.activity = activity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size is read once here. A later rotation does not update SCREEN_WIDTH.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        SCREEN_WIDTH = displayMetrics.widthPixels;
        SCREEN_HEIGHT = displayMetrics.heightPixels;
    }

    private void initVideo() {
        layoutVideo = (RelativeLayout) view.findViewById(R.id.layout_video);
        videoView = (TextureVideoView) view.findViewById(R.id.v_video);
        imageView = (AspectRatioImageView) view.findViewById(R.id.home_viewpager_item_image);
        playImage = (ImageView) view.findViewById(R.id.home_viewpager_video_icon);
        if (playImage != null) {
            playImage.setVisibility(View.VISIBLE);
        }
        imageView.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(mPreparedListener);
        videoView.setOnCompletionListener(mCompletionListener);
        videoView.setOnErrorListener(mPlayerErrorListener);
        videoView.setAudioRequest(false);
    }

    public void start() {
        videoView.start();
    }

    public void doLayout() {
        // Forces portrait and leaves full screen, then gives the video container the full screen
        // width and the derived height. The WRAP_CONTENT values are overwritten immediately.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layoutParams.width = SCREEN_WIDTH;
        layoutParams.height = VIDEO_HEIGHT_PORTRAIT;
        layoutVideo.setLayoutParams(layoutParams);
    }

    private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.d(TAG, "onPrepared");
            // Zero volume on both channels keeps the preview silent, and looping is handled by the
            // player as well as by the handler loop.
            mp.setVolume(0f, 0f);
            mp.setLooping(true);

            // Example: a 1280 by 720 video on a 1080 pixel wide screen gives ratio 0.5625 and
            // height 607, truncated from 607.5.
            VIDEO_RATIO = (float) mp.getVideoHeight() / (float) mp.getVideoWidth();
            VIDEO_HEIGHT_PORTRAIT = (int) (SCREEN_WIDTH * VIDEO_RATIO);
            doLayout();
            if (replayHandler == null) {
                replayHandler = new ReplayHandler();
            }
            // Starts the once-a-second check and hides the still image now that video frames can
            // be shown.
            replayHandler.sendEmptyMessage(0);
            Log.d(TAG, "sendEmptyMessage = 0");
            if (playImage != null) {
                playImage.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.GONE);


        }

    };

    public void setVideoUrl(String url) {
        if (videoView == null) {
            initVideo();
        }

        // The video is loaded through the application's proxy address, not the original URL.
        proxyUrl = HaemukjaApplication.getProxy(context).getProxyUrl(url);
        videoView.setVideoPath(proxyUrl);
    }

    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.i(TAG, "onCompletion");
            try {
                // Ends the handler loop, then restarts playback directly if the player stopped.
                // Any exception is swallowed, including when the handler does not exist yet.
                replayHandler.sendEmptyMessage(1);
                if (!mp.isPlaying()) {
                    videoView.start();
                }

            } catch (Exception e) {

            }

        }

    };

    private MediaPlayer.OnErrorListener mPlayerErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.e(TAG, "MediaPlayer.OnErrorListener");
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        }
    };

    /**
     * Message 1 ends the loop; any other value keeps it going. Each message that keeps it going
     * also restarts the video if it is not playing. The loop also ends once the screen is
     * destroyed.
     */
    public class ReplayHandler extends Handler {
        /**
         * Set from every message, so the most recent message alone decides whether the loop
         * continues.
         */
        boolean looping = true;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                looping = false;
            } else {
                looping = true;
            }
            // Returning here also skips the re-post below, so the loop ends without a further
            // message.
            if (videoView == null || activity.isDestroyed()) {
                return;
            }
            if (looping && !videoView.isPlaying()) {
                videoView.start();
            }

            if (looping) {
                // Re-posting message 0 with a 1000 ms delay is what keeps the check running once a
                // second.
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    public boolean isPlaying(){return videoView.isPlaying();}


}
