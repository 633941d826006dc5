/*
 * Lays out a flat list of CategoryView.ListItemType entries as a RecyclerView of group headers and
 * category tiles. An entry with a non-null categoryGroup is a header and any other entry is a
 * tile. That same test drives getItemViewType, onBindViewHolder and the span lookup in
 * CategoryFragment, which keeps all three consistent. set replaces the whole list, while append
 * adds to its end with a range notification. Tiles load their image with Picasso; a tap records a
 * tracking event and opens CategoryResultActivity for the category's value and label.
 */
package com.calderex.haemukja.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Category;
import com.calderex.haemukja.data.api.CategoryGroup;

import java.util.ArrayList;
import java.util.List;

import screwdriver.util.TrackerUtil;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_VIEW_TYPE_HEADER = 0;
    public static final int ITEM_VIEW_TYPE_ITEM = 1;

    private final ArrayList<CategoryView.ListItemType> list = new ArrayList<>();
    private Context context;
    public CategoryAdapter(Context c,Picasso picasso) {
        context = c;
        this.picasso = picasso;
    }

    /**
     * Only categoryGroup is checked, so an entry with both fields set counts as a header.
     */
    public boolean isHeader(int position) {
        return list.get(position).categoryGroup != null;
    }

    /**
     * True only when neither field is set. ItemViewHolder shows such entries as blank tiles.
     */
    public boolean isEmpty(int position) {
        CategoryView.ListItemType  item = list.get(position);
        if(item.categoryGroup == null && item.category == null) {
            return true;
        }
        return  false;
    }

    public void set(List<CategoryView.ListItemType> data) {
        list.clear();
        list.addAll(data);

        notifyDataSetChanged();
    }

    public void append(List<CategoryView.ListItemType> data) {
        final int last = list.size();
        list.addAll(data);
        // For example, with 6 entries, appending 4 reports 4 inserts starting at position 6, so
        // existing rows are not rebound.
        notifyItemRangeInserted(last, data.size());
    }

    /**
     * viewType comes from getItemViewType; anything other than the header type gets the tile
     * layout.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_group_item, parent, false);
            return new HeaderViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_child_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (isHeader(position)) {
            ((HeaderViewHolder) holder).bindTo(list.get(position).categoryGroup);
        } else {
            ((ItemViewHolder) holder).bindTo(list.get(position).category);
        }
    }

    @Override public int getItemViewType(int position) {
        if (isHeader(position)) {
            return ITEM_VIEW_TYPE_HEADER;
        }
        return ITEM_VIEW_TYPE_ITEM;
    }

    @Override public int getItemCount() {
        return list.size();
    }

    /**
     * Tiles load their images through this Picasso instance. The holder classes reach it and
     * context through the enclosing adapter, because they are inner, non-static classes.
     */
    private final Picasso picasso;

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_title) TextView groupTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(CategoryGroup cat) {
            groupTitle.setText(cat.title);
        }
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.child_image)ImageView childImage;
        @BindView(R.id.child_title)TextView childTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(Category data) {
            // A null category makes a blank grid cell. Both views are hidden but keep their space,
            // and the click listener is removed so a recycled holder does not open the category it
            // showed before.
            if(data == null) {
                childTitle.setVisibility(View.INVISIBLE);
                childImage.setVisibility(View.INVISIBLE);
                itemView.setOnClickListener(null);
            } else {
                childTitle.setVisibility(View.VISIBLE);
                childImage.setVisibility(View.VISIBLE);
                childTitle.setText(data.label);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the category bound at this moment, so each tap
                        // tracks and opens that entry's value and label.
                        TrackerUtil.clickTrackEvent(context,"category","categoryClick",data.label);
                        CategoryResultActivity.start(context,data.value, data.label);
                    }
                });
                picasso.load(data.image).into(childImage);
            }
        }
    }
}
