/*
 * Connects the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind. ButterKnife.bind in onCreateView leads to this constructor, so the fields
 * are set once the layout has been inflated.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class HaemukjaStoreHomeTabFragment_ViewBinding implements Unbinder {
  private HaemukjaStoreHomeTabFragment target;

  public HaemukjaStoreHomeTabFragment_ViewBinding(HaemukjaStoreHomeTabFragment target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnPageTop = Utils.findRequiredViewAsType(source, R.id.btn_pageTop, "field 'btnPageTop'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreHomeTabFragment target = this.target;
    // unbind works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's posted refresh runnables see a null
    // refreshLayout and skip their call.
    target.loadingView = null;
    target.recyclerView = null;
    target.btnPageTop = null;
    target.refreshLayout = null;
  }
}
