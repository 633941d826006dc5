/*
 * Looks up the order-complete activity's views by resource id inside a root view and assigns them
 * to its fields, then clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as that root. The two-argument constructor does the lookups with
 * ButterKnife's required-view helpers, which throw if an id is absent or, for typed lookups, if
 * the view has another class. unbind can succeed only once per binding.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class HaemukjaStoreOrderCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; being null afterwards is how a repeated unbind is
   * detected.
   */
  private HaemukjaStoreOrderCompleteActivity target;

  public HaemukjaStoreOrderCompleteActivity_ViewBinding(HaemukjaStoreOrderCompleteActivity target) {
    // The decor view has the activity's views only after setContentView, so binding earlier makes
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HaemukjaStoreOrderCompleteActivity_ViewBinding(HaemukjaStoreOrderCompleteActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the id is missing or the
    // view cannot be cast to TextView.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.textToolbarName = Utils.findRequiredViewAsType(source, R.id.text_toolbar_name, "field 'textToolbarName'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.textResultTitle = Utils.findRequiredViewAsType(source, R.id.text_result_title, "field 'textResultTitle'", TextView.class);
    target.textResultDetail = Utils.findRequiredViewAsType(source, R.id.text_result_detail, "field 'textResultDetail'", TextView.class);
    target.textProductTitle = Utils.findRequiredViewAsType(source, R.id.text_product_title, "field 'textProductTitle'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    // view4 is fetched as a plain View with no cast, so any view class with this id is accepted.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
  }

  @Override
  public void unbind() {
    HaemukjaStoreOrderCompleteActivity target = this.target;
    // A second unbind on the same binding ends here with an exception instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes the guard above trip on any later call.
    this.target = null;

    // Nulling every bound field drops the activity's references to the views so they are not used
    // after unbinding.
    target.orderName = null;
    target.orderInfo = null;
    target.orderPrice = null;
    target.textView15 = null;
    target.textView16 = null;
    target.textView17 = null;
    target.root = null;
    target.loadingView = null;
    target.textToolbarName = null;
    target.imgIcon = null;
    target.textResultTitle = null;
    target.textResultDetail = null;
    target.textProductTitle = null;
    target.textView11 = null;
    target.textView13 = null;
    target.btnSubmit = null;
    target.view4 = null;
  }
}
