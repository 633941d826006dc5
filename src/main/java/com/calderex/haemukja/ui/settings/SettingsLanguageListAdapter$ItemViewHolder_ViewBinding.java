/*
 * Looks up the radio button and the name layout of one language row, stores them on its
 * ItemViewHolder, and clears them on unbind.
 */
package com.calderex.haemukja.ui.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class SettingsLanguageListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SettingsLanguageListAdapter.ItemViewHolder target;

  /**
   * source is the row's inflated item view; both ids must be present in it, or the required
   * lookups throw.
   */
  public SettingsLanguageListAdapter$ItemViewHolder_ViewBinding(
      SettingsLanguageListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.languageRadio = Utils.findRequiredViewAsType(source, R.id.language_radio, "field 'languageRadio'", RadioButton.class);
    target.languageNameLayout = Utils.findRequiredViewAsType(source, R.id.language_name_layout, "field 'languageNameLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsLanguageListAdapter.ItemViewHolder target = this.target;
    // Because target is nulled first, calling unbind twice throws instead of clearing fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageRadio = null;
    target.languageNameLayout = null;
  }
}
