/*
 * Binds LaunchActivity's textContainer and launchIntroImage to views in the inflated layout and
 * clears those fields again on unbind.
 */
package com.calderex.haemukja.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Searches the window's decor view, so setContentView must run first; onCreate calls
    // ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.textContainer, "field 'textContainer'", ConstraintLayout.class);
    target.launchIntroImage = Utils.findRequiredViewAsType(source, R.id.launch_intro_image, "field 'launchIntroImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContainer = null;
    target.launchIntroImage = null;
  }
}
