/*
 * Uses ButterKnife to look up the toolbar shadow, toolbar and language radio group of a
 * SettingsLanguageActivity, store them in its fields, and null them again on unbind.
 */
package com.calderex.haemukja.ui.settings;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SettingsLanguageActivity_ViewBinding implements Unbinder {
  private SettingsLanguageActivity target;

  public SettingsLanguageActivity_ViewBinding(SettingsLanguageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsLanguageActivity_ViewBinding(SettingsLanguageActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the quoted field name is used
    // only in that error message.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.langRadioGroup = Utils.findRequiredViewAsType(source, R.id.langRadioGroup, "field 'langRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SettingsLanguageActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarShadow = null;
    target.toolbar = null;
    target.langRadioGroup = null;
  }
}
