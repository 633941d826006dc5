/*
 * Shows one scrapped recipe as a card, or an empty placeholder when the item is null. The child
 * views are bound once inflation finishes. bindTo then fills them from the item's recipe: it loads
 * the cover image when present and the plain image otherwise, and toggles the hashtag line and the
 * video badge.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.UserScrapListItem;

public class UserScrapItemView extends RelativeLayout {

    @BindView(R.id.recipe_image)
    ImageView recipeImageView;
    @BindView(R.id.recipe_title)
    TextView recipeTitleView;
    @BindView(R.id.recipe_hashtag)
    TextView recipeHashtagView;
    @BindView(R.id.not_exist_recipe)
    ImageView notExistRecipe;
    @BindView(R.id.video_icon)
    ImageView videoIcon;
    @BindView(R.id.info_view)
    View infoView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here rather than in the constructor because the child views exist only
        // once inflation has finished.
        ButterKnife.bind(this);
    }

    public UserScrapItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTo(UserScrapListItem item, Picasso picasso) {
        if (item != null) {
            String imageUrl =
                    item.recipe.coverImageUrl != null ? item.recipe.coverImageUrl : item.recipe.imageUrl;
            picasso.load(imageUrl)
                    .fit()
                    .centerCrop()
                    .into(recipeImageView);
            recipeTitleView.setText(item.recipe.title);
            recipeHashtagView.setVisibility(
                    TextUtils.isEmpty(item.recipe.hashTags) ? View.GONE : View.VISIBLE);
            recipeHashtagView.setText(TextUtils.isEmpty(item.recipe.hashTags) ? "" : item.recipe.hashTags);
            videoIcon.setVisibility(
                    item.linkType == MagazineResponse.LinkType.VIDEO_RECIPE ? VISIBLE : GONE);
            // Both the placeholder and the info area are set on each path, because the same card
            // may switch between a real item and an empty slot across calls.
            notExistRecipe.setVisibility(GONE);
            infoView.setVisibility(VISIBLE);
        } else {
            // With no item, the image is replaced by a plain round background and the info area
            // and video badge are hidden.
            recipeImageView.setImageDrawable(getResources().getDrawable(R.drawable.white_background_round));
            notExistRecipe.setVisibility(VISIBLE);
            videoIcon.setVisibility(GONE);
            infoView.setVisibility(GONE);
        }
    }
}
