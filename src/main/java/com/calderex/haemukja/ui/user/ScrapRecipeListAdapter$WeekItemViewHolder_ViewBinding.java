/*
 * Looks up the weekly-recommendation tile's image and name views by id and stores them in the
 * holder; unbind nulls them and the target.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class ScrapRecipeListAdapter$WeekItemViewHolder_ViewBinding implements Unbinder {
  private ScrapRecipeListAdapter.WeekItemViewHolder target;

  public ScrapRecipeListAdapter$WeekItemViewHolder_ViewBinding(ScrapRecipeListAdapter.WeekItemViewHolder target, View source) {
    this.target = target;

    // Both lookups must succeed; a missing id or a view of another type raises an exception naming
    // the field.
    target.scrapImage = Utils.findRequiredViewAsType(source, R.id.scrapImage, "field 'scrapImage'", ImageView.class);
    target.scrapName = Utils.findRequiredViewAsType(source, R.id.scrapName, "field 'scrapName'", TextView.class);
  }

  @Override
  public void unbind() {
    ScrapRecipeListAdapter.WeekItemViewHolder target = this.target;
    // Throws on a second unbind because the first one clears the target reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrapImage = null;
    target.scrapName = null;
  }
}
