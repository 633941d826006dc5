/*
 * Shows one store category as a two-column product grid that is filled page by page through the
 * presenter. onActivityCreated injects dependencies, reads the "category" argument, picks the
 * company info, creates the presenter, then asks for the cart count and page 1. When page 1
 * arrives the presenter calls set(), which builds the adapter, grid layout, span lookup, item
 * decoration and scroll listener; later pages arrive through appendItem(). The span lookup and the
 * decoration both read presenter.resultDataHome.products, so their results follow whatever that
 * list holds at layout time. Benefit reloads arrive on the default EventBus, and the cart count is
 * sent out on it.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.util.Util;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.CommerceCategories;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.BenefitReloadEvent;
import com.calderex.haemukja.data.event.CartAddEvent;
import com.calderex.haemukja.ui.LoadingView;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.ui.PreCachingGridLayoutManager;

public class HaemukjaStoreHomeTabFragment extends Fragment implements HaemukjaStoreHomeTabView{

    private HaemukjaStoreHomeTabAdapter haemukjaStoreHomeAdapter;
    private PreCachingGridLayoutManager gridLayoutManager;

    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_pageTop)
    ImageView btnPageTop;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Inject
    protected HaemukjaApi haemukjaApi;
    @Inject
    protected Picasso picasso;
    @Inject
    protected HaemukjaAuth haemukjaAuth;

    /**
     * Category whose products are loaded. It starts as the argument's category id and changes when
     * a child category is clicked; refresh, reload and loadNext all use it.
     */
    private int categoryId = 0;
    /**
     * Selected child position handed to the adapter in set(); it is reset to 0 in
     * onActivityCreated and updated by child clicks.
     */
    private int categorySelectPosition = 0;

    private RecyclerView.ItemDecoration itemDecoration;

    protected HaemukjaComponent component;
    private HaemukjaStoreHomeTabView.Presenter presenter;

    /**
     * Registered in onActivityCreated and unregistered in onDestroyView; while registered, onEvent
     * receives BenefitReloadEvent.
     */
    private EventBus bus = EventBus.getDefault();
    /**
     * Set by setCompanyInfo and passed to the adapter in set(); it stays null when no stored entry
     * has both ceo and tel.
     */
    private Commerce companyInfo;
    private CommerceCategories category;

    public static HaemukjaStoreHomeTabFragment newInstance(Bundle args) {
        HaemukjaStoreHomeTabFragment fragment = new HaemukjaStoreHomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_haemukja_store, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must come before the presenter is built, because the presenter receives the
        // haemukjaApi field, which holds no value until inject runs.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);

        super.onActivityCreated(savedInstanceState);
        bus.register(this);
        refreshLayout.setColorSchemeResources(R.color.refresh_progress);
        // Pull-to-refresh asks for page 1 of the current category; the presenter ignores the
        // request while another load is running.
        refreshLayout.setOnRefreshListener(() -> {
            presenter.reload(categoryId);
        });

        btnPageTop.setOnClickListener(view -> {
            recyclerView.smoothScrollToPosition(0);
        });


        setCompanyInfo(Commerce.loadInfoFromPreference(getContext()));
        // newInstance must be given a Bundle holding a CommerceCategories under "category", since
        // category.id is read a few lines below.
        category = getArguments().getParcelable("category");
        presenter = new HaemukjaStoreHomeTabView.Presenter(haemukjaApi);
        // The view is attached before any request starts, because every response callback calls
        // back into this fragment.
        presenter.takeView(this);
        categoryId = category.id;
        categorySelectPosition = 0;
        presenter.getCartCount();
        presenter.reload(categoryId);

    }

    /**
     * Keeps the last entry whose ceo and tel are both non-empty. With no scheduler, fromIterable
     * emits synchronously, so companyInfo is final before the method returns. For example, with [A
     * without tel, B complete, C complete], companyInfo ends up as C. If nothing matches, the
     * earlier value stays.
     */
    public void setCompanyInfo(List<Commerce> info){
        Observable.fromIterable(info)
                .filter(commerce -> {
                    if(!TextUtils.isEmpty(commerce.ceo) && !TextUtils.isEmpty(commerce.tel)){
                        return true;
                    }else{
                        return false;
                    }
                })
                .subscribe(commerce -> {companyInfo=commerce;},error->{error.printStackTrace();});


    }

    @Override
    public void showRefreshing() {
        // The post defers setRefreshing to the layout's message queue. When the runnable runs, it
        // reads the field again and skips the call if the view binding's unbind has cleared it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroyView() {
        // Undoes the registration and the view attachment from onActivityCreated, so a view
        // created later can register again.
        bus.unregister(this);
        presenter.dropView(this);
        super.onDestroyView();
    }
    /**
     * EventBus finds this handler by its onEvent name and parameter type. It asks the presenter
     * for the order summary, whose result returns through reloadBenefit.
     */
    public void onEvent(BenefitReloadEvent event){
        if(event!=null){
            presenter.getBenefit();
        }
    }
    @Override
    public void reloadBenefit(ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary summary) {
        User userTemp = User.loadInfoFromPreference(getContext());
        if(userTemp!=null){
            userTemp.points = summary.userPoint;
            userTemp.couponsCount = summary.couponsCount;
            User.saveInfoToPreference(userTemp,getActivity());
            haemukjaStoreHomeAdapter.notifyItemChanged(0);
        }

    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }
    @Override
    public void set() {
        // The presenter calls set() each time page 1 arrives, including on refresh and on
        // child-category clicks. Each call builds a new adapter and passes the current
        // categorySelectPosition, so the clicked child stays selected.
        haemukjaStoreHomeAdapter = new HaemukjaStoreHomeTabAdapter(presenter,getActivity(),picasso,companyInfo,getActivity(),category.children,category.image,categorySelectPosition);
        haemukjaStoreHomeAdapter.setOnCategoryChildClickListener(new HaemukjaStoreHomeTabAdapter.OnCategoryChildClickListener() {
            @Override
            public void onCategoryClick(int id,int position) {
                categoryId = id;
                categorySelectPosition = position;
                presenter.reload(categoryId);
            }
        });
        recyclerView.setAdapter(haemukjaStoreHomeAdapter);

        gridLayoutManager = new PreCachingGridLayoutManager(getActivity(),2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Example: for products [header, A, B, card_group, C, footer] of size 6, positions 0, 3
        // and 5 get 2 spans and positions 1, 2 and 4 get 1 span. The grid may ask about a position
        // the list lacks; get then throws, and the catch gives full width.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header, card groups and the last item span the full width
                try{
                    if(position != 0
                            && !presenter.resultDataHome.products.get(position).linkType.equals("card_group")
                            && position<presenter.resultDataHome.products.size()-1){
                        return 1;
                    }else{
                        return gridLayoutManager.getSpanCount();
                    }
                }catch (IndexOutOfBoundsException execption){
                    execption.printStackTrace();
                    return gridLayoutManager.getSpanCount();
                }

            }
        });
        // Arguments are 15dp for the screen-edge side, 5dp toward the neighbouring column and 30dp
        // above each half-width item.
        itemDecoration = new GridDividerDecoration(
                Util.dpToPx(15),
                Util.dpToPx(5),
                Util.dpToPx(30)
        );
        // set() runs on every page-1 load; this check stops the decoration from being added more
        // than once.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Near the end of the list this asks for the next page of the current category; the
        // presenter ignores it while loading or after the last page.
        recyclerView.addOnScrollListener(new LoadOnGridScrollListener(gridLayoutManager) {
            @Override
            public void onLoadNext() {
                presenter.loadNext(categoryId);
            }
        });
    }

    @Override
    public void appendItem(int storeProductListSize) {
        // New items start at the old list size. The count passed is the number added.
        haemukjaStoreHomeAdapter.notifyItemRangeInserted(
                storeProductListSize,
                presenter.resultDataHome.products.size() - storeProductListSize
        );
    }

    @Override
    public void setCartCount(int count) {
        EventBus.getDefault().post(new CartAddEvent(count));
    }

    public void showCheckCommerceInfo() {

    }

    public void showReload() {

    }

    /**
     * On every scroll this toggles the page-top button and checks whether the end of the list is
     * near.
     */
    public abstract class LoadOnGridScrollListener extends RecyclerView.OnScrollListener {
        private final GridLayoutManager layoutManager;

        public LoadOnGridScrollListener(GridLayoutManager gridLayoutManager) {
            layoutManager = gridLayoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            // The page-top button appears once the vertical scroll offset reaches 2000 pixels and
            // hides again below that.
            if (recyclerView.computeVerticalScrollOffset() >= 2000) {
                btnPageTop.setVisibility(View.VISIBLE);
            } else {
                btnPageTop.setVisibility(View.GONE);
            }

            // Subtracting 2 starts loading when the visible range reaches within two items of the
            // end. Example: 22 items, first visible 14, 6 visible gives 20 >= 20, so onLoadNext
            // fires.
            totalItemCount -= 2;

            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                onLoadNext();
            }
        }
        public abstract void onLoadNext();
    }
    /**
     * Gives each half-width grid item a larger margin on its screen-edge side, a smaller one
     * toward its neighbour, and a top margin. Position 0 and the last position get no offsets, and
     * neither does position 1 when it is a card group.
     */
    public class GridDividerDecoration extends RecyclerView.ItemDecoration {

        private int edge;
        private int betweenMargin;
        private int top;
        public GridDividerDecoration(int edge,int betweenMargin, int top) {
            this.edge = edge;
            this.betweenMargin = betweenMargin;
            this.top = top;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Column parity flips depending on whether a card group occupies position 1
            if(presenter.resultDataHome.products.size() > 1
                    && presenter.resultDataHome.products.get(1).linkType.equals("card_group")){
                // Position 1 is a full-width card group, so grid items start at 2; even positions
                // fall in the left column and get the edge margin on the left.
                if (position != 0 && 1 != position && position != presenter.resultDataHome.products.size() - 1) {
                    if (position % 2 == 0) {
                        outRect.left = edge;
                        outRect.right = betweenMargin;
                    } else {
                        outRect.right = edge;
                        outRect.left = betweenMargin;
                    }
                    outRect.top = top;
                }
            }else{
                // Grid items start at 1, so odd positions fall in the left column and get the edge
                // margin on the left, which is the reverse of the branch above.
                if (position != 0 && position != presenter.resultDataHome.products.size() - 1) {
                    if (position % 2 == 0) {
                        outRect.right = edge;
                        outRect.left = betweenMargin;
                    } else {
                        outRect.left = edge;
                        outRect.right = betweenMargin;
                    }
                    outRect.top = top;
                }
            }

        }
    }
}
