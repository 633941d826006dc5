/*
 * Shows the front summary of a recipe from the "recipe" argument: author, name, title, upload
 * date, view count, difficulty and cooking time. After filling the views in onActivityCreated, it
 * posts a task to the content layout that reports the layout's measured height on the default
 * EventBus. 300 ms later it starts a one-time fade-and-slide-in of the overview block.
 * onDestroyView removes both pending tasks, so neither runs against views of a destroyed layout.
 */
package com.calderex.haemukja.ui.recipe;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.ui.DateTimes;
import com.calderex.haemukja.ui.recipe.event.ViewHeightEvent;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.Locale;

import javax.inject.Inject;

import screwdriver.app.Injector;

public class RecipeDetailFrontFragment extends Fragment {

    protected HaemukjaComponent component;

    @Inject protected Picasso picasso;

    @BindView(R.id.owner_name) TextView ownerName;
    @BindView(R.id.recipe_title) TextView recipeTitle;
    @BindView(R.id.recipe_date) TextView recipeDate;
    @BindView(R.id.recipe_overview) LinearLayout recipeOverview;
    @BindView(R.id.contentLayout) RelativeLayout contentLayout;
    @BindView(R.id.view_count) TextView viewCount;

    @BindView(R.id.levelRating)
    RatingBar levelRating;
    @BindView(R.id.levelText)
    TextView levelText;
    @BindView(R.id.timeText) TextView timeText;
    @BindView(R.id.recipe_name) TextView recipeName;

    private Handler handler = new Handler();
    /**
     * False only while the overview animation runs, set on start and reset on end, so
     * startFirstAnimation does nothing mid-animation.
     */
    boolean isFinishFirstAnimation = true;
    private Recipe recipe;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recipe_detail_front_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setRecipeInfo and the setters below use recipe and recipe.user without null checks, so
        // the argument must be present.
        recipe = getArguments().getParcelable("recipe");
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        setRecipeInfo(recipe);


        // 작성자.
        ownerName.setOnClickListener(view -> UserDetailActivity.start(getContext(), recipe.user.id, false));
        ownerName.setText("by " + recipe.user.name);

        recipeName.setText(recipe.name);
        recipeTitle.setText(recipe.title);
        recipeDate.setText(DateTimes.formatDate(recipe.uploadedAt));
        // Locale.US with "%,d" groups thousands with commas whatever the device locale, so 12345
        // shows as "12,345".
        viewCount.setText(String.format(Locale.US, "%,d", recipe.viewCount));

        // Posting to contentLayout runs the task after the view has been measured and laid out;
        // read directly here, getMeasuredHeight may still be 0.
        contentLayout.post(layoutSizeRunnable);

        handler.postDelayed(() -> startFirstAnimation(), 300);
    }

    private void setRecipeInfo(Recipe recipe) {
        setRating(recipe);
        setTime(recipe);
    }

    public void setRating(Recipe recipe) {
        // Makes the rating bar exactly as tall as the icon_pot_off drawable's minimum height, that
        // is, one icon high.
        int newHeight = ContextCompat.getDrawable(getContext(), R.drawable.icon_pot_off).getMinimumHeight();

        ViewGroup.LayoutParams params = levelRating.getLayoutParams();
        params.height = newHeight;
        levelRating.setLayoutParams(params);

        // Levels 0 to 3 each set that many filled steps and their own label; any other level
        // leaves the bar and label as the layout had them.
        if (recipe.level == 0) {
            levelRating.setRating(0);
            levelText.setText(getString(R.string.recipe_info_difficulty_app_0));
        } else if (1 == recipe.level) {
            levelRating.setRating(1);
            levelText.setText(getString(R.string.recipe_info_difficulty_app_1));
        } else if(2 == recipe.level) {
            levelRating.setRating(2);
            levelText.setText(getString(R.string.recipe_info_difficulty_app_2));
        } else if(3 == recipe.level) {
            levelRating.setRating(3);
            levelText.setText(getString(R.string.recipe_info_difficulty_app_3));
        }
    }

    public void setTime(Recipe recipe) {
        String time = recipe.cookingTime;
        // cookingTime is shown as-is followed by the minute string, so "30" becomes "30" plus that
        // unit; a null value becomes the text "null".
        timeText.setText(time + getString(R.string.minute));
    }

    @Override public void onDestroyView() {
        // Both removals are needed, since the size task is queued on the view and the delayed
        // animation start on the handler; removeCallbacksAndMessages(null) drops every pending
        // item on this handler.
        contentLayout.removeCallbacks(layoutSizeRunnable);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    Runnable layoutSizeRunnable = new Runnable() {
        @Override public void run() {
            // Publishes the content height in a ViewHeightEvent to any EventBus subscriber.
            EventBus.getDefault().post(new ViewHeightEvent(contentLayout.getMeasuredHeight()));
        }
    };

    public void startFirstAnimation() {
        if (isFinishFirstAnimation == false) {
            return;
        }
        // Runs only while the overview is INVISIBLE; onAnimationStart makes it VISIBLE, so every
        // call after the first run returns here.
        if (recipeOverview.getVisibility() != View.INVISIBLE) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        // The slide starts a quarter of the overview's width to the right, using int division:
        // width 1000 starts at 250 px and moves to 0 while alpha goes from 0 to 1, both over 1000
        // ms.
        set.playTogether(
                ObjectAnimator.ofFloat(recipeOverview, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(recipeOverview, "translationX", recipeOverview.getWidth() / 4, 0f)
        );
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                recipeOverview.setVisibility(View.VISIBLE);
                isFinishFirstAnimation = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isFinishFirstAnimation = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }
    public static RecipeDetailFrontFragment newInstance(Bundle args) {
        RecipeDetailFrontFragment fragment = new RecipeDetailFrontFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
