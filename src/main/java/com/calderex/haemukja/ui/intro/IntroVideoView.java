/*
 * VideoView variant that takes exactly the size its parent offers instead of fitting the video's
 * aspect ratio, so the video can cover the screen, stretched where the ratios differ.
 */
package com.calderex.haemukja.ui.intro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.VideoView;

public class IntroVideoView extends VideoView {

  public IntroVideoView(Context context) {
    super(context);
  }

  public IntroVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public IntroVideoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay();
    // getSize returns the carried size whatever the spec mode, so an offer of 1080 by 1920 is
    // taken as is; in UNSPECIFIED mode the carried size may be 0, and the view is then measured as
    // 0.
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);

    // Fill the whole space offered by the parent, ignoring the video's aspect ratio
    setMeasuredDimension(width, height);
  }

}
