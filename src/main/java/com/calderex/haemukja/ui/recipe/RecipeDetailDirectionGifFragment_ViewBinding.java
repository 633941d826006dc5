/*
 * Connects the fragment's four view fields to views found by id in an inflated layout, and clears
 * them again on unbind.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class RecipeDetailDirectionGifFragment_ViewBinding implements Unbinder {
  private RecipeDetailDirectionGifFragment target;

  /**
   * Each lookup is required: a missing id or a view of a different type fails at once with an
   * error naming the field, so a layout change shows up here rather than as a null later.
   */
  @UiThread
  public RecipeDetailDirectionGifFragment_ViewBinding(RecipeDetailDirectionGifFragment target, View source) {
    this.target = target;

    target.directionImage = Utils.findRequiredViewAsType(source, R.id.direction_image, "field 'directionImage'", SimpleDraweeView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.directionDescription = Utils.findRequiredViewAsType(source, R.id.direction_description, "field 'directionDescription'", TextView.class);
    target.directionScrollview = Utils.findRequiredViewAsType(source, R.id.direction_scrollview, "field 'directionScrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDetailDirectionGifFragment target = this.target;
    // unbind works once, because target is cleared first and a second call throws; afterwards the
    // fragment holds no references to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.directionImage = null;
    target.loading = null;
    target.directionDescription = null;
    target.directionScrollview = null;
  }
}
