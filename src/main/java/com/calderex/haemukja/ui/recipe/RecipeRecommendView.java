/*
 * Defines a screen that shows a recommended recipe, and a presenter that loads the recommendation
 * for it. getRecommendation first shows loading, then requests the recommendation for a recipe id
 * on a new thread and handles the result on the main thread. On success the loading state is
 * hidden and the result goes to setRecommend. An unsuccessful response or an error shows the retry
 * state instead. The callbacks use the view and subscriptions fields inherited from the parent
 * presenter, so a view must be attached with takeView before getRecommendation runs.
 */
package com.calderex.haemukja.ui.recipe;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.RecipeRecommendation;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 추천 재료 레시피를 위한 View, Presenter.
 *
 */
public interface RecipeRecommendView extends NewPassiveView {
    /**
     * 완료시 호출하는 메소드.
     *
     * @param recommendation 추천 레시피
     */
    void setRecommend(RecipeRecommendation recommendation);

    /**
     * 로딩중 처리를 위한 메소드.
     */
    void showLoading();

    /**
     * 로딩 완료시 처리를 위한 메소드.
     */
    void hideLoading();

    /**
     * 로딩 중 실패시 다시 시도할 수 있도록 보여주기 위한 메소드.
     */
    void showLoadingRetry();

    class Presenter extends NewPassiveView.Presenter<RecipeRecommendView> {

        private final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override public void takeView(RecipeRecommendView recipeRecommendView) {
            super.takeView(recipeRecommendView);
        }

        @Override public void dropView(RecipeRecommendView recipeRecommendView) {
            super.dropView(recipeRecommendView);
        }

        public void getRecommendation(int recipeId) {
            view.showLoading();

            Observable<RecipeRecommendation> recommentdation = haemukjaApi.getRecommentdation(recipeId);
            // subscribeOn puts the request on a fresh thread wherever it sits in the chain, and
            // observeOn moves both callbacks to the main thread, where the view methods can be
            // called. The subscription goes into the inherited subscriptions container.
            subscriptions.add(recommentdation.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(recommendation -> {
                        // A response whose success flag is false is handled like an error: loading
                        // stays visible and only the retry state is shown.
                        if (!recommendation.success) {
                            view.showLoadingRetry();
                        } else {
                            view.hideLoading();
                            view.setRecommend(recommendation);
                        }
                    }, e -> {
                        e.printStackTrace();
                        view.showLoadingRetry();
                    }));
        }
    }
}
