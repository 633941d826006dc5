package screwdriver.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of the given width between the cells of a GridLayoutManager list, so the list background
 * shows as divider lines; no gap on the outer edges, and full-width rows (headers) get none.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int divider;

    public GridDividerDecoration(int divider) {
        this.divider = divider;
    }

    /**
     * Each cell gives up part of the gap on each side so cells keep equal widths, e.g. 2 columns
     * and 4px give right 2 to the first column and left 2 to the second.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no GridLayoutManager there is one column, so items get only the bottom gap.
        int spanCount = GridSpacing.spanCount(parent, 1);
        // Math.max keeps the modulo valid for NO_POSITION; that result is thrown away just below.
        int[] columnAndSpan = GridSpacing.columnAndSpan(view, Math.max(position, 0), spanCount);
        // An item spanning all columns, such as a header, gets no gap.
        if (position == RecyclerView.NO_POSITION || columnAndSpan[1] >= spanCount) {
            outRect.setEmpty();
            return;
        }
        int column = columnAndSpan[0];
        outRect.left = column * divider / spanCount;
        // E.g. 3 columns and 4px: left/right 0/3, 1/2, 2/0, so both inner gaps are 4px.
        outRect.right = divider - (column + 1) * divider / spanCount;
        outRect.top = 0;
        // Every row gets the bottom gap, the last one included.
        outRect.bottom = divider;
    }
}
