package screwdriver.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the horizontal recipe-follow card list: the first card starts edgeMargin from the
 * left, the others are gap apart, and the last one ends edgeMargin from the right.
 */
public class RecipeFollowGridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int edgeMargin;
    private final int gap;

    public RecipeFollowGridDividerDecoration(int edgeMargin, int gap) {
        this.edgeMargin = edgeMargin;
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = position == 0 ? edgeMargin : gap;
        if (position == state.getItemCount() - 1) {
            outRect.right = edgeMargin;
        }
    }
}
