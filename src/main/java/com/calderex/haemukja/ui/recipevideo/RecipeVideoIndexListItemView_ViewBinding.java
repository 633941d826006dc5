/*
 * Fills the four child-view fields of a RecipeVideoIndexListItemView by looking up their ids in a
 * source view, and clears them again on unbind. Each lookup fails if the id is missing or the view
 * has the wrong type, and the quoted field name appears in the message.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class RecipeVideoIndexListItemView_ViewBinding implements Unbinder {
  private RecipeVideoIndexListItemView target;

  public RecipeVideoIndexListItemView_ViewBinding(RecipeVideoIndexListItemView target) {
    // The item view is its own source, so ids are searched within its own hierarchy.
    this(target, target);
  }

  public RecipeVideoIndexListItemView_ViewBinding(RecipeVideoIndexListItemView target,
      View source) {
    this.target = target;

    target.videoStillshot = Utils.findRequiredViewAsType(source, R.id.video_stillshot, "field 'videoStillshot'", ImageView.class);
    target.directionDescription = Utils.findRequiredViewAsType(source, R.id.direction_description, "field 'directionDescription'", TextView.class);
    target.directionNumber = Utils.findRequiredViewAsType(source, R.id.direction_number, "field 'directionNumber'", TextView.class);
    target.directionTime = Utils.findRequiredViewAsType(source, R.id.direction_time, "field 'directionTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipeVideoIndexListItemView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoStillshot = null;
    target.directionDescription = null;
    target.directionNumber = null;
    target.directionTime = null;
  }
}
