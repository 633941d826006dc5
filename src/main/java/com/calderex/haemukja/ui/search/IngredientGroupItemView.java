/*
 * Shows one ingredient group shortcut: an icon chosen by the group's index, the group name, and a
 * click that scrolls the main food list so the group's header sits at the top.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;

public class IngredientGroupItemView extends LinearLayout {

    @BindView(R.id.ingredient_group_name) TextView groupName;
    @BindView(R.id.ingredient_group_image) ImageView groupImage;
    /**
     * The constructor casts its context, so this view can only be inflated with a BaseFoodActivity
     * context.
     */
    BaseFoodActivity context;
    /**
     * Icons indexed by group number. There are 20 entries, so groups 0 to 19 each get an icon.
     */
    int[] group_images = {R.drawable.ic_ingredient_best,
            R.drawable.ic_ingredient_group_0,
            R.drawable.ic_ingredient_group_1,
            R.drawable.ic_ingredient_group_2,
            R.drawable.ic_ingredient_group_3,
            R.drawable.ic_ingredient_group_4,
            R.drawable.ic_ingredient_group_5,
            R.drawable.ic_ingredient_group_6,
            R.drawable.ic_ingredient_group_7,
            R.drawable.ic_ingredient_group_8,
            R.drawable.ic_ingredient_group_9,
            R.drawable.ic_ingredient_group_10,
            R.drawable.ic_ingredient_group_11,
            R.drawable.ic_ingredient_group_12,
            R.drawable.ic_ingredient_group_13,
            R.drawable.ic_ingredient_group_14,
            R.drawable.ic_ingredient_group_15,
            R.drawable.ic_ingredient_group_16,
            R.drawable.ic_ingredient_group_17,
            R.drawable.ic_ingredient_group_18
    };

    public IngredientGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (BaseFoodActivity)context;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    public void bindTo(int group_num, String name_txt, int position) {
        // An index of 20 or more throws on the array read. The catch prints the error, and that
        // group's name and click listener are then never set.
        try {
            groupImage.setImageResource(group_images[group_num]);
            groupName.setText(name_txt);
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offset 0 puts the row at position, the header's index from setFilters, at
                    // the top edge of the list.
                    context.getLinearLayoutManager(0).scrollToPositionWithOffset(position, 0);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
