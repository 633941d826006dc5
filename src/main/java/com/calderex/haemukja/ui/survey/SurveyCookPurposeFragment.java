/*
 * Runs the survey step where the user ticks cooking purposes and records the ticked ids in a
 * SurveyRequest. newInstance packs the list, the request and a layout flag, and onCreate unpacks
 * them. onCreateView binds the views, and onActivityCreated builds the presenter, bottom sheet and
 * list before init gives the adapter the presenter. Row taps flow adapter → presenter →
 * setChecked, which edits surveyRequest.purpose and, in the default layout, moves the bottom sheet
 * and changes the balloon. Navigation leaves through the host activity listener stored in
 * onAttach.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyResponse;

import java.util.List;

import org.parceler.Parcels;

import screwdriver.app.Injector;
import screwdriver.util.UIUtil;

public class SurveyCookPurposeFragment extends Fragment  implements SurveyCookPurposeView {


    protected HaemukjaComponent component;

    /**
     * The bottom sheet also acts as the button to the next step; its behavior object is kept in
     * behavior.
     */
    @BindView(R.id.bottomSheet) LinearLayout botoomSheet;
    @BindView(R.id.profile_fab) FloatingActionImageView floatingActionImageView;
    @BindView(R.id.profile_bloon_text) TextView profileBloonText;
    @BindView(R.id.user_profile_RecyclerView) RecyclerView userProfileRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.next_step_progress) ProgressBar nextStepProgress;
    @BindView(R.id.app_bar) AppBarLayout appBarLayout;

    /**
     * Taken from botoomSheet in onActivityCreated and null before that, so setChecked relies on
     * that setup having run.
     */
    private BottomSheetBehavior<LinearLayout> behavior;





    /**
     * Host activity, set in onAttach and cleared in onDetach; every navigation call goes through
     * it.
     */
    private OnProfileFragmentInteractionListener mListener;

    private SurveyCookPurposeView.Presenter presenter;
    private SurveyCookPurposeListAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * The adapter reads this same list and writes each item's userCheck flag into it.
     */
    private List<SurveyResponse.SurveyPurpose> surveyPurposes;
    /**
     * Collects the selected purpose ids; setChecked adds them and removes them.
     */
    private SurveyRequest surveyRequest;
    /**
     * True keeps the full layout with app bar, character image and moving bottom sheet; false
     * collapses the app bar and hides the image.
     */
    private boolean bDefaultUI;




    public SurveyCookPurposeFragment() {
    }



    /**
     * Parceler wraps the list and request so they fit in the Bundle; the keys must match the ones
     * onCreate reads.
     */
    public static SurveyCookPurposeFragment newInstance(List<SurveyResponse.SurveyPurpose> surveyPurposes,
                                                          SurveyRequest surveyRequest, boolean defaultUI) {
        SurveyCookPurposeFragment fragment = new SurveyCookPurposeFragment();
        Bundle args = new Bundle();

        args.putParcelable("surveyPurposes",  Parcels.wrap(surveyPurposes));
        args.putParcelable("surveyRequest", Parcels.wrap(surveyRequest));

        args.putBoolean("default_ui", defaultUI);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null and no options menu is requested.
        if (getArguments() != null) {
            surveyPurposes = Parcels.unwrap(getArguments().getParcelable("surveyPurposes"));
            surveyRequest = Parcels.unwrap(getArguments().getParcelable("surveyRequest"));
            bDefaultUI = getArguments().getBoolean("default_ui");

            // Without this, onCreateOptionsMenu is not called and the survey menu does not appear.
            setHasOptionsMenu(true);
        }


    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey_cook_purpost, container, false);
        // Fills every @BindView field; each view access after this depends on it.
        ButterKnife.bind(this, view);




        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("");

        // Set after setSupportActionBar so it applies to the toolbar now acting as the action bar.
        toolbar.setNavigationIcon(R.drawable.btn_back_gray);

        nextStepProgress.setProgress(30);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Injection runs before the presenter and views are set up.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        super.onActivityCreated(savedInstanceState);

        // The presenter is created and given this view before init, because the adapter built
        // there sends taps to it and it calls back into setChecked.
        presenter = new Presenter();
        presenter.takeView(this);


        botoomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks the host for step 3; this relies on the fragment still being attached.
                mListener.onFragmentNextFragment(3);
            }
        });

        behavior = BottomSheetBehavior.from(botoomSheet);

        mLayoutManager  = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        userProfileRecyclerView.setHasFixedSize(true);
        userProfileRecyclerView.setNestedScrollingEnabled(false);
        userProfileRecyclerView.setLayoutManager(mLayoutManager);


        // Compact layout: height 0 leaves no space for the app bar, the list gets side and top
        // margins instead, and the character image is removed.
        if(!bDefaultUI) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)appBarLayout.getLayoutParams();

            params.height = 0;

            appBarLayout.setLayoutParams(params);

           CoordinatorLayout.LayoutParams recyclerViewParams =   (CoordinatorLayout.LayoutParams)userProfileRecyclerView.getLayoutParams();



            // 16dp in pixels for the screen density, e.g. 32px at a density of 2.0.
            int margin = UIUtil.convertDpToPx(getActivity(), 16.0F);

            recyclerViewParams.setMargins(margin, margin, margin, 0);

            floatingActionImageView.setVisibility(View.GONE);
        }



        // init needs the presenter and the configured RecyclerView, so it runs last.
        init();
    }

    private void init() {


        profileBloonText.setText(R.string.profile_purpose_notice);

        // Passing the presenter is what routes row taps back to setChecked.
        mAdapter = new SurveyCookPurposeListAdapter(presenter, surveyPurposes);
        userProfileRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.survey_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Ends the survey early through the host.
            case R.id.next_time:

                mListener.onFragmentEnd();


                return true;
            // The up arrow enabled in onCreateView arrives with this id.
            case android.R.id.home:
                mListener.onFragmentBackPressed();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * VISIBLE means the row was just checked; any other value is handled as unchecked.
     */
    @Override
    public void setChecked(int visibility, String text, int id) {

        if(visibility == View.VISIBLE) {
            surveyRequest.purpose.add(id);
        } else {
            // remove the id itself, not the element at that index
            surveyRequest.purpose.remove(Integer.valueOf(id));
        }


        // In the compact layout only the id collection changes.
        if(bDefaultUI) {
            // e.g. unchecking the only selected row leaves size 0, so the sheet collapses and the
            // image is set for the empty case.
            if(surveyRequest.purpose.size() == 0) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                setBloonImageResource(true);

            } else {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                setBloonImageResource(false);

            }


            // The text is the tapped row's response string, passed through the presenter.
            profileBloonText.setText(text);
        }
    }


    /**
     * true gives the image for an empty selection and false the image for one or more selections.
     */
    private void setBloonImageResource(boolean visible) {
        if(visible == true) {
            floatingActionImageView.setImageResource(R.drawable.sample_character_2);
        } else {
            floatingActionImageView.setImageResource(R.drawable.sample_character_3);
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes the attach fail at once.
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
        // Pairs with takeView in onActivityCreated.
        presenter.dropView(this);
        super.onDestroyView();
    }



}
