/*
 * Shows each cooking-frequency answer as a full-width radio button bound straight to the caller's
 * SurveyTimes list. A tap runs select, which rewrites userCheck on every item, redraws all rows
 * and then tells the listener, so the chosen answer lives in the list's items rather than in the
 * adapter.
 */
package com.calderex.haemukja.ui.survey;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.data.api.SurveyResponse;

import java.util.List;

/**
 * Single-choice list of the survey's cooking frequencies. The chosen item's userCheck is set and
 * the others' cleared, then the listener gets the chosen position.
 */
public class SurveyFrequencyListAdapter extends RecyclerView.Adapter<SurveyFrequencyListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    private final List<SurveyResponse.SurveyTimes> surveyTimes;
    private OnItemClickListener onItemClickListener;

    public SurveyFrequencyListAdapter(List<SurveyResponse.SurveyTimes> surveyTimes, SurveyFrequencyView.Presenter presenter) {
        this.surveyTimes = surveyTimes;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RadioButton row = new RadioButton(parent.getContext());
        // 16dp in pixels, truncated by the cast; at density 2.0 this is 32 px on each side.
        int padding = (int) (16 * parent.getContext().getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SurveyResponse.SurveyTimes item = surveyTimes.get(position);
        holder.row.setText(item.text);
        holder.row.setChecked(item.userCheck);
        // Reads the holder's position at tap time instead of capturing position, so a row that
        // moved since binding still selects its current item.
        holder.row.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so select can't be reached for it.
        return surveyTimes == null ? 0 : surveyTimes.size();
    }

    private void select(int position) {
        // NO_POSITION comes when the row was removed or the data reset before the tap was handled;
        // returning keeps it from being used as an index.
        if (position == RecyclerView.NO_POSITION) return;
        for (int i = 0; i < surveyTimes.size(); i++) {
            surveyTimes.get(i).userCheck = i == position;
        }
        // Every row is rebound because the previously checked row can sit anywhere in the list.
        notifyDataSetChanged();
        if (onItemClickListener != null) onItemClickListener.onItemClicked(position);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton row;

        ViewHolder(RadioButton row) {
            super(row);
            this.row = row;
        }
    }
}
