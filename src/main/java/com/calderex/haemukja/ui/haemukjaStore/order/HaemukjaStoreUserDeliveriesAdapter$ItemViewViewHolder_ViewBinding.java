/*
 * Finds the seven views of one delivery row by id in the inflated layout and assigns them to the
 * item holder's fields, then clears all of them on unbind. Each lookup fails at construction if
 * its id is absent or the view is of another class, so the layout and the holder's fields must
 * change together.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreUserDeliveriesAdapter$ItemViewViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreUserDeliveriesAdapter.ItemViewViewHolder target;

  public HaemukjaStoreUserDeliveriesAdapter$ItemViewViewHolder_ViewBinding(
      HaemukjaStoreUserDeliveriesAdapter.ItemViewViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this lookup fails.
    target.textViewRecipient = Utils.findRequiredViewAsType(source, R.id.textView_recipient, "field 'textViewRecipient'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textViewAddress'", TextView.class);
    target.checkBoxDelivery = Utils.findRequiredViewAsType(source, R.id.checkBox_delivery, "field 'checkBoxDelivery'", CheckBox.class);
    target.labelDefaultAddress = Utils.findRequiredViewAsType(source, R.id.imageView_label_default_address, "field 'labelDefaultAddress'", ImageView.class);
    target.textViewModify = Utils.findRequiredViewAsType(source, R.id.textView_modify, "field 'textViewModify'", TextView.class);
    target.textviewDelete = Utils.findRequiredViewAsType(source, R.id.textView_delete, "field 'textviewDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreUserDeliveriesAdapter.ItemViewViewHolder target = this.target;
    // Target is nulled before the fields so a repeated unbind throws here rather than clearing an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewRecipient = null;
    target.textViewPhone = null;
    target.textViewAddress = null;
    target.checkBoxDelivery = null;
    target.labelDefaultAddress = null;
    target.textViewModify = null;
    target.textviewDelete = null;
  }
}
