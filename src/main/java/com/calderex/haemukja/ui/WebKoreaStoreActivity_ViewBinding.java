/*
 * Looks up the WebView, loading view and back button by id and stores them in the activity's
 * fields. unbind clears those fields again.
 */
package com.calderex.haemukja.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.KoreaStoreWebView;

public class WebKoreaStoreActivity_ViewBinding implements Unbinder {
  private WebKoreaStoreActivity target;

  @UiThread
  public WebKoreaStoreActivity_ViewBinding(WebKoreaStoreActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebKoreaStoreActivity_ViewBinding(WebKoreaStoreActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout change fails here
    // rather than later.
    target.webPageView = Utils.findRequiredViewAsType(source, R.id.web_page, "field 'webPageView'", KoreaStoreWebView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebKoreaStoreActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPageView = null;
    target.loadingView = null;
    target.btnBack = null;
  }
}
