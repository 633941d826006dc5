/*
 * Shows recipes or scraps in a two-column grid whose first row is a full-width header with the
 * total count. It also has empty, loading and refresh states driven by RecipeListPresenter. The
 * presenter calls setRecipes for the first page and appendRecipes for later ones. The adapter
 * keeps a dummy Recipe at position 0 for the header, so adapter position p holds recipe p - 1.
 * Scroll-to-end events, retry taps and item taps go to listeners the host must set, and the
 * injected Picasso is passed to each RecipeItemView.
 */
package com.calderex.haemukja.ui.recipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.ui.ActivityLink;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Scrollable;
import com.calderex.haemukja.ui.user.RecipeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.LoadOnGridScrollListener;
import screwdriver.ui.SpaceWithHeaderItemDecoration;
import screwdriver.util.Strings;

public class RecipeListView extends FrameLayout implements Scrollable {

    /**
     * View types. Because only position 0 is the header, TYPE_HEADER is also compared directly
     * with adapter positions.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    @BindView(R.id.user_recipe_empty_view)
    LinearLayout recipeEmptyView;

    @BindView(R.id.user_scrap_empty_view)
    LinearLayout scrapEmptyView;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.recipes_loading)
    LoadingView loadingView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Inject
    Picasso picasso;

    @BindView(R.id.recipeEmptyText)
    TextView recipeEmptyText;

    @BindView(R.id.scrapEmptyText)
    TextView scrapEmptyText;

    RecipeListAdapter recyclerAdapter;
    GridLayoutManager recyclerLayoutManager;

    OnLoadNextListener onLoadNextListener;
    LoadingView.OnRetryListener onRetryListener;
    ItemListener itemListener;
    int scrollOffsetY;
    /**
     * Shown by the header row. Only setRecipes, through setTotalCount, changes it here.
     */
    int totalCount = 0;
    RecipeType recipeType;

    RecipeListPresenter presenter;

    public interface OnLoadNextListener {
        void onLoadNext();
    }

    public interface ItemListener {
        void onClick(int position);
    }

    public RecipeListView(final Context context, final AttributeSet attributes) {
        super(context, attributes);

        // Skipped in layout-editor previews, where picasso therefore stays null.
        if (!isInEditMode()) {
            Injector.obtain(context.getApplicationContext(), HaemukjaComponent.class).inject(this);
        }

        // Created before inflation so that onFinishInflate can attach it to the RecyclerView.
        recyclerAdapter = new RecipeListAdapter();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the list layout into this FrameLayout before ButterKnife looks for the child
        // views inside it.
        inflate(getContext(), R.layout.recipe_list_view, this);
        ButterKnife.bind(this);
        scrollOffsetY = 0;

        refreshLayout.setColorSchemeResources(R.color.refresh_progress);
        // The swipe gesture is disabled, so the spinner appears only when showRefreshing is called
        // for later pages.
        refreshLayout.setEnabled(false);
        // Forwards retry taps. onRetryListener must be set before the retry state can be tapped.
        loadingView.setOnRetryListener(() -> onRetryListener.onRetry());

        recyclerView.setAdapter(recyclerAdapter);
        recyclerLayoutManager = new GridLayoutManager(getContext(), 2);
        // Position 0 spans both columns so the header fills a whole row, and every recipe takes
        // one column.
        recyclerLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return recyclerLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        recyclerView.addItemDecoration(new SpaceWithHeaderItemDecoration(getResources().getDimensionPixelSize(R.dimen.recipe_list_item_space), 2));
        recyclerView.setLayoutManager(recyclerLayoutManager);
        recyclerView.addOnScrollListener(new LoadOnGridScrollListener(recyclerLayoutManager) {
            @Override
            public void onLoadNext() {
                // Forwards to the host, so onLoadNextListener must be set before the list can
                // scroll.
                onLoadNextListener.onLoadNext();
            }
        });
    }

    public void showRefreshing() {
        // Posted to the layout so the spinner is switched on later on the UI thread, not in the
        // middle of the current call.
        refreshLayout.post(() -> refreshLayout.setRefreshing(true));
    }

    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPresenter(RecipeListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The empty views are hidden only for a non-empty list, so an empty list keeps whatever state
     * the show-empty calls set. recipeType is stored before the adapter is notified so that the
     * header picks the matching count string.
     */
    public void setRecipes(int totalCount, List<Recipe> recipes, RecipeType type) {
        this.recipeType = type;
        if (!recipes.isEmpty()) {
            recipeEmptyView.setVisibility(View.GONE);
            scrapEmptyView.setVisibility(View.GONE);
        }
        recyclerAdapter.set(recipes);
        setTotalCount(totalCount);
    }

    public void appendRecipes(List<Recipe> recipes) {
        recyclerAdapter.append(recipes);
    }

    public void openRecipeDetail(String linkType, int recipeId, String recipeTitle) {
        // The link type is upper-cased with Locale.US to name an ActivityLink.LinkType constant,
        // so video_recipe becomes VIDEO_RECIPE. valueOf throws IllegalArgumentException for a name
        // with no matching constant.
        ActivityLink.moveTo(getContext(), ActivityLink.LinkType.valueOf(linkType.toUpperCase(Locale.US)), recipeId, recipeTitle);
    }

    public void showRecipeEmptyView(boolean isMe) {
        if (isMe) {
            recipeEmptyText.setText(getResources().getString(R.string.user_recipe_empty));
        } else {
            recipeEmptyText.setText(getResources().getString(R.string.other_user_recipe_empty));
        }
        recipeEmptyView.setVisibility(View.VISIBLE);
        // Also clears the grid and sets the count to 0. The presenter then calls setRecipes again
        // with the response's total.
        setRecipes(0, new ArrayList<>(), RecipeType.RECIPE);
    }

    public void showScrapEmptyView(boolean isMe) {
        if (isMe) {
            scrapEmptyText.setText(getResources().getString(R.string.user_scrap_empty));
        } else {
            scrapEmptyText.setText(getResources().getString(R.string.other_user_scrap_empty));
        }
        scrapEmptyView.setVisibility(View.VISIBLE);
        setRecipes(0, new ArrayList<>(), RecipeType.SCRAP);
    }

    public void showLoading() {
        loadingView.show();
    }

    public void hideLoading() {
        loadingView.hide();
    }

    public void showLoadingRetry() {
        loadingView.showRetry();
    }

    @Override
    public int getScrollOffsetY() {
        return scrollOffsetY;
    }

    public void setOnLoadNextListener(OnLoadNextListener onLoadNextListener) {
        this.onLoadNextListener = onLoadNextListener;
    }

    public void setOnRetryListener(LoadingView.OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    class RecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<Recipe> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int position) {
            // The int argument is the value from getItemViewType, not a position, so comparing it
            // with TYPE_HEADER selects the header layout.
            if (position == TYPE_HEADER) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_header_view, parent, false);
                return new HeaderViewHolder(view);
            } else {
                RecipeItemView view = (RecipeItemView) LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_item_view, parent, false);
                return new ViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Position 0 is the header slot, bound with the total count instead of the dummy
            // Recipe stored there.
            if (position == TYPE_HEADER) {
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.bindTo(totalCount, position);
            } else {
                ((ViewHolder) holder).bindTo(items.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void set(List<Recipe> recipes) {
            items.clear();
            // An empty list gets no header entry, so the grid shows nothing. For three recipes,
            // items holds four entries: the dummy at 0 and the recipes at 1 to 3.
            if (recipes.size() > 0) {
                // placeholder entry occupying the header row
                items.add(new Recipe());
            }
            items.addAll(recipes);
            notifyDataSetChanged();
        }

        public void append(List<Recipe> recipes) {
            // New recipes go after the existing ones, and only the inserted range is reported, so
            // cells already on screen are not rebound.
            int start = items.size();
            items.addAll(recipes);
            notifyItemRangeInserted(start, recipes.size());
        }

        @Override
        public int getItemViewType(int position) {
            if (position == TYPE_HEADER) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {

            private final RecipeItemView itemView;
            private int index;

            public ViewHolder(final RecipeItemView itemView) {
                super(itemView);
                this.itemView = itemView;
                // Adapter positions include the header row, so subtracting 1 gives the recipe
                // index: tapping position 3 reports 2. itemListener must be set before any tap.
                this.itemView.setOnClickListener(v -> itemListener.onClick(index - 1));
            }

            public void bindTo(final Recipe itemData, int index) {
                // Stored so the click listener can read the position at tap time.
                this.index = index;
                itemView.bindTo(itemData, picasso);
            }
        }

        public final class HeaderViewHolder extends RecyclerView.ViewHolder {
            TextView resultCountView;

            public HeaderViewHolder(LinearLayout itemView) {
                super(itemView);
                resultCountView = (TextView) itemView.findViewById(R.id.result_count);
            }

            public void bindTo(int totalCount, int position) {
                // The count string is interpreted as HTML. If recipeType is neither value, the
                // text is left unchanged.
                if (recipeType == RecipeType.RECIPE) {
                    resultCountView.setText(Strings.fromHtml(getResources().getString(R.string.search_result_recipe_count, totalCount)));
                } else if (recipeType == RecipeType.SCRAP) {
                    resultCountView.setText(Strings.fromHtml(getResources().getString(R.string.search_result_scrap_count, totalCount)));
                }
            }
        }
    }
}
