/*
 * Pages through the store products that match a keyword list. reload resets paging and fetches
 * page 1, and the grid's scroll listener calls loadNext for later pages. Both go through fetch,
 * which allows one request at a time. fetch replaces the adapter's rows for page 1, appends rows
 * for later pages, and works out from the response whether more pages remain. The paging state
 * (keyword, nextPage, loading, lastPage) is updated in handlers that run on the main thread.
 * Failures post SearchNetworkErrorEvent on the default EventBus.
 */
package com.calderex.haemukja.ui.search2;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.BaseProduct;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SearchProductResponse;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity;
import com.calderex.haemukja.ui.search.event.SearchNetworkErrorEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.LoadOnGridScrollListener;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

/**
 * Product tab of the search results: the store products found for the keyword, two to a row. A
 * tap opens the product. The keyword comes from the "keyWord" argument, or later through reload.
 */
public class SearchProductFragment extends Fragment {
    /**
     * Page size asked of the server; whether more pages remain is decided from the server's
     * current and total page counts.
     */
    private static final int REQUEST_ITEM_COUNT = 20;

    @Inject protected HaemukjaApi haemukjaApi;
    @Inject protected Picasso picasso;

    @BindView(R.id.search_product_recyclerview)    RecyclerView searchProductRecyclerview;
    @BindView(R.id.search_product_refresh)         SwipeRefreshLayout searchProductRefresh;
    @BindView(R.id.empty_view)                     TextView emptyView;
    @BindView(R.id.empty_frame)                    FrameLayout emptyFrame;

    protected HaemukjaComponent component;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private ProductListAdapter productListAdapter;

    /**
     * Null until the first reload, which keeps refresh and loadNext idle before then.
     */
    private List<String> keyword;
    private int nextPage = 1;
    /**
     * Set while a request is in flight; fetch ignores calls until a response or an error clears
     * it.
     */
    private boolean loading = false;
    private boolean lastPage = false;

    public static SearchProductFragment newInstance(Bundle arguments) {
        SearchProductFragment fragment = new SearchProductFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        searchProductRefresh.setColorSchemeResources(R.color.refresh_progress);
        // Pull-to-refresh restarts with the current keywords; before any keyword is set, it only
        // stops the spinner.
        searchProductRefresh.setOnRefreshListener(() -> reload(keyword));

        productListAdapter = new ProductListAdapter(getContext(), picasso);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        searchProductRecyclerview.setLayoutManager(layoutManager);
        searchProductRecyclerview.setAdapter(productListAdapter);
        // When the listener asks for more, loadNext fetches the next page, unless no keyword is
        // set yet or the last page has been reached.
        searchProductRecyclerview.addOnScrollListener(new LoadOnGridScrollListener(layoutManager) {
            @Override public void onLoadNext() {
                loadNext();
            }
        });

        // Missing arguments or a blank keyWord leave the list empty until reload is called from
        // outside.
        String argument = getArguments() == null ? null : getArguments().getString("keyWord");
        if (!Strings.isBlank(argument)) {
            reload(Collections.singletonList(argument));
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the pending request, so its callbacks never touch the destroyed views,
        // and loading is reset so a new view can fetch again.
        subscriptions.clear();
        loading = false;
        super.onDestroyView();
    }

    /**
     * Starts again from page 1 for the given keywords; a null keyword list does nothing.
     */
    public void reload(List<String> keyword) {
        if (keyword == null) {
            searchProductRefresh.setRefreshing(false);
            return;
        }
        this.keyword = keyword;
        // Cancels any request still running, so a late reply for old keywords cannot land on the
        // new list. loading must be reset too, or fetch would refuse to start.
        subscriptions.clear();
        loading = false;
        nextPage = 1;
        lastPage = false;
        fetch();
    }

    public void loadNext() {
        if (keyword == null || lastPage) {
            return;
        }
        fetch();
    }

    private void fetch() {
        if (loading) {
            return;
        }
        loading = true;
        // Captured now because nextPage only moves after the reply, and the handler needs to know
        // which page this reply is for.
        final int page = nextPage;
        // Hides the empty message while loading; showEmpty may show it again if page 1 comes back
        // empty.
        if (emptyFrame.getVisibility() == View.VISIBLE) {
            emptyFrame.setVisibility(View.GONE);
        }
        searchProductRefresh.setRefreshing(true);
        // Held in subscriptions so that reload and onDestroyView can cancel it. subscribeOn runs
        // the call on a new thread, and observeOn delivers results to the main thread for the
        // views.
        subscriptions.add(haemukjaApi.getSearchProduct(keyword, page, REQUEST_ITEM_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe((SearchProductResponse response) -> {
                    loading = false;
                    searchProductRefresh.setRefreshing(false);
                    // An unsuccessful result clears loading but leaves nextPage and lastPage as
                    // they were, so the same page is asked for next time.
                    if (!response.getResultData().getSuccess()) {
                        return;
                    }
                    List<BaseProduct> products = response.getBaseproducts() == null
                            ? new ArrayList<>() : response.getBaseproducts();
                    // Page 1 follows a reload, so it replaces the rows and scrolls to the top;
                    // later pages are appended.
                    if (page == 1) {
                        productListAdapter.set(products);
                        searchProductRecyclerview.scrollToPosition(0);
                        if (products.isEmpty()) {
                            showEmpty();
                        }
                    } else {
                        productListAdapter.append(products);
                    }
                    // Paging stops when the server reports the last page or a page comes back
                    // empty. For example, current 3 of total 3 gives lastPage true and nextPage 4,
                    // which loadNext then never requests.
                    lastPage = response.getCurrent_page() >= response.getTotal_page() || products.isEmpty();
                    nextPage = response.getCurrent_page() + 1;
                }, error -> {
                    // Errors also leave the page counters alone, so the same page is tried again,
                    // and the event goes to whatever listens on the default bus.
                    loading = false;
                    error.printStackTrace();
                    searchProductRefresh.setRefreshing(false);
                    EventBus.getDefault().post(new SearchNetworkErrorEvent());
                }));
    }

    private void showEmpty() {
        emptyFrame.setVisibility(View.VISIBLE);
        // The keywords are joined with spaces into the message; for example, [kimchi, soup]
        // becomes "kimchi soup".
        emptyView.setText(String.format(Locale.US, getString(R.string.search_result_empty_message),
                TextUtils.join(" ", keyword)));
    }

    public void scrollTop() {
        searchProductRecyclerview.smoothScrollToPosition(0);
    }

    static class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
        private final Context context;
        private final Picasso picasso;
        private final List<BaseProduct> products = new ArrayList<>();

        ProductListAdapter(Context context, Picasso picasso) {
            this.context = context;
            this.picasso = picasso;
        }

        void set(List<BaseProduct> data) {
            products.clear();
            products.addAll(data);
            notifyDataSetChanged();
        }

        void append(List<BaseProduct> data) {
            int oldCount = products.size();
            products.addAll(data);
            // Only the new range is announced, so rows already shown are not rebound; for example,
            // appending 20 rows to 20 inserts at position 20 with count 20.
            notifyItemRangeInserted(oldCount, data.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.haemukja_store_home_list_baseproduct, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindTo(products.get(position));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView productImage;
            final TextView productName;
            final TextView productDescription;
            final TextView productPrice;
            final TextView productDiscountPrice;
            final TextView productDiscountPercent;
            final ImageView labelSoldout;

            ViewHolder(View itemView) {
                super(itemView);
                productImage = itemView.findViewById(R.id.product_image);
                productName = itemView.findViewById(R.id.product_name);
                productDescription = itemView.findViewById(R.id.product_description);
                productPrice = itemView.findViewById(R.id.product_price);
                productDiscountPrice = itemView.findViewById(R.id.product_discount_price);
                productDiscountPercent = itemView.findViewById(R.id.product_discount_percent);
                labelSoldout = itemView.findViewById(R.id.label_soldout);
            }

            void bindTo(BaseProduct product) {
                // The thumbnail is preferred, and the full image is used only when the thumbnail
                // is null or empty.
                String image = !TextUtils.isEmpty(product.getThumb_image()) ? product.getThumb_image() : product.getImage();
                // An empty path becomes null, which Picasso treats as no image and answers with
                // the placeholder, whereas an empty string would make load throw.
                picasso.load(TextUtils.isEmpty(image) ? null : image)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.img_list_square)
                        .into(productImage);
                productName.setText(product.getName());
                productDescription.setText(product.getDescription());

                // A zero rate hides the percent label; any other rate, such as 15, shows as "15%".
                if (product.getDiscount_rate() != 0) {
                    productDiscountPercent.setVisibility(View.VISIBLE);
                    productDiscountPercent.setText(product.getDiscount_rate() + "%");
                } else {
                    productDiscountPercent.setVisibility(View.GONE);
                }
                // The list price is struck through and shown only when it differs from the sale
                // price.
                productPrice.setText(NumberFormat.getInstance().format(product.getPrice()));
                // OR-ing the flag on every bind keeps it set once added, so recycled rows always
                // draw this price struck through.
                productPrice.setPaintFlags(productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // For example, 12000 against a 9000 sale price shows both prices, while 9000
                // against 9000 hides this one.
                productPrice.setVisibility(product.getPrice() == product.getDiscount_price() ? View.GONE : View.VISIBLE);
                // NumberFormat.getInstance() groups digits by the device's default locale, for
                // example 12,000 in English, and the currency unit string follows.
                productDiscountPrice.setText(NumberFormat.getInstance().format(product.getDiscount_price())
                        + context.getString(R.string.MONETARY_UNIT));
                // The sold-out label shows when getSale() is false. INVISIBLE rather than GONE
                // keeps its space, so the row's layout stays the same either way.
                labelSoldout.setVisibility(product.getSale() ? View.INVISIBLE : View.VISIBLE);

                itemView.setOnClickListener(v -> {
                    TrackerUtil.clickTrackEvent(context, "search", "product", product.getName(), product.getId());
                    HaemukjaStoreProductDetailActivity.start(context, product.getId(), false);
                });
            }
        }
    }
}
