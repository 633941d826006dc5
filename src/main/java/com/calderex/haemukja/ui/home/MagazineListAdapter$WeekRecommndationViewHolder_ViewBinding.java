/*
 * Binds a WeekRecommndationViewHolder's recipe pager and its "n of m" page label from the row
 * view, and clears both when unbind is called.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.WrapContentViewPager;

public final class MagazineListAdapter$WeekRecommndationViewHolder_ViewBinding implements Unbinder {
  private MagazineListAdapter.WeekRecommndationViewHolder target;

  public MagazineListAdapter$WeekRecommndationViewHolder_ViewBinding(
      final MagazineListAdapter.WeekRecommndationViewHolder target, View source) {
    this.target = target;

    // The pager shares the id viewpager with the card banner row. The lookup is scoped to this
    // row's source view, so it resolves to this layout's pager.
    target.weekRecipePager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'weekRecipePager'", WrapContentViewPager.class);
    target.pageNumber = Utils.findRequiredViewAsType(source, R.id.pageNumber, "field 'pageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MagazineListAdapter.WeekRecommndationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekRecipePager = null;
    target.pageNumber = null;
  }
}
