/*
 * Binds WebActivity's four view fields to layout views by id and clears them again on unbind.
 */
package com.calderex.haemukja.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Looks views up in the window's decor view, which holds the content from setContentView, so the
   * layout must be set before binding.
   */
  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.webPageView = Utils.findRequiredViewAsType(source, R.id.web_page, "field 'webPageView'", WebView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // toolbarShadow is bound as a plain View, so no type is checked for it.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webPageView = null;
    target.loadingView = null;
    target.toolbar = null;
    target.toolbarShadow = null;
  }
}
