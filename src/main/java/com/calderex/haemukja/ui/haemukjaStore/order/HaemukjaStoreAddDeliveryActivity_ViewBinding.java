/*
 * ButterKnife binding for the add-address screen. It looks up ten views by id, assigns them to the
 * activity's annotated fields, and unbind sets those fields back to null. The one-argument
 * constructor searches the window's decor view, so it has to run after setContentView has
 * installed the layout.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class HaemukjaStoreAddDeliveryActivity_ViewBinding implements Unbinder {
  private HaemukjaStoreAddDeliveryActivity target;

  public HaemukjaStoreAddDeliveryActivity_ViewBinding(HaemukjaStoreAddDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HaemukjaStoreAddDeliveryActivity_ViewBinding(HaemukjaStoreAddDeliveryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, so a mismatched layout fails at bind time rather than on first use.
    target.btnOpenConfirm = Utils.findRequiredViewAsType(source, R.id.textView_confirm, "field 'btnOpenConfirm'", TextView.class);
    target.btnOpenPostCode = Utils.findRequiredViewAsType(source, R.id.btn_open_postcode, "field 'btnOpenPostCode'", TextView.class);
    target.editRecipient = Utils.findRequiredViewAsType(source, R.id.edit_recipient, "field 'editRecipient'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
    target.editPostCode = Utils.findRequiredViewAsType(source, R.id.edit_post_code, "field 'editPostCode'", TextView.class);
    target.editAddress1 = Utils.findRequiredViewAsType(source, R.id.edit_address1, "field 'editAddress1'", TextView.class);
    target.editAddress2 = Utils.findRequiredViewAsType(source, R.id.edit_address2, "field 'editAddress2'", EditText.class);
    target.checkBoxDefault = Utils.findRequiredViewAsType(source, R.id.checkbox_default, "field 'checkBoxDefault'", CheckBox.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreAddDeliveryActivity target = this.target;
    // The binding is single-use: target is cleared right after this check, so a second unbind
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.btnOpenConfirm = null;
    target.btnOpenPostCode = null;
    target.editRecipient = null;
    target.editPhone = null;
    target.editPostCode = null;
    target.editAddress1 = null;
    target.editAddress2 = null;
    target.checkBoxDefault = null;
    target.btnBack = null;
    target.loadingView = null;
  }
}
