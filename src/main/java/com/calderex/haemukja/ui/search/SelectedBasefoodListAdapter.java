/*
 * Adapter for the base foods picked in BaseFoodActivity, with items as the only copy of the list.
 * add and delete keep the RecyclerView notified and ask the activity to show or hide the strip. A
 * row click removes the item here and also clears its pick in the activity's main list adapter.
 * Rows are built in code instead of being inflated from a layout.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Basefood;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of the base foods picked in BaseFoodActivity, newest last. The strip shows
 * only while it has items. Tapping an item unpicks it, in the strip and in the main list.
 */
public class SelectedBasefoodListAdapter extends RecyclerView.Adapter<SelectedBasefoodListAdapter.ItemHolder> {
    private final BaseFoodActivity activity;
    private final Picasso picasso;
    private final List<Basefood> items = new ArrayList<>();

    public SelectedBasefoodListAdapter(BaseFoodActivity activity, Picasso picasso) {
        this.activity = activity;
        this.picasso = picasso;
    }

    public void add(Basefood basefood) {
        items.add(basefood);
        // The new item sits at the end, index size - 1, and the scroll below targets the same
        // index so the newest pick comes into view.
        notifyItemInserted(items.size() - 1);
        activity.showSelectedIngredientList();
        activity.getLinearLayoutManager(1).scrollToPosition(items.size() - 1);
    }

    public void delete(Basefood basefood) {
        // indexOf matches by Basefood.equals, so one matching entry is removed at most; an item
        // not in the strip is ignored.
        int index = items.indexOf(basefood);
        if (index < 0) return;
        items.remove(index);
        notifyItemRemoved(index);
        // The strip hides only when its last item goes, and the next add shows it again.
        if (items.isEmpty()) activity.hideSelectedIngredientList();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final Basefood basefood = items.get(position);
        holder.name.setText(basefood.name);
        picasso.load(basefood.image_path)
                .fit()
                .placeholder(R.drawable.ic_material_default)
                .into(holder.image);
        // basefood.position is its row in the main list, where the pick is undone as well.
        holder.itemView.setOnClickListener(v -> {
            // The lambda captures the bound Basefood, not the position, so after earlier rows are
            // removed and shift it still deletes the right item.
            delete(basefood);
            activity.getBfListAdapter().setFalse(basefood.position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            // Sizes are dp turned into pixels. At density 2.0 the image is 96 px square and the
            // padding is 8 px, and the int cast drops any fraction.
            float density = context.getResources().getDisplayMetrics().density;
            int imageSize = (int) (48 * density);
            int padding = (int) (4 * density);

            // itemView is the LinearLayout passed to super, so this cast always succeeds.
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            image = new ImageView(context);
            row.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));

            name = new TextView(context);
            // A single line means a long name widens the row instead of wrapping.
            name.setSingleLine(true);
            name.setGravity(Gravity.CENTER);
            row.addView(name, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
