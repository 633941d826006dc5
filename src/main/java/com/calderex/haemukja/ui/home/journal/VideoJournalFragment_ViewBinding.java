/*
 * Connects a VideoJournalFragment to views found in its layout and later releases them. The
 * constructor looks up six views by id in the given root view and writes each one into a field of
 * the fragment. unbind clears the same fields and can run only once per binding object.
 */
package com.calderex.haemukja.ui.home.journal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sprylab.android.widget.newversion.TextureVideoView;
import com.calderex.haemukja.R;

public class VideoJournalFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks this binding as cleared.
   */
  private VideoJournalFragment target;

  public VideoJournalFragment_ViewBinding(VideoJournalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.originalVideoView = Utils.findRequiredViewAsType(source, R.id.originalVideoView, "field 'originalVideoView'", TextureVideoView.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.playVideoIcon = Utils.findRequiredViewAsType(source, R.id.play_video_icon, "field 'playVideoIcon'", ImageView.class);
    target.tooptipLayout = Utils.findRequiredViewAsType(source, R.id.tootipLayout, "field 'tooptipLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoJournalFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalVideoView = null;
    target.blurView = null;
    target.root = null;
    target.playVideoIcon = null;
    target.tooptipLayout = null;
    target.videoLayout = null;
  }
}
