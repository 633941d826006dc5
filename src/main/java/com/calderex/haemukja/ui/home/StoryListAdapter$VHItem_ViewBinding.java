/*
 * Wires all twenty-four views of a story row onto the holder: owner info, image pager, post text,
 * like, comment and share controls, counters, the latest-comment preview, the video area and the
 * linked recipe block. The constructor resolves each view by id and checks its class, so the row
 * layout must contain every one of these ids with a matching view type. unbind clears the same
 * fields in the same order and marks the binding as spent, so it cannot run twice.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.LinkifyTextView;
import screwdriver.ui.WrapContentViewPager;

public final class StoryListAdapter$VHItem_ViewBinding implements Unbinder {
  private StoryListAdapter.VHItem target;

  @UiThread
  public StoryListAdapter$VHItem_ViewBinding(StoryListAdapter.VHItem target, View source) {
    this.target = target;

    target.ownerAvatar = Utils.findRequiredViewAsType(source, R.id.owner_avatar, "field 'ownerAvatar'", ImageView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.storyMenuButton = Utils.findRequiredViewAsType(source, R.id.story_menu_button, "field 'storyMenuButton'", ImageButton.class);
    // The image pager must be a WrapContentViewPager; the adapter later hides it or fills it per
    // story.
    target.postImagesPager = Utils.findRequiredViewAsType(source, R.id.post_images_pager, "field 'postImagesPager'", WrapContentViewPager.class);
    // post_text must be a LinkifyTextView rather than a plain TextView, or this class check fails.
    target.postText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'postText'", LinkifyTextView.class);
    target.postLikes = Utils.findRequiredViewAsType(source, R.id.post_likes, "field 'postLikes'", TextView.class);
    target.postComments = Utils.findRequiredViewAsType(source, R.id.post_comments, "field 'postComments'", TextView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LinearLayout.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.followerCount = Utils.findRequiredViewAsType(source, R.id.follower_count, "field 'followerCount'", TextView.class);
    target.storyCount = Utils.findRequiredViewAsType(source, R.id.story_count, "field 'storyCount'", TextView.class);
    // These two layouts are fetched as plain View without a class check, so any view class under
    // those ids is accepted.
    target.recentlyCommentLayout = Utils.findRequiredView(source, R.id.recently_comment_layout, "field 'recentlyCommentLayout'");
    target.recentlyCommentOwnerAvatar = Utils.findRequiredViewAsType(source, R.id.recently_comment_owner_avatar, "field 'recentlyCommentOwnerAvatar'", ImageView.class);
    target.recentlyCommentOwnerLayout = Utils.findRequiredView(source, R.id.recently_comment_owner_layout, "field 'recentlyCommentOwnerLayout'");
    target.recentlyCommentOwnerName = Utils.findRequiredViewAsType(source, R.id.recently_comment_owner_name, "field 'recentlyCommentOwnerName'", TextView.class);
    target.recentlyCommentContent = Utils.findRequiredViewAsType(source, R.id.recently_comment_content, "field 'recentlyCommentContent'", TextView.class);
    // The video area must be a FrameLayout because the adapter resizes it through its layout
    // params.
    target.videoInfoLayout = Utils.findRequiredViewAsType(source, R.id.video_info_layout, "field 'videoInfoLayout'", FrameLayout.class);
    target.recipeFollowLayout = Utils.findRequiredViewAsType(source, R.id.recipe_follow_layout, "field 'recipeFollowLayout'", LinearLayout.class);
    target.recipeFollowImg = Utils.findRequiredViewAsType(source, R.id.recipe_follow_img, "field 'recipeFollowImg'", ImageView.class);
    target.recipeFollowSubTitle = Utils.findRequiredViewAsType(source, R.id.recipe_follow_subTitle, "field 'recipeFollowSubTitle'", TextView.class);
    target.recipeFollowTitle = Utils.findRequiredViewAsType(source, R.id.recipe_follow_title, "field 'recipeFollowTitle'", TextView.class);
    target.recipeFollowNotice = Utils.findRequiredViewAsType(source, R.id.recipe_follow_notice, "field 'recipeFollowNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    StoryListAdapter.VHItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above instead
    // of nulling the fields a second time.
    this.target = null;

    // After this point the holder's fields are all null, so any bindTo call on this holder would
    // fail on its first view access.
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
    target.followerCount = null;
    target.storyCount = null;
    target.recentlyCommentLayout = null;
    target.recentlyCommentOwnerAvatar = null;
    target.recentlyCommentOwnerLayout = null;
    target.recentlyCommentOwnerName = null;
    target.recentlyCommentContent = null;
    target.videoInfoLayout = null;
    target.recipeFollowLayout = null;
    target.recipeFollowImg = null;
    target.recipeFollowSubTitle = null;
    target.recipeFollowTitle = null;
    target.recipeFollowNotice = null;
  }
}
