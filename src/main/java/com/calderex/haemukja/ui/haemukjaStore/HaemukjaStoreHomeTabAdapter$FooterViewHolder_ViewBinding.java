/*
 * Binds the seven footer text views of the footer holder by id and releases them in unbind. The
 * three link fields are plain TextViews here; the adapter attaches their click listeners only
 * after this binding has run.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreHomeTabAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreHomeTabAdapter.FooterViewHolder target;

  public HaemukjaStoreHomeTabAdapter$FooterViewHolder_ViewBinding(
      HaemukjaStoreHomeTabAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Field names differ from their ids, as tel comes from textView_tel; the quoted name in each
    // call is the field name, used only in the error thrown when a view is missing.
    target.tel = Utils.findRequiredViewAsType(source, R.id.textView_tel, "field 'tel'", TextView.class);
    target.operationTime = Utils.findRequiredViewAsType(source, R.id.textView_operation_time, "field 'operationTime'", TextView.class);
    target.textCompanyName = Utils.findRequiredViewAsType(source, R.id.text_company_name, "field 'textCompanyName'", TextView.class);
    target.textCompanyInfo = Utils.findRequiredViewAsType(source, R.id.text_company_info, "field 'textCompanyInfo'", TextView.class);
    target.btnTerms = Utils.findRequiredViewAsType(source, R.id.btn_terms, "field 'btnTerms'", TextView.class);
    target.btnPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.btn_privacy_policy, "field 'btnPrivacyPolicy'", TextView.class);
    target.btnBusinessTieUp = Utils.findRequiredViewAsType(source, R.id.btn_business_tie_up, "field 'btnBusinessTieUp'", TextView.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreHomeTabAdapter.FooterViewHolder target = this.target;
    // A null target means unbind already ran once, so a repeat call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel = null;
    target.operationTime = null;
    target.textCompanyName = null;
    target.textCompanyInfo = null;
    target.btnTerms = null;
    target.btnPrivacyPolicy = null;
    target.btnBusinessTieUp = null;
  }
}
