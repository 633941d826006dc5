/*
 * Runs the survey step where the user picks one of three frequency options and then submits the
 * survey. newInstance packs the option list and the request into the arguments, and onCreate
 * unpacks them. onActivityCreated injects the API, attaches a presenter, and wires the toolbar,
 * buttons and fade animation. Each radio click writes the chosen option's id into
 * surveyRequest.times and cross-fades that option's response text into the intro view. The next
 * button hands surveyRequest to the presenter, whose endLoading or loadingFail callback either
 * moves the host on or shows a network error toast. Back, next and end events all go to the host
 * activity, which must implement OnProfileFragmentInteractionListener.
 */
package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igaworks.adbrix.IgawAdbrix;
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

public class SurveyNewFrequencyFragment extends Fragment implements SurveyNewFrequencyView {

    /**
     * Dependency graph looked up from the application context in onActivityCreated; injecting it
     * fills haemukjaApi.
     */
    protected HaemukjaComponent component;
    @Inject
    protected HaemukjaApi haemukjaApi;

    @BindView(R.id.initial_setting_toolbar)
    Toolbar toolbar;
    @BindView(R.id.nextstep_button)
    Button nextStepBtn;
    @BindView(R.id.radio1)
    RadioButton radioButton1;
    @BindView(R.id.radio2)
    RadioButton radioButton2;
    @BindView(R.id.radio3)
    RadioButton radioButton3;
    @BindView(R.id.intro_text)
    TextView introTextView;

    /**
     * Host activity, set in onAttach and cleared in onDetach; back, next-step and end events all
     * go through it.
     */
    private OnProfileFragmentInteractionListener mListener;

    /**
     * Answer options from the arguments; the three radio buttons read entries 0, 1 and 2, so the
     * list needs at least three.
     */
    private List<SurveyResponse.SurveyTimes> surveyTimes;
    /**
     * Request being filled in; times holds the chosen option id, and a value of 0 or less switches
     * both the next button and endLoading to the stop path.
     */
    private SurveyRequest surveyRequest;
    private SurveyNewFrequencyView.Presenter presenter;
    /**
     * Text waiting to be shown; a click sets it, and the end of the fade-out writes it into
     * introTextView, so the text shown is whatever this holds when the fade ends.
     */
    private CharSequence introText;

    /**
     * Fade-in and fade-out for the intro text; their durations and the listener that chains them
     * are set in initAnimation.
     */
    private final Animation in = new AlphaAnimation(0.0f, 1.0f);
    private final Animation out = new AlphaAnimation(1.0f, 0.0f);


    public SurveyNewFrequencyFragment() {
    }

    /**
     * Wraps both values with Parceler so they can sit in the argument bundle; onCreate reads them
     * back under the same keys.
     */
    public static SurveyNewFrequencyFragment newInstance(List<SurveyResponse.SurveyTimes> surveyTimes, SurveyRequest surveyRequest) {
        SurveyNewFrequencyFragment fragment = new SurveyNewFrequencyFragment();
        Bundle args = new Bundle();
        args.putParcelable("surveyTimes", Parcels.wrap(surveyTimes));
        args.putParcelable("surveyRequest", Parcels.wrap(surveyRequest));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and onActivityCreated reads surveyRequest and
        // surveyTimes, so the fragment has to be made through newInstance.
        if (getArguments() != null) {
            surveyTimes = Parcels.unwrap(getArguments().getParcelable("surveyTimes"));
            surveyRequest = Parcels.unwrap(getArguments().getParcelable("surveyRequest"));
        }
        // Needed so onOptionsItemSelected receives the toolbar's home arrow.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_new_frequency, container, false);
        // Fills the @BindView fields from the inflated layout; they cannot be used before this
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection comes before the presenter is built, since the presenter takes haemukjaApi.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);
        presenter = new SurveyNewFrequencyView.Presenter(haemukjaApi);
        presenter.takeView(this);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setDisplayShowHomeEnabled(true);
        // Clears the title so the toolbar shows no text beside the back arrow.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        nextStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retention event is logged only when an option was picked; the request is
                // sent either way, and endLoading later picks the next or end step from the same
                // times value.
                if(surveyRequest.times > 0){
                    IgawAdbrix.retention("infoinput_finish");
                }
                presenter.sendSurvey(surveyRequest);
            }
        });

        // Sets the button's look from the times value the request arrived with, before any click.
        changeNextBtn();
        initAnimation();

        // Restores a choice carried in the request; for example times 2 checks radioButton2 and
        // shows the text of entry 1.
        previousValue();

        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the other two buttons by hand leaves just the clicked option checked.
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                // Stores the option's id, not its position, so times becomes whatever id entry 0
                // carries.
                surveyRequest.times = surveyTimes.get(0).id;
                introText = surveyTimes.get(0).response;
                // The text itself changes in the fade-out's end callback, so the new text appears
                // while the view fades back in.
                introTextView.startAnimation(out);
                changeNextBtn();
            }
        });

        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioButton1.setChecked(false);
                radioButton3.setChecked(false);
                surveyRequest.times = surveyTimes.get(1).id;
                introText = surveyTimes.get(1).response;
                introTextView.startAnimation(out);
                changeNextBtn();
            }
        });

        radioButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioButton2.setChecked(false);
                radioButton1.setChecked(false);
                surveyRequest.times = surveyTimes.get(2).id;
                introText = surveyTimes.get(2).response;
                introTextView.startAnimation(out);
                changeNextBtn();
            }
        });
    }

    /**
     * Maps times values 1, 2 and 3 to entries 0, 1 and 2 and sets the text directly, without
     * animation; any other value, including 0, leaves the buttons as laid out and the intro text
     * unchanged.
     */
    private void previousValue() {

        if (1 == surveyRequest.times) {
            introText = surveyTimes.get(0).response;
            introTextView.setText(introText);
            radioButton1.setChecked(true);
            radioButton2.setChecked(false);
            radioButton3.setChecked(false);
        } else if (2 == surveyRequest.times) {
            introText = surveyTimes.get(1).response;
            introTextView.setText(introText);
            radioButton1.setChecked(false);
            radioButton2.setChecked(true);
            radioButton3.setChecked(false);
        } else if (3 == surveyRequest.times) {
            introText = surveyTimes.get(2).response;
            introTextView.setText(introText);
            radioButton1.setChecked(false);
            radioButton2.setChecked(false);
            radioButton3.setChecked(true);
        }
    }

    /**
     * Both fades last 400 ms; chaining them through out's listener gives an 800 ms cross-fade per
     * click.
     */
    private void initAnimation() {
        in.setDuration(400);
        out.setDuration(400);

        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                introTextView.setText(introText);
                introTextView.startAnimation(in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * times above 0 shows the next_button background with no label; otherwise the button shows the
     * survey_new_stop string on rectangle_1, matching the end path in endLoading.
     */
    private void changeNextBtn() {
        if (surveyRequest.times > 0) {
            nextStepBtn.setBackgroundResource(R.drawable.next_button);
            nextStepBtn.setText("");
        } else {
            nextStepBtn.setText(getString(R.string.survey_new_stop));
            nextStepBtn.setBackgroundResource(R.drawable.rectangle_1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's navigation arrow arrives as android.R.id.home and is passed to the
            // host as a back press.
            case android.R.id.home:
                mListener.onFragmentBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showLoadingRetry() {

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time when the host cannot receive navigation events, rather than at the
        // first click.
        if (context instanceof OnProfileFragmentInteractionListener) {
            mListener = (OnProfileFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from the presenter before its views are torn down.
        presenter.dropView(this);
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it left.
        mListener = null;
    }

    @Override
    public void endLoading() {
        // Reached after a successful update: a chosen frequency moves the host to step 1, while
        // times of 0 or less ends the flow, the same case in which the button reads
        // survey_new_stop.
        if(surveyRequest.times > 0){
            mListener.onFragmentNextFragment(1);
        } else {
            mListener.onFragmentEnd();
        }

    }

    @Override
    public void loadingFail() {
        // The fragment stays on this step, so pressing the next button again resends the same
        // request.
        Toasts.error(getActivity(), R.string.network_error).show();
    }
}
