/*
 * Fills the six view fields of a HeaderViewHolder from the header row's view tree, and clears them
 * again on unbind. The constructor does all the lookups at once against the given source view and
 * keeps the holder as its target. unbind nulls those fields and the target, so a second call finds
 * no target and throws.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreSearchAddressAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreSearchAddressAdapter.HeaderViewHolder target;

  @UiThread
  public HaemukjaStoreSearchAddressAdapter$HeaderViewHolder_ViewBinding(
      HaemukjaStoreSearchAddressAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. The quoted text names the field in that error.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.edit_search_text, "field 'searchText'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.tipNotice = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'tipNotice'", TextView.class);
    target.tipDetail = Utils.findRequiredViewAsType(source, R.id.textView_tip_detail, "field 'tipDetail'", TextView.class);
    target.itemNotEmpty = Utils.findRequiredView(source, R.id.item_not_empty, "field 'itemNotEmpty'");
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textView_count, "field 'textViewCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaemukjaStoreSearchAddressAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.btnSearch = null;
    target.tipNotice = null;
    target.tipDetail = null;
    target.itemNotEmpty = null;
    target.textViewCount = null;
  }
}
