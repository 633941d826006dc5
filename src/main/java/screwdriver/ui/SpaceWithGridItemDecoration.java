package screwdriver.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a GridLayoutManager list that mixes full-width rows (headers, wide cards) with
 * cells: full-width rows get none, cells are spaced evenly in the manager's columns.
 */
public class SpaceWithGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    /**
     * spaceResId is a dimension resource, e.g. R.dimen.recipe_list_item_space.
     */
    public SpaceWithGridItemDecoration(Context context, int spaceResId) {
        this.space = context.getResources().getDimensionPixelSize(spaceResId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = GridSpacing.spanCount(parent, 1);
        int[] columnAndSpan = GridSpacing.columnAndSpan(view, Math.max(position, 0), spanCount);
        if (position == RecyclerView.NO_POSITION || columnAndSpan[1] >= spanCount) {
            outRect.setEmpty();
            return;
        }
        GridSpacing.setColumnOffsets(outRect, columnAndSpan[0], spanCount, space);
        outRect.top = 0;
        outRect.bottom = space;
    }
}
