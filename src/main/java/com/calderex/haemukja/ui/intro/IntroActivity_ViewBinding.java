/*
 * Binds IntroActivity's video view from a root view and clears it again on unbind, which may be
 * called only once.
 */
package com.calderex.haemukja.ui.intro;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  public IntroActivity_ViewBinding(IntroActivity target) {
    // Uses the window's decor view as the root, so the id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an IntroVideoView.
    target.videoViewIntro = Utils.findRequiredViewAsType(source, R.id.videoview_intro, "field 'videoViewIntro'", IntroVideoView.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewIntro = null;
  }
}
