/*
 * Keeps the adult and kid counts in surveyRequest.family, clamping each plus or minus tap to
 * 0..MAX_HUMAN_COUNT and redrawing through showCounts, which also takes the answer text from the
 * first SurveyFamily whose ranges hold both counts. The next button passes the request to the
 * presenter; endLoading and loadingFail are this view's callbacks for the outcome, and endLoading
 * picks the next step from the counts. The presenter is built in onActivityCreated and released in
 * onDestroyView.
 */
package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyResponse;
import com.calderex.haemukja.ui.Toasts;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import screwdriver.app.Injector;

/**
 * Onboarding step for the number of adults and kids at the table. The counts go into
 * surveyRequest.family; the next button saves the survey and moves to the category step (2), or
 * ends the survey when nobody was counted.
 */
public class SurveyNewFamilyCountFragment extends Fragment implements SurveyNewFamilyCountView {

    /**
     * Same bound as the family step of the survey edit screen.
     */
    private static final int MAX_HUMAN_COUNT = 6;

    protected HaemukjaComponent component;
    @Inject
    protected HaemukjaApi haemukjaApi;

    Toolbar toolbar;
    TextView introTextView;
    Button nextStepBtn;

    private OnProfileFragmentInteractionListener mListener;
    private SurveyNewFamilyCountView.Presenter presenter;

    /**
     * Answer texts with adult and kid ranges; when null the intro text stays as the layout sets
     * it.
     */
    private List<SurveyResponse.SurveyFamily> surveyFamilies;
    private SurveyRequest surveyRequest;

    /**
     * Found inside each row by initRow and rewritten by showCounts after every change.
     */
    private TextView adultCountTextView;
    private TextView kidCountTextView;

    public SurveyNewFamilyCountFragment() {
    }

    public static SurveyNewFamilyCountFragment newInstance(List<SurveyResponse.SurveyFamily> surveyFamilies, SurveyRequest surveyRequest) {
        SurveyNewFamilyCountFragment fragment = new SurveyNewFamilyCountFragment();
        Bundle args = new Bundle();
        args.putParcelable("surveyFamilies", Parcels.wrap(surveyFamilies));
        args.putParcelable("surveyRequest", Parcels.wrap(surveyRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            surveyFamilies = Parcels.unwrap(getArguments().getParcelable("surveyFamilies"));
            surveyRequest = Parcels.unwrap(getArguments().getParcelable("surveyRequest"));
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_new_family_count, container, false);
        toolbar = view.findViewById(R.id.initial_setting_toolbar);
        introTextView = view.findViewById(R.id.intro_text);
        nextStepBtn = view.findViewById(R.id.nextstep_button);
        // Both rows share the profile_human_* ids, so each row is searched on its own.
        adultCountTextView = initRow(view.findViewById(R.id.profile_adult_layout), R.string.profile_adult, true);
        kidCountTextView = initRow(view.findViewById(R.id.profile_kid_layout), R.string.profile_kid, false);
        return view;
    }

    /**
     * Sets the row's title, wires its minus and plus buttons to changeCount and returns the row's
     * count label; the adult flag is captured by both listeners, so each row only changes its own
     * count.
     */
    private TextView initRow(View row, int title, boolean adult) {
        ((TextView) row.findViewById(R.id.profile_human_type_text)).setText(title);
        TextView countText = row.findViewById(R.id.profile_human_count_text);
        row.findViewById(R.id.profile_human_minus).setOnClickListener(v -> changeCount(adult, -1));
        row.findViewById(R.id.profile_human_plus).setOnClickListener(v -> changeCount(adult, 1));
        return countText;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        // Runs before the presenter is built, since the presenter receives haemukjaApi, which is
        // null until injection.
        component.inject(this);
        super.onActivityCreated(savedInstanceState);
        presenter = new SurveyNewFamilyCountView.Presenter(haemukjaApi);
        // Attaches this fragment as the presenter's view; paired with dropView in onDestroyView.
        presenter.takeView(this);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // Sends the request even when nobody is counted; the counts only decide where endLoading
        // goes afterwards.
        nextStepBtn.setOnClickListener(v -> presenter.sendSurvey(surveyRequest));

        // Starts from what the request already holds, e.g. after coming back from the next step.
        showCounts();
    }

    private void changeCount(boolean adult, int delta) {
        if (adult) {
            // Clamped to 0..6: adt 6 plus 1 gives min(6, 7) = 6 and adt 0 minus 1 gives max(0, -1)
            // = 0, so taps past either end change nothing.
            surveyRequest.family.adt = Math.max(0, Math.min(MAX_HUMAN_COUNT, surveyRequest.family.adt + delta));
        } else {
            surveyRequest.family.chd = Math.max(0, Math.min(MAX_HUMAN_COUNT, surveyRequest.family.chd + delta));
        }
        showCounts();
    }

    /**
     * Shows both counts, the answer of the family entry whose ranges hold them, and the next
     * button, which reads as a stop button while nobody is counted.
     */
    private void showCounts() {
        int adt = surveyRequest.family.adt;
        int chd = surveyRequest.family.chd;
        adultCountTextView.setText(String.valueOf(adt));
        kidCountTextView.setText(String.valueOf(chd));

        if (surveyFamilies != null) {
            for (SurveyResponse.SurveyFamily family : surveyFamilies) {
                // Ranges are inclusive and the first match wins; e.g. adt 2 and chd 1 match an
                // entry with adt 1..2 and chd 0..2. With no match the earlier text stays.
                if (adt >= family.adt_min && adt <= family.adt_max && chd >= family.chd_min && chd <= family.chd_max) {
                    introTextView.setText(family.response);
                    break;
                }
            }
        }

        if (hasFamily()) {
            nextStepBtn.setBackgroundResource(R.drawable.next_button);
            nextStepBtn.setText("");
        } else {
            nextStepBtn.setText(getString(R.string.survey_new_stop));
            nextStepBtn.setBackgroundResource(R.drawable.rectangle_1);
        }
    }

    /**
     * True once anyone is counted; e.g. 0 adults and 1 kid counts as a family.
     */
    private boolean hasFamily() {
        return surveyRequest.family.adt + surveyRequest.family.chd > 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mListener.onFragmentBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called once the survey is saved: on to the category step, or the end when nobody was
     * counted.
     */
    @Override
    public void endLoading() {
        // Reads the counts when the callback runs, not when next was tapped, so a count change in
        // between decides the outcome.
        if (hasFamily()) {
            mListener.onFragmentNextFragment(2);
        } else {
            mListener.onFragmentEnd();
        }
    }

    @Override
    public void loadingFail() {
        // Only a message is shown; the fragment stays on this step so next can be tapped again.
        Toasts.error(getActivity(), R.string.network_error).show();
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
    public void onDestroyView() {
        // Detached before super.onDestroyView, matching takeView in onActivityCreated.
        presenter.dropView(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
