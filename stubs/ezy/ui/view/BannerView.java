// Stand-in for ezy BannerView: a pager of banner slides, built by a ViewFactory, that rolls on a timer.
package ezy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerView<T> extends FrameLayout {

    /** Builds the view of one slide. */
    public interface ViewFactory<T> {
        View create(T item, int position, ViewGroup container);
    }

    private static final long INTERVAL_MILLIS = 5000L;

    private final ViewPager pager;
    private final List<T> dataList = new ArrayList<>();
    private ViewFactory<T> factory;
    private boolean started;

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            int count = dataList.size();
            if (count > 1) {
                int next = (pager.getCurrentItem() + 1) % count;
                pager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        // This stub ignores attrs. The library reads its own XML attributes from them, such as the
        // roll interval and indicator options; here the interval is always the fixed
        // INTERVAL_MILLIS.
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return factory == null ? 0 : dataList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = factory.create(dataList.get(position), position, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewFactory(ViewFactory<T> factory) {
        this.factory = factory;
        refresh();
    }

    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        refresh();
    }

    /** Starts rolling to the next slide every few seconds while the view is attached. */
    public void start() {
        started = true;
        removeCallbacks(roll);
        postDelayed(roll, INTERVAL_MILLIS);
    }

    private void refresh() {
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(roll);
            postDelayed(roll, INTERVAL_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
