/*
 * Builds the pages of a recipe detail pager in order: front, tips, one page per direction,
 * summary, then recommendations. Each page gets an argument bundle holding either the whole recipe
 * under "recipe" or one direction under "direction".
 */
package com.calderex.haemukja.ui.recipe;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calderex.haemukja.data.api.Direction;
import com.calderex.haemukja.data.api.Recipe;

import screwdriver.util.ImageUtil;

public class RecipeDetailPagerAdapter extends FragmentStatePagerAdapter {

    private Recipe recipe;

    public RecipeDetailPagerAdapter(FragmentManager fm, Recipe recipe) {
        super(fm);
        this.recipe = recipe;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("recipe", recipe);
            return RecipeDetailFrontFragment.newInstance(bundle);
        }

        if (position == 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("recipe", recipe);
            return RecipeDetailTipFragmnet.newInstance(bundle);
        }

        // These last two positions are counted from the end: with 3 directions the count is 7, so
        // the summary is at 5 and recommendations at 6.
        if (position == getCount() - 2) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("recipe", recipe);
            return RecipeDetailSummaryFragment.newInstance(bundle);
        }

        if (position == getCount() - 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("recipe", recipe);
            return RecipeDetailRecommendFragment.newInstance(bundle);
        }

        // Subtracting the two leading pages maps position 2 to direction 0.
        Direction direction = recipe.directions.get(position - 2);
        Bundle bundle = new Bundle();
        bundle.putParcelable("direction", direction);
        // A direction without an image also uses the image page; only a "gif" extension gets the
        // GIF page.
        if (direction.image == null) {
            return RecipeDetailDirectionImageFragment.newInstance(bundle);
        }
        if ("gif".equals(ImageUtil.getFileExtension(direction.image))) {
            return RecipeDetailDirectionGifFragment.newInstance(bundle);
        } else {
            return RecipeDetailDirectionImageFragment.newInstance(bundle);
        }
    }

    @Override
    public int getCount() {
        // Four fixed pages plus one per direction; with no directions, positions 2 and 3 are the
        // summary and recommendations.
        return recipe.directions.size() + 4;
    }
}
