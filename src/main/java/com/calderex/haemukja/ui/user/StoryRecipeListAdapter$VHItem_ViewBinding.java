/*
 * Connects a StoryRecipeListAdapter.VHItem to the views of its inflated row, and later releases
 * them. The constructor looks up each view by id inside the row's root view and stores it in the
 * matching holder field. unbind clears the same fields and drops the holder reference. Both walk
 * the same field list, so a field added to one must be added to the other, or unbind will leave a
 * view reference behind.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.LinkifyTextView;
import screwdriver.ui.WrapContentViewPager;

public final class StoryRecipeListAdapter$VHItem_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private StoryRecipeListAdapter.VHItem target;

  /**
   * Runs on the UI thread because it walks the row's view tree. source is the root view the holder
   * was created with.
   */
  @UiThread
  public StoryRecipeListAdapter$VHItem_ViewBinding(StoryRecipeListAdapter.VHItem target, View source) {
    this.target = target;

    // Each lookup searches source by resource id and casts the view to the given class. The quoted
    // field name goes into the error raised when the id is absent or the view has another type, so
    // a missing view fails here rather than later as a null field.
    target.ownerAvatar = Utils.findRequiredViewAsType(source, R.id.owner_avatar, "field 'ownerAvatar'", ImageView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.storyMenuButton = Utils.findRequiredViewAsType(source, R.id.story_menu_button, "field 'storyMenuButton'", ImageButton.class);
    target.postImagesPager = Utils.findRequiredViewAsType(source, R.id.post_images_pager, "field 'postImagesPager'", WrapContentViewPager.class);
    target.postText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'postText'", LinkifyTextView.class);
    target.postLikes = Utils.findRequiredViewAsType(source, R.id.post_likes, "field 'postLikes'", TextView.class);
    target.postComments = Utils.findRequiredViewAsType(source, R.id.post_comments, "field 'postComments'", TextView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LinearLayout.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    // These layouts are stored as plain View with no cast, so any view type in the layout is
    // accepted for them.
    target.recentlyCommentLayout = Utils.findRequiredView(source, R.id.recently_comment_layout, "field 'recentlyCommentLayout'");
    target.recentlyCommentOwnerAvatar = Utils.findRequiredViewAsType(source, R.id.recently_comment_owner_avatar, "field 'recentlyCommentOwnerAvatar'", ImageView.class);
    target.recentlyCommentOwnerLayout = Utils.findRequiredView(source, R.id.recently_comment_owner_layout, "field 'recentlyCommentOwnerLayout'");
    target.recentlyCommentOwnerName = Utils.findRequiredViewAsType(source, R.id.recently_comment_owner_name, "field 'recentlyCommentOwnerName'", TextView.class);
    target.recentlyCommentContent = Utils.findRequiredViewAsType(source, R.id.recently_comment_content, "field 'recentlyCommentContent'", TextView.class);
    target.followerCount = Utils.findRequiredViewAsType(source, R.id.follower_count, "field 'followerCount'", TextView.class);
    target.storyCount = Utils.findRequiredViewAsType(source, R.id.story_count, "field 'storyCount'", TextView.class);
    target.recipeFollowLayout = Utils.findRequiredViewAsType(source, R.id.recipe_follow_layout, "field 'recipeFollowLayout'", LinearLayout.class);
    target.recipeFollowImg = Utils.findRequiredViewAsType(source, R.id.recipe_follow_img, "field 'recipeFollowImg'", ImageView.class);
    target.recipeFollowSubTitle = Utils.findRequiredViewAsType(source, R.id.recipe_follow_subTitle, "field 'recipeFollowSubTitle'", TextView.class);
    target.recipeFollowTitle = Utils.findRequiredViewAsType(source, R.id.recipe_follow_title, "field 'recipeFollowTitle'", TextView.class);
    target.recipeFollowNotice = Utils.findRequiredViewAsType(source, R.id.recipe_follow_notice, "field 'recipeFollowNotice'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoryRecipeListAdapter.VHItem target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the holder outlive its row without keeping that row's views
    // reachable through it.
    target.ownerAvatar = null;
    target.ownerName = null;
    target.postDate = null;
    target.storyMenuButton = null;
    target.postImagesPager = null;
    target.postText = null;
    target.postLikes = null;
    target.postComments = null;
    target.likeButton = null;
    target.commentButton = null;
    target.shareButton = null;
    target.recentlyCommentLayout = null;
    target.recentlyCommentOwnerAvatar = null;
    target.recentlyCommentOwnerLayout = null;
    target.recentlyCommentOwnerName = null;
    target.recentlyCommentContent = null;
    target.followerCount = null;
    target.storyCount = null;
    target.recipeFollowLayout = null;
    target.recipeFollowImg = null;
    target.recipeFollowSubTitle = null;
    target.recipeFollowTitle = null;
    target.recipeFollowNotice = null;
  }
}
