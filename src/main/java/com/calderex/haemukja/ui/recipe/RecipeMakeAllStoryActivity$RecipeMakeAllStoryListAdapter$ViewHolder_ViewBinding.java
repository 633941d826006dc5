/*
 * Connects the six view fields of a story card ViewHolder to views inside its item layout, found
 * by id, and clears them on unbind. Only a two-argument constructor exists, so the caller supplies
 * the item view as the search root; ButterKnife.bind(this, v) in the ViewHolder constructor leads
 * here. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.LinkifyTextView;

public final class RecipeMakeAllStoryActivity$RecipeMakeAllStoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecipeMakeAllStoryActivity.RecipeMakeAllStoryListAdapter.ViewHolder target;

  public RecipeMakeAllStoryActivity$RecipeMakeAllStoryListAdapter$ViewHolder_ViewBinding(
      RecipeMakeAllStoryActivity.RecipeMakeAllStoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.storyImage = Utils.findRequiredViewAsType(source, R.id.story_image, "field 'storyImage'", ImageView.class);
    target.storyText = Utils.findRequiredViewAsType(source, R.id.story_text, "field 'storyText'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    // The view under story_text_html must be a LinkifyTextView, not just any TextView, or this
    // lookup fails.
    target.storyTextHtml = Utils.findRequiredViewAsType(source, R.id.story_text_html, "field 'storyTextHtml'", LinkifyTextView.class);
  }

  @Override
  public void unbind() {
    RecipeMakeAllStoryActivity.RecipeMakeAllStoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is emptied before the fields are reset, a repeated unbind throws instead of
    // running twice.
    this.target = null;

    target.storyImage = null;
    target.storyText = null;
    target.userImage = null;
    target.userName = null;
    target.videoIcon = null;
    target.storyTextHtml = null;
  }
}
