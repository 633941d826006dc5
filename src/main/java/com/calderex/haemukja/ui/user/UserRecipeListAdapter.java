/*
 * Holds a user's recipe rows for a RecyclerView and binds each row with the shared Picasso
 * instance. set replaces the whole list and redraws it. append adds a page at the end and signals
 * only the new range. A tap on a row is passed, as that row's position, to the listener given
 * through setItemListener.
 */
package com.calderex.haemukja.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.ui.recipe.RecipeItemView;

import java.util.ArrayList;
import java.util.List;

public class UserRecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Recipe> items = new ArrayList<>();
    private Context context;
    private Picasso picasso;
    /**
     * Stored as given by setTotalCount and not derived from the list, so it can differ from
     * getItemCount, which counts only rows loaded so far.
     */
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public Recipe getItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The layout's root view must be a RecipeItemView, or this cast throws.
        RecipeItemView itemView = (RecipeItemView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recipe_item_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).bindTo(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void set(List<Recipe> recipes) {
        items.clear();
        items.addAll(recipes);
        notifyDataSetChanged();
    }
    /**
     * Takes the old size before adding: with 10 rows present, a page of 10 more signals an insert
     * of 10 rows starting at position 10.
     */
    public void append(List<Recipe> recipes) {
        int start = items.size();
        items.addAll(recipes);
        notifyItemRangeInserted(start, recipes.size());
    }

    public UserRecipeListAdapter(Context context, Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final RecipeItemView itemView;
        /**
         * Position from the latest bind, read when the row is clicked; binding a recycled holder
         * again overwrites it.
         */
        private int index;

        public ViewHolder(RecipeItemView itemView) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setItemListener must be called before any row is clicked, because
                    // itemListener is read here without a check.
                    itemListener.onClick(index);
                }
            });
        }

        public void bindTo(Recipe item, int position) {
            index = position;
            itemView.bindTo(item, picasso);
        }
    }

    public interface ItemListener {
        void onClick(int position);
    }

    private ItemListener itemListener;

    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }
}
