/*
 * Shows a recipe's commerce products as a RecyclerView list, one row per entry in recipe.commerce.
 * Each row loads the product image with Picasso, shows the original price struck through only when
 * it differs from the discounted price, and adds the monetary unit to the discounted price. A tap
 * opens the product detail screen when the product has a goods_id.
 */
package com.calderex.haemukja.ui.recipe;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity;

public class RecipeCommercesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Recipe recipe;
    private Picasso picasso;
    private Context context;

    public RecipeCommercesListAdapter(Recipe recipe, Picasso picasso, Context context) {
        this.recipe = recipe;
        this.picasso = picasso;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recommend_store_listview_item, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The position indexes recipe.commerce directly, matching getItemCount below; the list is
        // read live and not copied.
        itemHolder.bindTo(recipe.commerce.get(position));
    }

    @Override
    public int getItemCount() {
        return recipe.commerce.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_image)
        ImageView productImage;

        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.discount_price)
        TextView discountPrice;

        @BindView(R.id.product_name)
        TextView productName;

        /**
         * Kept so bindTo can attach the click listener each time a product is bound.
         */
        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void bindTo(final Commerce commerce) {

            picasso.load(commerce.image_url).fit().centerCrop().into(productImage);

            // Holders are recycled, so visibility is reset first; otherwise a row hidden for one
            // product would stay hidden for the next.
            price.setVisibility(View.VISIBLE);

            // Compared as strings. For example, "10000" and "10000" hide the original price, while
            // "12000" and "10000" show 12000 struck through next to 10000 plus the unit.
            if (commerce.price.equals(commerce.discount_price)) {
                price.setVisibility(View.GONE);
            }
            price.setText(commerce.price);
            // The flag is ORed onto the existing paint flags, so setting it again on a recycled
            // row has no further effect.
            price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discountPrice.setText(commerce.discount_price + context.getString(R.string.MONETARY_UNIT));
            productName.setText(commerce.name);

            itemView.setOnClickListener(view -> {

                if (TextUtils.isEmpty(commerce.goods_id)) {
                    return;
                }

                // goods_id is parsed with Integer.valueOf, so it has to be a decimal integer
                // string; an empty or null id returns above without navigating.
                HaemukjaStoreProductDetailActivity.start(context, Integer.valueOf(commerce.goods_id), false);
            });
        }
    }
}
