/*
 * Attaches the feed header's avatar, greeting text and two upload buttons from a row view to the
 * holder's fields, and releases them in unbind, which may run only once per binding instance.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class StoryListAdapter$VHHeader_ViewBinding implements Unbinder {
  private StoryListAdapter.VHHeader target;

  @UiThread
  public StoryListAdapter$VHHeader_ViewBinding(StoryListAdapter.VHHeader target, View source) {
    this.target = target;

    target.ownerAvatar = Utils.findRequiredViewAsType(source, R.id.owner_avatar, "field 'ownerAvatar'", ImageView.class);
    target.todayText = Utils.findRequiredViewAsType(source, R.id.today_text, "field 'todayText'", TextView.class);
    // The image upload field comes from the open_story_write_image id and the video field below
    // from open_story_write_video, so layout ids and field names differ here.
    target.openClickImageUploadBtn = Utils.findRequiredViewAsType(source, R.id.open_story_write_image, "field 'openClickImageUploadBtn'", LinearLayout.class);
    target.openClickVideoUploadBtn = Utils.findRequiredViewAsType(source, R.id.open_story_write_video, "field 'openClickVideoUploadBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoryListAdapter.VHHeader target = this.target;
    // Since target is nulled right after this check, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ownerAvatar = null;
    target.todayText = null;
    target.openClickImageUploadBtn = null;
    target.openClickVideoUploadBtn = null;
  }
}
