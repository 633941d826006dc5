/*
 * Survey step that lists frequency options in a vertical RecyclerView and records the tapped
 * option in surveyRequest. The options and the request arrive as Parceler-wrapped arguments from
 * newInstance and are unwrapped in onCreate. The list is built in onActivityCreated, after
 * onCreateView has bound the view. The adapter receives both the options list and the presenter,
 * and a click callback maps a row position back to surveyTimes. Toolbar items delegate navigation
 * to the host activity through the listener captured in onAttach.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import screwdriver.ui.DividerItemDecoration;

/**
 * Survey step where the user picks an entry from surveyTimes. The chosen entry's id is written
 * to surveyRequest.times.
 */
public class SurveyFrequencyFragment extends Fragment implements SurveyFrequencyView {


	@BindView(R.id.user_profile_RecyclerView)
	RecyclerView userProfileRecyclerView;


	protected HaemukjaComponent component;
	private SurveyFrequencyView.Presenter presenter;
	private OnProfileFragmentInteractionListener mListener;
	private RecyclerView.LayoutManager mLayoutManager;
	private SurveyFrequencyListAdapter mAdapter;

	private boolean bDefaultUI;

	private BottomSheetBehavior<LinearLayout> behavior;
	private List<SurveyResponse.SurveyTimes> surveyTimes;
	private SurveyRequest surveyRequest;

	public static SurveyFrequencyFragment newInstance(List<SurveyResponse.SurveyTimes> surveyTimes, SurveyRequest surveyRequest, boolean bDefaultUI) {
		SurveyFrequencyFragment fragment = new SurveyFrequencyFragment();
		Bundle args = new Bundle();
		args.putParcelable("surveyTimes", Parcels.wrap(surveyTimes));
		args.putParcelable("surveyRequest", Parcels.wrap(surveyRequest));
		args.putBoolean("default_ui", bDefaultUI);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, surveyTimes and surveyRequest stay null, and both init and the click
		// handler depend on them.
		if (getArguments() != null) {
			surveyTimes = Parcels.unwrap(getArguments().getParcelable("surveyTimes"));
			surveyRequest = Parcels.unwrap(getArguments().getParcelable("surveyRequest"));
			bDefaultUI = getArguments().getBoolean("default_ui");
			setHasOptionsMenu(true);
		}
	}

	/**
	 * Only delegates to super; this fragment writes nothing of its own to outState.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
													 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_survey_frequency, container, false);
		// Binding here makes userProfileRecyclerView ready for onActivityCreated, which runs after
		// this method returns.
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Injection comes before super. The presenter is built from the activity and takes the
		// view before init passes it to the adapter.
		component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
		component.inject(this);

		super.onActivityCreated(savedInstanceState);
		presenter = new SurveyFrequencyView.Presenter(getActivity());
		presenter.takeView(this);

		// initial setting recycler view
		mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false);
		// Tells RecyclerView that adapter changes do not alter the list's own size, so item
		// updates need no relayout of the whole list.
		userProfileRecyclerView.setHasFixedSize(true);
		userProfileRecyclerView.setLayoutManager(mLayoutManager);

		RecyclerView.ItemAnimator itemAnimator = userProfileRecyclerView.getItemAnimator();
		// Turning off change animations stops a changed row from cross-fading when it is rebound.
		// The instanceof check avoids a cast failure if a different animator is installed.
		if (itemAnimator instanceof SimpleItemAnimator) {
			((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
		}

		// init needs the layout manager and the presenter set above, so it has to stay last.
		init();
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
				// Both actions need mListener, which exists only between onAttach and onDetach.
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
		// Releases the view taken in onActivityCreated.
		presenter.dropView(this);
		super.onDestroyView();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Any host that does not implement the listener fails at attach time.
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

	private void init() {
		mAdapter = new SurveyFrequencyListAdapter(surveyTimes, presenter);
		userProfileRecyclerView.setAdapter(mAdapter);
		userProfileRecyclerView.addItemDecoration(new DividerItemDecoration(
			1, ContextCompat.getDrawable(getActivity(), R.drawable.e8e8e8_list_view_divider)));

		mAdapter.setOnItemClickListener(new SurveyFrequencyListAdapter.OnItemClickListener() {
			@Override
			public void onItemClicked(int position) {
				// position indexes surveyTimes directly, so the adapter's rows must follow that
				// list's order; for example, tapping row 2 stores surveyTimes.get(2).id. A later
				// tap overwrites the earlier choice.
				surveyRequest.times = surveyTimes.get(position).id;
				// behavior is never assigned in this fragment
				if (bDefaultUI && behavior != null) {
					behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				}

			}

		});
	}
}
