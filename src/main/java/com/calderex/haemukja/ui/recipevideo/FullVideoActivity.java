/*
 * Plays a single video full screen and returns the playback position to the activity that opened
 * it. start() packs the seek position, video Uri and request code into the Intent. onCreate
 * unpacks them, points RecipeVideoViewWidget at the Uri, and waits for its prepare callback before
 * seeking and starting. Leaving through back or dismiss calls setResult with requestCode as the
 * result code, plus a "seekSecond" extra. The caller's onActivityResult therefore sees resultCode
 * equal to the request code it passed.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;

public class FullVideoActivity extends AppCompatActivity {

    @BindView(R.id.recipe_videoview)
    RecipeVideoViewWidget recipeVideoview;

    private int requestCode;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_video);
        ButterKnife.bind(this);
        final int seekSecond = getIntent().getIntExtra("seekSecond", 0);
        Uri videoUri = getIntent().getParcelableExtra("videoUrl");
         // Defaults to 0 when the extra is absent; this same value becomes the result code sent
         // back.
         requestCode = getIntent().getIntExtra("requestCode", 0);

        recipeVideoview.initialize(FullVideoActivity.this,
                RecipeVideoViewWidget.ActivityType.PostDetailVideo,
                0);
        recipeVideoview.setVideoURICache(videoUri);
        recipeVideoview.setFullScreen(true);
        recipeVideoview.setOnPrepareCompleteListener(new RecipeVideoViewWidget.OnPrepareCompleteListener() {
            @Override
            public void onPrepareComplete() {
                // Seeking waits until the prepare-complete callback, which fires only after
                // setVideoURICache above.
                recipeVideoview.seekTo(seekSecond);
                recipeVideoview.start();
            }
        });

    }

    @Override
    public void onBackPressed() {
         Intent intent = new Intent();
         // Reports where playback had reached on exit, so the caller can resume from there.
         intent.putExtra("seekSecond", recipeVideoview.getCurrentPosition());
         setResult(requestCode, intent);
         finish();
    }

    public static void start(final Activity activity, final int seekSecond,
                             final Uri videoUrl, final int requestCode) {
        Intent intent = new Intent(activity, FullVideoActivity.class);
        intent.putExtra("seekSecond", seekSecond);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("requestCode", requestCode);
        // The request code goes both into the extra read in onCreate and to
        // startActivityForResult, so the two always match.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * True stretches the video view's height to MATCH_PARENT. False ends the activity through
     * dismiss with the given position.
     */
    public void setFullScreen(boolean isFullScreen, int seekSecond){
        if(isFullScreen){
            ViewGroup.LayoutParams layoutParams = recipeVideoview.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            recipeVideoview.setLayoutParams(layoutParams);
        }
        else{
          dismiss(seekSecond);
        }
    }

    public void dismiss(int seekSecond)
    {
        Intent intent = new Intent();
       intent.putExtra("seekSecond", seekSecond);
        setResult(requestCode, intent);
        finish();
    }
}
