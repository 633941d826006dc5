package screwdriver.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its width by a ratio once setAspectRatioEnabled(true) is called;
 * until then it measures like a plain ImageView.
 */
public class AspectRatioImageView extends AppCompatImageView {
    /**
     * With the default 1f the view is square once enabled.
     */
    private float aspectRatio = 1f;
    private boolean aspectRatioEnabled = false;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Height divided by width, e.g. 0.5 for a 600x300 image.
     */
    public void setAspectRatio(float aspectRatio) {
        // Exact float compare; binding the same ratio again, as list rows do, causes no new layout
        // pass.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        if (this.aspectRatioEnabled != aspectRatioEnabled) {
            this.aspectRatioEnabled = aspectRatioEnabled;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures first so the width obeys the width spec. The height below then replaces
        // the one the height spec allowed, even an EXACTLY height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatioEnabled) {
            int width = getMeasuredWidth();
            // E.g. width 600 and ratio 0.5 give 300; width 100 and 0.333 round to 33.
            setMeasuredDimension(width, Math.round(width * aspectRatio));
        }
    }
}
