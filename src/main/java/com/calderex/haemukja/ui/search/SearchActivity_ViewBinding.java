/*
 * Looks up the six views of SearchActivity by id, assigns them to its fields, and clears those
 * fields on unbind. Every lookup is required, so a missing id or a view of the wrong type makes
 * the constructor throw with the field named in the message.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

/**
 * Binds the toolbar, keyword box, buttons and tip of SearchActivity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.searchTip = Utils.findRequiredViewAsType(source, R.id.search_tip, "field 'searchTip'", TextView.class);
    target.ingredientSearchButton = Utils.findRequiredViewAsType(source, R.id.ingredient_search_button, "field 'ingredientSearchButton'", Button.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.toolbarShadow = null;
    target.searchEdit = null;
    target.searchButton = null;
    target.searchTip = null;
    target.ingredientSearchButton = null;
  }
}
