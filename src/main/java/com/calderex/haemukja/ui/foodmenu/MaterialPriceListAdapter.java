/*
 * Builds a recycler list for one week's recommendation: one row per recipe, followed by a single
 * footer with the week total and an order button. The adapter keeps no data of its own. Count,
 * view types and bound values are all read from presenter.getWeekRecommendation() each time they
 * are asked for, so the list shows whichever week the presenter holds at that moment. Each recipe
 * row inflates one sub row per product. When the week has an empty linkUrl, both the rows and the
 * footer switch to a predicted-price look, with dimmed products and a disabled order button.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.MagazineResponse;
import com.calderex.haemukja.data.api.WeekRecommendation;
import com.calderex.haemukja.ui.WebActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;

import java.util.Locale;

import screwdriver.util.TrackerUtil;

public class MaterialPriceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private final Picasso picasso;
    private Context context;
    private MaterialPriceView.Presenter presenter;

    public MaterialPriceListAdapter(Context context, Picasso picasso, MaterialPriceView.Presenter presenter) {
        this.context = context;
        this.picasso = picasso;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only TYPE_ITEM or TYPE_FOOTER.
        if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.material_price_listview_footer, parent, false);
            return new FooterViewHolder(itemView);
        }
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.material_price_listview_item, parent, false);
            return new ItemViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is used directly as the recipe index. Items fill positions 0 to size-1 and the
        // footer takes the last position, so the index is always in range for item holders.
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindTo(presenter.getWeekRecommendation());
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindTo(presenter.getWeekRecommendation().recipes.get(position), presenter.getWeekRecommendation());
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer. With 3 recipes the count is 4. With no recipes the list
        // holds only the footer.
        return presenter.getWeekRecommendation().recipes.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the recipe count is the footer. With 3 recipes, positions 0 to 2
        // are items and position 3 is the footer.
        return position >= presenter.getWeekRecommendation().recipes.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.recipeImage)
        ImageView recipeImage;
        @BindView(R.id.recipeName)
        TextView recipeName;
        @BindView(R.id.materialOrderLayout)
        LinearLayout materialOrderLayout;
        @BindView(R.id.totalPrice)
        TextView totalPriceText;
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.ingredientName)
        TextView ingredientNameTextView;
        @BindView(R.id.priceTitleExtraInfo)
        TextView priceTitleExtraInfo;
        @BindView(R.id.recipeInfoLayout)
        LinearLayout recipeInfoLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the row on every bind. Holders are recycled, so the product container is
         * emptied first; otherwise each rebind would add a second set of product rows.
         */
        public void bindTo(final MagazineResponse.Recipes recipes, WeekRecommendation weekRecommendation) {
            materialOrderLayout.removeAllViews();

            // Tapping the recipe info opens the screen chosen by linkType. It passes linkValue as
            // a string and the recipe's imageUrl, not its cover image.
            recipeInfoLayout.setOnClickListener((View v) ->
                    handleLink(recipes.linkType, String.valueOf(recipes.recipe.linkValue), recipes.recipe.imageUrl));
            // Uses the cover image when present and falls back to imageUrl when the cover is null.
            String recipeImageUrl = recipes.recipe.coverImageUrl != null ?
                    recipes.recipe.coverImageUrl : recipes.recipe.imageUrl;
            picasso.load(recipeImageUrl).fit().centerCrop().into(recipeImage);
            recipeName.setText(recipes.recipe.itemName);
            day.setText(recipes.recipe.mainTheme);

            // Builds text of the form prefix + "name amount + name amount". Only the prefix is
            // made bold later.
            StringBuffer totalIngredientName = new StringBuffer();
            totalIngredientName.append(context.getString(R.string.MATERIAL_PRICE_MAIN_MATERIAL));

            for (int i = 0; i < recipes.products.size(); i++) {
                WeekRecommendation.Product product = recipes.products.get(i);
                // This local shadows the field of the same name, which is why the field is reached
                // as this.materialOrderLayout when the sub row is added.
                View materialOrderLayout = LayoutInflater.from(context).inflate(R.layout.material_price_listview_material_list_item, null);

                ImageView materialImageView = materialOrderLayout.findViewById(R.id.materialImage);
                picasso.load(product.imageFile).fit().centerCrop().into(materialImageView);

                TextView materialNameView = materialOrderLayout.findViewById(R.id.materialName);
                materialNameView.setText(product.name);


                TextView totalPriceView = materialOrderLayout.findViewById(R.id.materialPrice);
                // %,d with Locale.US adds comma grouping, so 12500 becomes "12,500", followed by
                // the currency unit string.
                String materialPrice = String.format(Locale.US, "%,d", product.buyDiscountPrice)
                        + context.getString(R.string.MONETARY_UNIT);
                totalPriceView.setText(materialPrice.toString());
                totalIngredientName.append(product.ingredientName).append(" ").append(product.ingredientAmount);
                // separator only between ingredients, not after the last one
                if (i + 1 != recipes.products.size()) {
                    totalIngredientName.append(" + ");
                }

                TextView totalCountView = materialOrderLayout.findViewById(R.id.materialCount);
                totalCountView.setText(String.valueOf(product.buyCount));


                // With an empty or null linkUrl, the extra price label is shown and the image,
                // name, count and price of the product row are dimmed to 30% opacity.
                if (TextUtils.isEmpty(weekRecommendation.linkUrl)) {
                    priceTitleExtraInfo.setVisibility(View.VISIBLE);
                    materialNameView.setAlpha(0.3f);
                    totalCountView.setAlpha(0.3f);
                    totalPriceView.setAlpha(0.3f);
                    materialImageView.setAlpha(0.3f);
                }

                this.materialOrderLayout.addView(materialOrderLayout);
            }
            String totalPrcieStr = String.format(Locale.US, "%,d", recipes.totalBuyDiscountPrice);
            StringBuffer priceBuffer = new StringBuffer();

            // With the same empty linkUrl, the total gets a fixed color and the prediction prefix
            // goes before the number. Otherwise priceBuffer stays empty and only the number and
            // unit are shown.
            if (TextUtils.isEmpty(weekRecommendation.linkUrl)) {
                totalPriceText.setTextColor(Color.parseColor("#3dbbd2"));
                priceBuffer.append(context.getString(R.string.MATERIAL_PRICE_PREDICTION_PRICE));
            }

            totalPriceText.setText(priceBuffer.append(totalPrcieStr).append(context.getString(R.string.MONETARY_UNIT)).toString());

            Spannable spannableString = new SpannableStringBuilder(totalIngredientName);
            // Only the prefix is bolded. The span runs from 0 to the length of the prefix string,
            // which is exactly the text appended first.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, context.getString(R.string.MATERIAL_PRICE_MAIN_MATERIAL).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ingredientNameTextView.setText(spannableString);

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.totalWeeklyRecipePrice)
        TextView totalWeeklyRecipePrice;
        @BindView(R.id.orderBtn)
        Button orderBtn;
        @BindView(R.id.totalPriceTitle)
        TextView totalPriceTitle;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(WeekRecommendation weekRecommendation) {
            // An empty linkUrl swaps in the disabled "ready for sale" button and switches the
            // title and total to their predicted versions.
            if (TextUtils.isEmpty(weekRecommendation.linkUrl)) {
                orderBtn.setBackgroundResource(R.drawable.btn_weeks_material_price_none);
                orderBtn.setEnabled(false);
                orderBtn.setText(R.string.MATERIAL_PRICE_READY_SALE);
                totalPriceTitle.setText(R.string.MATERIAL_PRICE_PREDICTION_TOTAL_PRICE);
                totalWeeklyRecipePrice.setTextColor(ContextCompat.getColor(context, R.color.color_3dbbd2_color));
            }
            // A click logs a purchase event tagged with the week's label and then opens linkUrl.
            // External links use the two-argument form of WebActivity.start; other links pass an
            // empty string as the first argument.
            orderBtn.setOnClickListener(view -> {
                TrackerUtil.clickTrackEvent(context, "meal_plan",
                        "purchase", weekRecommendation.label);
                if ("external".equals(weekRecommendation.linkType)) {
                    WebActivity.start(context, weekRecommendation.linkUrl, false);
                } else {
                    WebActivity.start(context, "", weekRecommendation.linkUrl, false);
                }
            });
            // Formatted the same way as the item prices, so 48000 becomes "48,000" followed by the
            // unit.
            String totalPrice = String.format(Locale.US, "%,d", weekRecommendation.totalBuyDiscountPrice)
                    + context.getString(R.string.MONETARY_UNIT);
            totalWeeklyRecipePrice.setText(totalPrice);
        }
    }

    /**
     * Only RECIPE and VIDEO_RECIPE open a screen; any other link type does nothing. linkValue must
     * parse as an int, or Integer.parseInt throws.
     */
    private void handleLink(MagazineResponse.LinkType linkType, String linkValue, String recipeImageUrl) {
        if (linkType == MagazineResponse.LinkType.RECIPE) {
            TrackerUtil.clickTrackEvent(context, "magazine", "DetailClick", null);
            RecipeDetailActivity.start(context, Integer.parseInt(linkValue), false, false, recipeImageUrl);
        } else if (linkType == MagazineResponse.LinkType.VIDEO_RECIPE) {
            TrackerUtil.clickTrackEvent(context, "magazine", "DetailClick", null);
            RecipeVideoActivity.start(context, Integer.parseInt(linkValue), false);
        }
    }
}
