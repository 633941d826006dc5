package com.calderex.haemukja.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.calderex.haemukja.R;

/**
 * Loading overlay of the screens: a spinner while a request runs, or a retry button after it
 * failed. It starts out showing the spinner, so a screen that loads on open only calls hide().
 */
public class LoadingView extends FrameLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    private ProgressBar progressBar;
    private Button retryButton;
    private OnRetryListener onRetryListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        progressBar = new ProgressBar(context);
        // The spinner and the retry button share the centre; show and showRetry keep at most one
        // of them visible.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        retryButton = new Button(context);
        retryButton.setText(R.string.retry);
        retryButton.setVisibility(GONE);
        // The overlay goes before the listener runs: a screen that shows loading on a reload shows
        // it again, and one that hides this view only once on open gets its list back.
        retryButton.setOnClickListener(v -> {
            hide();
            if (onRetryListener != null) onRetryListener.onRetry();
        });
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        // Hides a retry button left from an earlier failure before the spinner shows.
        retryButton.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Only the overlay hides; the child states stay, and show or showRetry set both again.
        setVisibility(GONE);
    }

    public void showRetry() {
        progressBar.setVisibility(GONE);
        retryButton.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * Null clears the listener; a retry tap then only hides the overlay.
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }
}
