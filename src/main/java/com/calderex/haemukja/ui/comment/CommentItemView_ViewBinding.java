/*
 * Fills the nine view fields of a CommentItemView by looking up their ids under a source view, and
 * clears all of them on unbind.
 */
package com.calderex.haemukja.ui.comment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.LinkifyTextView;

public class CommentItemView_ViewBinding implements Unbinder {
  private CommentItemView target;

  public CommentItemView_ViewBinding(CommentItemView target) {
    // Uses the view itself as the lookup root.
    this(target, target);
  }

  public CommentItemView_ViewBinding(CommentItemView target, View source) {
    this.target = target;

    // commentOwnerLayout and likeButton are fetched as plain views with no type check, while the
    // others must match their declared class.
    target.commentOwnerLayout = Utils.findRequiredView(source, R.id.comment_owner_layout, "field 'commentOwnerLayout'");
    target.ownerAvatarView = Utils.findRequiredViewAsType(source, R.id.comment_owner_avatar, "field 'ownerAvatarView'", ImageView.class);
    target.ownerNameView = Utils.findRequiredViewAsType(source, R.id.comment_owner_name, "field 'ownerNameView'", TextView.class);
    target.bestView = Utils.findRequiredViewAsType(source, R.id.comment_best, "field 'bestView'", ImageView.class);
    // The content view must be a LinkifyTextView; an ordinary TextView at this id makes the lookup
    // throw.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'contentView'", LinkifyTextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.comment_date, "field 'dateView'", TextView.class);
    target.likeButton = Utils.findRequiredView(source, R.id.comment_like, "field 'likeButton'");
    target.likesView = Utils.findRequiredViewAsType(source, R.id.comment_likes, "field 'likesView'", TextView.class);
    target.commentMenuButton = Utils.findRequiredViewAsType(source, R.id.comment_menu_button, "field 'commentMenuButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CommentItemView target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, calling bindTo on the view would throw NullPointerException.
    target.commentOwnerLayout = null;
    target.ownerAvatarView = null;
    target.ownerNameView = null;
    target.bestView = null;
    target.contentView = null;
    target.dateView = null;
    target.likeButton = null;
    target.likesView = null;
    target.commentMenuButton = null;
  }
}
