package com.calderex.haemukja.ui.recipe;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.RecipeRecommendation;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * View of the recipe information page (ingredients, tips and the recipes recommended with it).
 */
public interface RecipeInfoView extends NewPassiveView {

    void setRecipe(Recipe recipe);

    void setRecommend(RecipeRecommendation recommendation);

    void dismiss();

    /**
     * Results reach the view only through the presenter's view field.
     */
    class Presenter extends NewPassiveView.Presenter<RecipeInfoView> {

        private final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        /**
         * Fetches the recipes recommended with recipeId. Only a successful answer reaches the
         * view; a failed one leaves the recommendation section as it is.
         */
        public void getRecommendation(int recipeId) {
            // The request runs on a new thread; the answer is handled on the main thread because
            // it touches the view. The subscription is added to subscriptions.
            subscriptions.add(haemukjaApi.getRecommentdation(recipeId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(recommendation -> {
                        if (recommendation.success) {
                            view.setRecommend(recommendation);
                        }
                    }, Throwable::printStackTrace));
        }
    }
}
