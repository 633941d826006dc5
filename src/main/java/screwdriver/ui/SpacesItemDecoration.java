package screwdriver.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid of spanCount columns: space around every cell, the first row included.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpacesItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty();
            return;
        }
        int column = GridSpacing.columnAndSpan(view, position, spanCount)[0];
        GridSpacing.setColumnOffsets(outRect, column, spanCount, space);
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
