/*
 * Binds the five views of one recommended-video row to a RecommendVideoItemViewHolder: the image,
 * the description, the video icon, the tags text and the view count. The constructor takes the
 * row's root view as source, and unbind clears the fields and the holder reference once. The
 * holder runs this binding on itself when it is constructed, so its bindTo can use these fields
 * right away.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class RecipeDetailTipFragmnet$RecommendVideoItemViewHolder_ViewBinding implements Unbinder {
  private RecipeDetailTipFragmnet.RecommendVideoItemViewHolder target;

  public RecipeDetailTipFragmnet$RecommendVideoItemViewHolder_ViewBinding(RecipeDetailTipFragmnet.RecommendVideoItemViewHolder target,
      View source) {
    this.target = target;

    // All five ids must exist in recommend_video_listview_item with these types, or construction
    // of the holder fails.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.home_viewpager_item_image, "field 'imageView'", ImageView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.home_viewpager_item_description, "field 'itemDesc'", TextView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.home_viewpager_video_icon, "field 'videoIcon'", ImageView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.magazine_item_tags_view, "field 'tagsView'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipeDetailTipFragmnet.RecommendVideoItemViewHolder target = this.target;
    // unbind is single-use, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.itemDesc = null;
    target.videoIcon = null;
    target.tagsView = null;
    target.viewCount = null;
  }
}
