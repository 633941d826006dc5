/*
 * Survey step where the user sets how many adults and children are in the household, each kept
 * between 0 and 6, with every tap written straight into surveyRequest.family. Android calls
 * onAttach, onCreate, onCreateView and onActivityCreated in that order. The listener is captured
 * first and the arguments are unwrapped next. Then the view and its two counter rows are bound and
 * seeded, and the click handlers are wired last, once the presenter exists. Toolbar items hand
 * navigation back to the host through the listener.
 */
package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyResponse;

import java.util.List;

import org.parceler.Parcels;

import screwdriver.app.Injector;

public class SurveyFamilyCountFragment extends Fragment implements SurveyFamilyCountView {

	/**
	 * Upper bound applied to the adult and kid counts separately, so each plus button stops at 6.
	 */
	private static final int MAX_HUMAN_COUNT = 6;

	@BindView(R.id.item_layout)
	LinearLayout item_layout;


	protected HaemukjaComponent component;

	private SurveyFamilyCountView.Presenter presenter;
	private OnProfileFragmentInteractionListener mListener;

	/**
	 * Holder for one counter row. It is bound against layoutProfileAdult, so its ids resolve only
	 * inside that row.
	 */
	static class AdultLayout {
		@BindView(R.id.profile_human_type_text)
		TextView adultTextView;
		@BindView(R.id.profile_human_minus)
		ImageButton adultCountMinusButton;
		@BindView(R.id.profile_human_plus)
		ImageButton adultCountPlusButton;
		@BindView(R.id.profile_human_count_text)
		TextView adultCountTextView;

	}

	static class KidLayout {
		@BindView(R.id.profile_human_type_text)
		TextView kidTextView;
		@BindView(R.id.profile_human_minus)
		ImageButton kidCountMinusButton;
		@BindView(R.id.profile_human_plus)
		ImageButton kidCountPlusButton;
		@BindView(R.id.profile_human_count_text)
		TextView kidCountTextView;

	}

	private AdultLayout adultLayout;
	private KidLayout kidLayout;

	@BindView(R.id.profile_adult_layout)
	View layoutProfileAdult;
	@BindView(R.id.profile_kid_layout)
	View layoutProfileKid;
	/**
	 * Counts shown on screen. They start at 0 and take surveyRequest's values only when bDefaultUI
	 * is false.
	 */
	private int adultCount = 0;
	private int kidCount = 0;

	private boolean bDefaultUI;

	private BottomSheetBehavior<LinearLayout> behavior;

	private List<SurveyResponse.SurveyFamily> surveyFamilies;
	private SurveyRequest surveyRequest;


	/**
	 * Arguments travel as Parceler wrappers in the Bundle. Passing bDefaultUI as true makes both
	 * counters start at 0 instead of at the request's values.
	 */
	public static SurveyFamilyCountFragment newInstance(List<SurveyResponse.SurveyFamily> surveyFamilies, SurveyRequest surveyRequest, boolean bDefaultUI) {
		SurveyFamilyCountFragment fragment = new SurveyFamilyCountFragment();
		Bundle args = new Bundle();
		args.putParcelable("surveyFamilies", Parcels.wrap(surveyFamilies));
		args.putParcelable("surveyRequest", Parcels.wrap(surveyRequest));
		args.putBoolean("default_ui", bDefaultUI);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, surveyRequest stays null and the options menu is not enabled, so the
		// fragment is meant to be created through newInstance.
		if (getArguments() != null) {
			surveyFamilies = Parcels.unwrap(getArguments().getParcelable("surveyFamilies"));
			surveyRequest = Parcels.unwrap(getArguments().getParcelable("surveyRequest"));
			bDefaultUI = getArguments().getBoolean("default_ui");
			setHasOptionsMenu(true);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// getContext() is available here because onAttach has already run. The presenter takes the
		// view before any click listener is installed.
		component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
		component.inject(this);

		super.onActivityCreated(savedInstanceState);
		presenter = new SurveyFamilyCountView.Presenter();
		presenter.takeView(this);

		adultLayout.adultTextView.setText(R.string.profile_adult);
		kidLayout.kidTextView.setText(R.string.profile_kid);

		// calc people
		adultLayout.adultCountPlusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clamp example: at adultCount 6 a press leaves it at 6, yet the request field and
				// the text are still rewritten with 6.
				if (MAX_HUMAN_COUNT > adultCount) {
					adultCount++;
				}

				// The request is written on every press, not only on a change, so after any tap it
				// matches the number shown.
				surveyRequest.family.adt = adultCount;
				setCalcBloonText();
				setCalcBehavior();
				adultLayout.adultCountTextView.setText(String.valueOf(adultCount));
			}
		});

		adultLayout.adultCountMinusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Keeps the count from going below zero; at 0 a press rewrites 0.
				if (adultCount != 0) {
					adultCount--;
				}

				surveyRequest.family.adt = adultCount;
				setCalcBloonText();
				setCalcBehavior();
				adultLayout.adultCountTextView.setText(String.valueOf(adultCount));
			}
		});

		kidLayout.kidCountPlusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MAX_HUMAN_COUNT > kidCount) {
					kidCount++;
				}

				surveyRequest.family.chd = kidCount;
				setCalcBloonText();
				setCalcBehavior();
				kidLayout.kidCountTextView.setText(String.valueOf(kidCount));
			}
		});

		kidLayout.kidCountMinusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (kidCount != 0) {
					kidCount--;
				}

				surveyRequest.family.chd = kidCount;
				setCalcBloonText();
				setCalcBehavior();
				kidLayout.kidCountTextView.setText(String.valueOf(kidCount));
			}
		});

		setCalcBloonText();
		setCalcBehavior();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
														Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_survey_family_count, container, false);
		// The fragment's own bindings must run first, because the row holders below are bound
		// against layoutProfileAdult and layoutProfileKid, which this call assigns.
		ButterKnife.bind(this, view);

		adultLayout = new AdultLayout();
		kidLayout = new KidLayout();
		ButterKnife.bind(adultLayout, layoutProfileAdult);
		ButterKnife.bind(kidLayout, layoutProfileKid);
		// With bDefaultUI false, the counters resume from surveyRequest.family; for example, adt 2
		// and chd 1 show "2" and "1". Otherwise both show 0, while the request keeps its old
		// values until the first tap.
		if (!bDefaultUI) {
			adultCount = surveyRequest.family.adt;
			kidCount = surveyRequest.family.chd;
		}
		adultLayout.adultCountTextView.setText(String.valueOf(adultCount));
		kidLayout.kidCountTextView.setText(String.valueOf(kidCount));

		return view;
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
			case android.R.id.home:
				// mListener is set in onAttach and cleared in onDetach, so these calls rely on the
				// fragment being attached.
				mListener.onFragmentBackPressed();
				return true;
			case R.id.next_time:
				mListener.onFragmentEnd();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onDestroyView() {
		// Pairs with takeView in onActivityCreated.
		presenter.dropView(this);
		super.onDestroyView();
	}

	public void onButtonPressed(Uri uri) {
		// Forwards the uri only while attached; after onDetach the call does nothing.
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement the listener; any other host fails at attach time with
		// a RuntimeException.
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

	private void setCalcBloonText() {}
	private void setCalcBehavior() {}
}
