package com.calderex.haemukja;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import screwdriver.ui.LoadOnGridScrollListener;
import screwdriver.ui.LoadOnScrollListener;

/** The paging scroll listeners ask for the next page near the end of a list, and once until it arrives. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoadOnScrollListenerTest {
    private static final int ROW = 50;
    /**
     * The exact 500 px height keeps ten 50 px rows on screen, which the visible-position
     * assertions rely on.
     */
    private static final int HEIGHT = 500;

    /** Rows of 50 px in a 500 px high list, so ten rows show at a time. */
    private static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = new View(parent.getContext());
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW));
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private static RecyclerView list(LinearLayoutManager layoutManager, Rows rows) {
        // The list is measured and laid out by hand, so the visible positions are known without
        // running the looper.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(rows);
        activity.setContentView(list);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, HEIGHT);
    }

    @Test
    public void listAsksOnceNearTheEndAndAgainAfterTheNextPage() {
        int[] asked = new int[1];
        Rows rows = new Rows(40);
        LinearLayoutManager layoutManager = new LinearLayoutManager(Robolectric.buildActivity(Activity.class).get());
        RecyclerView list = list(layoutManager, rows);
        list.addOnScrollListener(new LoadOnScrollListener(layoutManager) {
            @Override
            public void onLoadNext() {
                asked[0]++;
            }
        });

        // rows 24-33 show: more than five rows are left below
        list.scrollBy(0, 24 * ROW);
        // 24 × 50 = 1200 px scrolled, so the first visible row is 24 and the last is 24 + 10 − 1 =
        // 33. Six rows remain below it, up to index 39.
        assertEquals(33, layoutManager.findLastVisibleItemPosition());
        assertEquals(0, asked[0]);
        // row 34 shows, five rows before the last: the next page is asked for, once
        list.scrollBy(0, ROW);
        assertEquals(1, asked[0]);
        // Scrolling across the threshold again, down, up and down, does not ask a second time
        // while the page is still outstanding.
        list.scrollBy(0, ROW);
        list.scrollBy(0, -ROW);
        list.scrollBy(0, ROW);
        assertEquals(1, asked[0]);

        // the next page arrives: scrolling near its end asks again
        rows.count = 60;
        // The insert is announced and the list laid out again, so the layout manager sees 60 items
        // before the next scroll.
        rows.notifyItemRangeInserted(40, 20);
        layout(list);
        list.scrollBy(0, ROW);
        // Row 36 is now last, with 23 rows below, so nothing is asked yet.
        assertEquals(1, asked[0]);
        // The last visible row becomes 54, five before the last index 59: the same distance as row
        // 34 of 40.
        list.scrollBy(0, 18 * ROW);
        assertEquals(2, asked[0]);
    }

    @Test
    public void gridCountsTheDistanceToTheEndInRows() {
        int[] asked = new int[1];
        // Two columns, so each 50 px row holds two items and 60 items make 30 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(Robolectric.buildActivity(Activity.class).get(), 2);
        RecyclerView list = list(layoutManager, new Rows(60));
        list.addOnScrollListener(new LoadOnGridScrollListener(layoutManager) {
            @Override
            public void onLoadNext() {
                asked[0]++;
            }
        });

        // rows 16-25 (items 32-51) show: four rows are left below
        list.scrollBy(0, 16 * ROW);
        // 16 × 50 = 800 px gives rows 16–25, items 32–51. Rows 26–29 (eight items) remain below.
        assertEquals(51, layoutManager.findLastVisibleItemPosition());
        assertEquals(0, asked[0]);
        // row 26 shows, three rows (six items) before the last
        list.scrollBy(0, ROW);
        // Six items remain below item 53. That is more than five items but only three rows, so the
        // ask shows the distance is counted in rows.
        assertEquals(53, layoutManager.findLastVisibleItemPosition());
        assertEquals(1, asked[0]);
        list.scrollBy(0, ROW);
        assertEquals(1, asked[0]);
    }
}
