/*
 * Connects the post detail screen's layout views to 23 view fields of PostDetailActivity and later
 * releases them. The constructor looks each id up under a root view and casts it to the field's
 * type. unbind nulls exactly those fields so the activity no longer holds the view tree. Binding
 * and unbinding form one pair: the target reference is cleared on unbind, and a second unbind
 * throws.
 */
package com.calderex.haemukja.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

import screwdriver.ui.ExtendFlowLayout;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  /**
   * Uses the window's decor view as the root, so this must run after the activity's content view
   * is set, otherwise the required lookups fail.
   */
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: an id absent from the layout, or a view of another type, stops
    // binding with an exception that names the field from the quoted description.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // Several ids differ from their field names, for example post_scroll binds scrollView and
    // post_contents binds contentsView, so search by id when changing the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.post_scroll, "field 'scrollView'", ScrollView.class);
    target.ownerAvatarView = Utils.findRequiredViewAsType(source, R.id.owner_avatar, "field 'ownerAvatarView'", ImageView.class);
    target.ownerNameView = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerNameView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'dateView'", TextView.class);
    target.contentsView = Utils.findRequiredViewAsType(source, R.id.post_contents, "field 'contentsView'", LinearLayout.class);
    target.commentsView = Utils.findRequiredViewAsType(source, R.id.post_comments, "field 'commentsView'", TextView.class);
    target.postRefreshView = Utils.findRequiredViewAsType(source, R.id.post_refresh, "field 'postRefreshView'", SwipeRefreshLayout.class);
    target.likesView = Utils.findRequiredViewAsType(source, R.id.post_likes, "field 'likesView'", TextView.class);
    target.sharesView = Utils.findRequiredViewAsType(source, R.id.post_shares, "field 'sharesView'", TextView.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentListView'", RecyclerView.class);
    target.PeopleWhoLikeLayout = Utils.findRequiredViewAsType(source, R.id.people_who_like_layout, "field 'PeopleWhoLikeLayout'", ExtendFlowLayout.class);
    // likedLayout, commentWriteView and toolbarShadow are fetched as plain View with no cast, so
    // any view type in the layout fits them.
    target.likedLayout = Utils.findRequiredView(source, R.id.liked_layout, "field 'likedLayout'");
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
    target.commentWriteView = Utils.findRequiredView(source, R.id.comment_write, "field 'commentWriteView'");
    // The layout must declare this id as a MentionsEditText or a subclass of it, since the cast
    // checks that type.
    target.commentContentEdit = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContentEdit'", MentionsEditText.class);
    target.commentSubmitButton = Utils.findRequiredViewAsType(source, R.id.comment_submit, "field 'commentSubmitButton'", ImageButton.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LinearLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.storyMenuButton = Utils.findRequiredViewAsType(source, R.id.story_menu_button, "field 'storyMenuButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 23 fields bound above; a field added to the constructor must be added here
    // too, or its view stays referenced after unbind.
    target.loadingView = null;
    target.scrollView = null;
    target.ownerAvatarView = null;
    target.ownerNameView = null;
    target.dateView = null;
    target.contentsView = null;
    target.commentsView = null;
    target.postRefreshView = null;
    target.likesView = null;
    target.sharesView = null;
    target.commentListView = null;
    target.PeopleWhoLikeLayout = null;
    target.likedLayout = null;
    target.btnMore = null;
    target.commentWriteView = null;
    target.commentContentEdit = null;
    target.commentSubmitButton = null;
    target.likeButton = null;
    target.shareButton = null;
    target.toolbar = null;
    target.contentLayout = null;
    target.toolbarShadow = null;
    target.storyMenuButton = null;
  }
}
