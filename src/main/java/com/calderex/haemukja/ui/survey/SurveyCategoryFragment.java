/*
 * Shows the survey's food categories as check rows, one header per group, and records the checked
 * child ids in the shared survey request. Arguments built by newInstance are read in onCreate, the
 * views are found in onCreateView, and injection, toolbar setup and row building happen in
 * onActivityCreated. The static builder is also meant for other screens, which can pass a change
 * callback. The host activity must implement OnProfileFragmentInteractionListener; attaching to
 * any other activity throws.
 */
package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyResponse;
import com.calderex.haemukja.ui.user.UserServeyView;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import screwdriver.app.Injector;
import screwdriver.util.UIUtil;

/**
 * Favourite food categories: each group of the survey shows its children as check rows, and the
 * checked ids are kept in surveyRequest.category. On the survey edit screen (defaultUI false) the
 * button closes the overlay, the screen's own save button sends the answers; otherwise it moves
 * to the count step (3).
 */
public class SurveyCategoryFragment extends Fragment {

    /**
     * Obtained from the application in onActivityCreated; picasso stays null until then.
     */
    protected HaemukjaComponent component;
    @Inject
    protected Picasso picasso;

    Toolbar toolbar;
    LinearLayout itemLayout;
    Button nextStepBtn;

    /**
     * The host activity, set in onAttach and cleared in onDetach; the next-step and home actions
     * call it.
     */
    private OnProfileFragmentInteractionListener mListener;

    private List<SurveyResponse.SurveyCategory> surveyCategories;
    /**
     * The answers being built. Check rows add child ids to and remove them from its category
     * collection as they change.
     */
    private SurveyRequest surveyRequest;
    /**
     * True on the step-by-step survey, with its own toolbar and a next button; false on the edit
     * overlay.
     */
    private boolean bDefaultUI;

    public SurveyCategoryFragment() {
    }

    /**
     * The categories and request are stored in the arguments through Parceler wrappers, so the
     * fragment can be rebuilt from its arguments.
     */
    public static SurveyCategoryFragment newInstance(List<SurveyResponse.SurveyCategory> surveyCategories, SurveyRequest surveyRequest, boolean bDefaultUI) {
        SurveyCategoryFragment fragment = new SurveyCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("surveyCategories", Parcels.wrap(surveyCategories));
        args.putParcelable("surveyRequest", Parcels.wrap(surveyRequest));
        args.putBoolean("default_ui", bDefaultUI);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            surveyCategories = Parcels.unwrap(getArguments().getParcelable("surveyCategories"));
            surveyRequest = Parcels.unwrap(getArguments().getParcelable("surveyRequest"));
            bDefaultUI = getArguments().getBoolean("default_ui");
            // Only the step-by-step survey takes part in the options menu, which is where the
            // toolbar's home arrow is handled.
            setHasOptionsMenu(bDefaultUI);
        }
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
        // Injection runs before picasso is used in addCategoryViews below.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        if (bDefaultUI) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The title is emptied so only the back arrow shows in the toolbar.
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        } else {
            // The edit screen has its own toolbar above this overlay.
            toolbar.setVisibility(View.GONE);
            // On the edit overlay, the button reads as a confirm button instead of next.
            nextStepBtn.setText(R.string.confirm);
        }

        // No change callback is passed here; the answers are read from surveyRequest when they are
        // sent.
        addCategoryViews(itemLayout, surveyCategories, surveyRequest, picasso, null);

        nextStepBtn.setOnClickListener(v -> {
            // Only a host that implements UserServeyView is dismissed. When defaultUI is false but
            // the host is something else, the button moves to step 3 like the step-by-step survey.
            if (!bDefaultUI && getActivity() instanceof UserServeyView) {
                ((UserServeyView) getActivity()).dismiss();
            } else {
                mListener.onFragmentNextFragment(3);
            }
        });
    }

    /**
     * Adds a header per category group and a check row per child. A checked row adds the child's
     * id to the request and marks the child, so the choice shows again when the list is rebuilt.
     */
    static void addCategoryViews(LinearLayout container, List<SurveyResponse.SurveyCategory> categories,
                                 SurveyRequest surveyRequest, Picasso picasso, @Nullable Runnable onChanged) {
        // The pixel sizes are worked out once per call, not once per row.
        Context context = container.getContext();
        int padding = UIUtil.convertDpToPx(context, 8);
        int iconSize = UIUtil.convertDpToPx(context, 40);
        // The container is emptied first, so calling this again rebuilds the list instead of
        // adding a second copy.
        container.removeAllViews();
        // A null list leaves the container empty.
        if (categories == null) {
            return;
        }
        for (SurveyResponse.SurveyCategory category : categories) {
            TextView header = new TextView(context);
            header.setText(category.name);
            header.setTextSize(16);
            // The header has twice the padding above and once below; rows use half the padding
            // above and below. For example, with padding 16 px a header gets 32 px above and 16 px
            // below, and each row gets 8 px each way.
            header.setPadding(0, padding * 2, 0, padding);
            container.addView(header);

            // A group without children shows only its header.
            if (category.children == null) {
                continue;
            }
            for (SurveyResponse.SurveyCategoryChildren child : category.children) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(0, padding / 2, 0, padding / 2);

                ImageView icon = new ImageView(context);
                row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
                // Without an image url the icon stays blank but still takes its 40 dp space, so
                // the check boxes stay lined up.
                if (!TextUtils.isEmpty(child.iconImage)) {
                    picasso.load(child.iconImage).fit().centerInside().into(icon);
                }

                CheckBox check = new CheckBox(context);
                check.setText(child.name);
                // A child the server marks as checked is added to the request before the box state
                // is read, so it shows as checked.
                if (child.userCheck) {
                    surveyRequest.category.add(child.id);
                }
                // The box is checked before its listener is set, so this first setChecked does not
                // change the request.
                check.setChecked(surveyRequest.category.contains(child.id));
                check.setOnCheckedChangeListener((button, isChecked) -> {
                    // The choice is also stored on the child, so a rebuild from the same list
                    // shows it again.
                    child.userCheck = isChecked;
                    if (isChecked) {
                        surveyRequest.category.add(child.id);
                    } else {
                        surveyRequest.category.remove(child.id);
                    }
                    // The callback runs after the request is updated, so it sees the new set of
                    // ids.
                    if (onChanged != null) {
                        onChanged.run();
                    }
                });
                // Width 0 with weight 1 gives the check box all of the row's space after the icon.
                row.addView(check, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                // A click anywhere on the row toggles the box, which runs the same listener as a
                // direct click on it.
                row.setOnClickListener(v -> check.toggle());

                container.addView(row);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow leaves this step through the host, not through the system back
        // stack.
        if (item.getItemId() == android.R.id.home) {
            mListener.onFragmentBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails here, before any of the clicks that use mListener can
        // run.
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
        // Cleared so the fragment does not keep the activity after it is detached.
        mListener = null;
    }
}
