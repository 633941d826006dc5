/*
 * Backs the vertical ingredient list with one mixed list: String entries are group headers and
 * Basefood entries are selectable foods. Each element's type alone picks the row layout and
 * holder. Tapping a food row toggles its selection: the food goes into or out of the activity's
 * selected-strip adapter, its selected flag flips, and its name and id are added to or removed
 * from the activity's title list and "basefoods[]" id list. The row is then redrawn so its image
 * matches the new flag.
 */
package com.calderex.haemukja.ui.search;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Basefood;

import java.util.ArrayList;
import java.util.List;

public class BasefoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private final int TYPE_ITEM = 1;
    private static final String TAG = "BasefoodListAdapter";

    private final Picasso picasso;
    /**
     * After set, this is the caller's list object itself, not a copy.
     */
    private List<Object> items = new ArrayList<>();
    private final BaseFoodActivity activity;

    public BasefoodListAdapter(BaseFoodActivity activity, Picasso picasso) {
        this.activity = activity;
        this.picasso = picasso;
    }


    // This is where we inflate the layout (giving a look to our rows)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If the view under inflation and population is header or Item
        if (viewType == TYPE_ITEM) {
            BasefoodItemView row = (BasefoodItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.basefood_item_view, parent, false);
            return new ItemHolder(row);

        } else {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.basefood_header_view, parent, false);
            return new HeaderHolder(row);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a Basefood counts as a header and is cast to String in
        // onBindViewHolder.
        if (items.get(position) instanceof Basefood)
            return TYPE_ITEM;
        else
            return TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "Element " + position + " set." );
        // Check for the holder type and set the listeners
        if (items.get(position) instanceof Basefood) {
            final Basefood basefood = (Basefood) items.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.bindTo(basefood);
            // The listener captures this bind's position and food. It reads basefood.selected at
            // tap time, so a second tap undoes the first.
            itemHolder.itemView.setOnClickListener(v -> {
                if (basefood.selected) {
                    activity.getSelectedBfListAdapter().delete(basefood);
                    setFalse(position);
                } else {
                    activity.getSelectedBfListAdapter().add(basefood);
                    setTrue(position);
                }
            });
        } else {
            ((HeaderHolder) holder).title.setText((String) items.get(position));
        }
    }

    // This method returns the number of items present in the list
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Valid only for food positions; a header position fails the cast.
     */
    public Basefood get(int position) {
        return (Basefood) items.get(position);
    }

    /**
     * Keeps the given list object itself and redraws every row.
     */
    public void set(List<Object> items) {
        this.items.clear();
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag, then records the name and id, then redraws, which makes BasefoodItemView show
     * the selected image.
     */
    public void setTrue(int position) {
        ((Basefood) items.get(position)).selected = true;
        activity.getIngredientFilterTitles().add(((Basefood) items.get(position)).name);
        activity.getIngredientFilters().get("basefoods[]").add(Integer.valueOf(((Basefood) items.get(position)).id));
        notifyItemChanged(position);
    }

    public void setFalse(int position) {
        ((Basefood) items.get(position)).selected = false;
        activity.getIngredientFilterTitles().remove(((Basefood) items.get(position)).name);
        // Integer.valueOf boxes the id, so List.remove drops the matching value instead of
        // treating it as an index. The name removal above likewise drops the first equal entry.
        activity.getIngredientFilters().get("basefoods[]").remove(Integer.valueOf(((Basefood) items.get(position)).id));
        notifyItemChanged(position);
    }
    // /////////////////////////////////////////////////////////////////////////
    // / HOLDERS
    // /////////////////////////////////////////////////////////////////////////
    public final class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Typed reference to the row, so bindTo can reach BasefoodItemView without a cast.
         */
        private final BasefoodItemView itemView;

        public ItemHolder(BasefoodItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public void bindTo(Basefood basefood) {
            itemView.bindTo(basefood, picasso);
        }
    }

    public final class HeaderHolder extends RecyclerView.ViewHolder {
        TextView title;  // Title TextView

        public HeaderHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.ingredient_group_title);
        }
    }
}
