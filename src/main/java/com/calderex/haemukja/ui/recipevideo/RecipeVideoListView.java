/*
 * Hosts a vertical RecyclerView listing a recipe's directions and reports taps back as item
 * indexes. The constructor injects the shared Picasso and creates the adapter. onFinishInflate
 * then inflates the inner layout, binds the recycler, and wires the adapter, divider, layout
 * manager and a scroll listener that tracks the vertical offset for Scrollable. Callers push data
 * with setAdapter and receive taps through setItemListener.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Direction;
import com.calderex.haemukja.ui.Scrollable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.DividerItemDecoration;
import screwdriver.ui.LoadOnScrollListener;

public class RecipeVideoListView extends FrameLayout implements Scrollable {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    LinearLayoutManager recyclerLayoutManager;
    RecipeIndexListAdapter recyclerAdapter;

    /**
     * Running sum of vertical scroll deltas, reset to 0 whenever the first row is visible; exposed
     * through getScrollOffsetY.
     */
    int scrollOffsetY;

    @Inject
    Picasso picasso;

    ItemListener itemListener;
    public RecipeVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection is skipped in the layout editor, which leaves picasso null there.
        if(!isInEditMode()) {
            Injector.obtain(context.getApplicationContext(), HaemukjaComponent.class).inject(this);
        }

        // Created here rather than in onFinishInflate so that setAdapter works before inflation
        // finishes; data given early is shown once the recycler is attached.
        recyclerAdapter = new RecipeIndexListAdapter();
    }

    public void setAdapter(List<Direction> data) {
        recyclerAdapter.set(data);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inner layout is added as a child of this view, and ButterKnife can only find the
        // recycler after it exists.
        inflate(getContext(), R.layout.recipe_video_index_list_view, this);
        ButterKnife.bind(this);

        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getDrawable(getContext(), R.drawable.list_view_divider)));

        recyclerLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(recyclerLayoutManager);

        scrollOffsetY = 0;
        recyclerView.addOnScrollListener(new LoadOnScrollListener(recyclerLayoutManager) {
            @Override
            public void onLoadNext() {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: scrolling down 120 and then up 40 leaves 80; once row 0 shows again the
                // sum goes back to 0, so drift from partial scrolls does not build up.
                scrollOffsetY += dy;

                if(recyclerLayoutManager.findFirstVisibleItemPosition() == 0) {
                    scrollOffsetY = 0;
                }
            }
        });
    }

    @Override
    public int getScrollOffsetY() {
        return scrollOffsetY;
    }

    public interface ItemListener {
        void onClick(int seek);
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    class RecipeIndexListAdapter extends RecyclerView.Adapter<RecipeIndexListAdapter.ViewHolder> {

        private final List<Direction> items;

        public RecipeIndexListAdapter() {
            this.items = new ArrayList<>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecipeVideoIndexListItemView view = (RecipeVideoIndexListItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_video_index_item_view, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindTo(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the whole list and redraws every row; a null list would throw in addAll.
         */
        public void set(List<Direction> data) {
            items.clear();
            items.addAll(data);

            notifyDataSetChanged();
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            private final RecipeVideoIndexListItemView itemView;
            /**
             * Adapter position of the bound direction, read by the click listener so that a
             * recycled row reports its current index and not the one it was created for.
             */
            private int index;

            public ViewHolder(RecipeVideoIndexListItemView itemView) {
                super(itemView);
                this.itemView = itemView;

                // The listener field is read at tap time, so setting it after rows exist still
                // takes effect.
                this.itemView.setOnClickListener(v -> {
                    itemListener.onClick(index);
                });
            }

            public void bindTo(Direction direction, int i) {
                this.index = i;
                itemView.bindTo(direction, i, picasso);
            }
        }
    }
}
