/*
 * Binds the recipe-section header holder's three fields to views looked up by id in the row view,
 * and clears them again on unbind. Each lookup throws an exception naming the field when the id is
 * absent or the view has a different type.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class ScrapRecipeListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ScrapRecipeListAdapter.HeaderViewHolder target;

  public ScrapRecipeListAdapter$HeaderViewHolder_ViewBinding(ScrapRecipeListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.resultCountView = Utils.findRequiredViewAsType(source, R.id.scrap_count, "field 'resultCountView'", TextView.class);
    target.scrapCountText = Utils.findRequiredViewAsType(source, R.id.scrapCountText, "field 'scrapCountText'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScrapRecipeListAdapter.HeaderViewHolder target = this.target;
    // A second unbind call fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultCountView = null;
    target.scrapCountText = null;
    target.linearLayout = null;
  }
}
