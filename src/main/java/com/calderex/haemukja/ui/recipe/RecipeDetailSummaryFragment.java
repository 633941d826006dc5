/*
 * Shows the summary page of one recipe, which is passed in the fragment arguments under "recipe".
 * The page has a darkened header image, the title and owner, scrap and share buttons, a pager of
 * best comments, a "make this recipe" strip of linked stories, a recommended-store grid and two
 * more recipes by the same owner. onCreateView binds the views and registers on the EventBus.
 * onActivityCreated injects the dependencies, reads the recipe, attaches a presenter and fills
 * every section. Bus events and the presenter's setRecipe callback refresh the scrap state and the
 * story strip, and onDestroyView undoes the binding and the registrations.
 */
package com.calderex.haemukja.ui.recipe;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.RecommendRecipe;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.BookMarkEvent;
import com.calderex.haemukja.data.event.RecipeFollowWriteEvent;
import com.calderex.haemukja.data.event.UserInfoChangeEvent;
import com.calderex.haemukja.ui.ActivityLink;
import com.calderex.haemukja.ui.AppShareDialog;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.comment.CommentBestItemView;
import com.calderex.haemukja.ui.post.PostEditActivity;
import com.calderex.haemukja.ui.settings.ProfileEditActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;
import com.calderex.haemukja.ui.user.UserRecipeActivity;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.wasabeef.picasso.transformations.ColorFilterTransformation;
import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.app.Injector;
import screwdriver.ui.DotsPageIndicator;
import screwdriver.ui.PreCachingGridLayoutManager;
import screwdriver.ui.RecipeFollowGridDividerDecoration;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

public class RecipeDetailSummaryFragment extends Fragment implements RecipeSummaryView {
    @BindView(R.id.navbar_background)
    ImageView navbarBackground;
    @BindView(R.id.recipe_title)
    TextView recipeTitle;
    @BindView(R.id.btn_play_icook)
    RelativeLayout btnPlayIcook;
    @BindView(R.id.recipe_copyView)
    CardView recipeFolllowView;
    @BindView(R.id.recipe_detail_header_icon)
    ImageView recipeDetailHeaderIcon;
    @BindView(R.id.recipe_detail_header_text)
    TextView recipeDetailHeaderText;
    @BindView(R.id.copy_story_count)
    TextView copyStoryCount;
    @BindView(R.id.btn_recipe_follow)
    RelativeLayout btnRecipeFollow;
    @BindView(R.id.empty_recipe_follow)
    RelativeLayout emptyRecipeFollow;
    @BindView(R.id.recipe_name)
    TextView recipeName;
    @BindView(R.id.recipe_copy_recyclerview)
    RecyclerView recipeCopyRecyclerview;

    @BindView(R.id.btn_recommend)
    LinearLayout btnRecommend;
    @BindView(R.id.owner_view)
    LinearLayout ownerView;
    @BindView(R.id.btn_scrap)
    LinearLayout btnScrap;
    @BindView(R.id.btn_share)
    LinearLayout btnShare;
    @BindView(R.id.btn_app_share)
    LinearLayout btnAppShare;

    @BindView(R.id.other_recipes)
    LinearLayout otherRecipes;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.comment_pager)
    ViewPager commentPager;
    @BindView(R.id.comment_indicator)
    DotsPageIndicator commentIndicator;
    @BindView(R.id.no_comment)
    TextView noComment;

    @BindView(R.id.owner_avatar)
    ImageView ownerAvatar;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.other_recipes_owner_name)
    TextView otherRecipesOwnerName;
    @BindView(R.id.view_more)
    TextView viewMore;

    @BindView(R.id.recipe_store_recyclerview)
    RecyclerView recipeStoreRecyclerView;
    @BindView(R.id.recommend_store_header_name)
    TextView recommendStoreHeaderName;
    @BindView(R.id.recommend_store_list)
    LinearLayout recommendProductList;
    @BindView(R.id.recommend_store_layout)
    LinearLayout recommendStoreLayout;


    @Inject
    protected HaemukjaApi haemukjaApi;
    @Inject
    protected Picasso picasso;
    @Inject
    HaemukjaAuth haemukjaAuth;

    protected HaemukjaComponent component;

    /**
     * The default bus delivers events by parameter type to the public onEvent methods below, but
     * only while the fragment is registered (from onCreateView to onDestroyView).
     */
    private EventBus bus = EventBus.getDefault();

    /**
     * The adapter is built on the first call to createRecipeFollowList and set back to null in
     * onDestroyView, so a recreated view sets up its new RecyclerView again instead of only
     * refreshing data.
     */
    private RecipeFollowAdapter recipeFollowAdapter;

    RecipeSummaryView.Presenter presenter;
    /**
     * This holds the recipe from the arguments at first, and setRecipe replaces it after the
     * presenter reloads it.
     */
    private Recipe recipe;

    private PreCachingGridLayoutManager recyclerLayoutManager;

    /**
     * The extras must hold a Parcelable Recipe under "recipe", because onActivityCreated reads
     * that key and uses the result without a null check.
     */
    public static RecipeDetailSummaryFragment newInstance(Bundle extras) {
        RecipeDetailSummaryFragment fragment = new RecipeDetailSummaryFragment();
        fragment.setArguments(extras);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_detail_summary, container, false);
        ButterKnife.bind(this, view);
        // The bus registration here is matched by bus.unregister in onDestroyView.
        bus.register(this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The component comes from the application context and inject fills the three @Inject
        // fields, and this must happen before the presenter is built from haemukjaApi and before
        // any Picasso load.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        recipe = getArguments().getParcelable("recipe");
        presenter = new RecipeSummaryView.Presenter(haemukjaApi);
        // takeView lets the presenter call back into setRecipe when it loads the recipe, and
        // dropView in onDestroyView undoes it.
        presenter.takeView(this);

        setRecommendStore(recipe.commerce);

        setRecommend(recipe);
    }

    /**
     * The store section is shown only when the list is non-empty and the device language is "ko".
     * With three entries, for example, the header reads the label plus " 3". The list decides only
     * the visibility and the count, because the adapter is built from the fragment's recipe field.
     */
    public void setRecommendStore(List<Commerce> commercesList) {

        String lang = Locale.getDefault().getLanguage().toLowerCase();

        if (commercesList != null && commercesList.size() != 0 && "ko".equals(lang)) {
            recommendStoreHeaderName.setText(getContext().getString(R.string.recommend_store_layout) + " " + String.valueOf(commercesList.size()));

            // A vertical grid of two columns lays out the store items.
            recyclerLayoutManager =  new PreCachingGridLayoutManager(getActivity(), 2);
            recyclerLayoutManager.setOrientation(PreCachingGridLayoutManager.VERTICAL);

            recipeStoreRecyclerView.setHasFixedSize(true);

            recipeStoreRecyclerView.setLayoutManager(recyclerLayoutManager);
            // With nested scrolling off, the grid moves with the outer scrolling content instead
            // of scrolling by itself.
            recipeStoreRecyclerView.setNestedScrollingEnabled(false);

            RecipeCommercesListAdapter recipeCommercesListAdapter = new RecipeCommercesListAdapter(recipe, picasso, getActivity());

            recipeStoreRecyclerView.setAdapter(recipeCommercesListAdapter);

            recommendStoreLayout.setVisibility(View.VISIBLE);
        } else {
            recommendStoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the "make this recipe" section. It runs on the first fill from setRecommend and again
     * from setRecipe after each reload, so click listeners are replaced each time.
     */
    private void setRecipeFollowLayout(Recipe recipe) {
        recipeFolllowView.setVisibility(View.VISIBLE);
        recipeDetailHeaderIcon.setImageResource(R.drawable.icn_cookhat);
        recipeDetailHeaderText.setText(R.string.recipe_make_this_recipe_title);

        copyStoryCount.setVisibility(View.VISIBLE);
        // The text uses one string when there are linked stories and a "zero" string otherwise,
        // and both are rendered as HTML.
        if (recipe.linkedStories.totalCount > 0) {
            copyStoryCount.setText(Strings.fromHtml(getString(R.string.material_recipe_copy_count, recipe.linkedStories.totalCount)));
        } else {
            copyStoryCount.setText(Strings.fromHtml(getString(R.string.material_recipe_copy_count_zero, recipe.linkedStories.totalCount)));
        }
        copyStoryCount.setOnClickListener(v -> {
            // Tapping the count opens the full story list only when at least one story exists,
            // passing the recipe's linkValue as a string.
            if (recipe.linkedStories.totalCount > 0) {
                RecipeMakeAllStoryActivity.start(getActivity(), String.valueOf(recipe.linkValue));
            }
        });

        btnPlayIcook.setVisibility(View.GONE);

        btnRecipeFollow.setOnClickListener(v -> {
            // The nickname is read from stored preferences. A blank one shows a dialog that can
            // open profile editing, and otherwise the click is tracked and the post editor opens
            // for this recipe.
            User user = User.loadInfoFromPreference(getActivity());
            if (Strings.isBlank(user.nickname)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getActivity().getString(R.string.story_required_user_nickname))
                        .setPositiveButton(getActivity().getString(R.string.yes_want_to_make), (dialog, id) -> {
                            ProfileEditActivity.start(getActivity());
                        })
                        .setNegativeButton(getActivity().getString(R.string.no_dont_want_to_make), (dialog, id) -> {
                            dialog.dismiss();
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                TrackerUtil.clickTrackEvent(getActivity(), "story_recipe", "post_in", recipe.name, recipe.linkValue);

                PostEditActivity.start(getActivity(), recipe);
            }
        });

        // Either the horizontal story list or the empty placeholder is shown, never both.
        if (recipe.linkedStories.totalCount > 0) {
            createRecipeFollowList();
        } else {
            recipeCopyRecyclerview.setVisibility(View.GONE);
            emptyRecipeFollow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call sets up a horizontal list that snaps items to the start edge, adds margin
     * decoration and creates the adapter. Later calls only hand the adapter the new linked stories
     * and notify a change range that starts at 0 and spans totalCount items.
     */
    private void createRecipeFollowList() {
        if (recipeFollowAdapter == null) {
            recipeCopyRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recipeCopyRecyclerview.setHasFixedSize(false);

            recipeCopyRecyclerview.addItemDecoration(new RecipeFollowGridDividerDecoration(getResources().getDimensionPixelSize(R.dimen.recipe_follow_item_left_margin),
                    getResources().getDimensionPixelSize(R.dimen.recipe_follow_item_left_empty_margin)));

            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
            snapHelper.attachToRecyclerView(recipeCopyRecyclerview);

            // The adapter gets corverImageUrl when it is non-null and falls back to recipe.image
            // otherwise.
            this.recipeFollowAdapter =
                    new RecipeFollowAdapter(recipe.linkedStories, recipe.corverImageUrl != null ? recipe.corverImageUrl : recipe.image, picasso, getActivity());

            recipeCopyRecyclerview.setAdapter(this.recipeFollowAdapter);
            recipeCopyRecyclerview.setVisibility(View.VISIBLE);
            emptyRecipeFollow.setVisibility(View.GONE);
        } else {
            recipeFollowAdapter.set(recipe.linkedStories);
            recipeFollowAdapter.notifyItemRangeChanged(0, recipe.linkedStories.totalCount);
        }

        // The listener is set on every call and replaces the previous one, and it does the same
        // tracking and navigation as the follow button.
        recipeFollowAdapter.setOnClickListener(new RecipeFollowAdapter.OnClickListener() {
            @Override
            public void onClick() {
                TrackerUtil.clickTrackEvent(getActivity(), "story_recipe", "post_in", recipe.name, recipe.linkValue);

                PostEditActivity.start(getActivity(), recipe);
            }
        });

    }

    /**
     * When user info changes, the post editor opens only if the signed-in user's name is no longer
     * blank.
     */
    public void onEvent(UserInfoChangeEvent event) {
        if (!Strings.isBlank(haemukjaAuth.getUser().getName())) {
            TrackerUtil.clickTrackEvent(getActivity(), "story_recipe", "post_in", recipe.name, recipe.linkValue);

            PostEditActivity.start(getActivity(), recipe);
        }
    }

    public void onEvent(RecipeFollowWriteEvent event) {
        // A written follow story triggers a reload by linkValue, and the presenter delivers the
        // result through setRecipe.
        presenter.getRecipe(recipe.linkValue);
    }

    /**
     * Fills every section from the given recipe after logging the recommendation analytics. Each
     * call adds two more recipe cards to otherRecipes.
     */
    public void setRecommend(Recipe recipe) {
        sendEventToGA(recipe);

        setRecipeFollowLayout(recipe);

        recipeName.setText(recipe.name);

        // The color filter #AA000000 lays black at alpha 0xAA (about 67% opaque) over the image so
        // the light text stays readable.
        picasso.load(recipe.image).fit().centerCrop()
                .transform(new ColorFilterTransformation(Color.parseColor("#AA000000")))
                .into(navbarBackground);

        recipeTitle.setText(recipe.title);

        picasso.load(recipe.user.avatar).fit().centerCrop()
                .placeholder(R.drawable.ic_itemcard_defaultprofile)
                .transform(new CropCircleTransformation())
                .into(ownerAvatar);
        ownerName.setText(recipe.user.name);
        // The activity is asked to move to index directions.size() + 3, so a recipe with 5
        // directions moves to 8.
        btnRecommend.setOnClickListener(v -> {
            ((RecipeDetailActivity) getActivity()).moveTo(recipe.directions.size() + 3);
        });

        ownerView.setOnClickListener(v -> UserDetailActivity.start(getContext(), recipe.user.id, false));
        viewMore.setOnClickListener(v -> UserRecipeActivity.start(getContext(), recipe.user.id));

        // The scrap state starts from recipe.like, and the click goes to the activity's presenter,
        // whose BookMarkEvent later updates this button.
        btnScrap.setSelected(recipe.like);
        btnScrap.setOnClickListener(v -> ((RecipeDetailActivity) getActivity()).presenter.sendBookMark());
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share click logs a "share" event with the recipe name as action and
                // "top_share" as label before the activity opens the share UI.
                Bundle args = new Bundle();
                args.putString("action", recipe.name);
                args.putString("label", "top_share");
                HaemukjaApplication.logEvent("share", args);
                ((RecipeDetailActivity) getActivity()).openShare(recipe);
            }
        });
        btnAppShare.setOnClickListener(v -> AppShareDialog.start(getActivity(), 0, recipe.linkValue));

        // With no best comments, the placeholder is shown and tapping it opens the comment screen,
        // and otherwise the pager shows one page per best comment.
        if (recipe == null || recipe.bestComments == null || recipe.bestComments.size() == 0) {
            noComment.setVisibility(View.VISIBLE);
            commentPager.setVisibility(View.GONE);
            noComment.setOnClickListener(v -> ((RecipeDetailActivity) getActivity()).presenter.comment(recipe.linkValue));
        } else {
            noComment.setVisibility(View.GONE);
            commentPager.setVisibility(View.VISIBLE);
            // Each page's object is the view itself, which is why isViewFromObject compares by
            // identity and destroyItem removes that same view.
            commentPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return recipe.bestComments.size();
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    CommentBestItemView commentView =
                            (CommentBestItemView) LayoutInflater.from(getContext()).inflate(R.layout.comment_bestitem_view, container, false);
                    commentView.bindTo(recipe.bestComments.get(position), picasso);
                    commentView.setOnClickListener(v -> ((RecipeDetailActivity) getActivity()).presenter.comment(recipe.linkValue));
                    container.addView(commentView, 0);

                    return commentView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }
            });
            // The dots indicator follows the pager's page count and position, and requestLayout
            // makes it measure again for the new dots.
            commentIndicator.setupWithViewPager(commentPager);
            commentIndicator.requestLayout();
        }

        otherRecipesOwnerName.setText(getResources().getString(R.string.recipe_recommendation_owner_name, recipe.user.name));

        // The two cards sit side by side, each with 7dp outer padding and 3.5dp on the shared
        // side, so the gap between them is 7dp. At a density of 2.0 the padding comes to 14px and
        // 7px, and the int cast truncates fractions.
        RecipeItemView recipeItemView = (RecipeItemView) LayoutInflater.from(getContext()).inflate(R.layout.recipe_item_view, otherRecipes, false);
        int padding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, getResources().getDisplayMetrics());
        int padding2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f, getResources().getDisplayMetrics());
        recipeItemView.setPadding(padding1, padding1, padding2, padding1);
        otherRecipes.addView(recipeItemView);

        RecipeItemView recipeItemView2 = (RecipeItemView) LayoutInflater.from(getContext()).inflate(R.layout.recipe_item_view, otherRecipes, false);
        recipeItemView2.setPadding(padding2, padding1, padding1, padding1);
        otherRecipes.addView(recipeItemView2);


        // Without a recommendation list, both cards bind with no data. Otherwise each takes entry
        // 0 or 1, or null when the list is shorter, and a click on a null card shows the error
        // toast in moveToRecipe.
        if (recipe == null || recipe.recipesOfCp == null) {
            // 존재하지 않는 레시피
            recipeItemView.bindTo();
            recipeItemView2.bindTo();
        } else {
            recipeItemView.bindTo(recipe.recipesOfCp.size() > 0 ? recipe.recipesOfCp.get(0) : null, picasso);
            recipeItemView2.bindTo(recipe.recipesOfCp.size() > 1 ? recipe.recipesOfCp.get(1) : null, picasso);

            recipeItemView.setOnClickListener(v -> moveToRecipe(recipe.recipesOfCp.size() > 0 ? recipe.recipesOfCp.get(0) : null));
            recipeItemView2.setOnClickListener(v -> moveToRecipe(recipe.recipesOfCp.size() > 1 ? recipe.recipesOfCp.get(1) : null));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the bus unregistered before the view goes away, and the
        // adapter is dropped so the next view builds a fresh one.
        presenter.dropView(this);
        bus.unregister(this);
        recipeFollowAdapter = null;
        super.onDestroyView();
    }

    /**
     * Copies the new bookmark state and count into the held recipe so later reads agree with the
     * selected state of the button.
     */
    public void onEvent(BookMarkEvent event) {
        recipe.like = event.isLike;
        recipe.bookmarksCount = event.likeCount;
        btnScrap.setSelected(recipe.like);
    }

    // Method for only Recipe Recommendation
    public void moveToRecipe(RecommendRecipe recommendRecipe) {
        // A missing recommendation shows an error toast that names the owner from ownerName's
        // current text. Otherwise linkType is uppercased with Locale.US to match an
        // ActivityLink.LinkType constant, and valueOf throws IllegalArgumentException when none
        // matches.
        if (recommendRecipe == null) {
            Toasts.error(getContext(), getContext().getString(R.string.recipe_recommendation_not_exist_other_recipes, ownerName.getText())).show();

        } else {
            ActivityLink.moveTo(getContext(), ActivityLink.LinkType.valueOf(recommendRecipe.linkType.toUpperCase(Locale.US)), recommendRecipe.linkValue,
                    recommendRecipe.itemImage);
        }
    }

    /**
     * Logs one "recommend_show" event with the stored user id, then one "recommend_show_item" per
     * non-null recommendation whose linkValue is not 0. For example, linkValues [12, null entry,
     * 0] give one item event, "type=&recipe_id=12".
     */
    public void sendEventToGA(Recipe recipe) {
        HaemukjaApplication.logEvent("recommend", "recommend_show", "hid=" + User.loadInfoFromPreference(getContext()).getUserId());

        if (recipe != null && recipe.recipesOfCp != null) {
            for (RecommendRecipe recommendRecipe : recipe.recipesOfCp) {
                if (recommendRecipe != null && recommendRecipe.linkValue != 0) {
                    HaemukjaApplication.logEvent("recommend", "recommend_show_item", "type=&recipe_id=" + recommendRecipe.linkValue);
                }
            }
        }
    }

    /**
     * Called by the presenter after a reload, this replaces the held recipe but rebuilds only the
     * follow section, which now takes the adapter-refresh path, so the other sections keep the
     * earlier data.
     */
    @Override
    public void setRecipe(Recipe targetRecipe) {
        this.recipe = targetRecipe;

        setRecipeFollowLayout(recipe);
    }
}
