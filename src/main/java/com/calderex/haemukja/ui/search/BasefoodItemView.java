/*
 * Draws one food row: the image loads into the default image view, the name is set, and the
 * selected flag decides which of the two image views is visible.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Basefood;

public class BasefoodItemView extends LinearLayout {

    @BindView(R.id.ingredient_name) TextView ingredientName;
    @BindView(R.id.ingredient_image_default) ImageView ingredientImageDefault;
    @BindView(R.id.ingredient_image_selected) ImageView ingredientImageSelected;

    public BasefoodItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // Views are bound only once inflation completes, so bindTo must not run before that.
        ButterKnife.bind(this);
    }

    public void bindTo(Basefood basefood, Picasso picasso) {
        // fit() scales the image to the view's measured size, and the placeholder shows while the
        // image loads.
        picasso
                .load(basefood.image_path)
                .fit()
                .placeholder(R.drawable.ic_material_default)
                .into(ingredientImageDefault);

        ingredientName.setText(basefood.name);

        // Both branches set both views so that exactly one is visible and a reused row does not
        // keep the previous food's state.
        if (basefood.selected) {
            ingredientImageDefault.setVisibility(GONE);
            ingredientImageSelected.setVisibility(VISIBLE);
        } else {
            ingredientImageDefault.setVisibility(VISIBLE);
            ingredientImageSelected.setVisibility(GONE);
        }
    }
}
