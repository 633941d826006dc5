/*
 * Defines the screen contract for a recipe video page and its presenter. The presenter sends
 * requests through HaemukjaApi on a new thread, handles results on the main thread and pushes the
 * outcome into the attached view: recipe data, like state, loading and retry states, or server
 * error text. Every subscription goes into the inherited subscriptions collection. Results go to
 * the view field set by takeView, so a view must be attached before load or like is called.
 */
package com.calderex.haemukja.ui.recipevideo;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.LikeResponse;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.ResultStatus;
import com.calderex.haemukja.data.api.RootRecipe;
import com.calderex.haemukja.data.api.UpdatePushResponseBody;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface RecipeVideoView extends NewPassiveView {
    void setRecipe(Recipe recipe);
    void setLike(int recipeId, boolean likeByMe, int likeCount);
    void showLoading();
    void hideLoading();
    void showLoadingRetry();

    void showErrorMessage(String msg);
    void openShare(Recipe recipe);
    void openComment(ModelType recipeType, int recipeId);
    void dismiss();

    class Presenter extends NewPassiveView.Presenter<RecipeVideoView> {

        private final HaemukjaApi haemukjaApi;
        /**
         * Remembered by load so that reload can fetch the same recipe and like results are
         * reported against it.
         */
        private int recipeId;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(RecipeVideoView view) {
            super.takeView(view);
        }

        // recipe api load
        public void getRecipe(int recipeId) {
            final Observable<RootRecipe> sellRegisterRecipeApi = haemukjaApi.getRecipe(recipeId);

            // subscribeOn puts the network call on a fresh thread, while observeOn brings results
            // back to the main thread for the view calls.
            subscriptions.add(sellRegisterRecipeApi
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .doOnError(Throwable::printStackTrace)
                    .subscribe(recipeResponseData -> {
                        // Only the nested recipe is passed on; a failure shows the retry state
                        // instead of hiding the loader.
                        Recipe recipeData = recipeResponseData.result_data.recipe;
                        view.setRecipe(recipeData);
                        view.hideLoading();
                    }, e -> {
                        // error
                        view.showLoadingRetry();
                    }));
        }

        // push response update
        public void updatePushResponse(String app_os_type, int account_id){
            final Observable<ResultStatus> registerTokken =  haemukjaApi.updatePushResponse(new UpdatePushResponseBody(app_os_type, account_id));
            subscriptions.add(registerTokken
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe((ResultStatus response) -> {
                        // 성공
                    }, e -> {
                        // error
                        e.printStackTrace();
                    }));
        }

        public void sendBookMark(int recipeId, boolean like){
            // 북마크
            final Observable<LikeResponse> recipeLike = like ? haemukjaApi.unlike(ModelType.RECIPE, recipeId) : haemukjaApi.like(ModelType.RECIPE, recipeId, "");

            subscriptions.add(recipeLike
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> {
                        if (response.resultStatus.success) {
                            // Reports the id stored by load, not the recipeId argument; a failed
                            // status with no message shows nothing.
                            view.setLike(this.recipeId, response.like, response.likeCount);
                        } else if (response.resultStatus.message != null) {
                            view.showErrorMessage(response.resultStatus.message);
                        }
                    }, Throwable::printStackTrace)); // todo handle error
        }

        @Override
        public void dropView(RecipeVideoView recipeShareView) {
            super.dropView(recipeShareView);
        }

        public void load(int recipeId) {
            this.recipeId = recipeId;
            getRecipe(recipeId);
            // When load is called on the main thread, results are posted back to it, so
            // hideLoading or showLoadingRetry runs after this showLoading.
            view.showLoading();
        }

        public void reload() {
            load(recipeId);
        }

        public void like(int recipeId, boolean like) {
            sendBookMark(recipeId, like);
        }

        public void share(Recipe data) {
            view.openShare(data);
        }

        public void comment(int recipeId) {
            view.openComment(ModelType.RECIPE, recipeId);
        }

        public void back() {
            view.dismiss();
        }
    }
}
