/*
 * ButterKnife binding for ImageJournalFragment. The constructor finds three views by id in the
 * inflated layout and assigns them to the fragment's fields; unbind() sets them back to null.
 */
package com.calderex.haemukja.ui.home.journal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class ImageJournalFragment_ViewBinding implements Unbinder {
  private ImageJournalFragment target;

  public ImageJournalFragment_ViewBinding(ImageJournalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type, so the
    // layout must contain all three views.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.tooptipLayout = Utils.findRequiredViewAsType(source, R.id.tootipLayout, "field 'tooptipLayout'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageJournalFragment target = this.target;
    // target is cleared on the first call, so any second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tooptipLayout = null;
    target.root = null;
  }
}
