/*
 * Displays a list of ShareFoodMaterials entries as one header row followed by checklist rows, and
 * collects the names of the ticked ones as text. Position 0 always gets the header view type and
 * every later position gets the item type. Both kinds of holder bind items.get(position), so
 * items[0] supplies the header's image, name and person count. Each row writes its ticked state
 * back into the entry's check field. The header's select-all toggle sets that field on every entry
 * and rebinds the rows. getCheckMaterial reads the same field to build its result.
 */
package com.calderex.haemukja.ui.recipe;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.data.ShareFoodMaterials;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ShareFoodMaterialListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Shared by onBindViewHolder, the header's select-all listener and getCheckMaterial.
     */
    private List<ShareFoodMaterials> items = new ArrayList<>();
    private Picasso picasso;
    private Context context;

    public ShareFoodMaterialListAdapter(Picasso picasso, Context context) {
        this.picasso = picasso;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        if (TYPE_HEADER == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.share_food_material_list_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (TYPE_ITEM == viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.share_food_material_list_item, parent, false);
            return new ItemViewHolder(view);
        }

        // Reached only for a viewType other than 0 or 1, which getItemViewType never returns.
        return null;


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {

        // The holder type, not the position, chooses the bind path, but both paths read the entry
        // at the same index.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindTo(items.get(position));
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindTo(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends without calling any notify method, so the RecyclerView is not told about the new row
     * here.
     */
    public void set(ShareFoodMaterials shareFoodMaterials)
    {
        items.add(shareFoodMaterials);
    }

    public String getCheckMaterial()
    {
        final StringBuilder materialName = new StringBuilder();
        // With no scheduler, fromIterable and subscribe run synchronously on the calling thread,
        // so materialName is complete when it is returned below.
        Observable.fromIterable(items)
                .filter(shareFoodMaterials -> {
                    // Keeps only entries that are ticked and have an empty imageUrl; imageUrl must
                    // be non-null here. For example, ticked entries "A" and "B" with empty URLs
                    // yield "-A\n-B\n", and with none ticked the result is "".
                    if(shareFoodMaterials.check && shareFoodMaterials.imageUrl.isEmpty())
                        return true;

                    return false;
                })
                .subscribe(new Consumer<ShareFoodMaterials>() {
                    @Override
                    public void accept(final ShareFoodMaterials shareFoodMaterials) throws Exception {
                        materialName.append("-" + shareFoodMaterials.name + "\n");
                    }
                });

        return materialName.toString();
    }

    @Override
    public int getItemViewType(final int position) {
        // Only the first position is the header; for example, 4 entries give one header row and
        // three item rows.
        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    /**
     * A non-static inner class, so it can reach the adapter's picasso, context and items and call
     * notifyItemRangeChanged.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image) ImageView image;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.person) TextView person;
        @BindView(R.id.btn_all_check_box_layout) RelativeLayout btnAllCheckBoxLayout;
        @BindView(R.id.checkbox) CheckBox checkBox;
        @BindView(R.id.check_box_name) TextView checkBoxName;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindTo(final ShareFoodMaterials shareFoodMaterials) {
            picasso.load(shareFoodMaterials.imageUrl)
                    .fit()
                    .centerCrop()
                    .into(image);
            name.setText(shareFoodMaterials.name);
            person.setText(String.format(context.getString(R.string.recipe_people_count), shareFoodMaterials.person));
            checkBoxName.setText(context.getString(R.string.share_food_material_select_all_text));
            // Each tap flips the header checkbox and copies the new state into every entry,
            // including items[0]. It then asks for the rows from position 1 on to rebind, so their
            // checkboxes show the new flags.
            btnAllCheckBoxLayout.setOnClickListener(view -> {
                checkBox.setChecked(!checkBox.isChecked());
                Observable.fromIterable(items)
                        .subscribe(new Consumer<ShareFoodMaterials>() {
                            @Override
                            public void accept(final ShareFoodMaterials shareFoodMaterials) throws Exception {
                               shareFoodMaterials.check = checkBox.isChecked();
                                Log.d("ShareFoodMaterial =", shareFoodMaterials.name + "/" + shareFoodMaterials.check);
                            }
                        });
                notifyItemRangeChanged(1, items.size());
            });
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        View itemView;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }

        /**
         * The checkbox is set from the model on every bind, so a recycled holder shows this
         * entry's state rather than the previous one's.
         */
        public void bindTo(final ShareFoodMaterials shareFoodMaterials) {
            name.setText(shareFoodMaterials.name);
            itemView.setOnClickListener(view -> {
                checkBox.setChecked(!checkBox.isChecked());
                // Writing back to the model keeps the tick when the row scrolls away, and lets
                // getCheckMaterial see it.
                shareFoodMaterials.check = checkBox.isChecked();
            });

            checkBox.setChecked(shareFoodMaterials.check);
        }
    }
}
