/*
 * Binds the four views of SearchMainFragment from the view passed in and clears them on unbind.
 * Every lookup is required, so a missing id or a view of the wrong type throws from the
 * constructor with the field named in its message.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

/**
 * Binds the loading view, content and the keyword and filter containers of SearchMainFragment.
 */
public class SearchMainFragment_ViewBinding implements Unbinder {
  private SearchMainFragment target;

  public SearchMainFragment_ViewBinding(SearchMainFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.search_main_content, "field 'contentLayout'");
    target.keywordsLayout = Utils.findRequiredViewAsType(source, R.id.recommendation_keywords, "field 'keywordsLayout'", ViewGroup.class);
    target.filtersLayout = Utils.findRequiredViewAsType(source, R.id.magazine_filters, "field 'filtersLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchMainFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment keeps no references into a destroyed view hierarchy.
    target.loadingView = null;
    target.contentLayout = null;
    target.keywordsLayout = null;
    target.filtersLayout = null;
  }
}
