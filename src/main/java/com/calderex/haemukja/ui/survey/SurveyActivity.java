/*
 * Hosts a multi-step survey in one fragment container. On creation it asks the presenter for
 * survey data and shows an intro fragment. Steps then advance by index, either through
 * onFragmentNextFragment or through a SurveyNextEvent posted on EventBus. Steps 0 to 3 read fields
 * of surveyResultData, which addSubvey stores, and every step receives the same SurveyRequest
 * instance. The back stack decides whether Back pops a step or leaves for the home screen.
 */
package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SurveyEnabled;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyResponse;
import com.calderex.haemukja.data.event.SurveyNextEvent;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.home.HomeActivity;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.preference.BooleanPreference;

public class SurveyActivity extends HaemukjaActivity implements SurveyView, OnProfileFragmentInteractionListener {

    private SurveyResponse.SurveyResultData surveyResultData;
    private SurveyRequest surveyRequest = new SurveyRequest();

    private EventBus bus = EventBus.getDefault();
    private boolean bFirst;

    SurveyView.Presenter presenter;

    @BindView(R.id.loading_view) LoadingView loadingView;

    @SurveyEnabled @Inject BooleanPreference surveyEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_activity);
        // Registration lets onEvent receive SurveyNextEvent; onDestroy unregisters it.
        bus.register(this);

        component = Injector.obtain(getApplicationContext(), HaemukjaComponent.class);
        // Injection must finish before the presenter is built, because it fills the inherited
        // haemukjaApi passed in below.
        component.inject(this);

        ButterKnife.bind(this);


        Intent intent = getIntent();
        if(intent != null) {
            // Without the extra, bFirst stays false.
            bFirst = intent.getBooleanExtra("bFirst", false);
        }

        presenter = new SurveyView.Presenter(haemukjaApi);
        presenter.takeView(this);
        presenter.getSurveys();

        SurveyIntroFragment surveyIntroFragment = new SurveyIntroFragment();
        surveyIntroFragment = SurveyIntroFragment.newInstance(bFirst);
        // The intro goes on the back stack, so the stack holds one entry while it is showing.
        startFragment(surveyIntroFragment, true);
    }

    private void startFragment(Fragment fragment, boolean isBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The four animations are enter, exit, pop-enter and pop-exit, in that order.
        transaction.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_out_right, R.anim.fragment_slide_in_right);

        if (isBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.introFragment, fragment);
        // Allowing state loss lets a step change still go through if an event arrives after the
        // activity has saved its state, at the cost of that change not being restored.
        transaction.commitAllowingStateLoss();
    }

    private void deleteAllFragmentStack() {

        // Pops every entry synchronously, so the next replace starts from an empty back stack.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void addSubvey(SurveyResponse.SurveyResultData surveyResultData) {
        this.surveyResultData = surveyResultData;

        // Receiving survey data clears the survey-enabled preference.
        surveyEnabled.set(false);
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
    protected void onDestroy() {
        presenter.dropView(this);
        bus.unregister(this);
        super.onDestroy();
    }

    public static void start(Context context, boolean bFirst) {
        Intent intent = new Intent(context, SurveyActivity.class);
        intent.putExtra("bFirst", bFirst);
        context.startActivity(intent);
    }

    public static Intent intent(Context context) {
        Intent intent = new Intent(context, SurveyActivity.class);
        // This intent carries no bFirst extra, so a new instance starts with it false.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    public void onBackPressed() {

        // With the intro and one step shown, the count is 2 and Back pops to the intro. At the
        // intro the count is 1, and Back opens home and finishes.
        int backCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backCount == 0 || 1 == backCount) {
            HomeActivity.start(this);
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * EventBus finds this handler by its onEvent name and event type.
     */
    public void onEvent(SurveyNextEvent event) {
        onFragmentNextFragment(event.index);

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onFragmentNextFragment(int index) {
        // Indexes 0 to 2 push frequency, family count and category. Index 3 clears the stack and
        // shows the summary, and index 4 shows the result. Any other index does nothing.
        switch(index) {
            case 0 :
                new SurveyNewFrequencyFragment();
                startFragment(SurveyNewFrequencyFragment.newInstance(surveyResultData.times, surveyRequest), true);

                break;
            case 1 :
                new SurveyNewFamilyCountFragment();
                startFragment(SurveyNewFamilyCountFragment.newInstance(surveyResultData.family, surveyRequest), true);
                break;
            case 2 :
                new SurveyNewCategoryFragment();
                startFragment(SurveyNewCategoryFragment.newInstance(surveyResultData.category, surveyRequest), true);
                break;
            case 3 :
                deleteAllFragmentStack();
                new SurveyCountFragment();
                // After the stack is cleared and this step is added without a back-stack entry,
                // the count is 0, so Back from here goes home.
                startFragment(SurveyCountFragment.newInstance(surveyResultData.summary, surveyRequest), false);
                break;
            case 4 :
                new SurveyResultFragment();
                startFragment(SurveyResultFragment.newInstance(), false);
                break;
        }
    }

    @Override
    public void onFragmentEnd() {
        HomeActivity.start(this);
        finish();
    }

    @Override
    public void onFragmentBackPressed() {
        // The guard makes this a no-op when nothing has been pushed.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showSuccess() {

    }
}
