/*
 * Shows the presenter's recommendation keywords as a RecyclerView list of at most ten rows, each
 * with one TextView. The adapter reads presenter.list on every count and bind, so whatever list
 * the presenter holds at that moment decides what is shown. Tapping a row passes that row's
 * displayed text to the registered OnClickListener.
 */
package com.calderex.haemukja.ui.search2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.SearchMainResponse;

public class StarKeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnClickListener onClickListener;
    private StarKeywordView.Presenter presenter;

    public interface OnClickListener {
        void onClick(String keyword);
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public StarKeywordAdapter(StarKeywordView.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.star_keyword_list_item, parent, false);

        return new VhItem(itemView);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates VhItem.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VhItem)holder).BindTo(presenter.list.get(position));
    }

    @Override
    public int getItemCount() {
        // Caps the rows at 10: a list of 15 keywords shows 10, a list of 4 shows 4, and an empty
        // list shows none.
        if (10 <= presenter.list.size()) {
            return 10;
        } else {
            return presenter.list.size();
        }
    }

    public class VhItem extends RecyclerView.ViewHolder {

        private View itemview;

        @BindView(R.id.keyword)
        TextView keyword;

        public VhItem(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemview = itemView;
        }

        /**
         * The click listener is set again on every bind and reads the TextView when tapped, so a
         * recycled holder reports the keyword it currently shows, which is item.keyword.
         */
        public void BindTo(SearchMainResponse.RecommendationKeyword item) {
            itemview.setOnClickListener((View v) -> {
                onClickListener.onClick(keyword.getText().toString());
            });

            keyword.setText(item.keyword);
        }
    }
}
