package screwdriver.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that lays out items beyond the visible area, so images of the next rows are
 * already loading when they scroll in.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {
    private int extraLayoutSpace = 0;

    public PreCachingLayoutManager(Context context) {
        super(context);
    }

    /**
     * Extra pixels laid out before and after the visible area; 0 or less keeps the default.
     */
    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        if (this.extraLayoutSpace > 0) {
            extraLayoutSpace[0] = this.extraLayoutSpace;
            extraLayoutSpace[1] = this.extraLayoutSpace;
        } else {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        }
    }
}
