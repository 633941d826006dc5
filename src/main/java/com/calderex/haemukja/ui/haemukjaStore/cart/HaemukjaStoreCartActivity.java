/*
 * Shows the store cart screen and forwards user actions to the presenter, which calls back the
 * view methods here on the main thread. onCreate wires the buttons and pull-to-refresh, sets up
 * the list and asks the presenter to load the cart. setCart then puts a header entry (adapterType
 * 0) at the front of the presenter's shared carts list and a summary entry (adapterType 2) at the
 * end before building the adapter, so adapter positions count those two entries. Ordering first
 * runs a server price check, then opens the order screen for a result. A result without a cancel
 * flag closes this screen too and passes the result back to whoever started it.
 */
package com.calderex.haemukja.ui.haemukjaStore.cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaCartResultData;
import com.calderex.haemukja.data.api.HaemukjaStorePriceVerificationBody;
import com.calderex.haemukja.data.event.CartAddEvent;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderActivity;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HaemukjaStoreCartActivity extends HaemukjaActivity implements HaemukjaStoreCartView {
    /**
     * Created in onCreate and paired with dropView in onDestroy; its carts list is the same list
     * the adapter renders.
     */
    private HaemukjaStoreCartView.Presenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_order)
    TextView btnOrder;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.btn_recommend)
    TextView btnRecommend;

    @BindView(R.id.cart_refresh)
    SwipeRefreshLayout cartRefresh;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Built only in setCart when the cart is non-empty, and rebuilt on every successful reload;
     * the order button and the delete, price and count callbacks all go through it.
     */
    private HaemukjaStoreCartListAdapter haemukjaStoreCartListAdapter;

    /**
     * Request code for the order screen; onActivityResult reacts only to results carrying this
     * code.
     */
    private static final int REQUEST_ALL_DESTROY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built below, which reads haemukjaApi; setCart also
        // reads picasso.
        component.inject(this);

        setContentView(R.layout.activity_haemukja_store_cart);
        // Binding needs the content view set just above, and must come before any listener is
        // attached to the bound fields.
        ButterKnife.bind(this);

        btnOrder.setOnClickListener(view -> {
            HaemukjaStorePriceVerificationBody body = haemukjaStoreCartListAdapter.getSelectProducts();
            // Only products selected in the adapter are sent for price verification; an empty
            // selection shows a toast and makes no request.
            if(!body.products.isEmpty()) presenter.isValiation(body);
            else Toast.makeText(this, "주문 가능한 상품이 없습니다.", Toast.LENGTH_SHORT).show();
        });

        cartRefresh.setColorSchemeResources(R.color.refresh_progress);
        cartRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the whole cart; on success setCart replaces the adapter instead of
                // updating it.
                presenter.getCartList();
            }
        });

        btnRecommend.setOnClickListener(view -> {

        });

        btnBack.setOnClickListener(view -> {
            onBackPressed();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new CustomRecyclerDecoration(getResources().getDimensionPixelSize(R.dimen.haemukja_store_cart_item_bottom_margin)));
        presenter = new HaemukjaStoreCartView.Presenter(haemukjaApi);
        // The view must be attached before getCartList, because its callbacks and showRefreshing
        // go through view.
        presenter.takeView(this);
        presenter.getCartList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView(this);
    }

    public static void start(Context context) {
        final Intent intent = new Intent(context, HaemukjaStoreCartActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(final Activity activity, final int requestCode) {
        final Intent intent = new Intent(activity, HaemukjaStoreCartActivity.class);
        // The request code is kept as an extra so onActivityResult can return it as this screen's
        // own result code.
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // callCancel defaults to false, so an order result carrying data but no flag also closes
        // the cart.
        if(requestCode == REQUEST_ALL_DESTROY && data != null) {
            boolean callCancel = data.getBooleanExtra("callCancel", false);
            if(!callCancel) {
                Intent intent = new Intent();
                intent.putExtra("callCancel", callCancel);
                // Uses the stored request code as the result code; when the screen was opened with
                // start() there is no extra, so -1 (Activity.RESULT_OK) is returned.
                setResult(getIntent().getIntExtra("requestCode", -1), intent);
                finish();
            }
        }
    }

    @Override
    public void setCart() {
        // An empty server list skips the adapter setup and shows the empty view instead.
        if(presenter.carts.size() != 0) {
            btnOrder.setVisibility(View.VISIBLE);
            // 리스트 맨 앞과 맨 뒤에 머리/합계 항목을 추가한다
            HaemukjaCartResultData.HaemukjaBaseCartInfo fBase = new HaemukjaCartResultData.HaemukjaBaseCartInfo();
            fBase.adapterType = 0;
            presenter.carts.add(0, fBase);
            HaemukjaCartResultData.HaemukjaBaseCartInfo lBase = new HaemukjaCartResultData.HaemukjaBaseCartInfo();
            lBase.adapterType = 2;
            // Example: 3 cart entries from the server become 5, with the summary at index 4;
            // updateCartCount refreshes that last index.
            presenter.carts.add(presenter.carts.size(), lBase);
            haemukjaStoreCartListAdapter = new HaemukjaStoreCartListAdapter(this, presenter, picasso);
            haemukjaStoreCartListAdapter.setOnClickListener(new HaemukjaStoreCartListAdapter.OnClickListener()
            {
                @Override
                public void delProduct(int cartId, int productId) {
                    // Collects the ids of non-necessary items of the same product so they can be
                    // deleted together with cartId.
                    List<Integer> multiCart = new ArrayList<>();
                    // One-element arrays let the lambdas below increment counters, since lambdas
                    // may only capture effectively final locals.
                    int[] necessaryNum = new int[1];
                    necessaryNum[0] = 0;
                    int[] optionNum = new int[1];
                    optionNum[0] = 0;
                    // fromIterable runs synchronously here with no scheduler, so both counters are
                    // final before the check below; only adapterType 1 entries hold items.
                    Observable.fromIterable(presenter.carts)
                            .filter(cart -> cart.adapterType == 1)
                            .subscribe(cart -> {
                                Observable.fromIterable(cart.carts)
                                        .filter(item -> item.baseproduct.id == productId)
                                        .subscribe(item -> {
                                            // An item counts as necessary or optional by its first
                                            // option only, so each matching item needs at least
                                            // one option.
                                            if(item.baseproductOptions.get(0).necessary) {
                                                necessaryNum[0]++;
                                            } else {
                                                optionNum[0]++;
                                                multiCart.add(item.id);
                                            }
                                        }, e -> e.printStackTrace());
                            }, e -> e.printStackTrace());

                    // 필수 옵션이 하나뿐이고 추가 옵션이 있으면 추가 옵션도 함께 삭제한다
                    if(necessaryNum[0] == 1 && optionNum[0] > 0){
                        // Example: a product with one necessary item and optional items 11 and 12
                        // sends [11, 12, cartId] in one request; with two necessary items, or no
                        // optional ones, only cartId is deleted.
                        multiCart.add(cartId);
                        presenter.deleteMultiCart(multiCart);
                    } else {
                        presenter.deleteCart(cartId);
                    }
                }
            });
            // Change animations are then turned off, so count updates redraw rows in place.
            recyclerView.setAdapter(haemukjaStoreCartListAdapter);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setVisibility(View.VISIBLE);
        } else
            emptyView();
    }

    @Override
    public void deleteCart(int cartId, int totalCnt) {
        // The adapter removes the entry by the id the server returned, and the server's new total
        // is posted as a CartAddEvent.
        haemukjaStoreCartListAdapter.deleteCart(cartId);
        EventBus.getDefault().post(new CartAddEvent(totalCnt));
    }

    @Override
    public void deleteMultiCart(List<Integer> carts, int totalCnt) {
        haemukjaStoreCartListAdapter.deleteMultiCart(carts);
        EventBus.getDefault().post(new CartAddEvent(totalCnt));
    }

    @Override
    public void emptyView() {
        btnOrder.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPriceVerification(boolean value, String message) {
        if(value) {
            // The products are read from the adapter when the verification response arrives, not
            // when the button was pressed.
            HaemukjaStoreOrderActivity.startForResult(this, haemukjaStoreCartListAdapter.getOrderProducts(), REQUEST_ALL_DESTROY);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateCartCount(int cart) {
        // Both the edited row and the last (summary) row are redrawn, since calcCharge has just
        // changed the totals.
        haemukjaStoreCartListAdapter.notifyItemChanged(cart);
        haemukjaStoreCartListAdapter.notifyItemChanged(presenter.carts.size()-1);
    }

    @Override
    public void showRefreshing() {
        // The change is posted to the view's queue; the null check covers a runnable that runs
        // after the binding's unbind has cleared the field.
        cartRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (cartRefresh != null) {
                    cartRefresh.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void hideRefreshing() {
        cartRefresh.post(new Runnable() {
            @Override
            public void run() {
                if (cartRefresh != null) {
                    cartRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 카트 리스트 사이의 아이템 사이 마진을 주기 위해 구현된 ItemDecoration
     */
    public class CustomRecyclerDecoration extends RecyclerView.ItemDecoration {
        /**
         * Bottom margin in pixels, read from a dimension resource in onCreate.
         */
        private final int divHeight;

        public CustomRecyclerDecoration(int divHeight) {
            this.divHeight = divHeight;
        }

        @Override
        public void getItemOffsets(
                Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            super.getItemOffsets(outRect, view, parent, state);
            // Position 0, the header entry, gets no margin; every other row gets divHeight below
            // it.
            if(parent.getChildLayoutPosition(view) != 0)
                outRect.bottom = divHeight;
        }
    }
}
