package com.calderex.haemukja.ui;

import android.content.Context;

import com.calderex.haemukja.ui.foodmenu.FoodMenuActivity;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity;
import com.calderex.haemukja.ui.home.CardMoreActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;

/**
 * Opens the screen that a list item links to. Callers map their own link types by name, so the
 * constants cover the names of MagazineResponse.LinkType and CardGroup.LinkType.
 */
public class ActivityLink {

    /**
     * Callers match these by name from their own enums, so renaming a constant breaks their
     * mapping.
     */
    public enum LinkType {
        HEADER,
        RECIPE,
        VIDEO_RECIPE,
        BLOG,
        SEARCH,
        HASHTAG,
        CARD,
        WEEK_RECOMMENDATION,
        STORY,
        TEXTCONTENT,
        USER,
        BASEPRODUCT,
        BASEPRODUCT_CATEGORY
    }

    /**
     * linkValue is the id of the linked item; imageUrl, which may be null, is handed to the recipe
     * screen. Types whose target is not an id (header, blog, search, hashtag, text) open nothing.
     */
    public static void moveTo(Context context, LinkType linkType, int linkValue, String imageUrl) {
        switch (linkType) {
            case RECIPE:
                // Only the recipe screen uses imageUrl; the other targets ignore it.
                RecipeDetailActivity.start(context, linkValue, false, false, imageUrl);
                break;
            case VIDEO_RECIPE:
                RecipeVideoActivity.start(context, linkValue, false);
                break;
            case STORY:
                PostDetailActivity.startStory(context, linkValue, false, false);
                break;
            case USER:
                UserDetailActivity.start(context, linkValue, false);
                break;
            case CARD:
                CardMoreActivity.start(context, linkValue);
                break;
            case WEEK_RECOMMENDATION:
                // The menu screen takes its id as text.
                FoodMenuActivity.start(context, String.valueOf(linkValue));
                break;
            case BASEPRODUCT:
                HaemukjaStoreProductDetailActivity.start(context, linkValue, false);
                break;
            case BASEPRODUCT_CATEGORY:
                // Home receives the category id as text.
                HomeActivity.start(context, String.valueOf(linkValue));
                break;
            // HEADER, BLOG, SEARCH, HASHTAG and TEXTCONTENT land here and open nothing; a new type
            // needs its own case.
            default:
                break;
        }
    }
}
