package com.calderex.haemukja.ui.survey;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that floats over the survey step (the character picture of the cook-purpose step); the
 * fragment swaps its image and hides it.
 */
public class FloatingActionImageView extends AppCompatImageView {

    /**
     * Only the constructor used for layout inflation is declared, so the view comes from XML and
     * cannot be built with new and a context alone.
     */
    public FloatingActionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
