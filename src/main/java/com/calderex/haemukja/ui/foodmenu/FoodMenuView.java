/*
 * Defines the callbacks a weekly-recommendation screen must provide and a nested Presenter that
 * drives it. The Presenter loads one recommendation by id through HaemukjaApi and keeps it along
 * with that id. It then calls setFoodMenu, and the view reads the data back through
 * getWeekRecommendation. It also toggles bookmarks for the recommendation or for a recipe,
 * updating both the model object and the passed-in views, and opens a share sheet. Back and
 * comment taps become dismiss and openComment. Every request is added to the base presenter's
 * subscriptions and reports back through `view`, so a view must be taken before results arrive.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.LikeResponse;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.WeekRecommendation;
import com.calderex.haemukja.data.api.WeekRecommendationResponse;
import com.calderex.haemukja.ui.CustomShareDialog;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface FoodMenuView extends NewPassiveView
{
    void showLoading();

    void setFoodMenu();

    void hideLoading();

    void showRefreshing();

    void hideRefreshing();

    void showErrorMessage(String errorMsg);

    void showLoadingRetry();

    void dismiss();

    void openComment(ModelType modelType, int id);

    void setLike(int id, boolean like, int likeCount);

    void setWeeklyLike(int id, boolean like, int likeCount);

    class Presenter extends NewPassiveView.Presenter<FoodMenuView>
    {
        /**
         * Holds the id of the last recommendation that loaded successfully; it is set only in
         * getWeek's success path.
         */
        public String id;
        private WeekRecommendation weekRecommendation;

        private final HaemukjaApi haemukjaApi;
        private final Context context;

        private CustomShareDialog customShareDialog;

        public Presenter(Context context, HaemukjaApi haemukjaApi, AppCompatActivity activity)
        {
            this.haemukjaApi = haemukjaApi;
            this.context = context;

            // One share dialog is built per presenter and its bottom sheet is prepared here, so
            // shareBtn only has to set data and open it.
            customShareDialog = new CustomShareDialog(context, 3, activity);
            customShareDialog.initBottomSheetDialog();
        }

        /**
         * Both takeView and dropView only delegate to the base presenter.
         */
        @Override
        public void takeView(FoodMenuView view)
        {
            super.takeView(view);
        }

        @Override
        public void dropView(FoodMenuView view)
        {
            super.dropView(view);
        }

        public void getWeek(String id)
        {
            // parseInt runs before subscribing, so a null or non-numeric id throws
            // NumberFormatException here instead of reaching the error lambda below.
            Observable<?> observable = haemukjaApi.getWeeksRecommends(Integer.parseInt(id), true);
            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(result ->
                            {
                                // The id is recorded only after a successful load, so a failed
                                // request leaves the previous id and recommendation in place.
                                this.id = id;
                                // The cast is needed because the API returns an untyped
                                // Observable; the data must be stored before setFoodMenu, which is
                                // expected to read it.
                                WeekRecommendationResponse response = (WeekRecommendationResponse)result;
                                weekRecommendation = response.result_data.weekRecommendation;
                                view.setFoodMenu();
                                view.hideLoading();
                                view.hideRefreshing();
                            }, e ->
                            {
                                // On failure only the loading and refresh indicators are cleared;
                                // no message or retry is shown.
                                e.printStackTrace();
                                view.hideLoading();
                                view.hideRefreshing();
                            })
            );
        }

        public WeekRecommendation getWeekRecommendation()
        {
            return weekRecommendation;
        }

        public void sendBookMark(WeekRecommendation weekRecommendation, View root)
        {
            Observable<?> observable;

            // The local flag picks unlike or like, but the final state comes from the server's
            // reply, not from flipping the flag.
            if(weekRecommendation.isBookmarked)
            {
                observable = haemukjaApi.unlike(ModelType.WEEKLYRECOMMENDATION, weekRecommendation.id);
            }
            else
            {
                observable = haemukjaApi.like(ModelType.WEEKLYRECOMMENDATION, weekRecommendation.id, "");
            }

            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(result ->
                            {
                                LikeResponse likeResponse = (LikeResponse)result;
                                if (likeResponse.resultStatus.success)
                                {
                                    // root must contain scrap_btn_image and scrap_btn_count, or
                                    // these lookups return null and the calls below throw.
                                    ImageView scrabicon = root.findViewById(R.id.scrap_btn_image);
                                    TextView scrapCount = root.findViewById(R.id.scrap_btn_count);

                                    // The model is updated in place, so any other holder of this
                                    // object sees the new bookmark state and count.
                                    weekRecommendation.isBookmarked = likeResponse.like;
                                    weekRecommendation.bookmarksCount = likeResponse.likeCount;
                                    if(weekRecommendation.isBookmarked)
                                    {
                                        scrabicon.setImageResource(R.drawable.icon_scrap_nor_copy_8);
                                    }
                                    else
                                    {
                                        scrabicon.setImageResource(R.drawable.icon_scrap_nor_copy_8_gray);
                                    }

                                    // Counts of 1000 or more are truncated to one decimal place,
                                    // not rounded. For example, 1234 gives 12.34, floor gives 12,
                                    // and 12 / 10 gives 1.2, shown as "1.2" plus the thousands
                                    // suffix; 1999 shows "1.9".
                                    if(weekRecommendation.bookmarksCount >= 1000)
                                    {
                                        float temp = (weekRecommendation.bookmarksCount / 100.0f);
                                        double thousands = (Math.floor(temp))/10.0;
                                        scrapCount.setText(String.format("%.1f",thousands) + root.getContext().getString(R.string.thousands));
                                    }
                                    else
                                    {
                                        scrapCount.setText(String.valueOf(weekRecommendation.bookmarksCount));
                                    }

                                    view.hideRefreshing();
                                    // The view gets the server's like flag and count, so it can
                                    // sync other copies of this recommendation.
                                    view.setWeeklyLike(weekRecommendation.id, likeResponse.like, likeResponse.likeCount);
                                }
                                else
                                {
                                    view.hideRefreshing();
                                    String msg = likeResponse.resultStatus.message;
                                    // A failed status with a null message ends silently, with only
                                    // the refresh indicator hidden.
                                    if (msg != null) view.showErrorMessage(msg);
                                }
                            }, e ->
                            {
                                e.printStackTrace();
                                // A transport error only hides the refresh indicator.
                                view.hideRefreshing();
                            })
            );
        }

        public void shareBtn(WeekRecommendation weekRecommendation)
        {
            customShareDialog.setWeekRecommendation(weekRecommendation);
            customShareDialog.openShare();
        }

        /**
         * Recipe counterpart of the weekly bookmark toggle. It uses the recipe's linkValue as the
         * numeric id, and its button id and icons differ. It also hides the count at zero and does
         * not touch the refresh indicator.
         */
        public void sendBookMark(MagazineResponse.Recipe recipe, View root)
        {
            Observable<?> observable;

            if(recipe.isBookmarked)
            {
                // linkValue must parse as an int; otherwise this throws before any request is
                // made.
                observable = haemukjaApi.unlike(ModelType.RECIPE, Integer.parseInt(recipe.linkValue));
            }
            else
            {
                observable = haemukjaApi.like(ModelType.RECIPE, Integer.parseInt(recipe.linkValue), "");
            }

            subscriptions.add(
                    observable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(result ->
                            {
                                LikeResponse likeResponse = (LikeResponse)result;
                                if (likeResponse.resultStatus.success)
                                {
                                    ImageView scrabicon = root.findViewById(R.id.scrab_btn);
                                    TextView scrapCount = root.findViewById(R.id.scrap_btn_count);

                                    recipe.isBookmarked = likeResponse.like;
                                    recipe.bookmarksCount = likeResponse.likeCount;
                                    if(recipe.isBookmarked)
                                    {
                                        scrabicon.setImageResource(R.drawable.icon_scrap_main_prs);
                                    }
                                    else
                                    {
                                        scrabicon.setImageResource(R.drawable.icon_scrap_main_nor);
                                    }

                                    // A count of 0 or less hides the label, so an unbookmarked
                                    // recipe shows only the icon.
                                    if(recipe.bookmarksCount < 1)
                                    {
                                        scrapCount.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        scrapCount.setVisibility(View.VISIBLE);
                                    }

                                    if(recipe.bookmarksCount >= 1000)
                                    {
                                        float temp = (recipe.bookmarksCount / 100.0f);
                                        double thousands = (Math.floor(temp))/10.0;
                                        scrapCount.setText(String.format("%.1f",thousands) + root.getContext().getString(R.string.thousands));
                                    }
                                    else
                                    {
                                        scrapCount.setText(String.valueOf(recipe.bookmarksCount));
                                    }

                                    // linkValue is parsed again, so the view receives the same
                                    // integer id that was sent to the API.
                                    view.setLike(Integer.parseInt(recipe.linkValue), likeResponse.like, likeResponse.likeCount);
                                }
                                else
                                {
                                    String msg = likeResponse.resultStatus.message;
                                    if (msg != null) view.showErrorMessage(msg);
                                }
                            }, e ->
                            {
                                // Failures here are only printed; the view is not told.
                                e.printStackTrace();
                            })
            );
        }

        public void back()
        {
            view.dismiss();
        }

        /**
         * Comments always open with the WEEKLYRECOMMENDATION type, so the id passed in must be a
         * recommendation id.
         */
        public void comment(int id)
        {
            view.openComment(ModelType.WEEKLYRECOMMENDATION, id);
        }
    }
}
