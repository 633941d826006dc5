package screwdriver.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for a list whose size is wrap_content, such as a horizontal strip of cards
 * inside a row of another list. The list takes the size of its laid-out items through the
 * RecyclerView's automatic measuring, which LinearLayoutManager always keeps on.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
