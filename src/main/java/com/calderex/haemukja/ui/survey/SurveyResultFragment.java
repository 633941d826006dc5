/*
 * Shows the final survey screen, whose next button logs the infoinput_finish retention event and
 * tells the host that the flow has ended. The layout is bound in onCreateView, while injection and
 * the click listener are set up in onActivityCreated. There a presenter that makes no API calls is
 * attached, and onDestroyView detaches it. As in the frequency step, the host activity must
 * implement OnProfileFragmentInteractionListener.
 */
package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igaworks.adbrix.IgawAdbrix;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;

import screwdriver.app.Injector;

public class SurveyResultFragment extends Fragment implements SurveyResultView {

    protected HaemukjaComponent component;

    @BindView(R.id.nextstep_button)
    Button nextStepBtn;

    private SurveyResultView.Presenter presenter;

    private OnProfileFragmentInteractionListener mListener;

    public SurveyResultFragment() {
    }

    public static SurveyResultFragment newInstance() {
        return new SurveyResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);
        // The click reads mListener, which is set only while the fragment is attached;
        // onFragmentEnd is sent without any network call.
        nextStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IgawAdbrix.retention("infoinput_finish");
                mListener.onFragmentEnd();
            }
        });

        // Attached after super.onActivityCreated and dropped again in onDestroyView.
        presenter = new SurveyResultView.Presenter();
        presenter.takeView(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_result, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time so a host without the listener fails at once.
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
    public void onDestroyView() {
        presenter.dropView(this);
        super.onDestroyView();

    }
}
