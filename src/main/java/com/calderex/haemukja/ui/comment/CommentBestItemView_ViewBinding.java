/*
 * Fills the four view fields of a CommentBestItemView by looking up their ids under a source view,
 * and clears them again on unbind.
 */
package com.calderex.haemukja.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class CommentBestItemView_ViewBinding implements Unbinder {
  private CommentBestItemView target;

  public CommentBestItemView_ViewBinding(CommentBestItemView target) {
    // Uses the view itself as the root for the id lookups.
    this(target, target);
  }

  public CommentBestItemView_ViewBinding(CommentBestItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout missing
    // any of these ids cannot be bound.
    target.ownerAvatarView = Utils.findRequiredViewAsType(source, R.id.comment_owner_avatar, "field 'ownerAvatarView'", ImageView.class);
    target.ownerNameView = Utils.findRequiredViewAsType(source, R.id.comment_owner_name, "field 'ownerNameView'", TextView.class);
    target.bestView = Utils.findRequiredViewAsType(source, R.id.comment_best, "field 'bestView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentBestItemView target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ownerAvatarView = null;
    target.ownerNameView = null;
    target.bestView = null;
    target.contentView = null;
  }
}
