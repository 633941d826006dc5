// Stand-in for the K4L video trimmer fork: previews a video, lets the user pick a range of at most the max duration, and cuts it out with MediaExtractor/MediaMuxer.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VideoView videoView;
    private final TextView rangeText;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private final Button cancelButton;
    private final Button saveButton;

    private Uri source;
    private int maxDurationMs = Integer.MAX_VALUE;
    private int durationMs;
    private int startMs;
    private int endMs;
    private OnTrimVideoListener onTrimVideoListener;
    private OnK4LVideoListener onK4LVideoListener;

    /** While playing, stops the preview at the end of the range and rewinds to its start. */
    private final Runnable stopAtEnd = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying() && videoView.getCurrentPosition() >= endMs) {
                videoView.pause();
                videoView.seekTo(startMs);
            }
            if (videoView.isPlaying()) {
                mainHandler.postDelayed(this, 100);
            }
        }
    };

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds its views in code, with two plain seek bars for the start and end of the range,
     * unlike the library, which inflates its own layout with a range seek bar and a timeline of
     * thumbnails.
     */
    public K4LVideoTrimmer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout videoFrame = new FrameLayout(context);
        videoView = new VideoView(context);
        videoFrame.addView(videoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        column.addView(videoFrame, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        videoFrame.setOnClickListener(v -> togglePlayback());

        rangeText = new TextView(context);
        rangeText.setTextColor(Color.WHITE);
        rangeText.setGravity(Gravity.CENTER);
        column.addView(rangeText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        column.addView(startBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(endBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        startBar.setOnSeekBarChangeListener(new RangeListener(true));
        endBar.setOnSeekBarChangeListener(new RangeListener(false));

        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        saveButton = new Button(context);
        saveButton.setText(android.R.string.ok);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(saveButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        column.addView(buttons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cancelButton.setOnClickListener(v -> {
            videoView.pause();
            if (onTrimVideoListener != null) {
                onTrimVideoListener.cancelAction();
            }
        });
        saveButton.setOnClickListener(v -> save());
        setControlsEnabled(false);

        videoView.setOnPreparedListener(mp -> {
            // A player prepared again (e.g. after the screen came back) keeps the chosen range.
            if (durationMs != mp.getDuration()) {
                durationMs = mp.getDuration();
                startMs = 0;
                endMs = Math.min(durationMs, maxDurationMs);
                startBar.setMax(durationMs);
                endBar.setMax(durationMs);
                startBar.setProgress(startMs);
                endBar.setProgress(endMs);
                updateRangeText();
            }
            setControlsEnabled(durationMs > 0);
            videoView.seekTo(startMs);
            if (onK4LVideoListener != null) {
                onK4LVideoListener.onVideoPrepared(mp.getVideoHeight() > mp.getVideoWidth());
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            setControlsEnabled(false);
            if (onTrimVideoListener != null) {
                onTrimVideoListener.onError("Cannot play the video (" + what + ", " + extra + ")");
            }
            return true;
        });
    }

    /** The longest range that can be kept, in seconds. */
    public void setMaxDuration(int seconds) {
        maxDurationMs = seconds * 1000;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        onTrimVideoListener = listener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        onK4LVideoListener = listener;
    }

    public void setVideoURI(Uri uri) {
        source = uri;
        durationMs = 0;
        setControlsEnabled(false);
        videoView.setVideoURI(uri);
    }

    /** Stops the preview and frees the player. */
    public void destroy() {
        mainHandler.removeCallbacks(stopAtEnd);
        videoView.stopPlayback();
    }

    private void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else if (durationMs > 0) {
            if (videoView.getCurrentPosition() < startMs || videoView.getCurrentPosition() >= endMs) {
                videoView.seekTo(startMs);
            }
            videoView.start();
            mainHandler.removeCallbacks(stopAtEnd);
            mainHandler.post(stopAtEnd);
        }
    }

    private void setControlsEnabled(boolean enabled) {
        startBar.setEnabled(enabled);
        endBar.setEnabled(enabled);
        saveButton.setEnabled(enabled);
    }

    private void updateRangeText() {
        rangeText.setText(String.format(Locale.US, "%s - %s (%s)",
                formatTime(startMs), formatTime(endMs), formatTime(endMs - startMs)));
    }

    private static String formatTime(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Keeps start < end and the range no longer than the max duration, moving the other end if needed. */
    private class RangeListener implements SeekBar.OnSeekBarChangeListener {

        private final boolean isStart;

        RangeListener(boolean isStart) {
            this.isStart = isStart;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            int minLength = Math.min(1000, durationMs);
            if (isStart) {
                startMs = Math.min(progress, durationMs - minLength);
                if (endMs - startMs > maxDurationMs) {
                    endMs = startMs + maxDurationMs;
                } else if (endMs - startMs < minLength) {
                    endMs = startMs + minLength;
                }
            } else {
                endMs = Math.max(progress, minLength);
                if (endMs - startMs > maxDurationMs) {
                    startMs = endMs - maxDurationMs;
                } else if (endMs - startMs < minLength) {
                    startMs = endMs - minLength;
                }
            }
            startBar.setProgress(startMs);
            endBar.setProgress(endMs);
            updateRangeText();
            videoView.seekTo(isStart ? startMs : endMs);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            videoView.pause();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            videoView.seekTo(startMs);
        }
    }

    private void save() {
        if (source == null || onTrimVideoListener == null) {
            return;
        }
        videoView.pause();
        setControlsEnabled(false);
        cancelButton.setEnabled(false);
        onTrimVideoListener.onTrimStarted();
        final OnTrimVideoListener listener = onTrimVideoListener;
        final Context context = getContext().getApplicationContext();
        final Uri src = source;
        final long startUs = startMs * 1000L;
        final long endUs = endMs * 1000L;
        new Thread(() -> {
            // Writes to the app's cache directory under a time-stamped name, unlike the library,
            // which writes into the folder given through setDestinationPath, a setter this stub
            // lacks.
            File out = new File(context.getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
            try {
                trim(context, src, out, startUs, endUs);
                mainHandler.post(() -> listener.getResult(Uri.fromFile(out)));
            } catch (Exception e) {
                out.delete();
                mainHandler.post(() -> {
                    setControlsEnabled(true);
                    cancelButton.setEnabled(true);
                    listener.onError("Trimming failed: " + e.getMessage());
                });
            }
        }, "video-trimmer").start();
    }

    /** Copies the audio and video samples from startUs to endUs into an MP4, without re-encoding. */
    private static void trim(Context context, Uri src, File out, long startUs, long endUs) throws IOException {
        // Copies the samples with MediaExtractor and MediaMuxer, starting at the sync sample at or
        // before the chosen start, unlike the library, which cuts the file with mp4parser.
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, src, null);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] trackMap = new int[extractor.getTrackCount()];
            int bufferSize = 1024 * 1024;
            boolean anyTrack = false;
            for (int i = 0; i < trackMap.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackMap[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    anyTrack = true;
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            if (!anyTrack) {
                throw new IOException("No audio or video track");
            }
            muxer.setOrientationHint(rotationOf(context, src));

            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long baseUs = extractor.getSampleTime();
            muxer.start();
            boolean wrote = false;
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (size < 0 || timeUs > endUs) {
                    break;
                }
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0 && timeUs >= baseUs) {
                    info.set(0, size, timeUs - baseUs,
                            (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(track, buffer, info);
                    wrote = true;
                }
                extractor.advance();
            }
            if (!wrote) {
                throw new IOException("No samples in the chosen range");
            }
            muxer.stop();
        } catch (RuntimeException e) {
            throw new IOException(e.getMessage(), e);
        } finally {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // A muxer that never started cannot stop; releasing it is all that is left.
                }
            }
            extractor.release();
        }
    }

    private static int rotationOf(Context context, Uri src) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, src);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return rotation == null ? 0 : Integer.parseInt(rotation);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
    }
}
