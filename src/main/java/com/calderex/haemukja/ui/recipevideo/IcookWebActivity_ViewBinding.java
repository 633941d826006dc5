/*
 * Connects IcookWebActivity's webPageView to the R.id.web_page WebView, and nulls it on unbind. It
 * fails at construction if that id is missing or is not a WebView.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class IcookWebActivity_ViewBinding implements Unbinder {
  private IcookWebActivity target;

  public IcookWebActivity_ViewBinding(IcookWebActivity target) {
    // Searches the window's decor view, which covers the entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public IcookWebActivity_ViewBinding(IcookWebActivity target, View source) {
    this.target = target;

    target.webPageView = Utils.findRequiredViewAsType(source, R.id.web_page, "field 'webPageView'", WebView.class);
  }

  @Override
  public void unbind() {
    IcookWebActivity target = this.target;
    // Calling unbind again throws here, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPageView = null;
  }
}
