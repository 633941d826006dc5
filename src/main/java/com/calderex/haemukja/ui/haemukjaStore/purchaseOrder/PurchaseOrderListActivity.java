/*
 * Shows the user's order history filtered by status and period, and keeps it in step with the
 * detail screen. onCreate reads the starting filter from the intent and wires a presenter and a
 * list adapter that share the presenter's loaded result, then asks for the first list. The
 * adapter's header spinners report new filters back, and these reload the list. Tapping a row
 * opens the detail screen for a result, and the order it hands back replaces that row in place.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;

import org.parceler.Parcels;

import screwdriver.util.TrackerUtil;

/**
 * Order history: a filter header with period and status spinners, then one row per order. A row
 * opens the order's detail, whose changes (cancel, confirm, new address) come back into that row.
 */
public class PurchaseOrderListActivity extends HaemukjaActivity implements PurchaseOrderListView,
        PurchaseOrderListAdapter.OnOrderDetailClick, PurchaseOrderListAdapter.OnSpinnerClick {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.btn_cart)
    ImageView btnCart;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.cart_count)
    TextView cartCount;

    /**
     * Request code for the detail screen; onActivityResult acts only on answers that carry it.
     */
    private static final int REQUEST_ORDER_DETAIL = 1;

    private PurchaseOrderListView.Presenter presenter;
    private PurchaseOrderListAdapter purchaseOrderListAdapter;

    /**
     * The current filter. It starts from the intent extras, which are null if the caller gave
     * none, and each changed spinner pair replaces it.
     */
    private String status;
    private String period;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component.inject(this);
        setContentView(R.layout.activity_purchase_order_list);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

        status = getIntent().getStringExtra("status");
        period = getIntent().getStringExtra("period");

        presenter = new PurchaseOrderListView.Presenter(haemukjaApi);
        presenter.takeView(this);

        btnBack.setOnClickListener(v -> onBackPressed());
        btnCart.setOnClickListener(v -> {
            TrackerUtil.clickTrackEvent(this, "cart click", "orderlist", "");
            HaemukjaStoreCartActivity.start(this);
        });
        // The retry lambda reads status and period when tapped, so it reloads whichever filter was
        // chosen last.
        loadingView.setOnRetryListener(() -> presenter.getPurchaseOrderList(status, period));

        ArrayAdapter<CharSequence> dateArrayAdapter = ArrayAdapter.createFromResource(this, R.array.periodComboxText, R.layout.store_order_spinner_item);
        dateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ArrayAdapter<CharSequence> deliveryTypeArrayAdapter = ArrayAdapter.createFromResource(this, R.array.orderTypeText, R.layout.store_order_spinner_item);
        deliveryTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The adapter reads the loaded orders through the presenter and is given the two spinner
        // adapters and the starting filter codes.
        purchaseOrderListAdapter = new PurchaseOrderListAdapter(this, presenter, picasso, dateArrayAdapter, deliveryTypeArrayAdapter, status, period);
        purchaseOrderListAdapter.setOnOrderDetailClick(this);
        purchaseOrderListAdapter.setOnSpinnerClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(purchaseOrderListAdapter);

        // First load; until its answer calls setPurchaseOrderList, the list holds no orders.
        presenter.getPurchaseOrderList(status, period);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the cart count catches up after a visit to the
        // cart.
        presenter.getCartCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The right-hand animations mirror the left-hand ones used on opening.
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    /**
     * status is an order status code ("" for every status) and period a period code, as the
     * order dashboard passes them.
     */
    public static void start(Context context, String status, String period) {
        Intent intent = new Intent(context, PurchaseOrderListActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("period", period);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The detail screen hands back the order as it now stands with the row's adapter
        // position; the header row makes the order index one less.
        if (requestCode == REQUEST_ORDER_DETAIL && data != null && presenter.resultPurchaseOrderList != null) {
            PurchaseOrderInfo result = Parcels.unwrap(data.getParcelableExtra("purchaseOrderInfo"));
            int position = data.getIntExtra("position", 0);
            // With three orders, positions 1 to 3 are accepted: position 2 replaces orders[1] and
            // redraws adapter row 2. Position 0, which is the header or a missing extra's default,
            // is ignored.
            if (result != null && position > 0 && position <= presenter.resultPurchaseOrderList.orders.size()) {
                presenter.resultPurchaseOrderList.orders.set(position - 1, result);
                purchaseOrderListAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onDetailClick(int position, PurchaseOrderInfo orderList) {
        TrackerUtil.clickTrackEvent(this, "order list", "order detail", "", orderList.id);
        // The row position travels to the detail screen so that it can be handed back with the
        // changed order.
        PurchaseOrderListDetailActivity.startForResult(this, orderList, REQUEST_ORDER_DETAIL, position);
    }

    /**
     * The spinners report their pair on every selection, including the first layout of the
     * header; only a changed pair is loaded again.
     */
    @Override
    public void onPeriodAndTypeClick(String orderStatus, String period) {
        if (TextUtils.equals(orderStatus, status) && TextUtils.equals(period, this.period)) {
            return;
        }
        // The new pair is stored before the request, so a later retry uses it.
        status = orderStatus;
        this.period = period;
        presenter.getPurchaseOrderList(status, period);
    }

    @Override
    public void setPurchaseOrderList() {
        // The adapter redraws from presenter.resultPurchaseOrderList, which has just been
        // replaced.
        purchaseOrderListAdapter.set();
    }

    @Override
    public void setCartCount(int count) {
        // A count of 0 hides the badge; the text is still set, so it is current when the badge
        // shows again.
        if (count == 0) {
            cartCount.setVisibility(View.GONE);
        } else {
            cartCount.setVisibility(View.VISIBLE);
        }
        cartCount.setText(String.valueOf(count));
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
    public void showError() {
        // Puts the loading view into its retry state, whose listener reloads the current filter.
        loadingView.showRetry();
    }
}
