// Stand-in for sprylab TextureVideoView ("newversion" fork): a TextureView that plays a video with MediaPlayer.
package com.sprylab.android.widget.newversion;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "TextureVideoView";

    private Uri uri;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private boolean playRequested;
    private int videoWidth;
    private int videoHeight;

    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /** Plays a local path, a file/content Uri or an http(s) URL; setting it again reloads. */
    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        playRequested = false;
        openVideo();
        requestLayout();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Plays now if prepared, else as soon as preparing ends. */
    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
        playRequested = true;
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playRequested = false;
    }

    private void openVideo() {
        if (uri == null || surface == null) {
            return;
        }
        release();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(player -> {
            prepared = true;
            videoWidth = player.getVideoWidth();
            videoHeight = player.getVideoHeight();
            requestLayout();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(player);
            }
            if (playRequested && !player.isPlaying()) {
                player.start();
            }
        });
        mp.setOnVideoSizeChangedListener((player, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        });
        mp.setOnCompletionListener(player -> {
            playRequested = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(player);
            }
        });
        // Errors are logged and passed to the completion listener only. This stub has no
        // setOnErrorListener, unlike the library's TextureVideoView, which lets the caller handle
        // errors first.
        mp.setOnErrorListener((player, what, extra) -> {
            Log.d(TAG, "Error: " + what + "," + extra);
            prepared = false;
            playRequested = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(player);
            }
            return true;
        });
        try {
            if (uri.getScheme() == null) {
                mp.setDataSource(uri.toString());
            } else {
                mp.setDataSource(getContext(), uri);
            }
            mp.setSurface(surface);
            mp.setScreenOnWhilePlaying(true);
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "Unable to open content: " + uri, e);
            release();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Shrink one side so the view keeps the video's aspect ratio.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
