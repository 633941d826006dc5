package screwdriver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.apmem.tools.layouts.FlowLayout;

/**
 * FlowLayout that can be limited to a number of lines: children that would start a line past the
 * limit are not shown and take no space. Meant for the horizontal orientation.
 */
public class ExtendFlowLayout extends FlowLayout {
    /**
     * No limit until setMaxLine is called.
     */
    private int maxLine = Integer.MAX_VALUE;

    /**
     * Index of the first child past the last allowed line, or the child count when all fit.
     */
    private int firstHiddenChild = Integer.MAX_VALUE;

    public ExtendFlowLayout(Context context) {
        super(context);
    }

    public ExtendFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 1 keeps a single line, e.g. as many avatars as fit in one row.
     */
    public void setMaxLine(int maxLine) {
        // Values below 1 become 1.
        this.maxLine = Math.max(1, maxLine);
        requestLayout();
    }

    /**
     * Lets FlowLayout place all children, then finds where line maxLine ends: a child whose top is
     * at or below the bottom of the line so far starts a new line. The height is cut to the lines
     * kept unless it is fixed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int line = 0;
        int lineBottom = Integer.MIN_VALUE;
        int contentBottom = getPaddingTop();
        // Reset on every measure, so onLayout hides nothing when all children fit.
        firstHiddenChild = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) child.getLayoutParams();
            // The y that FlowLayout stored in the params during super.onMeasure, so this scan must
            // come after it.
            int top = params.getY();
            int bottom = top + params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
            if (top >= lineBottom) {
                line++;
                if (line > maxLine) {
                    // This child and every later one are hidden, visible or not.
                    firstHiddenChild = i;
                    break;
                }
            }
            lineBottom = Math.max(lineBottom, bottom);
            contentBottom = Math.max(contentBottom, bottom);
        }

        // The height is changed only when children were cut; an EXACTLY height is kept.
        if (firstHiddenChild < getChildCount() && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // contentBottom starts at the top padding, so with nothing kept only the padding
            // remains.
            int height = Math.max(contentBottom + getPaddingBottom(), getSuggestedMinimumHeight());
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = firstHiddenChild; i < getChildCount(); i++) {
            // Zero bounds: the hidden children draw nothing and receive no touches, yet stay in
            // the hierarchy.
            getChildAt(i).layout(0, 0, 0, 0);
        }
    }
}
