/*
 * Builds plain-text ACTION_SEND intents for recipes, products, posts, weekly recommendations and
 * hint links, then hands each one to the system chooser. Each method first logs a share_click
 * event through TrackerUtil. It then puts a title in EXTRA_TITLE and a title-plus-link body in
 * EXTRA_TEXT. Some methods share a URL stored on the model, others build one from an id, and two
 * pick the host from the default locale's language. All methods are static and keep no state.
 */
package com.calderex.haemukja.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaProductResponse;
import com.calderex.haemukja.data.api.Post;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.data.api.WeekRecommendation;

import java.util.Locale;

import screwdriver.util.TrackerUtil;

public class ShareDialog {

    public static void shareRecipe(Context context, Recipe recipe) {
        if(recipe == null) return;
        TrackerUtil.clickTrackEvent(context, "share_click", "recipe", "etc");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, recipe.title);
        // Reads the JVM default locale, which WebActivity.changeUILanguage replaces with the saved
        // app language, so after that runs the branch follows the in-app setting.
        String language = Locale.getDefault().getLanguage().toString().toLowerCase();
        if("ko".equals(language)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, recipe.title  + "\n" + recipe.url + "\n");
            Log.d("주소 = ", recipe.url);
        } else {
            String recipe_id = String.valueOf(recipe.linkValue);
            String url = "http://www.tastyshow.example/recipes/" + recipe_id;
            shareIntent.putExtra(Intent.EXTRA_TEXT, recipe.title  + "\n" + url + "\n");
        }
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
    }

    public static void shareProduct(Context context, HaemukjaProductResponse product) {
        if(product == null) return;
        TrackerUtil.clickTrackEvent(context, "share_click", "product", "etc");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, product.name);
        String url = "https://m.cookbook.example/product/" + String.valueOf(product.id);
        shareIntent.putExtra(Intent.EXTRA_TEXT, product.name  + "\n" + url);
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
    }

    /**
     * Same as the Korean branch of shareRecipe, but with no locale check: the stored recipe.url is
     * always shared.
     */
    public static void shareRecipeChina(Context context, Recipe recipe) {
        if(recipe == null) return;
        TrackerUtil.clickTrackEvent(context, "share_click", "recipe", "etc");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, recipe.title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, recipe.title  + "\n" + recipe.url + "\n");
        Log.d("주소 = ", recipe.url);
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
    }

    /**
     * Only post itself is null-checked, so post.user must be non-null or reading its name throws
     * NullPointerException.
     */
    public static void sharePost(Context context, StoryResponse.Story post) {
        if(post == null) return;
        TrackerUtil.clickTrackEvent(context, "share_click", "story", "etc");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, post.user.name);
        shareIntent.putExtra(Intent.EXTRA_TEXT, post.user.name  + "\n" + post.url + "\n");
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
    }

    public static void sharePost(Context context, Post post) {
        if(post == null) return;
        TrackerUtil.clickTrackEvent(context, "share_click", "story", "etc");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, post.user.name);
        shareIntent.putExtra(Intent.EXTRA_TEXT, post.user.name  + "\n" + post.url + "\n");
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
    }

    public static void shareWeekRecommendation(Context context, WeekRecommendation recommendation) {
        if(recommendation == null) return;
        TrackerUtil.clickTrackEvent(context, "share_click", "weekyRecommandtion", "etc");
        StringBuilder url = new StringBuilder();
        String language = Locale.getDefault().getLanguage().toString().toLowerCase();
        if("ko".equals(language)) {
            url.append("http://cookbook.example/weekly_recommendations/");
        } else {
            url.append("http://www.tastyshow.example/weekly_recommendations/");
        }
        url.append(String.valueOf(recommendation.id));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, recommendation.label);
        shareIntent.putExtra(Intent.EXTRA_TEXT, recommendation.label  + "\n" + url.toString() + "\n");
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
    }

    /**
     * Shares recommendation.linkUrl unchanged, so a null linkUrl shows up as the text null in the
     * body.
     */
    public static void shareWeekRecommendationChina(Context context, WeekRecommendation recommendation) {
        if(recommendation == null) return;
        TrackerUtil.clickTrackEvent(context, "share_click", "weekyRecommandtion", "etc");
        String url =recommendation.linkUrl;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, recommendation.label);
        shareIntent.putExtra(Intent.EXTRA_TEXT, recommendation.label  + "\n" + "" + url + "\n");
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_via)));
    }

    /**
     * The given url is the whole body, the title comes from R.string.wallet_share, and no custom
     * chooser heading is passed.
     */
    public static void shareHint(Context context, String url) {
        TrackerUtil.clickTrackEvent(context, "share_click", "hint", "etc");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, context.getResources().getString(R.string.wallet_share));
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(Intent.createChooser(shareIntent, null));
    }
}
