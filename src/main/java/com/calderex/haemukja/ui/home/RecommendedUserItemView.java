/*
 * Shows one recommended user as a row with a circular avatar, name, follow toggle, four recipe
 * thumbnails and a divider. onFinishInflate binds the child views and injects HaemukjaAuth, and
 * bindTo relies on both, so it can only run on an inflated view.
 */
package com.calderex.haemukja.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.recipe.RecipeItemView;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.app.Injector;

public class RecommendedUserItemView extends LinearLayout {

  @BindView(R.id.user_avatar) public ImageView userAvatarView;
  @BindView(R.id.user_name) public TextView userNameView;
  @BindView(R.id.user_follow) public ToggleButton userFollowButton;
  @BindView(R.id.user_divider) public View userDivider;
  @BindViews({
      R.id.image1,
      R.id.image2,
      R.id.image3,
      R.id.image4
  }) public List<RecipeItemView> images;

  @Inject protected HaemukjaAuth haemukjaAuth;
  protected HaemukjaComponent component;

  public RecommendedUserItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);

    component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
    component.inject(this);
  }

  public void bindTo(User user, Picasso picasso, boolean isLastItem) {
    picasso.load(user.avatar)
        .fit()
        .centerCrop()
        .placeholder(R.drawable.ic_itemcard_defaultprofile)
        .transform(new CropCircleTransformation())
        .into(userAvatarView);

    userNameView.setText(user.name);
    userFollowButton.setChecked(user.following);
    // The follow toggle is hidden when the row's user has the same id as the signed-in user.
    userFollowButton.setVisibility(user.id == haemukjaAuth.getUser().id ? GONE : VISIBLE);

    // Walks exactly four slots, matching the four bound views, and binds each one with its index
    // and the same user.
    for (int i = 0, size = 4; i < size; i += 1) {
      RecipeItemView image = images.get(i);
      image.bindTo(i, user, picasso);
    }

    // The last row gets no divider.
    userDivider.setVisibility(isLastItem ? GONE : VISIBLE);
  }
}
