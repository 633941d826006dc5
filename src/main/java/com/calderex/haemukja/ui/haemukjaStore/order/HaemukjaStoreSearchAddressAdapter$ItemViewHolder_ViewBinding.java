/*
 * Fills the three address text fields of an ItemViewHolder from a result row's view, and clears
 * them on unbind. The lookups happen once, in the constructor. unbind drops the target first, so
 * calling it twice throws IllegalStateException instead of touching the holder again.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreSearchAddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreSearchAddressAdapter.ItemViewHolder target;

  @UiThread
  public HaemukjaStoreSearchAddressAdapter$ItemViewHolder_ViewBinding(
      HaemukjaStoreSearchAddressAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.textViewJibunAddr = Utils.findRequiredViewAsType(source, R.id.textView_jibunAddr, "field 'textViewJibunAddr'", TextView.class);
    target.textViewRoadAddr = Utils.findRequiredViewAsType(source, R.id.textView_roadAddr, "field 'textViewRoadAddr'", TextView.class);
    target.textViewZipCode = Utils.findRequiredViewAsType(source, R.id.textView_zip_code, "field 'textViewZipCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaemukjaStoreSearchAddressAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, and failing here flags the repeated call instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewJibunAddr = null;
    target.textViewRoadAddr = null;
    target.textViewZipCode = null;
  }
}
