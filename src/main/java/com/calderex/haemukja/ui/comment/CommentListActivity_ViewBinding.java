/*
 * Fills the activity's view fields by looking each one up by id in a root view, the window's decor
 * view by default, and sets them back to null on unbind. Each lookup is required: a missing id or
 * a view of the wrong class fails at bind time with a message naming the field. unbind works once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.calderex.haemukja.ui.comment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * Looking in the decor view requires the content view to be set first, as onCreate does with
   * setContentView before ButterKnife.bind.
   */
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'listView'", RecyclerView.class);
    target.commentContentEdit = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContentEdit'", MentionsEditText.class);
    target.commentSubmitButton = Utils.findRequiredViewAsType(source, R.id.comment_submit, "field 'commentSubmitButton'", ImageButton.class);
    target.commentEmptyView = Utils.findRequiredViewAsType(source, R.id.comment_empty_view, "field 'commentEmptyView'", TextView.class);
    // The only field bound as a plain View, so no class check applies to it.
    target.commentWriteView = Utils.findRequiredView(source, R.id.comment_write, "field 'commentWriteView'");
    target.commentRefresh = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'commentRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any repeated call.
    this.target = null;

    target.toolbar = null;
    target.loadingView = null;
    target.listView = null;
    target.commentContentEdit = null;
    target.commentSubmitButton = null;
    target.commentEmptyView = null;
    target.commentWriteView = null;
    target.commentRefresh = null;
  }
}
