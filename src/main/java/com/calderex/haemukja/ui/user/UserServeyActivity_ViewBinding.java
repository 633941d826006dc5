/*
 * Finds each view the activity needs and assigns it to the matching field, and clears those fields
 * again on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType fails with the field name in its message when an id is missing or the
 * view has the wrong type.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class UserServeyActivity_ViewBinding implements Unbinder {
  private UserServeyActivity target;

  public UserServeyActivity_ViewBinding(UserServeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserServeyActivity_ViewBinding(UserServeyActivity target, View source) {
    this.target = target;

    target.userServeyFragmentStep3 = Utils.findRequiredViewAsType(source, R.id.user_servey_fragment_step3, "field 'userServeyFragmentStep3'", FrameLayout.class);
    target.btnOpenCategory = Utils.findRequiredViewAsType(source, R.id.btn_open_category, "field 'btnOpenCategory'", TextView.class);
    target.categoryFrame = Utils.findRequiredViewAsType(source, R.id.category_frame, "field 'categoryFrame'", FrameLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // Bound as a plain View, because the field's type is View and no cast is needed.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UserServeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are set to null, so bindings can be released only
    // once and a second unbind throws.
    this.target = null;

    target.userServeyFragmentStep3 = null;
    target.btnOpenCategory = null;
    target.categoryFrame = null;
    target.btnSave = null;
    target.toolbar = null;
    target.loadingView = null;
    target.toolbarShadow = null;
    target.scrollView = null;
  }
}
