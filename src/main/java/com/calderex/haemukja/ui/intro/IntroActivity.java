/*
 * Full-screen intro screen that plays a bundled video whenever it is resumed. When playback
 * completes, it records that the intro was seen and moves on to sign-in. Injection runs before the
 * layout is set and views are bound, so the introPlayed preference is ready before the completion
 * listener can fire.
 */
package com.calderex.haemukja.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.IntroPlayed;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.gcm.HaemukjaGcmRegistrationService;
import com.calderex.haemukja.ui.signin.SigninActivity;

import javax.inject.Inject;

import screwdriver.preference.BooleanPreference;

public class IntroActivity extends HaemukjaActivity {

  @BindView(R.id.videoview_intro) IntroVideoView videoViewIntro;
  @Inject
  @IntroPlayed
  BooleanPreference introPlayed;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.component.inject(this);
    setContentView(R.layout.intro_activity);

    ButterKnife.bind(this);
  }

  @Override protected void onResume() {
    super.onResume();

    // Fullscreen, the video source and the listeners are all set again on every resume, so
    // returning to this screen starts the intro again.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    // Builds an android.resource URI from the package name and the raw resource id of the intro
    // video.
    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.introvideo);
    videoViewIntro.setVideoURI(uri);
    videoViewIntro.requestFocus();
    videoViewIntro.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
      }
    });
    videoViewIntro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // The flag is saved before leaving, and finish removes this screen so that back does not
        // return to it.
        introPlayed.set(true);
        SigninActivity.start(IntroActivity.this.getApplicationContext());
        finish();
      }
    });
    videoViewIntro.start();

    // The registration service is started on every resume, not only on first creation.
    HaemukjaGcmRegistrationService.start(this);
  }

  public static Intent intent(Context context) {
    Intent intent = new Intent(context, IntroActivity.class);
    // Reorder-to-front brings an existing instance of this activity forward rather than stacking a
    // new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    return intent;
  }

  public static void start(Context context) {
    context.startActivity(intent(context));
  }

}
