/*
 * Shows the video at the path passed as "EXTRA_VIDEO_PATH" in a trimmer view limited to a duration
 * of 15, and returns the trimmed file to the caller. Paths containing ":" are first copied into a
 * timestamped .mp4 under a "haemukja" folder on external storage, and the trimmer opens the copy.
 * The trimmer then drives the activity through its callbacks: onVideoPrepared records the
 * orientation, onTrimStarted shows a progress dialog, getResult returns the output path and the
 * portrait flag, cancelAction returns a cancel flag, and onError shows a toast.
 */
package com.calderex.haemukja.ui.post;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calderex.haemukja.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class VideoEditTimeLineActivity extends AppCompatActivity implements OnTrimVideoListener, OnK4LVideoListener {

    private ProgressDialog mProgressDialog;

    private K4LVideoTrimmer mVideoTrimmer;
    private boolean portrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_edit_time_line);

        final Intent extraIntent = getIntent();
        // If the intent has no such extra, getStringExtra yields null, and path.contains below
        // throws a NullPointerException, which ends the activity through the first catch.
        String path = "";

        if (extraIntent != null) {
            path = extraIntent.getStringExtra("EXTRA_VIDEO_PATH");
        }

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.trimming_your_video));

        mVideoTrimmer = findViewById(R.id.timeLine);

        if (mVideoTrimmer != null) {

            try {

                Log.w("EditTime", path);

                // The copy goes to a name like <external storage>/haemukja/<current millis>.mp4,
                // and the trimmer is given that copy instead of the original path.
                if(path.contains(":")){

                    String destPath =  getDirectory("haemukja") + "/" + System.currentTimeMillis() + ".mp4";
                    Source source = Okio.source(new File(path));
                    BufferedSink bufferedSink = Okio.buffer(Okio.sink(new File(destPath)));
                    // writeAll drains the whole source into the buffer, and close flushes it to
                    // the file, so the copy is complete before path is replaced.
                    bufferedSink.writeAll(source);
                    bufferedSink.close();

                    path = destPath;

                }

                mVideoTrimmer.setMaxDuration(15);
                mVideoTrimmer.setOnTrimVideoListener(this);
                mVideoTrimmer.setOnK4LVideoListener(this);
                mVideoTrimmer.setVideoURI(Uri.parse(path));
            } catch (NullPointerException e) {
                e.printStackTrace();
                finish();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                finish();
            } catch (IOException e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    /**
     * Returns the absolute path of the directory with the given name
     * on external storage, creating it if no such directory exists.
     */
    private String getDirectory(String directoryName) {
        // Builds the path from the external storage root plus the given name; mkdirs also creates
        // any missing parent folders, and its result is not checked.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + directoryName);

        // Create the folder if it doesn't exist
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    @Override
    public void onTrimStarted() {
        mProgressDialog.show();
    }

    @Override
    public void getResult(final Uri uri) {
        mProgressDialog.cancel();

        // Both this result and cancelAction use result code 0x3e8, so the caller tells them apart
        // by the extras: "path" and "portrait" here, "cancel" there.
        Intent intent = new Intent();
        intent.putExtra("path", uri.getPath());
        // Stays false unless onVideoPrepared ran before trimming finished.
        intent.putExtra("portrait", portrait);
        setResult(0x3e8, intent);
        finish();
    }

    @Override
    public void cancelAction() {
        mProgressDialog.cancel();
        // The trimmer is destroyed before finishing, and only on this path.
        mVideoTrimmer.destroy();

        Intent intent = new Intent();
        intent.putExtra("cancel", true);
        setResult(0x3e8, intent);
        finish();
    }

    @Override
    public void onError(final String message) {
        mProgressDialog.cancel();

        // The toast is posted through runOnUiThread, so it shows on the UI thread whichever thread
        // calls onError.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VideoEditTimeLineActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Get the source video type, is it portrait or not
     * @param portrait true for portrait video
     */
    @Override
    public void onVideoPrepared(boolean portrait) {
        this.portrait = portrait;
    }
}
