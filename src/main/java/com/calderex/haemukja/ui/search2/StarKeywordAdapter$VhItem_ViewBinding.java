/*
 * Connects a StarKeywordAdapter.VhItem to its item layout: the constructor finds the R.id.keyword
 * TextView in the item view and stores it in the holder, and unbind clears it. The lookup throws
 * if that view is missing or is not a TextView. unbind works once, because it nulls target and a
 * second call throws IllegalStateException.
 */
package com.calderex.haemukja.ui.search2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class StarKeywordAdapter$VhItem_ViewBinding implements Unbinder {
  private StarKeywordAdapter.VhItem target;

  @UiThread
  public StarKeywordAdapter$VhItem_ViewBinding(StarKeywordAdapter.VhItem target, View source) {
    this.target = target;

    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarKeywordAdapter.VhItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
  }
}
