/*
 * Builds one view per survey category into itemLayout through
 * SurveyCategoryFragment.addCategoryViews, which updates surveyRequest.category as items are
 * toggled and calls changeNextBtn after each change. The categories and the request arrive as
 * Parceler-wrapped arguments. The next button's look and its action both follow whether the
 * category list is empty, and the toolbar's back arrow asks the host to go back.
 */
package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyResponse;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import screwdriver.app.Injector;

/**
 * Onboarding step for favourite food categories. The checked ids go into surveyRequest.category;
 * with at least one checked the next button moves to the count step (3), which saves the survey,
 * otherwise it reads as a stop button and ends the survey.
 */
public class SurveyNewCategoryFragment extends Fragment {

    protected HaemukjaComponent component;
    /**
     * Set by component.inject in onActivityCreated and null before that.
     */
    @Inject
    protected Picasso picasso;

    Toolbar toolbar;
    LinearLayout itemLayout;
    Button nextStepBtn;

    private OnProfileFragmentInteractionListener mListener;

    private List<SurveyResponse.SurveyCategory> surveyCategories;
    private SurveyRequest surveyRequest;

    public SurveyNewCategoryFragment() {
    }

    /**
     * Both values are wrapped with Parceler so they fit in the argument bundle and can be rebuilt
     * in onCreate under the same keys.
     */
    public static SurveyNewCategoryFragment newInstance(List<SurveyResponse.SurveyCategory> surveyCategories, SurveyRequest surveyRequest) {
        SurveyNewCategoryFragment fragment = new SurveyNewCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("surveyCategories", Parcels.wrap(surveyCategories));
        args.putParcelable("surveyRequest", Parcels.wrap(surveyRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance is the way to build this fragment: without arguments both fields stay null,
        // and onActivityCreated needs surveyRequest.
        if (getArguments() != null) {
            surveyCategories = Parcels.unwrap(getArguments().getParcelable("surveyCategories"));
            surveyRequest = Parcels.unwrap(getArguments().getParcelable("surveyRequest"));
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_category, container, false);
        toolbar = view.findViewById(R.id.initial_setting_toolbar);
        itemLayout = view.findViewById(R.id.item_layout);
        nextStepBtn = view.findViewById(R.id.nextstep_button);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Must come before addCategoryViews below, which is handed picasso.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("");
        // Taps on this icon arrive as android.R.id.home in onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // changeNextBtn is the change callback, so the button follows every toggle; the direct
        // call after it sets the button for what the request already holds, e.g. after returning
        // from a later step.
        SurveyCategoryFragment.addCategoryViews(itemLayout, surveyCategories, surveyRequest, picasso, this::changeNextBtn);
        changeNextBtn();

        nextStepBtn.setOnClickListener(v -> {
            // Decided from the list at click time: with no category checked the tap ends the
            // survey, with one or more it asks the host for step 3.
            if (surveyRequest.category.isEmpty()) {
                mListener.onFragmentEnd();
            } else {
                mListener.onFragmentNextFragment(3);
            }
        });
    }

    /**
     * With a selection the button becomes an image with no text; with none it shows the stop label
     * on a plain background.
     */
    private void changeNextBtn() {
        if (!surveyRequest.category.isEmpty()) {
            nextStepBtn.setBackgroundResource(R.drawable.next_button);
            nextStepBtn.setText("");
        } else {
            nextStepBtn.setText(getString(R.string.survey_new_stop));
            nextStepBtn.setBackgroundResource(R.drawable.rectangle_1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The host, not this fragment, decides which step is the previous one.
            mListener.onFragmentBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
}
