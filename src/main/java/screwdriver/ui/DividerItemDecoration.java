/*
 * getItemOffsets reserves room after each item, as tall or as wide as the drawable's intrinsic
 * size, and onDraw paints the divider into that room for each attached child. Both skip the same
 * items through isLast, so the space and the drawing stay in step. The only state is the
 * orientation and drawable fixed at construction.
 */
package screwdriver.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable between the items of a linear list: under each item of a vertical
 * list, right of each item of a horizontal one, the last item excepted. A null drawable draws
 * nothing.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Drawable divider;

    /**
     * orientation is LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0).
     */
    public DividerItemDecoration(int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Cleared first, so the early return below leaves zero offsets on every side.
        outRect.setEmpty();
        if (divider == null || isLast(view, parent, state)) {
            return;
        }
        // Any value other than VERTICAL, including an invalid one, is treated as horizontal here
        // and in onDraw.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = divider.getIntrinsicHeight();
        } else {
            outRect.right = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        // Only attached children are visited, so dividers are drawn just for items currently laid
        // out.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation makes the divider follow a translated item, e.g. one being
            // animated; rounding keeps the bounds on whole pixels.
            int translationX = Math.round(child.getTranslationX());
            int translationY = Math.round(child.getTranslationY());
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin, e.g. bottom 200, margin 8
                // and translation 0 give top 208, and with intrinsic height 2 it covers 208 to 210
                // across the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin + translationY;
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + translationX;
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position (NO_POSITION) counts as last too, so it gets neither
        // space nor a divider; the last item is judged by the state's item count.
        int position = parent.getChildAdapterPosition(view);
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }
}
