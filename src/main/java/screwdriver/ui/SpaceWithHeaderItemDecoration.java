package screwdriver.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Like SpacesItemDecoration for a grid whose item 0 is a full-width header: the header gets no
 * spacing and the cells after it are spaced in spanCount columns.
 */
public class SpaceWithHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpaceWithHeaderItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == 0) {
            outRect.setEmpty();
            return;
        }
        int index = position - 1;
        int[] columnAndSpan = GridSpacing.columnAndSpan(view, index, spanCount);
        if (columnAndSpan[1] >= spanCount) {
            // Another full-width row, such as a loading footer.
            outRect.setEmpty();
            return;
        }
        GridSpacing.setColumnOffsets(outRect, columnAndSpan[0], spanCount, space);
        outRect.top = index < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
