/*
 * Shows one recipe direction as a list row: a still image loaded through the Picasso instance
 * passed in, the direction text, a one-based step label and the direction's seek time formatted by
 * TimeUtil. ButterKnife binds the child views once inflation finishes, so bindTo must only be
 * called after onFinishInflate.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Direction;

import java.util.Locale;

import screwdriver.util.TimeUtil;

public class RecipeVideoIndexListItemView extends LinearLayout {
    @BindView(R.id.video_stillshot)
    ImageView videoStillshot;
    @BindView(R.id.direction_description)
    TextView directionDescription;
    @BindView(R.id.direction_number)
    TextView directionNumber;
    @BindView(R.id.direction_time)
    TextView directionTime;

    public RecipeVideoIndexListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void bindTo(Direction direction, int position, Picasso picasso) {
        picasso.load(direction.image)
                .fit()
                .centerCrop()
                .into(videoStillshot);
        directionDescription.setText(direction.content);
        // Position is zero-based, so position 3 shows as Step.4; Locale.US keeps the digits in
        // ASCII whatever the device locale is.
        directionNumber.setText(String.format(Locale.US, "Step.%d", position + 1));
        String dir_time = TimeUtil.seekTimeToString(direction.seekTime);
        directionTime.setText(dir_time);
    }
}
