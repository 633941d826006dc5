/*
 * Shows the user's saved survey answers so they can be changed and saved again. When the presenter
 * delivers the survey, addSubvey copies the saved answers into surveyRequest and marks the
 * matching options as checked. With a Korean locale it fills three fragment slots for times,
 * family and cooking purpose; with any other locale the form is hidden and only the category
 * picker opens. Every fragment gets the same surveyRequest, the save button sends it through the
 * presenter, and a successful save fetches the survey again, which runs addSubvey again.
 */
package com.calderex.haemukja.ui.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyResponse;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.survey.OnProfileFragmentInteractionListener;
import com.calderex.haemukja.ui.survey.SurveyCategoryFragment;
import com.calderex.haemukja.ui.survey.SurveyCookPurposeFragment;
import com.calderex.haemukja.ui.survey.SurveyFamilyCountFragment;
import com.calderex.haemukja.ui.survey.SurveyFrequencyFragment;

import java.util.List;
import java.util.Locale;

public class UserServeyActivity extends HaemukjaActivity implements UserServeyView, OnProfileFragmentInteractionListener {

    Presenter presenter;
    @BindView(R.id.user_servey_fragment_step3)
    FrameLayout userServeyFragmentStep3;
    @BindView(R.id.btn_open_category)
    TextView btnOpenCategory;
    @BindView(R.id.category_frame)
    FrameLayout categoryFrame;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private SurveyResponse.SurveyResultData surveyResultData;
    /**
     * One request object shared by every fragment and sent unchanged on save; addSubvey fills its
     * fields and sets from the server.
     */
    private SurveyRequest surveyRequest = new SurveyRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_servey);
        ButterKnife.bind(this);
        // For any language but Korean the stepped form is hidden, and addSubvey shows the category
        // picker instead.
        if (!"ko".equals(Locale.getDefault().getLanguage().toString().toLowerCase())) {
            scrollView.setVisibility(View.GONE);
        }

        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

        btnOpenCategory.setOnClickListener(view -> openCategoy());
        // presenter is assigned a few lines below; this works because the listener runs only on a
        // later click.
        btnSave.setOnClickListener(view -> presenter.sendSurvey(surveyRequest));

        presenter = new Presenter(haemukjaApi);
        // The view is attached before getSurveys so that the response callbacks have a view to
        // call.
        presenter.takeView(this);
        // Retry on the loading view fetches the survey again; it does not repeat a failed save.
        loadingView.setOnRetryListener(() -> presenter.reload());
        presenter.getSurveys();

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
        getSupportActionBar().setTitle(getString(R.string.survey_mofify_btn_text));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        drawToolbarUnderLine(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Detached before the activity is torn down, so the presenter stops calling this view.
        presenter.dropView(this);
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserServeyActivity.class);
        context.startActivity(intent);
    }

    private void drawToolbarUnderLine(int visibility) {
        // Above KitKat the shadow is always hidden, whatever visibility is passed; only KitKat and
        // older use the argument.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            toolbarShadow.setVisibility(View.GONE);
        } else {
            toolbarShadow.setVisibility(visibility);
        }
    }

    /**
     * Sizes the purpose slot to fit its options: 16dp at the top, 56dp per option, 5dp between
     * options and 16dp at the bottom, each converted to pixels separately. Three options give 16 +
     * 168 + 10 + 16 = 210dp.
     */
    private void calcStep3LayoutHeight(List<SurveyResponse.SurveyPurpose> purpose) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) userServeyFragmentStep3.getLayoutParams();
        int space = screwdriver.util.UIUtil.convertDpToPx(UserServeyActivity.this, 16);
        int height = space + (screwdriver.util.UIUtil.convertDpToPx(UserServeyActivity.this, 56) * purpose.size()) + (screwdriver.util.UIUtil.convertDpToPx(UserServeyActivity.this, 5) * (purpose.size() - 1)) + screwdriver.util.UIUtil.convertDpToPx(UserServeyActivity.this, 16);
        params.height = height;
        userServeyFragmentStep3.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // Closing uses the right-side animation pair, while opening in onCreate uses the left-side
        // pair.
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
        super.onBackPressed();
    }

    private void openCategoy() {
        // Does nothing until the survey has arrived, because the fragment needs its category list.
        if (null == surveyResultData) {
            return;
        }
        categoryFrame.setVisibility(View.VISIBLE);
        FragmentManager manager = getSupportFragmentManager();
        if (null != manager) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Four animations: enter and exit for this change, then the two used when it is
            // popped.
            transaction.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_out_right, R.anim.fragment_slide_in_right);
            // surveyResultData is set here, since the method returns early until the survey has
            // loaded.
            transaction.replace(R.id.category_frame, SurveyCategoryFragment.newInstance(surveyResultData.category, surveyRequest, false));
            // Commits even after state has been saved, so a late response does not throw, though
            // the change may not survive a restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void addSubvey(SurveyResponse.SurveyResultData data) {
        this.surveyResultData = data;
        // When the user has no saved categories, the category options keep whatever check flags
        // they arrived with.
        if (null != surveyResultData.user.category) {
            for (Integer i : surveyResultData.user.category) {
                // category is a set, so ids added again after a save are not repeated.
                surveyRequest.category.add(i);
            }
            for (SurveyResponse.SurveyCategory category : surveyResultData.category) {
                for (SurveyResponse.SurveyCategoryChildren categoryChildren : category.children) {
                    if (surveyRequest.category.contains(categoryChildren.id)) {
                        categoryChildren.userCheck = true;
                    }
                }
            }
        }
        if (!"ko".equals(Locale.getDefault().getLanguage().toString().toLowerCase())) {
            openCategoy();
        } else {
            calcStep3LayoutHeight(data.purpose);
            //자취시간
            FragmentManager manager = getSupportFragmentManager();
            if (null != manager) {
                // The single saved time id is copied in, and the option with that id is flagged so
                // the fragment shows it as chosen.
                surveyRequest.times = data.user.times;
                for (SurveyResponse.SurveyTimes times : data.times) {
                    if (times.id == surveyRequest.times) {
                        times.userCheck = true;
                    }
                }
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.user_servey_fragment_step1, SurveyFrequencyFragment.newInstance(data.times, surveyRequest, false));
                transaction.commitAllowingStateLoss();
            }

            //식구
            FragmentManager manager2 = getSupportFragmentManager();
            if (null != manager2) {
                // Adult and child counts are copied straight from the saved answers.
                surveyRequest.family.adt = data.user.family.adt;
                surveyRequest.family.chd = data.user.family.chd;
                FragmentTransaction transaction2 = manager2.beginTransaction();
                transaction2.replace(R.id.user_servey_fragment_step2, SurveyFamilyCountFragment.newInstance(data.family, surveyRequest, false));
                transaction2.commitAllowingStateLoss();
            }

            //요리 목적
            FragmentManager manager3 = getSupportFragmentManager();
            if (null != manager3) {
                // Any exception while copying purposes, such as one from a null list, is ignored,
                // so the purpose fragment is still shown.
                try {
                    for (Integer i : data.user.purpose) {
                        surveyRequest.purpose.add(i);
                    }
                } catch (Exception e) {

                }
                for (SurveyResponse.SurveyPurpose purpose : data.purpose) {
                    if (surveyRequest.purpose.contains(purpose.id)) {
                        purpose.userCheck = true;
                    }
                }
                FragmentTransaction transaction3 = manager3.beginTransaction();
                transaction3.replace(R.id.user_servey_fragment_step3, SurveyCookPurposeFragment.newInstance(data.purpose, surveyRequest, false));
                transaction3.commitAllowingStateLoss();
            }
        }
    }


    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    @Override
    public void showLoadingRetry() {
        loadingView.showRetry();
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void dismiss() {
        // An open category picker is closed first; dismiss leaves the screen only when the picker
        // is hidden.
        if (categoryFrame.getVisibility() == View.VISIBLE) {
            categoryFrame.setVisibility(View.GONE);
        } else {
            onBackPressed();
        }
    }

    /**
     * The survey fragments' interaction callbacks are accepted and ignored on this screen.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onFragmentBackPressed() {

    }

    @Override
    public void onFragmentEnd() {

    }

    @Override
    public void onFragmentNextFragment(int i) {

    }


}
