/*
 * Shows up to four recipes recommended for the recipe passed in its arguments, and opens one when
 * its image is tapped. Views are bound in onCreateView; onActivityCreated then injects the API and
 * Picasso, creates a presenter around the API and attaches this fragment as its view. The loaded
 * RecipeRecommendation is held in a field and written to the saved state, so a recreated fragment
 * redraws it without another request. The loading methods switch between the LoadingView and the
 * content layout, and moveToRecipe logs analytics events before navigating through ActivityLink.
 */
package com.calderex.haemukja.ui.recipe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.RecipeRecommendation;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.ActivityLink;
import com.calderex.haemukja.ui.LoadingView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import screwdriver.app.Injector;

public class RecipeDetailRecommendFragment extends Fragment implements RecipeRecommendView {

    /**
     * Obtained from the application context in onActivityCreated and used only to inject this
     * fragment.
     */
    protected HaemukjaComponent component;
    @Inject
    protected HaemukjaApi haemukjaApi;
    @Inject
    protected Picasso picasso;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.navbar)
    RelativeLayout navbar;
    @BindView(R.id.recipe_recommend_title)
    TextView recipeRecommendTitle;
    @BindView(R.id.right_margin)
    ImageView rightMargin;
    /**
     * The four slot lists share indexes: entry i of each list belongs to the same on-screen slot.
     */
    @BindViews({R.id.first_recipe_image, R.id.second_recipe_image, R.id.third_recipe_image, R.id.fourth_recipe_image})
    List<ImageView> recipeImages;
    @BindViews({R.id.first_recipe_title, R.id.second_recipe_title, R.id.third_recipe_title, R.id.fourth_recipe_title})
    List<TextView> recipeTitles;
    @BindViews({R.id.first_recipe_hashtag, R.id.second_recipe_hashtag, R.id.third_recipe_hashtag, R.id.fourth_recipe_hashtag})
    List<TextView> recipeHashtags;
    @BindViews({R.id.fisrt_video_icon, R.id.second_video_icon, R.id.third_video_icon, R.id.fourth_video_icon})
    List<ImageView> videoIcons;
    @BindView(R.id.no_recommendation_view)
    LinearLayout noRecommendationView;
    @BindView(R.id.recommendation_view)
    LinearLayout recommendationView;
    @BindViews({R.id.itemView1, R.id.itemView2, R.id.itemView3, R.id.itemView4})
    List<RelativeLayout> itemView;
    @BindView(R.id.loading)
    LoadingView loading;
    private Recipe recipe;
    /**
     * Holds the last result passed to setRecommend; it stays null until a result arrives, and a
     * null value makes onActivityCreated fetch.
     */
    private RecipeRecommendation recipeRecommendation;
    RecipeRecommendView.Presenter presenter;

    /**
     * The bundle must carry the recipe under "recipe", because onActivityCreated reads its
     * linkValue for every request.
     */
    public static RecipeDetailRecommendFragment newInstance(Bundle bundle) {
        RecipeDetailRecommendFragment recipeDetailRecommendFragment = new RecipeDetailRecommendFragment();
        recipeDetailRecommendFragment.setArguments(bundle);
        return recipeDetailRecommendFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.recipe_detail_recommend, viewGroup, false);
        // Binding happens here, before onActivityCreated touches loading and the content views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("recipeRecommendation", recipeRecommendation);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before presenter creation, which takes the injected haemukjaApi.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        recipe = getArguments().getParcelable("recipe");
        presenter = new RecipeRecommendView.Presenter(haemukjaApi);
        presenter.takeView(this);
        // Retry repeats the same request for this recipe's linkValue.
        loading.setOnRetryListener(() -> presenter.getRecommendation(recipe.linkValue));
        // A saved result is restored and drawn directly; when none was saved, it is fetched again.
        if (savedInstanceState != null) {
            recipeRecommendation = savedInstanceState.getParcelable("recipeRecommendation");
        }
        // The field also survives a view rebuild on the same instance with no saved state; in that
        // case the result is redrawn instead of fetched again.
        if (recipeRecommendation == null) {
            presenter.getRecommendation(recipe.linkValue);
        } else {
            hideLoading();
            setRecommend(recipeRecommendation);
        }
    }

    @Override
    public void showLoading() {
        loading.show();
        // INVISIBLE rather than GONE keeps the content's layout space while the loader is showing.
        contentLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.hide();
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingRetry() {
        loading.showRetry();
        contentLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Null, a null list or an empty list all show the no-recommendation view. Slots are filled in
     * list order, and the layout binds only four, so entries past the fourth are not shown.
     */
    @Override
    public void setRecommend(RecipeRecommendation recipeRecommendation) {
        this.recipeRecommendation = recipeRecommendation;
        if (recipeRecommendation == null || recipeRecommendation.recommendationRecipes == null || recipeRecommendation.recommendationRecipes.size() == 0) {
            noRecommendationView.setVisibility(View.VISIBLE);
            recommendationView.setVisibility(View.GONE);
        } else {
            // The loop is capped by the four bound slots: 6 recommendations fill slots 0-3, while
            // 2 fill slots 0-1 and leave slots 2-3 untouched.
            int recipeCount = Math.min(recipeRecommendation.recommendationRecipes.size(), recipeImages.size());
            for (int i = 0; i < recipeCount; i++) {
                // The slot index is kept as the view tag so the click handler looks up the
                // matching entry when the image is tapped.
                recipeImages.get(i).setTag(i);
                itemView.get(i).setVisibility(View.VISIBLE);
                recipeImages.get(i).setOnClickListener(view -> {
                    int position = (int) view.getTag();
                    // linkValue must be numeric, since Integer.parseInt throws on anything else;
                    // category is always 0 here.
                    moveToRecipe(recipeRecommendation.recommendationRecipes.get(position).linkType.toString(),
                            Integer.parseInt(recipeRecommendation.recommendationRecipes.get(position).linkValue),
                            0,
                            recipeRecommendation.recommendationRecipes.get(position).imageUrl);
                });
                picasso.load(recipeRecommendation.recommendationRecipes.get(i).imageUrl).fit().centerCrop().into(recipeImages.get(i));
                recipeTitles.get(i).setText(recipeRecommendation.recommendationRecipes.get(i).title);
                recipeHashtags.get(i).setText(recipeRecommendation.recommendationRecipes.get(i).hashTags);
                // Only the VIDEO_RECIPE link type shows the video icon; other types hide it but
                // keep its space.
                if (recipeRecommendation.recommendationRecipes.get(i).linkType.toString().equals("VIDEO_RECIPE")) {
                    videoIcons.get(i).setVisibility(View.VISIBLE);
                } else {
                    videoIcons.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The view is detached from the presenter before the fragment's views are torn down.
        presenter.dropView(this);
        super.onDestroyView();
    }

    /**
     * Logs a click event with the recipe id and category, then a second event with the stored
     * user's id, then opens the target. linkType must name an ActivityLink.LinkType constant once
     * upper-cased, or valueOf throws IllegalArgumentException.
     */
    public void moveToRecipe(String linkType, int linkValue, int category, String imageUrl) {
        Bundle params = new Bundle();
        params.putString("action", "recipe_click_item");
        params.putString("label", "type=" + "" + "&" + "recipe_id=" + linkValue);
        params.putString("value", String.valueOf(category));

        HaemukjaApplication.logEvent("recommend", params);
        HaemukjaApplication.logEvent("recommend", "recommend_click", "hid=" + User.loadInfoFromPreference(getContext()).getUserId());

        // Locale.US keeps upper-casing independent of the device language, so a value such as
        // "video_recipe" still maps to its constant.
        ActivityLink.moveTo(getContext(),
                ActivityLink.LinkType.valueOf(linkType.toUpperCase(Locale.US)),
                linkValue, imageUrl);
    }
}
