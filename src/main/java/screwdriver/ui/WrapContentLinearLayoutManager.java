package screwdriver.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a wrap_content list inside a scroll view, such as the comments under a
 * post. The list takes the height of all its items through the RecyclerView's automatic
 * measuring, which LinearLayoutManager keeps on even after setAutoMeasureEnabled(false).
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
