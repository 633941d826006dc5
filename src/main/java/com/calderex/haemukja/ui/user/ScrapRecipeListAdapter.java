/*
 * Shows a user's scrapped content as one RecyclerView list built from the presenter's shared items
 * list, which the adapter reads but does not fill. Each item's scrapListType picks one of four row
 * kinds: weekly-recommendation header, weekly-recommendation tile, recipe header or recipe row.
 * getItemViewType maps the type to a code, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder dispatches on the holder class. The presenter appends items and the view calls
 * set() so every row is rebound; taps on tiles and recipe rows reach the ItemListener with the row
 * position.
 */
package com.calderex.haemukja.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.util.Util;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.MagazineListItem;
import com.calderex.haemukja.data.api.UserScrapListItem;
import com.calderex.haemukja.ui.foodmenu.UserScrapItemView;

import java.util.List;

public class ScrapRecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ItemListener itemListener;
    private Picasso picasso;
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; any code that is not 0, 1
     * or 2 is treated as a recipe row.
     */
    private static final int TYPE_WEEKS_HEADER = 0;
    private static final int TYPE_WEEK_ITEM = 1;
    private static final int TYPE_RECIPE_HEADER = 2;
    private static final int TYPE_RECIPE_ITEM = 3;

    private ScrapeRecipeListView.Presenter presenter;
    private int totalCount;


    public ScrapRecipeListAdapter(Context context, Picasso picasso, ScrapeRecipeListView.Presenter p) {
        this.context = context;
        this.picasso = picasso;
        this.presenter = p;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Position indexes the presenter's list directly, so headers count as positions too; an
     * out-of-range index throws.
     */
    public UserScrapListItem getItem(int position) {
        return presenter.items.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both header kinds inflate the same layout, and the cast needs its root to be a
        // LinearLayout; the recipe row layout's root must be a UserScrapItemView.
        if (viewType == TYPE_WEEKS_HEADER) {
            LinearLayout item = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.user_scrap_header_view, parent, false);

            return new WeekItemHeaderViewHolder(item);
        } else if (viewType == TYPE_WEEK_ITEM) {
            View item = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.user_scrap_weeks_item_view, parent, false);

            return new WeekItemViewHolder(item);
        } else if (viewType == TYPE_RECIPE_HEADER) {
            LinearLayout item = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.user_scrap_header_view, parent, false);

            return new HeaderViewHolder(item);
        } else {
            UserScrapItemView item = (UserScrapItemView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.user_scrap_recipe_item_view, parent, false);

            return new ViewHolder(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Headers get only the item's count; the recipe header also gets the position so it can
        // tell whether the weekly section sits above it.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindTo(presenter.items.get(position).count, position);
        } else if (holder instanceof WeekItemViewHolder) {
            ((WeekItemViewHolder) holder).bindTo(presenter.items.get(position), position);
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindTo(presenter.items.get(position), position);
        } else if (holder instanceof WeekItemHeaderViewHolder) {
            ((WeekItemHeaderViewHolder) holder).bindTo(presenter.items.get(position).count);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every type other than the three listed, including plain recipes, falls through to
        // TYPE_RECIPE_ITEM.
        if (presenter.items.get(position).scrapListType == UserScrapListItem.ScrapListType.WEEKLY_RECOMMENDATION_HEADER) {
            return TYPE_WEEKS_HEADER;
        } else if (presenter.items.get(position).scrapListType == UserScrapListItem.ScrapListType.WEEKLY_RECOMMENDATION) {
            return TYPE_WEEK_ITEM;
        } else if (presenter.items.get(position).scrapListType == UserScrapListItem.ScrapListType.RECIPE_HEADER) {
            return TYPE_RECIPE_HEADER;
        } else {
            return TYPE_RECIPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return presenter.items.size();
    }

    public void set(List<MagazineListItem> results) {
        presenter.items.clear();

        notifyDataSetChanged();
    }

    public void append(List<MagazineListItem> results) {
    }


    public final class WeekItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.scrapImage)
        ImageView scrapImage;

        @BindView(R.id.scrapName)
        TextView scrapName;

        View itemView;

        public WeekItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(UserScrapListItem item, int position) {
            // fit() sizes the image to the view's measured bounds and centerCrop() fills it,
            // cropping the overflow.
            picasso.load(item.weekRecommendation.image)
                    .fit()
                    .centerCrop()
                    .into(scrapImage);

            scrapName.setText(item.weekRecommendation.label);

            // The listener is replaced on each bind, so a tap reports the position from the latest
            // bind; itemListener must be set before a tap.
            itemView.setOnClickListener(v -> itemListener.onClick(position));
        }
    }

    public final class WeekItemHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.scrap_count)
        TextView resultCountView;

        @BindView(R.id.scrapCountText)
        TextView scrapCountText;

        @BindView(R.id.headerLayout)
        LinearLayout linearLayout;

        public WeekItemHeaderViewHolder(LinearLayout itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(int resultCount) {
            // Assumes the list uses a GridLayoutManager; the 5 dp top margin is converted to
            // pixels for the screen density.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) this.linearLayout.getLayoutParams();
            layoutParams.setMargins(0, com.arlib.floatingsearchview.util.Util.dpToPx(5), 0, 0); //(int left,int top,int right,int bottom)

            this.resultCountView.setText(String.valueOf(resultCount));
            this.scrapCountText.setText(context.getString(R.string.SCRAP_RECIPE_HEADER_FOOD_MENU));
        }
    }


    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.scrap_count)
        TextView resultCountView;

        @BindView(R.id.scrapCountText)
        TextView scrapCountText;

        @BindView(R.id.headerLayout)
        LinearLayout linearLayout;

        public HeaderViewHolder(LinearLayout itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(int resultCount, int position) {
            // Pushes the recipe header down by 44 dp only when rows come before it. For example, a
            // weekly header plus three tiles puts it at position 4; with no weekly section it sits
            // at 0 and keeps its layout margin.
            if (position != 0) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) this.linearLayout.getLayoutParams();
                layoutParams.setMargins(0, com.arlib.floatingsearchview.util.Util.dpToPx(44), 0, 0); //(int left,int top,int right,int bottom)
            }


            this.resultCountView.setText(String.valueOf(resultCount));
            // A space is prepended to this caption, unlike the weekly header's.
            this.scrapCountText.setText(" " + context.getString(R.string.SCRAP_RECIPE_HEADER_COOK));
        }
    }


    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final UserScrapItemView itemView;
        /**
         * Row position from the last bindTo; the single click listener made in the constructor
         * reads it, so recycled holders report their current row.
         */
        private int index;


        public ViewHolder(UserScrapItemView itemView) {
            super(itemView);

            this.itemView = itemView;

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onClick(index);
                }
            });
        }

        public void bindTo(UserScrapListItem item, int position) {
            this.index = position;
            itemView.bindTo(item, picasso);
        }
    }

    public interface ItemListener {
        void onClick(int position);
    }

    /**
     * Must be called before any tap, since both click paths call itemListener without a null
     * check.
     */
    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Redraws every row after the presenter has changed its items; no diff is computed.
     */
    public void set() {
        notifyDataSetChanged();
    }
}
