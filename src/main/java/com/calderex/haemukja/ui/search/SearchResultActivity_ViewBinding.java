/*
 * Binds SearchResultActivity's view fields. The constructors look up each required view by id in
 * the given root, the window's decor view by default, and assign it to the activity's field, and
 * unbind clears them again.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.recipe.RecipeListView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field if the id is absent from the layout, and the
   * typed lookups also fail if the view is of the wrong type.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.resultListView = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'resultListView'", RecipeListView.class);
    target.resultEmptyView = Utils.findRequiredView(source, R.id.search_result_empty, "field 'resultEmptyView'");
    target.resultEmptyMessageView = Utils.findRequiredViewAsType(source,
        R.id.search_result_empty_message, "field 'resultEmptyMessageView'", TextView.class);
    target.toolbarShadow = Utils.findRequiredView(source,R.id.toolbar_shadow, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.resultListView = null;
    target.resultEmptyView = null;
    target.resultEmptyMessageView = null;
    target.toolbarShadow = null;
  }
}
