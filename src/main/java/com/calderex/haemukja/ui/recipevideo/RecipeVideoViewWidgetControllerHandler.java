package com.calderex.haemukja.ui.recipevideo;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * Shows and hides the on-screen controls of RecipeVideoViewWidget. Shown with auto-hide, the
 * controls fade out after HIDE_DELAY_MS; shown without it (paused, finished, dragging the seek
 * bar), they stay until hidden.
 */
public class RecipeVideoViewWidgetControllerHandler {
    /**
     * A show with auto-hide starts the fade after 3000 ms, so the controls are gone 3.3 s after
     * the last show.
     */
    private static final long HIDE_DELAY_MS = 3000;
    private static final long FADE_MS = 300;

    private final View controller;
    private final Handler handler;
    /**
     * One instance is posted and removed, so removeCallbacks always finds the pending hide.
     */
    private final Runnable hideRunnable = this::fadeOut;

    public RecipeVideoViewWidgetControllerHandler(Context context, View controller) {
        this.controller = controller;
        // Posting to the main looper keeps every view change on the UI thread.
        this.handler = new Handler(context.getMainLooper());
    }

    public void showController(boolean autoHide) {
        showController(true, autoHide);
    }

    /**
     * @param cancelExisting drops a pending auto-hide
     * @param autoHide hides the controls again after a delay
     */
    public void showController(boolean cancelExisting, boolean autoHide) {
        // With both flags false a pending hide still fires; autoHide always restarts the timer
        // from now.
        if (cancelExisting || autoHide) handler.removeCallbacks(hideRunnable);
        // Stops a fade in progress, whose end action would otherwise hide the controls just shown;
        // alpha is then reset from wherever the fade left it.
        controller.animate().cancel();
        controller.setAlpha(1f);
        controller.setVisibility(View.VISIBLE);
        if (autoHide) handler.postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    public void hideController() {
        handler.removeCallbacks(hideRunnable);
        controller.animate().cancel();
        // INVISIBLE rather than GONE keeps the controls' space in the layout.
        controller.setVisibility(View.INVISIBLE);
    }

    public boolean isVisibleController() {
        return controller.getVisibility() == View.VISIBLE;
    }

    private void fadeOut() {
        controller.animate()
                .alpha(0f)
                .setDuration(FADE_MS)
                .withEndAction(() -> {
                    controller.setVisibility(View.INVISIBLE);
                    // Alpha goes back to 1 so the next show starts fully opaque.
                    controller.setAlpha(1f);
                })
                .start();
    }
}
