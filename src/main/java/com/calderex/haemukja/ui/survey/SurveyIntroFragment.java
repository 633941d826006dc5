/*
 * Shows the survey's opening page: the arguments choose the greeting, onActivityCreated injects,
 * installs the toolbar as action bar and wires the start button, and the options menu offers an
 * exit. The host must implement OnProfileFragmentInteractionListener, checked in onAttach and used
 * here only for the exit item; moving forward goes over the default EventBus instead.
 */
package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.calderex.haemukja.data.event.SurveyNextEvent;

import de.greenrobot.event.EventBus;

import screwdriver.app.Injector;

/**
 * First survey page: a greeting, a start button that asks the host for step 0 through
 * SurveyNextEvent, and a "next time" menu that ends the survey.
 */
public class SurveyIntroFragment extends Fragment {

    /**
     * Looked up from the application context and used in this class only to inject this fragment.
     */
    protected HaemukjaComponent component;

    Toolbar toolbar;
    TextView introTextView;
    Button nextStepBtn;

    private OnProfileFragmentInteractionListener mListener;

    /**
     * True when the survey follows a new sign-in, which changes the greeting.
     */
    private boolean bFirst;

    public SurveyIntroFragment() {
    }

    /**
     * Arguments outlive fragment re-creation, unlike constructor parameters, so the flag goes into
     * the bundle under the key onCreate reads back.
     */
    public static SurveyIntroFragment newInstance(boolean bFirst) {
        SurveyIntroFragment fragment = new SurveyIntroFragment();
        Bundle args = new Bundle();
        args.putBoolean("bFirst", bFirst);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, e.g. when built through the bare constructor, bFirst stays false and
        // the plain greeting shows.
        if (getArguments() != null) {
            bFirst = getArguments().getBoolean("bFirst");
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_intro, container, false);
        toolbar = view.findViewById(R.id.initial_setting_toolbar);
        introTextView = view.findViewById(R.id.intro_text);
        nextStepBtn = view.findViewById(R.id.nextstep_button);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onActivityCreated, so injected fields are ready for the rest
        // of this method.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Cleared after setSupportActionBar so the toolbar shows no title text.
        toolbar.setTitle("");

        introTextView.setText(bFirst ? R.string.survey_intro_first : R.string.survey_intro);

        // SurveyActivity listens on the bus and opens the frequency step (index 0).
        nextStepBtn.setOnClickListener(v -> EventBus.getDefault().post(new SurveyNextEvent(0)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.survey_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.next_time) {
            // Hands the end of the survey to the host and consumes the item.
            mListener.onFragmentEnd();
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
            // Fails at attach time, so later calls on mListener never meet a host of the wrong
            // type.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once detached.
        mListener = null;
    }
}
