/*
 * Feeds the survey purpose list to a RecyclerView, one row per SurveyPurpose. Each row shows the
 * item text and an icon chosen by seq. A tap toggles the check mark and reports the change through
 * the presenter. The item's userCheck flag stores the state, so a checked item replays its tap
 * when it is bound again.
 */
package com.calderex.haemukja.ui.survey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.SurveyResponse;

import java.util.List;

public class SurveyCookPurposeListAdapter extends RecyclerView.Adapter<SurveyCookPurposeListAdapter.ViewHolder> {


    /**
     * Gets the row tap reports; the fragment creates it and passes it in.
     */
    private SurveyCookPurposeView.Presenter presenter;
    /**
     * The list is shared with the fragment, and taps write userCheck into its items.
     */
    private List<SurveyResponse.SurveyPurpose> surveyPurposes;

    public SurveyCookPurposeListAdapter(SurveyCookPurposeView.Presenter presenter, List<SurveyResponse.SurveyPurpose> surveyPurposes) {
        this.presenter = presenter;
        this.surveyPurposes = surveyPurposes;
    }





    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, as RecyclerView adds the row itself.
        View itemRecyclerForm = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.survey_cook_purpose_cook_type_layout, viewGroup, false);

        return new ViewHolder(itemRecyclerForm);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        viewHolder.bind(surveyPurposes.get(i));

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the list must not be null.
        return surveyPurposes.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_cook_icon)
        ImageView profileCookIcon;

        @BindView(R.id.profile_cook_purpose_check_icon)
        ImageView profileCheckIcon;
        @BindView(R.id.profile_cook_purpose_cook_type_text)
        TextView profileCookTypeText;

        @BindView(R.id.profile_cook_layout)
        RelativeLayout profileCookLayout;



        View itemView;
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ButterKnife.bind(this, itemView);
        }



        /**
         * Hiding the check icon first resets recycled rows to unchecked before the saved state is
         * applied.
         */
        public void bind(SurveyResponse.SurveyPurpose item) {
            profileCookTypeText.setText(item.text);
            profileCheckIcon.setVisibility(View.GONE);


            profileCookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // 8 is the value of View.GONE, so a hidden icon means the row is unchecked and
                    // the tap checks it.
                    if(8 == profileCheckIcon.getVisibility()) {
                        item.userCheck = true;
                        // Reports the item's response text and id, not its display text.
                        presenter.onChangeBlonnText(View.VISIBLE, item.response, item.id);
                        profileCheckIcon.setVisibility(View.VISIBLE);
                    } else {
                        item.userCheck = false;
                        presenter.onChangeBlonnText(View.GONE, item.response, item.id);
                        profileCheckIcon.setVisibility(View.GONE);
                    }


                }
            });


            // Replays a tap on the next layout pass so a saved check goes through the same path as
            // a real tap, restoring the icon and telling the presenter.
            if(item.userCheck == true) {
                profileCookLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        profileCookLayout.performClick();
                    }
                });

            }



            // seq values 1 to 5 pick an icon; any other value leaves whatever image the recycled
            // row already had.
            if(item.seq == 1) {
                profileCookIcon.setImageResource(R.drawable.icon_easy);

            } else if(2 == item.seq) {
                profileCookIcon.setImageResource(R.drawable.icon_baby);
            } else if(3 == item.seq) {
                profileCookIcon.setImageResource(R.drawable.icon_health);
            } else if(4 == item.seq) {
                profileCookIcon.setImageResource(R.drawable.icon_beauty);
            } else if(5 == item.seq) {
                profileCookIcon.setImageResource(R.drawable.icon_chef);
            }
        }


    }

}
