package screwdriver.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * LoadOnScrollListener for a grid: the distance to the end is counted in rows, so the threshold is
 * multiplied by the span count given at construction.
 */
public abstract class LoadOnGridScrollListener extends LoadOnScrollListener {
    private static final int VISIBLE_ROW_THRESHOLD = 3;

    public LoadOnGridScrollListener(GridLayoutManager layoutManager) {
        // E.g. 3 rows of 2 columns ask 6 items early. The span count is read once here, so a later
        // setSpanCount is not followed.
        super(layoutManager, VISIBLE_ROW_THRESHOLD * layoutManager.getSpanCount());
    }
}
