/*
 * Fills one recipe card (image, title, hashtag line and video badge) from whichever data type a
 * caller holds, loading the image through the Picasso instance passed in. Child views are looked
 * up in onFinishInflate, so a bindTo overload may only run after inflation has finished. Most
 * overloads follow one pattern: a non-null item shows the info block and hides the not-exist
 * marker. A null item, or the no-argument bindTo, shows a rounded white background with the marker
 * and hides the info block and video badge. RecipeListView's adapter reuses these views, so most
 * branches set every visibility explicitly, and a reused card never keeps the previous item's
 * state.
 */
package com.calderex.haemukja.ui.recipe;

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
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.data.api.HomeResponse;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.RecommendRecipe;
import com.calderex.haemukja.data.api.User;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import screwdriver.util.Strings;

public class RecipeItemView extends RelativeLayout {

    @BindView(R.id.recipe_image)
    ImageView recipeImageView;

    @BindView(R.id.recipe_title)
    TextView recipeTitleView;

    @BindView(R.id.recipe_hashtag)
    TextView recipeHashtagView;

    /**
     * Shown instead of the info block when there is no item to display.
     */
    @BindView(R.id.not_exist_recipe)
    ImageView notExistRecipe;

    @BindView(R.id.video_icon)
    ImageView videoIcon;

    /**
     * Hidden for empty slots and for user-content tiles, shown for every non-null recipe item.
     */
    @BindView(R.id.info_view)
    View infoView;

    public RecipeItemView(final Context context, final AttributeSet attributes) {
        super(context, attributes);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the annotated fields through RecipeItemView_ViewBinding. Until this runs the
        // fields are null, so a bindTo call made earlier would throw a NullPointerException.
        ButterKnife.bind(this);
    }

    public void bindTo(final MagazineListItem contentItem, final Picasso picasso) {
        if (contentItem != null) {
            // Prefers the cover image and falls back to imageUrl only when the cover URL is null,
            // so an empty cover string is still loaded. fit() sizes the request to the ImageView,
            // centerCrop fills it, and the transformation rounds the corners with radius 25 and no
            // margin.
            picasso.load(contentItem.recipe.coverImageUrl != null ? contentItem.recipe.coverImageUrl : contentItem.recipe.imageUrl).fit().centerCrop()
                .transform(new RoundedCornersTransformation(25, 0)).into(recipeImageView);
            recipeTitleView.setText(contentItem.recipe.title);

            // A null or empty hashtag string hides the line. The text is also cleared in that case
            // so a recycled card never shows an earlier item's tags.
            recipeHashtagView.setVisibility(TextUtils.isEmpty(contentItem.recipe.hashTags) ? View.GONE:View.VISIBLE);
            recipeHashtagView.setText(TextUtils.isEmpty(contentItem.recipe.hashTags) ? "":contentItem.recipe.hashTags);

            // The badge appears only when the link type is the VIDEO_RECIPE constant.
            videoIcon.setVisibility(contentItem.linkType == MagazineResponse.LinkType.VIDEO_RECIPE ? View.VISIBLE : View.GONE);
            notExistRecipe.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);

        } else {
            // Empty slot: a rounded white background replaces the image, and the not-exist marker
            // takes the place of the info block.
            recipeImageView.setImageDrawable(getResources().getDrawable(R.drawable.white_background_round));
            notExistRecipe.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Works like the MagazineListItem bindTo, except that the image keeps square corners.
     */
    public void bindToNoRound(final MagazineListItem contentItem, final Picasso picasso) {
        if (contentItem != null) {
            picasso.load(contentItem.recipe.coverImageUrl != null ? contentItem.recipe.coverImageUrl : contentItem.recipe.imageUrl).fit().centerCrop()
                .into(recipeImageView);
            recipeTitleView.setText(contentItem.recipe.title);

            recipeHashtagView.setVisibility(TextUtils.isEmpty(contentItem.recipe.hashTags) ? View.GONE:View.VISIBLE);
            recipeHashtagView.setText(TextUtils.isEmpty(contentItem.recipe.hashTags) ? "":contentItem.recipe.hashTags);

            videoIcon.setVisibility(contentItem.linkType == MagazineResponse.LinkType.VIDEO_RECIPE ? View.VISIBLE : View.GONE);
            notExistRecipe.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);

        } else {
            recipeImageView.setImageDrawable(getResources().getDrawable(R.drawable.white_background_round));
            notExistRecipe.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Used by RecipeListView's adapter for each grid cell. A cover URL that is null or only
     * whitespace counts as missing, and a fixed placeholder image URL is loaded instead. Here the
     * video badge compares linkType with the string video_recipe rather than an enum.
     */
    public void bindTo(final Recipe itemData, final Picasso picasso) {
        if (itemData != null ) {
            if (itemData.corverImageUrl != null && itemData.corverImageUrl.trim().length() != 0) {
                picasso.load(itemData.corverImageUrl).fit().centerCrop()
                    .transform(new RoundedCornersTransformation(25, 0))
                    .into(recipeImageView);
            } else {
                picasso.load("http://cdn.recipehost.example/placeholder.php").fit().centerCrop()
                    .transform(new RoundedCornersTransformation(25, 0)).into(recipeImageView);
            }
            recipeTitleView.setText(itemData.title);


            recipeHashtagView.setVisibility(TextUtils.isEmpty(itemData.hashTags) ? View.GONE:View.VISIBLE);
            recipeHashtagView.setText(TextUtils.isEmpty(itemData.hashTags) ? "":itemData.hashTags);

            videoIcon.setVisibility(itemData.linkType.equals("video_recipe") ? View.VISIBLE : View.GONE);
            notExistRecipe.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);

        } else {
            recipeImageView.setImageDrawable(getResources().getDrawable(R.drawable.white_background_round));
            notExistRecipe.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Recommendation cards take the image and title from itemImage and itemTitle, with no fallback
     * image. Otherwise this matches the Recipe overload.
     */
    public void bindTo(final RecommendRecipe itemData, final Picasso picasso) {
        if (itemData != null ) {
            picasso.load(itemData.itemImage).fit().centerCrop()
                .transform(new RoundedCornersTransformation(25, 0))
                .into(recipeImageView);
            recipeTitleView.setText(itemData.itemTitle);

            recipeHashtagView.setVisibility(TextUtils.isEmpty(itemData.hashTags) ? View.GONE:View.VISIBLE);
            recipeHashtagView.setText(TextUtils.isEmpty(itemData.hashTags) ? "":itemData.hashTags);

            videoIcon.setVisibility(itemData.linkType.equals("video_recipe") ? View.VISIBLE : View.GONE);
            notExistRecipe.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);

        } else {
            recipeImageView.setImageDrawable(getResources().getDrawable(R.drawable.white_background_round));
            notExistRecipe.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Home-feed items load imageUrl directly, with the same rounding, hashtag and badge rules as
     * the Recipe overload.
     */
    public void bindTo(final HomeResponse.Item itemData, final Picasso picasso) {
        if (itemData != null ) {
            picasso.load(itemData.imageUrl).fit().centerCrop()
                .transform(new RoundedCornersTransformation(25, 0))
                .into(recipeImageView);
            recipeTitleView.setText(itemData.title);
            recipeHashtagView.setVisibility(TextUtils.isEmpty(itemData.hashTags) ? View.GONE:View.VISIBLE);
            recipeHashtagView.setText(TextUtils.isEmpty(itemData.hashTags) ? "":itemData.hashTags);
            videoIcon.setVisibility(itemData.linkType.equals("video_recipe") ? View.VISIBLE : View.GONE);
            notExistRecipe.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);
        } else {
            recipeImageView.setImageDrawable(getResources().getDrawable(R.drawable.white_background_round));
            notExistRecipe.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Always shows the empty-slot state, like the null branch of the other overloads. The title
     * and hashtag text are left as they were.
     */
    public void bindTo() {
        recipeImageView.setImageDrawable(getResources().getDrawable(R.drawable.white_background_round));
        notExistRecipe.setVisibility(View.VISIBLE);
        videoIcon.setVisibility(View.GONE);
        infoView.setVisibility(View.GONE);
    }

    /**
     * Card-group variant with a smaller corner radius of 18. A null card leaves the view exactly
     * as it was.
     */
    public void bindTo(final CardGroup.RecipeCard itemData, final String linkType, final Picasso picasso) {
        if (itemData != null) {
            picasso.load(itemData.imageUrl).fit().centerCrop()
                    .transform(new RoundedCornersTransformation(18, 0))
                    .into(recipeImageView);
            // Title and hashtags come from extraInfo.recipe only when linkType equals the string
            // form of RECIPE or VIDEO_RECIPE. Any other link type blanks both texts.
            if (!linkType.equals(CardGroup.LinkType.RECIPE.toString()) && !linkType.equals(CardGroup.LinkType.VIDEO_RECIPE.toString())) {
                recipeTitleView.setText("");
                recipeHashtagView.setText("");
            } else {
                recipeTitleView.setText(itemData.extraInfo.recipe.itemName);
                recipeHashtagView.setText(itemData.extraInfo.recipe.hashTags);
            }
            videoIcon.setVisibility(!linkType.equals(CardGroup.LinkType.VIDEO_RECIPE.toString()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows one tile from a user's content list, with index choosing the entry in user.contents.
     * The size check runs first, so get(index) is not reached for an index past the end. That
     * case, and an entry whose image Strings.isBlank accepts, fall back to the default logo
     * drawable.
     */
    public void bindTo(int index, final User user, final Picasso picasso) {
        if (index < user.contents.size() && !Strings.isBlank(user.contents.get(index).image)) {
            // centerInside keeps the whole image visible, and the logo is shown while the download
            // is pending.
            picasso.load(user.contents.get(index).image).fit().centerInside().placeholder(R.drawable.ic_defaultimage_logo).into(recipeImageView);
            videoIcon.setVisibility(user.contents.get(index).linkType.equals("video_recipe") ? View.VISIBLE : View.GONE);
        } else {
            picasso.load(R.drawable.ic_defaultimage_logo).fit().centerInside().into(recipeImageView);
            videoIcon.setVisibility(View.GONE);
        }
        // The info block is hidden for both branches, so a tile shows only the image and possibly
        // the video badge.
        infoView.setVisibility(View.GONE);
    }

    /**
     * Returns the bound image view, which is null until inflation finishes.
     */
    public ImageView getImageView() {
        return recipeImageView;
    }
}
