/*
 * Fills the weekly-section header holder's count label, caption label and root layout from the row
 * view by id, then nulls them on unbind so the holder stops referencing those views. It uses the
 * same ids and types as the recipe-section header, since both headers inflate one layout.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class ScrapRecipeListAdapter$WeekItemHeaderViewHolder_ViewBinding implements Unbinder {
  private ScrapRecipeListAdapter.WeekItemHeaderViewHolder target;

  public ScrapRecipeListAdapter$WeekItemHeaderViewHolder_ViewBinding(ScrapRecipeListAdapter.WeekItemHeaderViewHolder target,
      View source) {
    this.target = target;

    target.resultCountView = Utils.findRequiredViewAsType(source, R.id.scrap_count, "field 'resultCountView'", TextView.class);
    target.scrapCountText = Utils.findRequiredViewAsType(source, R.id.scrapCountText, "field 'scrapCountText'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScrapRecipeListAdapter.WeekItemHeaderViewHolder target = this.target;
    // Unbinding works once: the target is dropped right after this check, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultCountView = null;
    target.scrapCountText = null;
    target.linearLayout = null;
  }
}
