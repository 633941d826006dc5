/*
 * Shows animated user and recipe counts and, at the same time, submits the finished survey.
 * onActivityCreated injects the API, starts sendSurvey through the presenter and builds one
 * rolling digit view per digit of each count. Two flags record the two finished events, the last
 * recipe digit's animation and endLoading, and nextStep moves to step 4 only when both are set,
 * whichever comes second. A failed send shows an error toast.
 */
package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyResponse;
import com.calderex.haemukja.ui.Toasts;

import javax.inject.Inject;

import org.parceler.Parcels;

import screwdriver.app.Injector;
import screwdriver.ui.RollingItem;

/**
 * A simple {@link Fragment} subclass.
 */
public class SurveyCountFragment extends Fragment implements SurveyCountView {

    private OnProfileFragmentInteractionListener mListener;

    private SurveyCountView.Presenter presenter;

    protected HaemukjaComponent component;

    @BindView(R.id.summay_users_layout) LinearLayout summayUsersLayout;
    @BindView(R.id.summay_recipe_layout) LinearLayout summayRecipeLayout;


    /**
     * Filled by component.inject in onActivityCreated; the presenter needs it for the request.
     */
    @Inject protected HaemukjaApi haemukjaApi;

    private SurveyResponse.Summary summary;
    private SurveyRequest surveyRequest;

    /**
     * Set once the recipe animation ends and once the survey send succeeds; nextStep needs both.
     */
    private boolean bAnimationEnd, bSendSurveyd;


    public SurveyCountFragment() {
        // Required empty public constructor
    }


    /**
     * The keys used here must match those onCreate reads.
     */
    public static SurveyCountFragment newInstance(SurveyResponse.Summary summary, SurveyRequest surveyRequest) {
        SurveyCountFragment fragment = new SurveyCountFragment();
        Bundle args = new Bundle();

        args.putParcelable("summary",  Parcels.wrap(summary));
        args.putParcelable("surveyRequest", Parcels.wrap(surveyRequest));


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, summary stays null and the animations started later cannot read it.
        if (getArguments() != null) {

            summary = Parcels.unwrap(getArguments().getParcelable("summary"));
            surveyRequest = Parcels.unwrap(getArguments().getParcelable("surveyRequest"));
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {


        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        // Must run before the presenter is built, since the presenter takes the injected API.
        component.inject(this);

        super.onActivityCreated(savedInstanceState);

        presenter = new Presenter(haemukjaApi);
        presenter.takeView(this);

        // The request starts before the animations, so either one may finish first.
        presenter.sendSurvey(surveyRequest);

        // Both methods add views to bound layouts, so onCreateView has to run first.
        startUsersAnimation();
        startRecipeAnimation();
    }


    private void startUsersAnimation() {
        // Each decimal digit of the count gets its own rolling view, added left to right.
        String str = String.valueOf(summary.users);

        for(int i = 0; i < str.length(); i++) {
            int d  = Character.digit(str.charAt(i), 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            RollingItem rollingItem = new RollingItem(getActivity());
            rollingItem.setLayoutParams(params);

            // The position and digit are joined as text and parsed, e.g. users 472 gives 4, 17 and
            // 27 for positions 0, 1 and 2.
            rollingItem.roll(Integer.parseInt(i + "" + d));

            summayUsersLayout.addView(rollingItem);
        }

    }


    private void startRecipeAnimation() {
        String str = String.valueOf(summary.recipes);

        for(int i = 0; i < str.length(); i++) {
            int d  = Character.digit(str.charAt(i), 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            RollingItem rollingItem = new RollingItem(getActivity());
            rollingItem.setLayoutParams(params);

            rollingItem.roll(Integer.parseInt(i + "" + d));

            // True only for the last digit, e.g. i 3 of "1250", so the listener waits for the
            // final digit.
            if(str.length() - i == 1) {
                rollingItem.setOnRollingItemListener(new RollingItem.OnRollingItemListener() {
                    @Override
                    public void onAnimationEnd() {
                        bAnimationEnd = true;
                        nextStep();

                    }
                });
            }

            summayRecipeLayout.addView(rollingItem);

        }


    }

    /**
     * Called from both completion paths; the first caller finds one flag unset and does nothing.
     */
    private void nextStep() {

        if(bAnimationEnd && bSendSurveyd) {
            mListener.onFragmentNextFragment(4);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_survey_count, container, false);
        ButterKnife.bind(this, view);


        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnProfileFragmentInteractionListener) {
            mListener = (OnProfileFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void endLoading() {
        // Marks the send as done and tries to advance if the animation has already ended.
        bSendSurveyd = true;
        nextStep();

    }

    @Override
    public void loadingFail() {
        // bSendSurveyd stays false here, so nextStep does not advance from this path.
        Toasts.error(getActivity(), R.string.network_error).show();
    }

    @Override
    public void onDestroyView() {
        // Pairs with takeView in onActivityCreated.
        presenter.dropView(this);
        super.onDestroyView();
    }
}
