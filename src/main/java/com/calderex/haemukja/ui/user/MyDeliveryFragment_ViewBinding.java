/*
 * Binds the view with id recycler to a MyDeliveryFragment's recyclerView field on construction and
 * clears that field on unbind.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class MyDeliveryFragment_ViewBinding implements Unbinder {
  private MyDeliveryFragment target;

  @UiThread
  public MyDeliveryFragment_ViewBinding(MyDeliveryFragment target, View source) {
    this.target = target;

    // Throws when the view is missing or of another type; the quoted name goes into the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeliveryFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
