/*
 * Loads one recipe by id and passes it to the attached view for a summary. getRecipe requests the
 * root response on a new thread and, on the main thread, unwraps result_data.recipe into
 * setRecipe. Errors are only printed, so the view receives no call when loading fails. The
 * callback reads the inherited view field, so takeView must come first.
 */
package com.calderex.haemukja.ui.recipe;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.RootRecipe;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 레시피 정보를 보여주기 위해 연동하는 View, Presenter.
 *
 */
public interface RecipeSummaryView extends NewPassiveView {

    /**
     * 레시피 요약정보 설정에 필요한 메소드.
     *
     * @param recipe 요약할 레시피
     */
    void setRecipe(Recipe recipe);

    class Presenter extends NewPassiveView.Presenter<RecipeSummaryView> {

        private final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override public void takeView(RecipeSummaryView recipeSummaryView) {
            super.takeView(recipeSummaryView);
        }

        @Override public void dropView(RecipeSummaryView recipeSummaryView) {
            super.dropView(recipeSummaryView);
        }

        public void getRecipe(int recipeId) {
            Observable<RootRecipe> recipe = haemukjaApi.getRecipe(recipeId);
            // The response is unwrapped two levels, result_data and then recipe, before it reaches
            // the view.
            subscriptions.add(recipe.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(recipe1 -> view.setRecipe(recipe1.result_data.recipe),
                            Throwable::printStackTrace));
        }
    }
}
