/*
 * Butter Knife binding for PostEditActivity: the constructor finds each view by resource id under
 * a root view and assigns it to the activity's field, and unbind sets those fields back to null.
 * findRequiredViewAsType throws when an id is missing or the view has the wrong type, and its
 * message names the field, so the layout must contain all thirteen ids.
 */
package com.calderex.haemukja.ui.post;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class PostEditActivity_ViewBinding implements Unbinder {
  private PostEditActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public PostEditActivity_ViewBinding(PostEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostEditActivity_ViewBinding(PostEditActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'contentEdit'", EditText.class);
    target.postImageList = Utils.findRequiredViewAsType(source, R.id.post_imageList, "field 'postImageList'", RecyclerView.class);
    target.cameraButton = Utils.findRequiredViewAsType(source, R.id.post_images_camera, "field 'cameraButton'", Button.class);
    target.galleryButton = Utils.findRequiredViewAsType(source, R.id.post_images_gallery, "field 'galleryButton'", Button.class);
    target.videoCameraButton = Utils.findRequiredViewAsType(source, R.id.post_video_camera, "field 'videoCameraButton'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    // Looked up without a type check because the field is a plain View.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.recipeFollowLayout = Utils.findRequiredViewAsType(source, R.id.recipe_follow_layout, "field 'recipeFollowLayout'", LinearLayout.class);
    target.recipeFollowImg = Utils.findRequiredViewAsType(source, R.id.recipe_follow_img, "field 'recipeFollowImg'", ImageView.class);
    target.recipeFollowSubTitle = Utils.findRequiredViewAsType(source, R.id.recipe_follow_subTitle, "field 'recipeFollowSubTitle'", TextView.class);
    target.recipeFollowTitle = Utils.findRequiredViewAsType(source, R.id.recipe_follow_title, "field 'recipeFollowTitle'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind throw instead of quietly running again. Nulling
   * the fields means the activity keeps no references to these views afterwards.
   */
  @Override
  public void unbind() {
    PostEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.contentEdit = null;
    target.postImageList = null;
    target.cameraButton = null;
    target.galleryButton = null;
    target.videoCameraButton = null;
    target.toolbar = null;
    target.contentLayout = null;
    target.toolbarShadow = null;
    target.recipeFollowLayout = null;
    target.recipeFollowImg = null;
    target.recipeFollowSubTitle = null;
    target.recipeFollowTitle = null;
  }
}
