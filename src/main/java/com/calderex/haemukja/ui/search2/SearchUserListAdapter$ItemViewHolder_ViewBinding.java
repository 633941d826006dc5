/*
 * Finds the avatar ImageView, nickname TextView and follow Button of one search result row and
 * stores them in the item view holder. unbind drops all three references. Every lookup is
 * required, so a layout missing any of these ids fails at binding time.
 */
package com.calderex.haemukja.ui.search2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class SearchUserListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchUserListAdapter.ItemViewHolder target;

  public SearchUserListAdapter$ItemViewHolder_ViewBinding(SearchUserListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userFollerBtn = Utils.findRequiredViewAsType(source, R.id.user_follow_btn, "field 'userFollerBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SearchUserListAdapter.ItemViewHolder target = this.target;
    // A second unbind on the same binding throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.userName = null;
    target.userFollerBtn = null;
  }
}
