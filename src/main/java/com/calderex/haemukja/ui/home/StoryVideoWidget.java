/*
 * Plays a muted, looping video inside a layout found in a given item view, swapping a cover image
 * and an optional play icon out while the video shows. The constructor finds the child views and
 * attaches the player listeners, `initialize` records the screen size, and `setVideoUrl` loads the
 * source through the application's proxy. When the player is prepared it records the video's
 * aspect ratio and starts `ReplayHandler`, which polls once a second and restarts playback if it
 * stopped; `stopPlay` ends that loop. `doLayout` sizes the video container from the recorded
 * ratio.
 */
package com.calderex.haemukja.ui.home;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sprylab.android.widget.TextureVideoView;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.R;

import screwdriver.ui.AspectRatioImageView;

public class StoryVideoWidget {

    private static final String TAG = StoryVideoWidget.class.getName();

    private Context context;
    private View view;
    private Activity activity;

    /**
     * Created lazily on the first `onPrepared`, so it stays null until a video has prepared, and
     * `stopPlay` does nothing before then.
     */
    ReplayHandler replayHandler;

    private RelativeLayout layoutVideo;

    private int SCREEN_WIDTH;
    private int SCREEN_HEIGHT;
    private int VIDEO_HEIGHT_PORTRAIT;
    /**
     * Video height divided by width. It stays 0 until `onPrepared` runs, and `doLayout` treats
     * that as landscape.
     */
    private float VIDEO_RATIO = 0;

    private TextureVideoView videoView;
    AspectRatioImageView imageView;
    ImageView playImage;
    private String proxyUrl;
    private int parentLayoutHeight;

    /**
     * Mutes and loops the player, then derives the portrait height from the screen width. For
     * example, a 1280x720 source on a 1080 px wide screen gives a ratio of 0.5625 and a height of
     * 607, because 607.5 is truncated. It then kicks off the one-second keep-alive loop and hides
     * the cover.
     */
    private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            Log.d(TAG, "onPrepared");

            mp.setVolume(0.0f, 0.0f);
            mp.setLooping(true);

            // Both operands are cast to float; integer division would yield 0 for any landscape
            // source.
            VIDEO_RATIO = (float) mp.getVideoHeight() / (float)mp.getVideoWidth();
            VIDEO_HEIGHT_PORTRAIT = (int)((float)SCREEN_WIDTH * VIDEO_RATIO);

            if(replayHandler == null) {
                replayHandler = new ReplayHandler();
            }

            replayHandler.sendEmptyMessage(0);

            Log.d(TAG, "sendEmptyMessage = 0");

            if (null != playImage) {
                playImage.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.GONE);
        }
    };

    /**
     * Message 1 stops the keep-alive loop, and playback is restarted directly if the player
     * reports it is not playing; any exception here is ignored.
     */
    private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener(){

        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.i(TAG, "onCompletion");
            try{
                replayHandler.sendEmptyMessage(1);

                if(mp.isPlaying() == false) {
                    videoView.start();
                }

            } catch (Exception e) {
            }

        }
    };

    /**
     * Returning true reports the error as handled to the player.
     */
    private MediaPlayer.OnErrorListener mPlayerErrorListener = new MediaPlayer.OnErrorListener(){
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra){
            Log.e(TAG, "MediaPlayer.OnErrorListener");
            return true;
        }
    };

    /**
     * Child views are resolved immediately, so `view` must already contain the video layout, the
     * video view and the cover image.
     */
    public StoryVideoWidget(Context context, View view) {
        this.context = context;
        this.view = view;

        initVideo();
    }

    /**
     * Only acts once a handler exists. Pending message 0 is removed before message 1 is sent, so
     * no delayed restart can fire after the pause.
     */
    public void stopPlay() {
        if (null != replayHandler) {
            if (playImage != null) {
                playImage.setVisibility(View.VISIBLE);
            }
            imageView.setVisibility(View.VISIBLE);

            layoutVideo.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);

            videoView.pause();
            replayHandler.removeMessages(0);
            replayHandler.sendEmptyMessage(1);
        }
    }

    public void destroy() {
        stopPlay();

        videoView.stopPlayback();
    }

    /**
     * Reverses `stopPlay`; the keep-alive loop is only restarted if the player has prepared at
     * least once.
     */
    public void startPlay() {
        playImage.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);

        layoutVideo.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);

        videoView.start();
        if (null != replayHandler) {
            replayHandler.removeMessages(0);
            replayHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Must run before the video prepares; otherwise `SCREEN_WIDTH` is 0 and the portrait height
     * computes to 0.
     */
    public void initialize(Activity activity) {
        this.activity = activity;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        this.SCREEN_WIDTH = metrics.widthPixels; // = width in pixels
        this.SCREEN_HEIGHT = metrics.heightPixels; // = height in pixels
    }

    /**
     * The play icon may be absent and is null-checked; the other three views are used without a
     * check.
     */
    private void initVideo() {
        layoutVideo = (RelativeLayout)view.findViewById(R.id.layout_video);
        videoView = (TextureVideoView)view.findViewById(R.id.v_video);
        imageView = (AspectRatioImageView) view.findViewById(R.id.home_viewpager_item_image);
        playImage = (ImageView)view.findViewById(R.id.home_viewpager_video_icon);

        if (null != playImage) {
            playImage.setVisibility(View.VISIBLE);
        }
        imageView.setVisibility(View.VISIBLE);

        videoView.setOnPreparedListener(mPreparedListener);
        videoView.setOnCompletionListener(mCompletionListener);
        videoView.setOnErrorListener(mPlayerErrorListener);
        videoView.setAudioRequest(false);
        videoView.setScaleType(true);
    }

    public void start()
    {
        videoView.start();
    }

    public void doLayout(int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        parentLayoutHeight = height;

        // Exact float comparison, so only sources with identical width and height take the square
        // branch. VIDEO_RATIO stays 0 until prepared, which falls into the landscape branch.
        // parentLayoutHeight takes the height passed in.
        if (1.0f == VIDEO_RATIO) {
            params.width = parentLayoutHeight;
            params.height = parentLayoutHeight;
        } else if (VIDEO_RATIO > 1.0f) {
            params.width = width;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = parentLayoutHeight;
        }

        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        layoutVideo.setLayoutParams(params);
    }

    /**
     * Views are re-resolved if `videoView` is null; the URL is rewritten by the application's
     * proxy before being handed to the player.
     */
    public void setVideoUrl(String videoUrl) {

        if (videoView == null) {
            initVideo();
        }

        proxyUrl = HaemukjaApplication.getProxy(context).getProxyUrl(videoUrl);
        videoView.setVideoPath(proxyUrl);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * Message 0 restarts playback if stopped and reposts itself every 1000 ms; message 1 clears
     * `looping` and returns without reposting, ending the chain.
     */
    public class ReplayHandler extends Handler {
        boolean looping = true;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (1 == msg.what) {
                looping = false;
                return;
            } else {
                looping = true;
            }

            if (null != videoView) {
                if (videoView.isPlaying() == false) {
                    videoView.start();
                }
            } else {
                return;
            }

            if (looping)
                sendEmptyMessageDelayed(0, 1000);
        }

    };

}
