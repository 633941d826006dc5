/*
 * Three listeners keep two fields current: a page change sets currentPage directly, an adapter
 * swap moves the data observer through watchAdapter, and a data change rereads count and current
 * item in readPager. readPager requests a new layout only when the page count changes, since only
 * the count changes the measured width; every call redraws. onMeasure sizes the view to fit the
 * dots plus padding, and onDraw centres them in the content area. Until setupWithViewPager is
 * called pageCount stays zero, so nothing is drawn.
 */
package screwdriver.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots, one per page of a ViewPager, with the current page's dot filled dark. Nothing is
 * drawn for fewer than two pages.
 */
public class DotsPageIndicator extends View {
    private static final int SELECTED_COLOR = Color.parseColor("#555555");
    private static final int UNSELECTED_COLOR = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotSize;
    private final int dotGap;

    private ViewPager viewPager;
    private PagerAdapter adapter;
    /**
     * Kept apart from the adapter so readPager can tell whether the count changed and a relayout
     * is needed.
     */
    private int pageCount;
    private int currentPage;

    /**
     * The same listener objects are added and later removed, which is why they are fields and not
     * made per call.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
        }
    };

    /**
     * Registered on whichever adapter is current, so notifyDataSetChanged on it reaches readPager.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            readPager();
        }
    };

    public DotsPageIndicator(Context context) {
        this(context, null);
    }

    public DotsPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 6dp converted to pixels, e.g. density 2.0 gives 12px dots and 12px gaps.
        dotSize = Math.round(6 * density);
        dotGap = Math.round(6 * density);
    }

    /**
     * Follows the pager's pages and its adapter from now on; calling it again, for example when a
     * list row is bound to new data, moves the indicator to the given pager.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Detaching from the old pager first stops it from updating this view once the indicator
        // follows another pager.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.addOnAdapterChangeListener(adapterChangeListener);
        // Also unregisters the observer from the previous adapter, and reads a count of zero when
        // the new pager has no adapter yet.
        watchAdapter(viewPager.getAdapter());
    }

    private void watchAdapter(PagerAdapter newAdapter) {
        // The old adapter is unregistered before the field is overwritten; afterwards there would
        // be no reference left to unregister it with.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        readPager();
    }

    private void readPager() {
        int count = adapter != null ? adapter.getCount() : 0;
        // The current item is read from the pager rather than kept from onPageSelected, so a data
        // change that moves the current item is picked up.
        int current = viewPager != null ? viewPager.getCurrentItem() : 0;
        if (count != pageCount) {
            pageCount = count;
            requestLayout();
        }
        currentPage = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // e.g. 3 pages with 12px dots and gaps give 3*12 + 2*12 = 60px; zero pages give 0 instead
        // of a negative gap term.
        int dotsWidth = pageCount > 0 ? pageCount * dotSize + (pageCount - 1) * dotGap : 0;
        int width = dotsWidth + getPaddingLeft() + getPaddingRight();
        int height = dotSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most constraint from the parent override the computed
        // size.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount < 2) {
            return;
        }
        int dotsWidth = pageCount * dotSize + (pageCount - 1) * dotGap;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // x starts at the first dot's centre, e.g. content width 100 and dots width 60 put it 20 +
        // 6 = 26px past the left padding.
        float x = getPaddingLeft() + (contentWidth - dotsWidth) / 2f + dotSize / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = dotSize / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            // Steps one dot plus one gap to the next centre.
            x += dotSize + dotGap;
        }
    }
}
