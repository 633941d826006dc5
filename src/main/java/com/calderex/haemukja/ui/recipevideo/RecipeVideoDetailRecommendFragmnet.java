/*
 * Lists the recipes recommended alongside the recipe from the fragment arguments and keeps the
 * last answer across recreation. onActivityCreated injects dependencies, reads the recipe,
 * installs the list adapter and a RecipeRecommendView.Presenter, then either asks the presenter
 * for recommendations or replays the saved ones. The presenter reports through the
 * RecipeRecommendView methods; setRecommend refills the items list that RecommendListAdapter reads
 * directly, and a tap goes through openRecipe to ActivityLink. The view is handed to the presenter
 * in onActivityCreated and taken back in onDestroyView.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.HomeResponse;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.RecipeRecommendation;
import com.calderex.haemukja.ui.ActivityLink;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.recipe.RecipeRecommendView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;

/**
 * "Recommended for you" page of the video recipe screen: the recipes recommended with the recipe
 * in the "recipe" argument, as a list. A tap opens the recipe or video recipe.
 */
public class RecipeVideoDetailRecommendFragmnet extends Fragment implements RecipeRecommendView {

    /**
     * Obtained from the application context in onActivityCreated; haemukjaApi and picasso are null
     * until its inject call has run.
     */
    protected HaemukjaComponent component;
    @Inject
    protected HaemukjaApi haemukjaApi;
    @Inject
    protected Picasso picasso;

    @BindView(R.id.recommend_list)
    RecyclerView recommendList;
    @BindView(R.id.no_recommendation_view)
    TextView noRecommendationView;
    @BindView(R.id.loading)
    LoadingView loading;

    /**
     * Read from the "recipe" argument; its linkValue is the id sent for recommendations, both on
     * first load and on retry.
     */
    private Recipe recipe;
    /**
     * Last answer passed to setRecommend, saved in onSaveInstanceState so a recreated fragment can
     * skip the request.
     */
    private RecipeRecommendation recipeRecommendation;
    /**
     * Shared with RecommendListAdapter, which indexes it directly; it is only changed in
     * setRecommend, which notifies the adapter afterwards.
     */
    private final List<HomeResponse.Item> items = new ArrayList<>();
    RecipeRecommendView.Presenter presenter;

    public static RecipeVideoDetailRecommendFragmnet newInstance(Bundle bundle) {
        RecipeVideoDetailRecommendFragmnet fragment = new RecipeVideoDetailRecommendFragmnet();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_video_detail_recommend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null if no answer has arrived yet; the recreated fragment then fetches again.
        outState.putParcelable("recipeRecommendation", recipeRecommendation);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        // The arguments must carry a "recipe" parcelable; newInstance only attaches the bundle it
        // is given.
        recipe = getArguments().getParcelable("recipe");

        recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendList.setAdapter(new RecommendListAdapter());

        presenter = new RecipeRecommendView.Presenter(haemukjaApi);
        presenter.takeView(this);
        // The retry action repeats the same request for this recipe.
        loading.setOnRetryListener(() -> presenter.getRecommendation(recipe.linkValue));
        RecipeRecommendation saved = savedInstanceState == null ? null
                : savedInstanceState.getParcelable("recipeRecommendation");
        // Example: after a rotation with a stored answer of five recipes, the loading view is
        // hidden and those five are shown without a request; with no stored answer, the request is
        // sent.
        if (saved == null) {
            presenter.getRecommendation(recipe.linkValue);
        } else {
            hideLoading();
            setRecommend(saved);
        }
    }

    @Override
    public void showLoading() {
        loading.show();
    }

    @Override
    public void hideLoading() {
        loading.hide();
    }

    @Override
    public void showLoadingRetry() {
        loading.showRetry();
    }

    /**
     * Null or an empty list shows the "no recommendation" message instead of the list.
     */
    @Override
    public void setRecommend(RecipeRecommendation recommendation) {
        this.recipeRecommendation = recommendation;
        // Cleared before refilling so a new answer replaces the old rows rather than appending to
        // them.
        items.clear();
        if (recommendation != null && recommendation.recommendationRecipes != null) {
            items.addAll(recommendation.recommendationRecipes);
        }
        boolean empty = items.isEmpty();
        noRecommendationView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recommendList.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Needed because items was changed in place; without it the list would keep drawing the
        // old rows.
        recommendList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Pairs with takeView in onActivityCreated and runs before super, while the bound views
        // still exist.
        presenter.dropView(this);
        super.onDestroyView();
    }

    void openRecipe(HomeResponse.Item item) {
        if (item.linkType == null || item.linkValue == null) {
            return;
        }
        // Maps between the two enums by constant name, so ActivityLink.LinkType must have a
        // constant with the same name, and linkValue must be a decimal integer for parseInt;
        // otherwise these calls throw.
        ActivityLink.moveTo(getContext(), ActivityLink.LinkType.valueOf(item.linkType.name()),
                Integer.parseInt(item.linkValue), item.imageUrl);
    }

    class RecommendListAdapter extends RecyclerView.Adapter<RecommendListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recommend_video_listview_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindTo(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final ImageView videoIcon;
            final TextView title;
            final TextView tags;
            final TextView count;

            ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.home_viewpager_item_image);
                videoIcon = itemView.findViewById(R.id.home_viewpager_video_icon);
                title = itemView.findViewById(R.id.home_viewpager_item_description);
                tags = itemView.findViewById(R.id.magazine_item_tags_view);
                count = itemView.findViewById(R.id.view_count);
            }

            void bindTo(HomeResponse.Item item) {
                if (!TextUtils.isEmpty(item.imageUrl)) {
                    picasso.load(item.imageUrl).fit().centerCrop().into(image);
                }
                // Only VIDEO_RECIPE items show the video icon, and the view count is always hidden
                // in this list.
                videoIcon.setVisibility(item.linkType == MagazineResponse.LinkType.VIDEO_RECIPE ? View.VISIBLE : View.GONE);
                title.setText(item.title);
                tags.setText(item.hashTags);
                count.setVisibility(View.GONE);
                itemView.setOnClickListener(v -> openRecipe(item));
            }
        }
    }
}
