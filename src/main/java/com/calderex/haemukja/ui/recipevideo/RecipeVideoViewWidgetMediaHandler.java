package com.calderex.haemukja.ui.recipevideo;

import android.content.Context;
import android.os.Handler;

import screwdriver.util.TimeUtil;

/**
 * Plays the video of RecipeVideoViewWidget and keeps its seek bar and position text current while
 * playing. Positions are whole seconds, the unit of the seek bar.
 */
public class RecipeVideoViewWidgetMediaHandler {
    /**
     * Updates twice a second, so the shown position lags playback by at most half a second.
     */
    private static final long UPDATE_INTERVAL_MS = 500;

    private final RecipeVideoViewWidget widget;
    private final Handler handler;
    private boolean running = false;

    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // running is checked after each update, so pause or dismiss ends the loop.
            if (running) handler.postDelayed(this, UPDATE_INTERVAL_MS);
        }
    };

    public RecipeVideoViewWidgetMediaHandler(Context context, RecipeVideoViewWidget widget) {
        this.widget = widget;
        this.handler = new Handler(context.getMainLooper());
    }

    public void start() {
        widget.getVideoView().start();
        running = true;
        // Removed before posting so repeated start calls never run two update loops.
        handler.removeCallbacks(updateRunnable);
        handler.post(updateRunnable);
    }

    public void pause() {
        widget.getVideoView().pause();
        running = false;
        handler.removeCallbacks(updateRunnable);
        // One last update so the display shows where playback stopped.
        updateProgress();
    }

    public void seekTo(int seconds) {
        // Seconds to milliseconds: 75 becomes 75000. The target value is shown at once instead of
        // waiting for the player to report it.
        widget.getVideoView().seekTo(seconds * 1000);
        showProgress(seconds);
    }

    public int getCurrentPosition() {
        // Integer division truncates: 7999 ms gives 7.
        return widget.getVideoView().getCurrentPosition() / 1000;
    }

    /**
     * Stops playback for good; the widget needs a new video source to play again.
     */
    public void dismiss() {
        running = false;
        // Pending updates are removed before stopping so none reads a stopped VideoView.
        handler.removeCallbacks(updateRunnable);
        widget.getVideoView().stopPlayback();
    }

    private void updateProgress() {
        showProgress(getCurrentPosition());
    }

    private void showProgress(int seconds) {
        widget.getSeekBar().setProgress(seconds);
        widget.getCurrentPositionView().setText(TimeUtil.seekTimeToString(seconds));
    }
}
