/*
 * Declares what the recipe detail screen must do and the presenter that drives it. The presenter
 * fetches a recipe by id through HaemukjaApi, subscribing on a new thread and observing on the
 * Android main thread. It moves the view through loading, retry, recipe display, like updates and
 * error messages. load has to run first: it stores the id that reload reuses, and its success sets
 * the recipe that sendBookMark, share and openDirections read. Every subscription is added to
 * subscriptions from NewPassiveView.Presenter.
 */
package com.calderex.haemukja.ui.recipe;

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

public interface RecipeDetailView extends NewPassiveView {

  /**
   * 레시피를 화면에 셋팅한다.
   */
  void setRecipe(Recipe recipe);

  /**
   * 북마크 버튼을 꾸며준다.
   *
   * @param isLike : 북마크 여부
   */
  void setLike(int recipeId, boolean isLike, int likeCount);

  /**
   * 지정한 레시피의 상세화면을 연다.
   */
  void openDirections(Recipe recipe);

  /**
   * 레시피를 공유한다.
   */
  void openShare(Recipe recipe);

  /**
   * 댓글 화면을 연다.
   */
  void openComment(ModelType modelType, int linkvalue);

  /**
   * 지정한 메시지를 화면에 보여줍니다.
   */
  void showErrorMessage(String message);

  /**
   * 로딩 상태를 보여준다.
   */
  void showLoading();

  /**
   * 로딩 상태를 종료한다.
   */
  void hideLoading();

  /**
   * 로딩 상태에서 문제가 발생했을때, 다시시도를 하도록 보여준다.
   */
  void showLoadingRetry();

  /**
   * 화면을 닫는다.
   */
  void dismiss();

  class Presenter extends NewPassiveView.Presenter<RecipeDetailView> {

    /**
     * This is null until the first successful getRecipe and is replaced on each later success.
     */
    public Recipe recipe;
    private final HaemukjaApi haemukjaApi;
    /**
     * This stays 0 until load runs, so reload before load requests id 0.
     */
    private int recipeId;

    public Presenter(HaemukjaApi haemukjaApi) {
      this.haemukjaApi = haemukjaApi;
    }

    @Override
    public void takeView(RecipeDetailView view) {
      super.takeView(view);
    }

    /**
     * This does not call showLoading; load does that before calling here. On success the view gets
     * hideLoading and then setRecipe. On error it gets only showLoadingRetry.
     */
    public void getRecipe(int recipeId) {
      Observable<RootRecipe> observableRecipe = haemukjaApi.getRecipe(recipeId);
      subscriptions.add(observableRecipe
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(recipe -> {
            // The field is stored before the view is updated, so presenter methods called from
            // within setRecipe already see the new recipe.
            this.recipe = recipe.result_data.recipe;
            view.hideLoading();
            view.setRecipe(recipe.result_data.recipe);
          }, error -> {
            error.printStackTrace();
            view.showLoadingRetry();
          }));
    }

    @Override
    public void dropView(RecipeDetailView view) {
      super.dropView(view);
    }

    public void load(int recipeId) {
      // 다시시도 지원을 위해서 저장해둔다.
      this.recipeId = recipeId;

      view.showLoading();
      getRecipe(recipeId);
    }

    /**
     * 다시시도 버튼을 누르면 실행된다.
     */
    public void reload() {
      load(recipeId);
    }

    /**
     * 현재 북마크 상태에 따라 북마크를 추가하거나 해제한다.
     */
    public void sendBookMark() {

      // The call is chosen by the current recipe.like: true sends unlike, false sends like with an
      // empty string as the third argument. recipe must already be loaded here.
      Observable<LikeResponse> observable = recipe.like ? haemukjaApi.unlike(ModelType.RECIPE, recipe.linkValue) :
          haemukjaApi.like(ModelType.RECIPE, recipe.linkValue, "");

      subscriptions.add(observable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(response -> {

            // On success the view receives the server's like flag and likeCount, not a local
            // toggle. On failure a message is shown only when it is non-null. Errors thrown by the
            // observable are only printed.
            if (response.resultStatus.success)
              view.setLike(recipe.linkValue, response.like, response.likeCount);
            else {
              String message = response.resultStatus.message;
              if (message != null)
                view.showErrorMessage(message);
            }

          }, e -> e.printStackTrace()));
    }

    /**
     * Sends a push response report. The returned ResultStatus is ignored and errors are only
     * printed.
     */
    public void updatePushResponse(String messageType, int value) {
      Observable<ResultStatus> observable = haemukjaApi.updatePushResponse(new UpdatePushResponseBody(messageType, value));

      subscriptions.add(observable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.newThread())
          .subscribe(resultResponse -> {

          }, e -> {
            e.printStackTrace();

          }));
    }

    /**
     * 레시피를 공유한다.
     */
    public void share() {
      // Passes the current recipe field as it is, which is null before the first successful load.
      view.openShare(recipe);
    }

    /**
     * 레시피 상세로 간다.
     */
    public void openDirections() {
      view.openDirections(recipe);
    }

    /**
     * This uses the argument, not the stored recipeId or the loaded recipe.
     */
    public void comment(int recipeId) {
      view.openComment(ModelType.RECIPE, recipeId);
    }

    /**
     * Holds a recipe id and a like flag. The first constructor leaves response null. The second
     * copies id and flag from an existing Like and attaches a response.
     */
    static class Like {
      final int recipeId;
      final boolean like;
      final LikeResponse response;

      Like(int recipeId, boolean like) {
        this.recipeId = recipeId;
        this.like = like;
        response = null;
      }

      Like(Like like, LikeResponse response) {
        this.recipeId = like.recipeId;
        this.like = like.like;
        this.response = response;
      }
    }

    public void back() {
      view.dismiss();
    }
  }
}
