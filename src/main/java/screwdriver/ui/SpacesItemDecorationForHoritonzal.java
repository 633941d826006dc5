package screwdriver.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: space before the first item and after every item.
 */
public class SpacesItemDecorationForHoritonzal extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecorationForHoritonzal(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = position == 0 ? space : 0;
        outRect.right = space;
    }
}
