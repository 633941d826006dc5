/*
 * Looks up each of BaseFoodActivity's bound views by id, stores it in the matching field, and
 * clears those fields again on unbind. Each lookup requires the view to exist and to have the
 * declared type. If it does not, the quoted field name appears in the error.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class BaseFoodActivity_ViewBinding implements Unbinder {
  private BaseFoodActivity target;

  public BaseFoodActivity_ViewBinding(BaseFoodActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run. onCreate binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  public BaseFoodActivity_ViewBinding(BaseFoodActivity target, View source) {
    this.target = target;

    target.ingredientGroupList = Utils.findRequiredViewAsType(source, R.id.ingredient_group_list, "field 'ingredientGroupList'", LinearLayout.class);
    target.ingredientFilterTitle = Utils.findRequiredViewAsType(source, R.id.ingredient_filter_title, "field 'ingredientFilterTitle'", TextView.class);
    target.ingredientListView = Utils.findRequiredViewAsType(source, R.id.ingredient_food_list, "field 'ingredientListView'", RecyclerView.class);
    target.ingredientFilterSearchButton = Utils.findRequiredViewAsType(source, R.id.ingredient_filter_search_button, "field 'ingredientFilterSearchButton'", Button.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.basefood_loading_view, "field 'loadingView'", LoadingView.class);
    target.selectedIngredientListView = Utils.findRequiredViewAsType(source, R.id.selected_ingredient_list, "field 'selectedIngredientListView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.basefood_toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseFoodActivity target = this.target;
    // A second unbind throws, because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared. Adapters and other state on the activity are left as they
    // are.
    target.ingredientGroupList = null;
    target.ingredientFilterTitle = null;
    target.ingredientListView = null;
    target.ingredientFilterSearchButton = null;
    target.loadingView = null;
    target.selectedIngredientListView = null;
    target.toolbar = null;
    target.contentLayout = null;
  }
}
