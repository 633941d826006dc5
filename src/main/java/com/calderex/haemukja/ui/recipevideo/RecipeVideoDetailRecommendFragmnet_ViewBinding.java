/*
 * Looks up three views by id under the given root and stores them in the fragment's fields; unbind
 * nulls them and refuses a second call.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

/**
 * Binds the list, the empty message and the loading view of RecipeVideoDetailRecommendFragmnet.
 */
public class RecipeVideoDetailRecommendFragmnet_ViewBinding implements Unbinder {
  private RecipeVideoDetailRecommendFragmnet target;

  /**
   * Takes the root explicitly because a fragment has no window of its own; ButterKnife.bind(this,
   * view) in onCreateView passes the freshly inflated layout.
   */
  public RecipeVideoDetailRecommendFragmnet_ViewBinding(RecipeVideoDetailRecommendFragmnet target, View source) {
    this.target = target;

    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'recommendList'", RecyclerView.class);
    target.noRecommendationView = Utils.findRequiredViewAsType(source, R.id.no_recommendation_view, "field 'noRecommendationView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
  }

  @Override
  public void unbind() {
    RecipeVideoDetailRecommendFragmnet target = this.target;
    // target doubles as the bound flag, cleared on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendList = null;
    target.noRecommendationView = null;
    target.loading = null;
  }
}
