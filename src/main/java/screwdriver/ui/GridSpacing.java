package screwdriver.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared arithmetic of the grid spacing decorations.
 */
final class GridSpacing {

    private GridSpacing() {
    }

    /**
     * Column of the item and its span size, read from the GridLayoutManager when there is one;
     * otherwise the column is index modulo spanCount and the span size 1.
     */
    static int[] columnAndSpan(View view, int index, int spanCount) {
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // A span index of -1 means the item has not been laid out yet, so the index is used
            // instead.
            if (params.getSpanIndex() >= 0) {
                return new int[]{params.getSpanIndex(), params.getSpanSize()};
            }
        }
        // E.g. index 5 in 2 columns is column 1; spanCount must be at least 1.
        return new int[]{index % spanCount, 1};
    }

    static int spanCount(RecyclerView parent, int fallback) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // fallback applies to any other layout manager and to none.
        return layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : fallback;
    }

    /**
     * Sets left and right so that the outer edges and every gap between columns are space wide
     * and all cells keep the same width; e.g. 2 columns and 12px give 12/6 and 6/12.
     */
    static void setColumnOffsets(Rect outRect, int column, int spanCount, int space) {
        // E.g. 3 columns and 12px: 12/4, 8/8, 4/12, so each gap is 4+8=12.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
    }
}
