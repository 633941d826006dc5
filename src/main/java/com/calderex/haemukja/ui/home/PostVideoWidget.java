/*
 * Drives one card's muted video by swapping a thumbnail and optional play icon for a
 * TextureVideoView inside a container layout, and back again. The constructor binds the views and
 * registers the player listeners. initialize must then supply the Activity and the parent height,
 * and setVideoUrl loads a source through the app proxy. Once the player is prepared, it records
 * the video's height-to-width ratio, which doLayout uses to size the container, and at playback
 * end the optional OnCompletionListener is told.
 */
package com.calderex.haemukja.ui.home;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sprylab.android.widget.TextureVideoView;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.R;

import screwdriver.ui.AspectRatioImageView;

public class PostVideoWidget {
    private static final String TAG = PostVideoWidget.class.getName();

    /**
     * Called when playback ends and the player reports that it is not playing.
     */
    public interface OnCompletionListener {
        void onCompletion();
    }

    private TextureVideoView videoView;

    /**
     * The play icon may be missing from the layout, so each use checks it for null, while the
     * thumbnail is used without a check.
     */
    AspectRatioImageView imageView;
    ImageView playImage;

    private Activity activity;
    private String proxyUrl;

    /**
     * Pauses without releasing the player, so startPlay resumes from the same position.
     */
    public void stopPlay() {
        if (playImage != null) {
            playImage.setVisibility(View.VISIBLE);
        }
        imageView.setVisibility(View.VISIBLE);

        layoutVideo.setVisibility(View.GONE);

        videoView.setVisibility(View.GONE);
        videoView.pause();
    }

    public void startPlay() {
        if (playImage != null) {
            playImage.setVisibility(View.GONE);
        }

        imageView.setVisibility(View.GONE);

        layoutVideo.setVisibility(View.VISIBLE);

        videoView.setVisibility(View.VISIBLE);
        videoView.start();
    }

    /**
     * Truncates, so 12,750 ms gives 12.
     */
    public int getSeekSeconds() {
        return videoView.getCurrentPosition() / 1000;
    }

    /**
     * Video height divided by width; it stays 0 until the player is prepared.
     */
    private float VIDEO_RATIO = 0f;

    private int VIDEO_HEIGHT_PORTRAIT;
    private int SCREEN_WIDTH;
    private int SCREEN_HEIGHT;

    private RelativeLayout layoutVideo;
    private Context context;
    private OnCompletionListener mOnCompletionListener;
    private View view;

    private int parentLayoutHeight;

    public PostVideoWidget(Context context, View view) {
        this.context = context;
        this.view = view;

        initVideo();
    }

    /**
     * Reads the display size in pixels; it must run before preparation for VIDEO_HEIGHT_PORTRAIT
     * to use the real screen width.
     */
    public void initialize(Activity activity, int parentLayoutHeight) {
        this.activity = activity;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SCREEN_WIDTH = displayMetrics.widthPixels;
        SCREEN_HEIGHT = displayMetrics.heightPixels;

        this.parentLayoutHeight = parentLayoutHeight;
    }

    private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override public void onPrepared(final MediaPlayer mp) {
            Log.d(TAG, "onPrepared");
            // Playback is muted and runs once.
            mp.setVolume(0, 0);
            mp.setLooping(false);

            VIDEO_RATIO = (float) mp.getVideoHeight() / (float) mp.getVideoWidth();
            // For example, a 1920x1080 video gives a ratio of 0.5625, which on a 1080-pixel-wide
            // screen gives a height of 607.
            VIDEO_HEIGHT_PORTRAIT = (int) (SCREEN_WIDTH * VIDEO_RATIO);
            Log.d(TAG, "sendEmptyMessage = 0");
            if (playImage != null) {
                playImage.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.GONE);
        }
    };

    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override public void onCompletion(MediaPlayer mp) {
            Log.i(TAG, "onCompletion");
            try {
                if (!mp.isPlaying() && mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            } catch (Exception e) {

            }
        }
    };

    private MediaPlayer.OnErrorListener mPlayerErrorListener = new MediaPlayer.OnErrorListener() {
        @Override public boolean onError(final MediaPlayer mp, int what, int extra) {
            // Returning true marks the error as handled, so MediaPlayer does not then call the
            // completion listener.
            Log.e(TAG, "MediaPlayer.OnErrorListener");
            return true;
        }
    };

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
        videoView.setScaleType(true);
    }

    public void start() {
        videoView.start();
    }

    /**
     * Takes seconds and passes milliseconds to the player.
     */
    public void seekTo(int startSeconds) {
        videoView.seekTo(startSeconds * 1000);
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * A square video gets a square of parentLayoutHeight, and a video taller than wide gets the
     * given width and full height. Anything else fills the width at parentLayoutHeight, including
     * a ratio still at 0 before preparation. For example, a 1080x1920 video has a ratio of 1.78
     * and takes the second case.
     */
    public void doLayout(int width) {
        RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (1f == VIDEO_RATIO) {
            layoutParams.width = layoutParams.height = parentLayoutHeight;
        } else if (VIDEO_RATIO > 1f) {
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = parentLayoutHeight;
        }

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutVideo.setLayoutParams(layoutParams);
    }

    public void setVideoUrl(String url) {
        if (videoView == null) {
            initVideo();
        }

        // The player gets the proxy's URL for the source, not the source itself.
        proxyUrl = HaemukjaApplication.getProxy(context).getProxyUrl(url);
        videoView.setVideoPath(proxyUrl);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }
}
