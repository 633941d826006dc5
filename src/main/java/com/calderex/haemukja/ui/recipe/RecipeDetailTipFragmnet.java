/*
 * Shows the detail tab of one recipe: ingredients, cooking steps, a nutrient radar chart, warning
 * nutrients and health tags. When the arguments mark it as a video, it also shows store listings,
 * follow-up posts, a share banner, recommended videos and recommended recipes. onCreateView binds
 * the layout and attaches small holder objects to repeated sub-layouts. onActivityCreated injects
 * dependencies, reads the recipe from the arguments, sets up the headers and then fills every
 * section through setRecipeInfo. setRecommend and setRecipe are the RecipeInfoView callbacks for
 * recommendation data and an updated recipe. EventBus registration lasts from onCreateView to
 * onDestroyView.
 */
package com.calderex.haemukja.ui.recipe;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.Direction;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.Hashtag;
import com.calderex.haemukja.data.api.HomeResponse;
import com.calderex.haemukja.data.api.Ingredient;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.Nutrient;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.RecipeRecommendation;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.RecipeFollowWriteEvent;
import com.calderex.haemukja.data.event.UserInfoChangeEvent;
import com.calderex.haemukja.ui.AppShareDialog;
import com.calderex.haemukja.ui.post.PostEditActivity;
import com.calderex.haemukja.ui.recipevideo.IcookWebActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.recipevideo.event.SeekTimeEvent;
import com.calderex.haemukja.ui.search.SearchActivity;
import com.calderex.haemukja.ui.settings.ProfileEditActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

import screwdriver.app.Injector;
import screwdriver.ui.AspectRatioImageView;
import screwdriver.ui.NutrientDrawView;
import screwdriver.ui.PreCachingGridLayoutManager;
import screwdriver.ui.RecipeFollowGridDividerDecoration;
import screwdriver.ui.WorkaroundNestedScrollView;
import screwdriver.util.NetworkUtil;
import screwdriver.util.Strings;
import screwdriver.util.TimeUtil;
import screwdriver.util.TrackerUtil;
import screwdriver.util.UIUtil;

public class RecipeDetailTipFragmnet extends Fragment implements RecipeInfoView {

    /**
     * The arguments must hold a Parcelable Recipe under "recipe" and may hold a boolean "video".
     * Both are read only in onActivityCreated, and a missing "video" reads as false.
     */
    public static RecipeDetailTipFragmnet newInstance( final Bundle args ) {
        RecipeDetailTipFragmnet fragmnet = new RecipeDetailTipFragmnet();
        fragmnet.setArguments(args);
        return fragmnet;
    }

    @BindView(R.id.haemuk_banner_image)
    ImageView haemukBannerImage;

    @BindView(R.id.recipe_layout)
    LinearLayout recipeLayout;

    /**
     * Receives one row per step from either setCookingOrder or setCookingVideoOrder, never both,
     * because setRecipeInfo picks one by the video flag.
     */
    @BindView(R.id.cookingOrderLayout)
    TableLayout cookingOrderLayout;

    @BindView(R.id.ingredientText)
    TextView ingredientText;

    @BindView(R.id.recommend_store_header_name)
    TextView recommendStoreHeaderName;

    /**
     * Shown only when the recipe's subTitle contains a "[text](target)" pair, which setInngredient
     * checks.
     */
    @BindView(R.id.material_order_layout)
    LinearLayout materialOrderLayout;

    @BindView(R.id.material_order_button)
    TextView materialOrderButton;

    /**
     * Legend cells of the nutrient card. setChartData fills the first five in order (row 1 columns
     * 1 to 3, then row 2 columns 1 and 2), and row2Column3Text is not written in this class.
     */
    @BindView(R.id.row1_column_1)
    TextView row1Column1Text;

    @BindView(R.id.row1_column_2)
    TextView row1Column2Text;

    @BindView(R.id.row1_column_3)
    TextView row1Column3Text;

    @BindView(R.id.row2_column_1)
    TextView row2Column1Text;

    @BindView(R.id.row2_column_2)
    TextView row2Column2Text;

    @BindView(R.id.row2_column_3)
    TextView row2Column3Text;

    /**
     * Labels for the first five healthful nutrients, in the order setChartData meets them.
     */
    @BindView(R.id.nutrient1)
    TextView nutrient1;

    @BindView(R.id.nutrient2)
    TextView nutrient2;

    @BindView(R.id.nutrient3)
    TextView nutrient3;

    @BindView(R.id.nutrient4)
    TextView nutrient4;

    @BindView(R.id.nutrient5)
    TextView nutrient5;

    @BindView(R.id.warning_ingredient_header)
    View warningIngredientHeaderLayout;

    /**
     * Each of the four progress layouts is paired with a holder created and bound in onCreateView.
     * The holder names do not limit which nutrient a row shows, because initWarningNutrient fills
     * the rows by position.
     */
    @BindView(R.id.cholesterol_progress)
    View cholesterolProgressLayout;
    private CholesterolProgressView cholesterolProgressView;

    @BindView(R.id.saturated_fatty_acid_progress)
    View saturatedFattyAcidProgressLayout;
    private SaturatedFattyAcidProgressView saturatedFattyAcidProgressView;

    @BindView(R.id.sodium_progress)
    View sodiumProgressLayout;
    private SodiumProgressView sodiumProgressView;

    @BindView(R.id.totalsugar_progress)
    View totalsugarProgressLayout;
    private TotalSugarProgressView totalSugarProgressView;

    /**
     * The four health sections are heart, head, skin and stomach, in that order. Each has a
     * divider, and eraseEndDivider hides one of these dividers.
     */
    @BindView(R.id.health_layout1)
    View healthLayout1;

    @BindView(R.id.health_layout1_divider)
    View healthLayout1Divider;

    @BindView(R.id.health_layout2)
    View healthLayout2;

    @BindView(R.id.health_layout2_divider)
    View healthLayout2Divider;

    @BindView(R.id.health_layout3)
    View healthLayout3;

    @BindView(R.id.health_layout3_divider)
    View healthLayout3Divider;

    @BindView(R.id.health_layout4)
    View healthLayout4;

    @BindView(R.id.health_layout4_divider)
    View healthLayout4Divider;

    /**
     * Two-column grid filled by setRecommendRecipe, whose cells are added in posted runnables.
     */
    @BindView(R.id.recommend_recipe_grid)
    GridLayout recommendRecipeGrid;

    @BindView(R.id.recommend_recipe_layout)
    LinearLayout recommendRecipeLayout;

    @BindView(R.id.empty_recipe_follow)
    RelativeLayout emptyRecipeFollow;

    /**
     * Configured in initChart and given its data and axes in setChartData.
     */
    @BindView(R.id.chart)
    RadarChart radarChart;

    @BindView(R.id.recipe_copyView)
    CardView recipeCopyView;

    @BindView(R.id.btn_recipe_follow)
    RelativeLayout btnRecipeFollow;

    /**
     * onActivityCreated casts this view's layout params to RelativeLayout.LayoutParams, so its
     * parent in recipe_info must be a RelativeLayout.
     */
    @BindView(com.facebook.R.id.scrollView)
    WorkaroundNestedScrollView scrollView;

    @BindView(R.id.recommend_store_layout)
    LinearLayout recommendStoreLayout;

    @BindView(R.id.recommend_store_list)
    LinearLayout recommendProductList;

    /**
     * Two-column store grid, filled only for a Korean locale with commerce data.
     */
    @BindView(R.id.recipe_store_recyclerview)
    RecyclerView recipeStoreRecyclerView;

    /**
     * Horizontal list of posts made from this recipe; createRecipeFollowList configures it only
     * once.
     */
    @BindView(R.id.recipe_copy_recyclerview) RecyclerView recipeCopyRecyclerview;
    /**
     * These three are injected in onActivityCreated, so they are still null while onCreateView
     * runs.
     */
    @Inject HaemukjaApi haemukjaApi;
    @Inject HaemukjaAuth haemukjaAuth;
    @Inject Picasso picasso;

    @BindView(R.id.warning_ingredient_cardview)
    CardView warningIngredientCardView;

    @BindView(R.id.health_cardview)
    CardView healthCardView;

    @BindView(R.id.cook_order_cardview)
    CardView cookOrderCardView;

    @BindView(R.id.nutrients_cardViw)
    CardView nutrientsCardView;

    @BindView(R.id.recommend_video_layout)
    LinearLayout recommendVideoLayout;

    @BindView(R.id.recommend_video_list)
    LinearLayout recommendVideoList;

    /**
     * Each header layout gets its own holder. All five header holder types share
     * IngredientsHeaderView's fields, so every header layout must contain the eight bound views.
     */
    @BindView(R.id.ingredients_header) View ingredientsHeaderLayout;
    private IngredientsHeaderView ingredientsHeaderView;

    @BindView(R.id.cook_order_header) View cookOrderHeaderLayout;
    private CookOrderHeaderView cookOrderHeaderView;

    @BindView(R.id.nutrients_header) View nutrientsHeaderLayout;
    private NutrientsHeaderView nutrientsHeaderView;

    /**
     * Bound onto warningIngredientHeaderLayout. The card it heads is warningIngredientCardView.
     */
    private WarningIngredientHeaderView warningIngredientView;

    @BindView(R.id.health_header) View healthHeaderLayout;
    private HealthHeaderView healthHeaderView;

    @BindView(R.id.recipe_copy_header) View recipeCopyHeaderLayout;
    private RecipeHeaderCopyView recipeHeaderCopyView;

    /**
     * Read from the arguments and replaced by setRecipe. Several click listeners read this field
     * when tapped, so they use whichever recipe is stored at that moment.
     */
    Recipe recipe;
    HaemukjaComponent component;
    RecipeInfoView.Presenter presenter;

    private RecipeFollowAdapter recipeFollowAdapter;
    /**
     * The default bus. register in onCreateView and unregister in onDestroyView must stay paired.
     */
    private EventBus bus = EventBus.getDefault();

    /**
     * True for video recipes. It is set once from the arguments and chooses between the video and
     * plain variants throughout the class.
     */
    private boolean video;

    public RecipeDetailTipFragmnet() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The fragment's own fields must be bound first, because each holder below is bound onto a
        // layout held in one of those fields.
        final View view =  inflater.inflate(R.layout.recipe_info, container, false);
        ButterKnife.bind(this, view);
        // From here on, events reach the onEvent methods by their parameter type until
        // onDestroyView unregisters.
        bus.register(this);

        cholesterolProgressView = new CholesterolProgressView();
        ButterKnife.bind(cholesterolProgressView, cholesterolProgressLayout);

        saturatedFattyAcidProgressView = new SaturatedFattyAcidProgressView();
        ButterKnife.bind(saturatedFattyAcidProgressView, saturatedFattyAcidProgressLayout);

        sodiumProgressView = new SodiumProgressView();
        ButterKnife.bind(sodiumProgressView, sodiumProgressLayout);

        totalSugarProgressView = new TotalSugarProgressView();
        ButterKnife.bind(totalSugarProgressView, totalsugarProgressLayout);

        // The four health holders are fields declared near the end of the class; the stomach
        // holder uses the HealthStomach type.
        healthHeartView = new HealthHeartView();
        ButterKnife.bind(healthHeartView, healthLayout1);

        healthHeadView = new HealthHeadView();
        ButterKnife.bind(healthHeadView, healthLayout2);

        healthSkinView = new HealthSkinView();
        ButterKnife.bind(healthSkinView, healthLayout3);

        healthStomachView = new HealthStomach();
        ButterKnife.bind(healthStomachView, healthLayout4);

        ingredientsHeaderView = new IngredientsHeaderView();
        ButterKnife.bind(ingredientsHeaderView, ingredientsHeaderLayout);

        cookOrderHeaderView = new CookOrderHeaderView();
        ButterKnife.bind(cookOrderHeaderView, cookOrderHeaderLayout);

        nutrientsHeaderView = new NutrientsHeaderView();
        ButterKnife.bind(nutrientsHeaderView, nutrientsHeaderLayout);

        warningIngredientView = new WarningIngredientHeaderView();
        ButterKnife.bind(warningIngredientView, warningIngredientHeaderLayout);

        healthHeaderView = new HealthHeaderView();
        ButterKnife.bind(healthHeaderView, healthHeaderLayout);

        recipeHeaderCopyView = new RecipeHeaderCopyView();
        ButterKnife.bind(recipeHeaderCopyView, recipeCopyHeaderLayout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come first: the presenter below takes haemukjaApi, and the view holders
        // and adapters use picasso.
        this.component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        this.component.inject(this);

        Bundle bundle = getArguments();
        // Setting the class loader lets the bundle rebuild the Parcelable Recipe when it reads it.
        bundle.setClassLoader(Recipe.class.getClassLoader());
        recipe = bundle.getParcelable("recipe");
        video = bundle.getBoolean("video");
        // The presenter is attached here and detached in onDestroyView.
        presenter = new RecipeInfoView.Presenter(haemukjaApi);
        presenter.takeView(this);

        // 비디오일 경우 하단 여백 확보.
        if ( video ) {
            // setMargins takes pixels, so this bottom margin is 20 px at any screen density.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            params.setMargins(0, 0, 0, 20);
            scrollView.setLayoutParams(params);
        } else {
            // Non-video layout: 10 dp side padding and 50 dp bottom padding, converted to pixels
            // for the current density. For example, at density 3.0 these become 30 px and 150 px.
            int dp100 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    getResources().getDisplayMetrics());
            int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            recipeLayout.setPadding(dp10, 0, dp10, dp100);
        }

        // Headers are set before the content because initHeaderView reads recipe.calorie and, in
        // video mode, recipe.linkedStories, so recipe must already be non-null here.
        initHeaderView();

        // An exception stops setRecipeInfo at the failing step. Sections filled before it stay,
        // later ones keep their layout defaults, and the screen event below is still sent.
        try {
            setRecipeInfo(recipe);
        } catch(Exception e) {
        }

        NetworkUtil.sendScreenGaEvent(this.getClass().getSimpleName());
    }

    /**
     * 효능 정보 마지막 항목의 divider 삭제
     */
    private void eraseEndDivider() {
        // Checks each section's tag FlowLayout from stomach back to heart. It hides the divider of
        // the first one whose FlowLayout is VISIBLE, and at most one divider is hidden per call.
        if(healthStomachView.healthView.getVisibility() == View.VISIBLE) {
            healthLayout4Divider.setVisibility(View.GONE);
        } else if(healthSkinView.healthView.getVisibility() == View.VISIBLE) {
            healthLayout3Divider.setVisibility(View.GONE);
        } else if(healthHeadView.healthView.getVisibility() == View.VISIBLE) {
            healthLayout2Divider.setVisibility(View.GONE);
        } else if(healthHeartView.healthView.getVisibility() == View.VISIBLE) {
            healthLayout1Divider.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the icon, title and button visibility of each header. All five headers share one
     * layout, so each one hides the parts it does not use.
     */
    private void initHeaderView() {
        ingredientsHeaderView.headerIcon.setImageResource(R.drawable.icon_ingre);
        ingredientsHeaderView.headerText.setText(getResources().getString(R.string.recipe_detail_ingredients_header));

        //한국어일 때만 장보기
        String language = Locale.getDefault().getLanguage().toString().toLowerCase();
        if ("ko".equals(language)) {
            ingredientsHeaderView.btnShareFoodMaterial.setVisibility(View.VISIBLE);
            // The listener reads the recipe field when tapped, not when it is created.
            ingredientsHeaderView.btnShareFoodMaterial.setOnClickListener(v -> {
                TrackerUtil.clickTrackEvent(getActivity(), "ingredients", "ingredients_click", recipe.name);
                ShareFoodMaterialActivity.start(getActivity() , recipe);
            } );
        } else {
            ingredientsHeaderView.btnShareFoodMaterial.setVisibility(View.GONE);
        }
        ingredientsHeaderView.btnPlayIcook.setVisibility(View.GONE);

        cookOrderHeaderView.headerIcon.setImageResource(R.drawable.icon_cook);
        cookOrderHeaderView.headerText.setText(getResources().getString(R.string.recipe_detail_cook_order_header));
        // Shown here, but setRecipeInfo sets this button's visibility again from the video flag,
        // and that later call decides.
        cookOrderHeaderView.btnPlayIcook.setVisibility(View.VISIBLE);

        nutrientsHeaderView.headerIcon.setImageResource(R.drawable.icon_nutri);
        nutrientsHeaderView.headerText.setText(getResources().getString(R.string.recipe_detail_nutrients_header));
        nutrientsHeaderView.foodCaloriText.setVisibility(View.VISIBLE);
        nutrientsHeaderView.foodCaloriNumber.setVisibility(View.VISIBLE);
        // Locale.US grouping gives, for example, 1234 as "1,234" on every device. recipe.calorie
        // must be an integral value for %d.
        nutrientsHeaderView.foodCaloriNumber.setText(String.format(Locale.US, "%,d", recipe.calorie));
        nutrientsHeaderView.btnPlayIcook.setVisibility(View.GONE);

        warningIngredientView.headerIcon.setImageResource(R.drawable.icon_caution);
        warningIngredientView.headerText.setText(getResources().getString(R.string.recipe_detail_warning_ingredient));
        warningIngredientView.btnPlayIcook.setVisibility(View.GONE);

        healthHeaderView.headerIcon.setImageResource(R.drawable.icon_effect);
        healthHeaderView.headerText.setText(getResources().getString(R.string.recipe_detail_health_header));
        healthHeaderView.btnPlayIcook.setVisibility(View.GONE);

        // In video mode the copy card is shown; otherwise it keeps the visibility set in the
        // layout.
        if ( video ) {
            recipeCopyView.setVisibility(View.VISIBLE);
            recipeHeaderCopyView.headerIcon.setImageResource(R.drawable.icn_cookhat);
            recipeHeaderCopyView.headerText.setText(R.string.recipe_make_this_recipe_title);
            recipeHeaderCopyView.btnPlayIcook.setVisibility(View.GONE);

            recipeHeaderCopyView.copyStoryCount.setVisibility(View.VISIBLE);
            // A positive total uses the counted string, and zero or less uses the zero string;
            // both are HTML passed through Strings.fromHtml. linkedStories must be non-null in
            // video mode.
            if (recipe.linkedStories.totalCount > 0) {
                recipeHeaderCopyView.copyStoryCount.setText(Strings.fromHtml(getString(R.string.material_recipe_copy_count, recipe.linkedStories.totalCount)));
            } else {
                recipeHeaderCopyView.copyStoryCount.setText(Strings.fromHtml(getString(R.string.material_recipe_copy_count_zero, recipe.linkedStories.totalCount)));
            }
            recipeHeaderCopyView.copyStoryCount.setOnClickListener(v -> {
                // The list of all stories opens with linkValue converted to a string.
                RecipeMakeAllStoryActivity.start(getActivity(), String.valueOf(recipe.linkValue));
            });
        }
    }

    /**
     * Shows the heart section only when its list is non-empty. It inflates one tag per entry into
     * healthLayout and marks each tag selected. recipeWrapper.health must be non-null, which
     * setHealthInfo checks. Tags are only ever added, so each call appends to whatever the
     * FlowLayout already holds.
     */
    private void initHealthHeart( FlowLayout healthLayout, Recipe recipeWrapper) {
        if ( recipeWrapper.health.heart != null && recipeWrapper.health.heart.size() > 0) {
            healthLayout1.setVisibility(View.VISIBLE);
            healthHeartView.healthIcon.setImageResource(R.drawable.icon_effect_2);

            for (String item : recipeWrapper.health.heart) {
                // With a null parent, the tag's root layout attributes are not applied, and
                // addView gives the view default params.
                View itemView = LayoutInflater.from(healthLayout.getContext()).inflate(R.layout.recipe_detail_health_tag, null);

                TextView healthTag = (TextView) itemView.findViewById(R.id.tag);
                healthTag.setText(item);
                healthTag.setSelected(true);

                healthLayout.addView(itemView);
            }
            healthLayout1Divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as initHealthHeart, for the head list, section 2 and icon_effect_1.
     */
    private void initHealthHead( FlowLayout healthLayout, Recipe recipeWrapper) {
        if ( recipeWrapper.health.head != null && recipeWrapper.health.head.size() > 0) {
            healthLayout2.setVisibility(View.VISIBLE);
            healthHeadView.healthIcon.setImageResource(R.drawable.icon_effect_1);

            for (String item : recipeWrapper.health.head) {
                View itemView = LayoutInflater.from(healthLayout.getContext()).inflate(R.layout.recipe_detail_health_tag, null);

                TextView healthTag = (TextView) itemView.findViewById(R.id.tag);
                healthTag.setText(item);
                healthTag.setSelected(true);

                healthLayout.addView(itemView);
            }
            healthLayout2Divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as initHealthHeart, for the skin list, section 3 and icon_effect_4.
     */
    private void initHealthSkin( FlowLayout healthLayout, Recipe recipeWrapper) {
        if ( recipeWrapper.health.skin != null && recipeWrapper.health.skin.size() > 0) {
            healthLayout3.setVisibility(View.VISIBLE);
            healthSkinView.healthIcon.setImageResource(R.drawable.icon_effect_4);

            for (String item : recipeWrapper.health.skin) {
                View itemView = LayoutInflater.from(healthLayout.getContext()).inflate(R.layout.recipe_detail_health_tag, null);

                TextView healthTag = (TextView) itemView.findViewById(R.id.tag);
                healthTag.setText(item);
                healthTag.setSelected(true);

                healthLayout.addView(itemView);
            }
            healthLayout3Divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as initHealthHeart, for the stomach list, section 4 and icon_effect_3.
     */
    private void initHealthStomach( FlowLayout healthLayout, Recipe recipeWrapper) {
        if ( recipeWrapper.health.stomach != null && recipeWrapper.health.stomach.size() > 0) {
            healthLayout4.setVisibility(View.VISIBLE);
            healthStomachView.healthIcon.setImageResource(R.drawable.icon_effect_3);

            for (String item : recipeWrapper.health.stomach) {
                View itemView = LayoutInflater.from(healthLayout.getContext()).inflate(R.layout.recipe_detail_health_tag, null);

                TextView healthTag = (TextView) itemView.findViewById(R.id.tag);
                healthTag.setText(item);
                healthTag.setSelected(true);

                healthLayout.addView(itemView);
            }
            healthLayout4Divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first pass sets defaultHealthful to true once any nutrient has healthful false. If none
     * has, or nutrients is null, the warning card is hidden.
     */
    private void initWarningNutrient(Recipe recipeWrapper) {
        if ( recipeWrapper.nutrients != null ) {
            int count = 0;
            boolean defaultHealthful = false;
            for (Nutrient nutrient : recipeWrapper.nutrients) {
                if (nutrient.healthful == false){
                    defaultHealthful = true;
                }
            }

            if ( !defaultHealthful ) {
                warningIngredientCardView.setVisibility(View.GONE);
                return;
            }

            // The second pass fills the four progress rows by position, not by nutrient: the first
            // unhealthy nutrient goes to the cholesterol row, the second to the saturated fatty
            // acid row, and so on. A fifth or later nutrient is counted but shown nowhere, and
            // rows beyond the number found are left untouched. Percentages are rounded, so 37.5
            // becomes 38 and 37.4 becomes 37.
            for (Nutrient nutrient : recipeWrapper.nutrients) {
                if (nutrient.healthful == false) {
                    switch (count) {
                        case 0:
                            cholesterolProgressView.nutrientName.setText(nutrient.name);
                            cholesterolProgressView.nutrientDrawView.setProgress((int) Math.round(nutrient.percent));
                            break;
                        case 1:
                            saturatedFattyAcidProgressView.nutrientName.setText(nutrient.name);
                            saturatedFattyAcidProgressView.nutrientDrawView.setProgress((int) Math.round(nutrient.percent));
                            break;
                        case 2:
                            sodiumProgressView.nutrientName.setText(nutrient.name);
                            sodiumProgressView.nutrientDrawView.setProgress((int) Math.round(nutrient.percent));
                            break;
                        case 3:
                            totalSugarProgressView.nutrientName.setText(nutrient.name);
                            totalSugarProgressView.nutrientDrawView.setProgress((int) Math.round(nutrient.percent));
                            break;
                    }
                    count++;
                }
            }
        } else {
            warningIngredientCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the nutrient card only when at least one nutrient is healthful. Otherwise, or when
     * nutrients is null, the card is hidden and the chart is not configured at all.
     */
    private void initChart(Recipe recipeWrapper) {
        if ( recipeWrapper.nutrients != null ) {
            boolean defaultHealthful = false;
            for (Nutrient nutrient : recipeWrapper.nutrients) {
                if (nutrient.healthful == true){
                    defaultHealthful = true;
                }
            }

            if ( !defaultHealthful ) {
                nutrientsCardView.setVisibility(View.GONE);
                return;
            }

        } else {
            nutrientsCardView.setVisibility(View.GONE);
            return;
        }


        // An empty description, no web lines and touch turned off give a static filled shape. Data
        // and axes are set in setChartData.
        radarChart.setDescription("");

        radarChart.setWebLineWidth(0f);
        radarChart.setWebLineWidthInner(0f);
        radarChart.setWebAlpha(100);

        radarChart.setDrawWeb(false);

        radarChart.setTouchEnabled(false);
        setChartData(recipeWrapper);
    }

    /**
     * Uses Double's own text form with no rounding: 12 shows as "Sodium 12.0%" and 12.5 as "Sodium
     * 12.5%".
     */
    private String stringPercent( String name , double percentage ) {
        return new StringBuilder().append(name).append( " " ).append(String.valueOf(percentage)).append("%").toString();
    }

    /**
     * Turns every healthful nutrient into a chart entry and fills the first five legend slots.
     * count is incremented before the switch, so slots and entry x indexes start at 1, and
     * maxValue records the largest raw percent.
     */
    private void setChartData(Recipe recipeWrapper) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        int count = 0;
        double maxValue = 0d;

        // Target height for small charts: when every percent is below 50, the values are scaled so
        // that the largest one reaches 50.
        double nutrientAmount = 50d;
        for (Nutrient nutrient : recipeWrapper.nutrients) {
            if (nutrient.healthful == true) {
                //퍼센트가 높아지면 maxValue 수정(영양성분의 최고점 기록)
                if ( nutrient.percent > maxValue ) {maxValue = nutrient.percent;}

                ++count;
                switch (count) {
                    case 1:
                        nutrient1.setText(nutrient.name);
                        row1Column1Text.setText( stringPercent( nutrient.name , nutrient.percent ));
                        row1Column1Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_f56b2e, 0, 0, 0);
                        break;
                    case 2:
                        nutrient2.setText(nutrient.name);
                        row1Column2Text.setText( stringPercent( nutrient.name , nutrient.percent ));
                        row1Column2Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_f43651, 0, 0, 0);
                        break;
                    case 3:
                        nutrient3.setText(nutrient.name);
                        row1Column3Text.setText( stringPercent( nutrient.name , nutrient.percent ));
                        row1Column3Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_799dc4, 0, 0, 0);
                        break;
                    case 4:
                        nutrient4.setText(nutrient.name);
                        row2Column1Text.setText( stringPercent( nutrient.name , nutrient.percent ));
                        row2Column1Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_7ae6bd, 0, 0, 0);
                        break;
                    case 5:
                        nutrient5.setText(nutrient.name);
                        row2Column2Text.setText( stringPercent( nutrient.name , nutrient.percent ));
                        row2Column2Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_fab84a, 0, 0, 0);
                        break;
                }
                // 100%를 넘는 값은 100으로 제한
                float percentValue = (float) nutrient.percent;
                // Values above 100 are stored as 100 because the y axis below is fixed to the
                // range 0 to 100.
                entries.add(new Entry(percentValue > 100f ? 100f : percentValue, count));
                labels.add(nutrient.name);
            }
        }

        //퍼센트가 50 미만일 경우 차트 길이를 생각해서 조절함.
        if ( nutrientAmount > maxValue ) {
            for(Entry entry : entries) {
                entry.setVal( (float) ( entry.getVal() * (nutrientAmount / maxValue )) );

            }
        }

        String tvar = "";
        RadarDataSet dataSet = new RadarDataSet(entries, tvar);
        dataSet.setColor(Color.argb(0, 255, 167, 91));
        dataSet.setFillColor(Color.argb(0, 255, 167, 91));
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(255);
        dataSet.setLineWidth(0f);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(dataSet);

        // The labels go into RadarData, but x-axis labels are turned off below, so nutrient names
        // appear only in the legend cells.
        RadarData data = new RadarData(labels, sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);

        radarChart.setData(data);
        radarChart.invalidate();

        // Both axes animate over 1400 ms with ease-in-out.
        radarChart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setAxisLineColor(Color.parseColor("#ffffff"));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);

        YAxis yAxis = radarChart.getYAxis();
        // The y axis is hidden, but its range of 0 to 100 still sets the scale the entries are
        // drawn against; five forced labels split it into steps of 25.
        yAxis.setLabelCount(5, true);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinValue(0f);//점선이 시작하는 값
        yAxis.setAxisMaxValue(100f);//값이 끝나는 값

        yAxis.setDrawAxisLine(false);
        yAxis.setAxisLineColor(Color.parseColor("#ffffff"));
        yAxis.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        bus.unregister(this);
        presenter.dropView(this);
        super.onDestroyView();
    }

    /**
     * 추천 레시피 정보를 받아 표시한다.
     */
    @Override
    public void setRecommend(RecipeRecommendation recommendation) {
        // Only recommendationRecipes is used, and recommendation must be non-null.
        setRecommendRecipe(recommendation.recommendationRecipes);
    }

    @Override
    public void setRecipe(Recipe recipe) {
        // Replaces the stored recipe and rebuilds only the follow section from it; other sections
        // keep what setRecipeInfo drew.
        this.recipe = recipe;
        recipeFollow(this.recipe);
    }

    /**
     * 추천 레시피
     */
    public void setRecommendRecipe( List<HomeResponse.Item> recipes) {
        if (recipes == null || recipes.size() == 0) {
            recommendRecipeLayout.setVisibility(View.GONE);
            return;
        }

        recommendRecipeLayout.setVisibility(View.VISIBLE);
        final int count = recipes.size();

        // Two columns: half the item count, rounded up, e.g. 5 items give 3 rows.
        int rowCount = (count + 1) / 2;
        // Old cells are removed first, so a repeated call rebuilds the grid instead of stacking
        // cells.
        recommendRecipeGrid.removeAllViews();
        recommendRecipeGrid.setColumnCount(2);
        recommendRecipeGrid.setRowCount(rowCount);

        int row = 0;
        int col = 0;
        // After two cells, col wraps to 0 and row advances: i=0 goes to (0,0), i=1 to (0,1), and
        // i=2 to (1,0).
        for (int i = 0; i < count; ++i) {
            if (col == 2) {
                ++row; col = 0;
            }

            final GridLayout.Spec rowSpec = GridLayout.spec(row);
            final GridLayout.Spec colSpec = GridLayout.spec(col);

            int dp5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    getResources().getDisplayMetrics());

            final RecipeItemView row1 = (RecipeItemView) LayoutInflater.from(getContext()).inflate(R.layout.recipe_item_view, null);
            // The 5 dp gap goes on the inner side of each cell (right for the left column, left
            // for the right column), so the pair sits flush with the grid edges.
            if ( col == 0 ) {
                row1.setPadding(0, dp5, dp5, dp5);
            } else {
                row1.setPadding(dp5, dp5, 0, dp5);
            }
            RecommendRecipeItemViewHolder viewHolder1 = new RecommendRecipeItemViewHolder(row1);
            viewHolder1.bindTo(recipes.get(i));

            // Adding is posted so that it runs after layout, when getWidth returns the measured
            // width. Each cell is then half the grid width minus its margins, so 1080 px gives 540
            // px. rowSpec, colSpec and row1 are final locals, so each runnable keeps its own cell.
            recommendRecipeGrid.post(new Runnable() {
                @Override
                public void run() {
                    GridLayout.LayoutParams params1 = new GridLayout.LayoutParams(
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    params1.width = (recommendRecipeGrid.getWidth() / recommendRecipeGrid.getColumnCount()) - params1.rightMargin - params1.leftMargin;
                    params1.rowSpec = rowSpec;
                    params1.columnSpec = colSpec;
                    recommendRecipeGrid.addView(row1, params1);
                }
            });

            col++;
        }
    }

    /**
     * Fills the sections in a fixed order; a throw in one skips the rest, and the caller in
     * onActivityCreated catches it. The video flag chooses the style of the cooking steps.
     */
    public void setRecipeInfo(Recipe recipe) {
        setInngredient(recipe);
        initChart(recipe);
        initWarningNutrient(recipe);
        setHealthInfo(recipe);

        if (!video) {
            cookOrderHeaderView.btnPlayIcook.setVisibility(View.GONE);
            setCookingOrder(recipe);
        } else {
            cookOrderHeaderView.btnPlayIcook.setVisibility(View.VISIBLE);
            setCookingVideoOrder(recipe);
        }

        if ( video ) {
            // Only video recipes get the store, follow and recommended-video sections and the
            // recommendation request to the presenter, which is keyed by linkValue.
            recipeStoreInfo(recipe.commerce);
            recipeFollow(recipe);
            setRecommendVideo(recipe.recommendationVideos);

            presenter.getRecommendation(recipe.linkValue);
        }
    }

    /**
     * 판매처 정보 상세.
     * @param recommendCommerces 판매처 목록
     */
    private void recipeStoreInfo(List<Commerce> recommendCommerces) {
        final String language = Locale.getDefault().getLanguage().toLowerCase();
        //한국어가 아니거나 데이터가 없는 경우에는 판매처 영역을 숨긴다.
        if (recommendCommerces == null || recommendCommerces.size() == 0 || !"ko".equals(language)) {
            recommendStoreLayout.setVisibility(View.GONE);
        } else {
            // The header reads as the label string, a space and the number of stores, so three
            // stores give the label followed by " 3".
            recommendStoreHeaderName.setText(getContext().getString(R.string.recommend_store_layout) + " " +String.valueOf(recommendCommerces.size()));

            // A two-column grid. Nested scrolling is turned off so that the outer scroll view does
            // all the scrolling.
            recyclerLayoutManager = new PreCachingGridLayoutManager(getActivity(), 2);

            recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recipeStoreRecyclerView.setHasFixedSize(true);
            recipeStoreRecyclerView.setLayoutManager(recyclerLayoutManager);
            recipeStoreRecyclerView.setNestedScrollingEnabled(false);

            // The adapter is built from the recipe field. The recommendCommerces argument only
            // decides visibility and the count in the header.
            final RecipeCommercesListAdapter adapter = new RecipeCommercesListAdapter(recipe, picasso, getActivity() );
            recipeStoreRecyclerView.setAdapter( adapter );
            recommendStoreLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used only by the store grid; recipeStoreInfo creates a new one on each call that has data.
     */
    private PreCachingGridLayoutManager recyclerLayoutManager;

    /**
     * 레시피를 따라 만들 때 팔로우 할 글을 보여주는 화면
     */
    private void recipeFollow( Recipe recipeWrapper ) {
        // A nickname is required before writing a post. A blank one opens a dialog that offers the
        // profile editor; otherwise the tap is tracked and the post editor opens with
        // recipeWrapper, the recipe passed to this call.
        btnRecipeFollow.setOnClickListener( v-> {
            final User info = User.loadInfoFromPreference(getActivity());
            if (Strings.isBlank(info.nickname)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder
                        .setMessage(getActivity().getString(R.string.story_required_user_nickname))
                        .setPositiveButton(getActivity().getString(R.string.yes_want_to_make),
                                (dialog, which) -> ProfileEditActivity.start(getActivity()))
                        .setNegativeButton(getActivity().getString(R.string.no_dont_want_to_make), (dialog, which) -> dialog.dismiss());

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                TrackerUtil.clickTrackEvent(getActivity(), "story_recipe", "post_in", recipeWrapper.name, recipeWrapper.linkValue);
                PostEditActivity.start(getActivity(), recipeWrapper);
            }
        });

        /**
         * 팔로우 할 글을 표시하는 부분.
         * 글이 하나도 없을 때 팔로우를 위한 빈칸을 보여줍니다.
         */
        if (recipeWrapper.linkedStories.totalCount > 0) {
            // linkedStories must be non-null. A positive totalCount builds or refreshes the list;
            // zero or less shows the empty placeholder in its place.
            createRecipeFollowList();
        } else {
            recipeCopyRecyclerview.setVisibility(View.GONE);
            emptyRecipeFollow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call sets up the horizontal list (layout manager, divider decoration using margins
     * from dimens, start-gravity snapping) and creates the adapter. Later calls only swap in the
     * current recipe's linkedStories and notify totalCount changed items, so the decoration and
     * snap helper are attached only once.
     */
    private void createRecipeFollowList() {
        if (this.recipeFollowAdapter == null) {
            recipeCopyRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recipeCopyRecyclerview.setHasFixedSize(false);
            recipeCopyRecyclerview.addItemDecoration(new RecipeFollowGridDividerDecoration(
                    getResources().getDimensionPixelSize(R.dimen.recipe_follow_item_left_margin),
                    getResources().getDimensionPixelSize(R.dimen.recipe_follow_item_left_empty_margin)
            ));

            final GravitySnapHelper helper = new GravitySnapHelper(GravityCompat.START);
            helper.attachToRecyclerView(recipeCopyRecyclerview);

            // The cover image falls back to recipe.image when corverImageUrl is null.
            this.recipeFollowAdapter = new RecipeFollowAdapter(recipe.linkedStories, recipe.corverImageUrl != null ? recipe.corverImageUrl : recipe.image, picasso, getActivity());
            recipeCopyRecyclerview.setAdapter(this.recipeFollowAdapter);
        } else {
            this.recipeFollowAdapter.set(recipe.linkedStories);
            recipeFollowAdapter.notifyItemRangeChanged(0, recipe.linkedStories.totalCount);
        }
        // The listener is set on every call and replaces the previous one; it reads the recipe
        // field at click time.
        this.recipeFollowAdapter.setOnClickListener( new RecipeFollowAdapter.OnClickListener() {
            @Override
            public void onClick() {
                TrackerUtil.clickTrackEvent(getActivity() ,  "story_recipe", "post_in" , recipe.name , recipe.linkValue );
                PostEditActivity.start(getActivity(), recipe);
            }
        } );
    }

    public void onEvent(RecipeFollowWriteEvent event) {
    }

    /**
     * After a user-info change, if the signed-in user's name is not blank, this opens the post
     * editor for the current recipe with the same tracking call as the follow button.
     */
    public void onEvent(UserInfoChangeEvent event) {
        if (!Strings.isBlank(haemukjaAuth.getUser().getName())) {
            TrackerUtil.clickTrackEvent(getActivity() ,  "story_recipe", "post_in", recipe.name, recipe.linkValue );
            PostEditActivity.start(getActivity(), recipe);
        }
    }

    /**
     * A null health object hides the whole card. Otherwise the four sections are filled in screen
     * order, and eraseEndDivider runs last because it reads the visibility those calls leave
     * behind.
     */
    private void setHealthInfo(Recipe recipeWrapper) {
        if ( recipeWrapper.health == null ) {
            healthCardView.setVisibility(View.GONE);
            return;
        }

        initHealthHeart(healthHeartView.healthView, recipeWrapper);
        initHealthHead(healthHeadView.healthView, recipeWrapper);
        initHealthSkin(healthSkinView.healthView, recipeWrapper);
        initHealthStomach(healthStomachView.healthView, recipeWrapper);
        eraseEndDivider();
    }

    /**
     * Builds one text block: a serving line, then all ingredients joined by " , ". Null or empty
     * ingredients return before anything else, including the purchase button setup.
     */
    public void setInngredient(Recipe recipeWrapper) {
        if (recipeWrapper.ingredients == null || recipeWrapper.ingredients.size() == 0) {
            return;
        }

        List<Ingredient> ingredientList = recipeWrapper.ingredients;
        StringBuffer strBuffer = new StringBuffer();
        // 언어
        String language = Locale.getDefault().getLanguage().toLowerCase();
        final int size = ingredientList.size();
        // The non-Korean order is amount then name, and the Korean order is name then amount. For
        // example, egg/2 and salt/1t give "2 egg , 1t salt" or "egg 2 , salt 1t".
        if (!"ko".equals(language)) {
            for (int i = 0; i < size; i++) {
                strBuffer.append(ingredientList.get(i).amount);
                strBuffer.append(" " + ingredientList.get(i).name);
                if (i != size - 1) {
                    strBuffer.append(" , ");
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                strBuffer.append(ingredientList.get(i).name);
                strBuffer.append(" " + ingredientList.get(i).amount);
                if (i != size - 1) {
                    strBuffer.append(" , ");
                }
            }
        }

        // The serving line is inserted at the front after the loop, wrapped in angle brackets and
        // ended with CR LF. recipe_people_count is a format string that takes servingFor.
        strBuffer.insert(0 , "<" + String.format(getString(R.string.recipe_people_count) ,recipeWrapper.servingFor ) + ">\r\n" );

        ingredientText.setText(strBuffer);
        if (recipeWrapper.subTitle == null || recipeWrapper.subTitle.isEmpty())
            return;

        final String subTitle = recipeWrapper.subTitle;
        //구매버튼을 표시해주기 위한 부분.
        String patternString = "(\\[.*?\\])" + "(\\(.*?\\))";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(subTitle);

        if (matcher.find()) {
            //text는 버튼에 들어갈 글자, url은 해당 경로
            String text = matcher.group(1).replace("[", "").replace("]", "");
            final String url = matcher.group(2).replace("(", "").replace(")","");
            materialOrderButton.setText(text);

            // A tap opens the target with ACTION_VIEW. The layout is made visible only when a
            // match was found.
            materialOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            });
            materialOrderLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each direction becomes an inflated row with its number, seek time, text and optional image,
     * and tapping a row posts a SeekTimeEvent with that step's seekTime on the default bus. Null
     * or empty directions return before the banner and play button are set up.
     */
    public void setCookingVideoOrder(Recipe recipeWrapper) {
        if (recipeWrapper.directions == null || recipeWrapper.directions.size() == 0) {
            return;
        }

        // A Korean locale picks the haemuk banner and every other locale picks the foodiest
        // banner; tapping the banner opens the share dialog with linkValue.
        boolean isKorea = Locale.getDefault().getLanguage().toString().toLowerCase().equals("ko");
        if (isKorea) {
            haemukBannerImage.setBackgroundResource(R.drawable.banner_recommend_haemuk);
        } else {
            haemukBannerImage.setBackgroundResource(R.drawable.banner_recommend_foodiest);
        }

        haemukBannerImage.setOnClickListener( view -> {
            AppShareDialog.start(getContext(), 0, recipeWrapper.linkValue);
        });
        haemukBannerImage.setVisibility(View.VISIBLE);

        // The play button does nothing when icookUrl is null or empty.
        cookOrderHeaderView.btnPlayIcook.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(recipeWrapper.icookUrl)) {
                TrackerUtil.clickTrackEvent(getActivity(), "iCook", "bottom_play_btn", recipeWrapper.name);
                IcookWebActivity.start(getActivity(), recipeWrapper.icookUrl);
            }
        });

        final int orderSize = recipeWrapper.directions.size();

        for (int i = 0; i < orderSize; i++) {
            final Direction direction = recipeWrapper.directions.get(i);
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.video_cooking_order, null);
            TextView stepLevelText = (TextView) layout.findViewById(R.id.stepLevelText);

            TextView stepText = (TextView) layout.findViewById(R.id.stepText);
            AspectRatioImageView imageView = (AspectRatioImageView) layout.findViewById(R.id.video_order_aspect_image);

            TextView seekTime = (TextView) layout.findViewById(R.id.video_seekTime);
            FrameLayout videoEventLayout = (FrameLayout) layout.findViewById(R.id.videoLayout);

            seekTime.setText(TimeUtil.seekTimeToString(direction.seekTime));
            // Step numbers start at 1 and end in a dot, as in "1." and "2.".
            stepLevelText.setText(String.format(Locale.US, "%d.", (i + 1)));

            String orderText =direction.content;
            //버튼을 삭제하기 위한 부분.
            try {
                // Removes the first "[label](url)" text from the step; with DOTALL the url part
                // may span lines up to the first ")".
                String patternString = "\\[.*?\\]" + "(\\(.*?\\))";
                Pattern pattern = Pattern.compile(patternString, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(orderText);
                if (matcher.find()) {
                    // String.replace removes every occurrence of the matched text in the step, not
                    // only the first one.
                    orderText = orderText.replace(matcher.group(), "");
                }
            } catch( Exception e) {
                e.printStackTrace();
            }

            stepText.setText(orderText);
            videoEventLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new SeekTimeEvent(direction.seekTime));
                }
            });

            // The first row sits flush at the top, and every later row gets a 15 dp top gap.
            if ( i == 0 ) {
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                cookingOrderLayout.addView(layout, params);
            } else {
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,  UIUtil.convertDpToPx(getContext(), 15), 0, 0);
                cookingOrderLayout.addView(layout, params);
            }

            // Steps without an image leave the image view empty; the placeholder shows only while
            // a given image is loading.
            if (direction.image != null) {
                picasso.load(direction.image).fit().centerCrop()
                        .placeholder(R.drawable.ic_itemcard_defaultprofile)
                        .into(imageView);
            }
        }
    }

    /**
     * Plain steps come from one string split on "\n", giving one numbered row per line. Blank
     * lines in the middle become empty steps, while trailing newlines add none because split drops
     * trailing empty strings. For example, "a\n\nb\n" gives "1. a", "2." (empty) and "3. b". Null
     * or empty text hides the card.
     */
    public void setCookingOrder(Recipe recipeWrapper) {
        if (recipeWrapper.cookingOrder == null || recipeWrapper.cookingOrder.length() == 0) {
            cookOrderCardView.setVisibility(View.GONE);
            return;
        }
        List<String> temp =  Arrays.asList(recipeWrapper.cookingOrder.split("\n"));
        List<String> orderList = temp;
        final int orderSize = orderList.size();

        for (int i = 0; i < orderSize; i++) {
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.cooking_order, null);
            TextView stepLevelText = (TextView) layout.findViewById(R.id.stepLevelText);

            TextView stepText = (TextView) layout.findViewById(R.id.stepText);
            stepLevelText.setText(String.format(Locale.US, "%d.", (i + 1)));
            stepText.setText(orderList.get(i));
            // Rows are only appended; existing rows are not cleared first.
            cookingOrderLayout.addView(layout);
        }
    }

    public void scrollTop() {
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * 관련 동영상 정보를 보여준다.
     */
    public void setRecommendVideo( List< MagazineResponse.Recipes> recipes) {
        if (recipes == null || recipes.size() == 0) {
            recommendVideoLayout.setVisibility(View.GONE);
            return;
        }

        recommendVideoLayout.setVisibility(View.VISIBLE);
        final int count = recipes.size();
        recommendVideoList.removeAllViews();

        for (int i = 0; i < count; i++) {
            MagazineResponse.Recipes item = recipes.get(i);
            // Only VIDEO_RECIPE items with a non-null recipe are shown, so the section can be
            // visible with no rows when none qualify.
            if (item.linkType == MagazineResponse.LinkType.VIDEO_RECIPE && item.recipe != null) {
                View layout = LayoutInflater.from(getContext()).inflate(R.layout.recommend_video_listview_item, null);
                RecommendVideoItemViewHolder recipeHolder = new RecommendVideoItemViewHolder(layout);
                recipeHolder.bindTo(item.recipe);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every row gets a 10 dp top gap, including the first.
                params.setMargins(0, UIUtil.convertDpToPx(getContext(), 10), 0, 0);
                recommendVideoList.addView(layout, params);
            }
        }
    }

    /**
     * Holder for the shared header layout. Its subclasses add no fields and only give each header
     * its own type, so every layout bound to any of them must contain all eight ids.
     */
    static class IngredientsHeaderView {
        @BindView(R.id.recipe_detail_header_icon)
        ImageView headerIcon;

        @BindView(R.id.recipe_detail_header_text)
        TextView headerText;

        @BindView(R.id.food_person_text)
        TextView foodPersonText;

        @BindView(R.id.btn_share_food_material)
        RelativeLayout btnShareFoodMaterial;

        @BindView(R.id.food_calorie_number)
        TextView foodCaloriNumber;

        @BindView(R.id.food_calorie_text)
        TextView foodCaloriText;

        @BindView(R.id.btn_play_icook)
        RelativeLayout btnPlayIcook;

        @BindView(R.id.copy_story_count)
        TextView copyStoryCount;
    }

    static class CookOrderHeaderView extends IngredientsHeaderView {}

    static class NutrientsHeaderView extends IngredientsHeaderView {}
    static class WarningIngredientHeaderView extends IngredientsHeaderView {}
    static class HealthHeaderView extends IngredientsHeaderView {}
    static class RecipeHeaderCopyView extends IngredientsHeaderView {}

    /**
     * Holder for one progress row: a name label and a NutrientDrawView. The three subclasses reuse
     * these two fields for the other rows.
     */
    static class CholesterolProgressView {
        @BindView(R.id.nutrient_name)
        TextView nutrientName;

        @BindView(R.id.nutrient_progress)
        NutrientDrawView nutrientDrawView;
    }

    static class SaturatedFattyAcidProgressView extends CholesterolProgressView {}

    static class SodiumProgressView extends CholesterolProgressView {}

    static class TotalSugarProgressView extends CholesterolProgressView {}

    /**
     * Holder for one health section: an icon and the FlowLayout that receives the tags. The
     * subclasses serve the other three sections.
     */
    static class HealthHeartView {
        @BindView(R.id.health_icon)
        ImageView healthIcon;

        @BindView(R.id.health_view)
        FlowLayout healthView;
    }

    static class HealthHeadView extends HealthHeartView {}
    static class HealthSkinView extends HealthHeartView {}
    static class HealthStomach extends HealthHeartView {}

    /**
     * Created and bound in onCreateView; setHealthInfo and eraseEndDivider read them later.
     */
    private HealthHeartView healthHeartView;
    private HealthHeadView healthHeadView;
    private HealthSkinView healthSkinView;
    private HealthStomach healthStomachView;

    /**
     * Wraps one RecipeItemView cell of the recommended grid. setRecommendRecipe creates it
     * directly for each cell, so it only binds data and a click handler.
     */
    public final class RecommendRecipeItemViewHolder extends RecyclerView.ViewHolder {

        private final RecipeItemView itemView;

        public RecommendRecipeItemViewHolder(final RecipeItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bindTo(final HomeResponse.Item item) {

            this.itemView.bindTo(item, picasso);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // linkType "video_recipe" opens the video screen; anything else opens the
                    // plain recipe detail with the item's image. linkValue must parse as an
                    // integer, or Integer.valueOf throws NumberFormatException.
                    if (item.linkType.equals("video_recipe")) {
                        RecipeVideoActivity.start(getContext(), Integer.valueOf(item.linkValue), false);
                    } else {
                        RecipeDetailActivity.start(getContext(), Integer.valueOf(item.linkValue), false, false, item.imageUrl);
                    }
                }
            });
        }


    }


    /**
     * 추천 동영상 항목 뷰홀더.
     */
    public final class RecommendVideoItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_viewpager_item_image)
        ImageView imageView;

        @BindView(R.id.home_viewpager_item_description)
        TextView itemDesc;

        @BindView(R.id.magazine_item_tags_view)
        TextView tagsView;

        @BindView(R.id.home_viewpager_video_icon)
        ImageView videoIcon;

        @BindView(R.id.view_count)
        TextView viewCount;

        View itemView;

        /**
         * Binds its own fields at construction, so bindTo can run right after.
         */
        public RecommendVideoItemViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The image is cropped to fill the view, the view count uses US grouping (12345 becomes
         * "12,345"), and a tap opens the video screen for linkValue parsed as an int.
         */
        public void bindTo(final MagazineResponse.Recipe item) {
            picasso.load(item.imageUrl).fit().centerCrop().into(imageView);
            itemDesc.setText(item.title);

            viewCount.setText(String.format(Locale.US, "%,d", item.viewCount));

            SearchActivity.fillHashtags(tagsView, Hashtag.SeparateHashtag(item.hashTags));

            itemView.setOnClickListener(v -> {
                RecipeVideoActivity.start(getContext(), Integer.parseInt(item.linkValue), false);
            });
        }

    }

    @Override
    public void dismiss() {

    }
}
