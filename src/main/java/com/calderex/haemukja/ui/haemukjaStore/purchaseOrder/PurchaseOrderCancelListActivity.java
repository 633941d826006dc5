/*
 * Lets the user pick which products of one order to cancel and how many of each, then sends a
 * cancel request through the presenter. Three parallel lists hold each product, its chosen count
 * and its checked state, and the row listeners write into them by index. The cancel button builds
 * a body from the checked rows and the chosen reason and asks for confirmation. Only after
 * confirmation does the presenter send it; its success callback returns the new order to the
 * caller and closes the screen.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaProductResponse;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.data.api.RequestRefundBody;
import com.calderex.haemukja.data.api.ResultPurchaseOrderProduct;
import com.calderex.haemukja.data.api.purchaseOrderCancelBody;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import screwdriver.util.StoreOrderStatusUtil;

/**
 * Lists the cancellable products of one order, each checked and at its full count, with the cancel
 * reason below. The request names the checked products with the counts chosen here, and the
 * order as it stands afterwards goes back to the detail screen.
 */
public class PurchaseOrderCancelListActivity extends HaemukjaActivity implements PurchaseOrderCancelListView {
    @BindView(R.id.product_list)
    LinearLayout productList;
    @BindView(R.id.spinner_cancel_reason)
    Spinner spinnerCancelReason;
    @BindView(R.id.edit_cancel_reason)
    EditText editCancelReason;
    @BindView(R.id.btn_cancel_order)
    TextView btnCancelOrder;
    @BindView(R.id.btn_previous)
    TextView btnPrevious;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * takeView in onCreate and dropView in onDestroy bracket the presenter's use of this activity.
     */
    private PurchaseOrderCancelListView.Presenter presenter;
    private PurchaseOrderInfo purchaseOrderInfo;
    /**
     * Holds the latest dialog so its own buttons can dismiss it.
     */
    private AlertDialog orderConfirmDialog;

    /**
     * Cancellable products with the count and checked state chosen for each, in list order.
     */
    private final List<ResultPurchaseOrderProduct> cancelAbleProducts = new ArrayList<>();
    /**
     * Same index as cancelAbleProducts; a row's listeners change only their own entry.
     */
    private final List<Integer> cancelCounts = new ArrayList<>();
    private final List<Boolean> cancelChecked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_cancel_list);
        ButterKnife.bind(this);
        // Starts in the idle state: the cancel button enabled and the loading view hidden.
        hideLoading();

        presenter = new PurchaseOrderCancelListView.Presenter(haemukjaApi);
        presenter.takeView(this);

        btnBack.setOnClickListener(v -> onBackPressed());
        btnPrevious.setOnClickListener(v -> onBackPressed());

        // Read under the same key that startForResult writes.
        purchaseOrderInfo = Parcels.unwrap(getIntent().getParcelableExtra("purchaseOrderInfo"));

        ArrayAdapter<CharSequence> cancelReasonText = ArrayAdapter.createFromResource(this, R.array.cancelReasonComboxText, R.layout.store_order_spinner_item);
        cancelReasonText.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCancelReason.setAdapter(cancelReasonText);

        // Products whose cancelAble flag is false never enter the lists, so they get no row and
        // cannot be sent.
        for (ResultPurchaseOrderProduct orderProduct : purchaseOrderInfo.orderProducts) {
            if (orderProduct.cancelAble) {
                cancelAbleProducts.add(orderProduct);
                cancelCounts.add(orderProduct.count);
                cancelChecked.add(true);
            }
        }
        showProducts();

        btnCancelOrder.setOnClickListener(v -> {
            purchaseOrderCancelBody cancelBody = getSelectedCancelProduct();
            // With every row unchecked no request is built; a toast asks the user to check the
            // products.
            if (cancelBody.order_products.isEmpty()) {
                Toast.makeText(this, "취소 신청할 상품을 확인해주세요", Toast.LENGTH_SHORT).show();
                return;
            }
            // The reason code is looked up from the spinner's displayed text, while the free-text
            // reason goes in separately.
            cancelBody.cancel_reason_code = StoreOrderStatusUtil.getCancelCodeFromMsg(this, spinnerCancelReason.getSelectedItem().toString());
            cancelBody.cancel_reason = editCancelReason.getText().toString();
            showOrderConfirmDialog(cancelBody);
        });
    }

    private void showProducts() {
        // Clearing first keeps a rebuild from adding duplicate rows.
        productList.removeAllViews();
        for (int i = 0; i < cancelAbleProducts.size(); i++) {
            // Copied to a final local so the row's listeners can capture it.
            final int index = i;
            ResultPurchaseOrderProduct orderProduct = cancelAbleProducts.get(i);
            View row = LayoutInflater.from(this).inflate(R.layout.purchase_order_refund_list_item, productList, false);

            ImageView productImg = row.findViewById(R.id.product_img);
            ImageView selectProductImg = row.findViewById(R.id.select_product_img);
            ImageView icnReply = row.findViewById(R.id.icn_reply);
            TextView count = row.findViewById(R.id.count);
            TextView price = row.findViewById(R.id.product_total_discount_price);
            TextView optionList = row.findViewById(R.id.product_option_list);
            CheckBox checkBox = row.findViewById(R.id.checkBox);

            // As in the order detail, the last option decides whether the row shows as a main
            // product or an add-on.
            boolean necessary = true;
            // Example: options [necessary, not necessary] leave necessary false, so the row gets
            // the add-on look. With no options it stays true.
            for (HaemukjaProductResponse.Options option : orderProduct.orderProductOptions) {
                necessary = option.necessary;
            }
            productImg.setVisibility(necessary ? View.VISIBLE : View.GONE);
            selectProductImg.setVisibility(necessary ? View.GONE : View.VISIBLE);
            icnReply.setVisibility(necessary ? View.GONE : View.VISIBLE);
            // The image goes into whichever of the two image views was made visible.
            picasso.load(orderProduct.product.imageFile).fit().centerCrop().into(necessary ? productImg : selectProductImg);

            ((TextView) row.findViewById(R.id.product_name)).setText(orderProduct.product.name);
            ((TextView) row.findViewById(R.id.product_delivery_status)).setText(StoreOrderStatusUtil.getMessage(this, orderProduct.orderStatus));

            showCountAndPrice(orderProduct, cancelCounts.get(index), count, price, optionList);

            row.findViewById(R.id.btn_option_minus).setOnClickListener(v -> {
                // Never goes below 1; unchecking the row is the way to leave a product out.
                if (cancelCounts.get(index) > 1) {
                    cancelCounts.set(index, cancelCounts.get(index) - 1);
                    showCountAndPrice(orderProduct, cancelCounts.get(index), count, price, optionList);
                }
            });
            // At most the ordered count can be cancelled.
            row.findViewById(R.id.btn_option_plus).setOnClickListener(v -> {
                if (cancelCounts.get(index) < orderProduct.count) {
                    cancelCounts.set(index, cancelCounts.get(index) + 1);
                    showCountAndPrice(orderProduct, cancelCounts.get(index), count, price, optionList);
                }
            });

            // Set before the listener is attached, so the initial value triggers no callback.
            checkBox.setChecked(cancelChecked.get(index));
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> cancelChecked.set(index, isChecked));

            productList.addView(row);
        }
    }

    /**
     * Price of the chosen count: the unit discount price plus each option's add price, times the
     * count.
     */
    private void showCountAndPrice(ResultPurchaseOrderProduct orderProduct, int cancelCount, TextView count, TextView price, TextView optionList) {
        // Example: discountPrice 5000, count 2 and one option with addPrice 1000 give 10000 + 2000
        // = 12000, shown as "12,000" plus the currency string.
        int total = orderProduct.discountPrice * cancelCount;
        StringBuilder options = new StringBuilder();
        for (HaemukjaProductResponse.Options option : orderProduct.orderProductOptions) {
            if (options.length() > 0) {
                options.append(",\n");
            }
            // Each option line shows the chosen cancel count, so it changes with the minus and
            // plus buttons.
            options.append(String.format("%s : %s / %d개", option.optionType, option.name, cancelCount));
            total += option.addPrice * cancelCount;
        }
        count.setText(String.valueOf(cancelCount));
        optionList.setText(options);
        price.setText(NumberFormat.getInstance().format(total) + getString(R.string.MONETARY_UNIT));
    }

    /**
     * Only checked rows are sent, each with its chosen count. Example: rows checked, unchecked,
     * checked give two entries.
     */
    private purchaseOrderCancelBody getSelectedCancelProduct() {
        purchaseOrderCancelBody cancelBody = new purchaseOrderCancelBody();
        cancelBody.order_id = purchaseOrderInfo.id;
        for (int i = 0; i < cancelAbleProducts.size(); i++) {
            if (cancelChecked.get(i)) {
                RequestRefundBody.OrderProducts orderProducts = new RequestRefundBody.OrderProducts();
                orderProducts.order_product_id = cancelAbleProducts.get(i).id;
                orderProducts.count = cancelCounts.get(i);
                cancelBody.order_products.add(orderProducts);
            }
        }
        return cancelBody;
    }

    /**
     * Builds a new dialog on each tap and replaces the field, so the buttons dismiss the one that
     * is showing.
     */
    private void showOrderConfirmDialog(purchaseOrderCancelBody cancelBody) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View confirmDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_purchase_order_confirm, null);

        ((TextView) confirmDialogView.findViewById(R.id.text_title)).setText("주문취소를 진행하시겠습니까?");
        confirmDialogView.findViewById(R.id.btn_yes).setOnClickListener(view -> {
            // The dialog closes before the request goes out, so the loading view is not hidden
            // behind it.
            orderConfirmDialog.dismiss();
            presenter.sendCancelOrders(cancelBody);
        });
        confirmDialogView.findViewById(R.id.btn_no).setOnClickListener(view -> orderConfirmDialog.dismiss());

        builder.setView(confirmDialogView);
        orderConfirmDialog = builder.create();
        orderConfirmDialog.show();
    }

    /**
     * The request code is also put in the extras because success reads it back from there.
     */
    public static void startForResult(PurchaseOrderListDetailActivity activity, PurchaseOrderInfo purchaseOrderInfo, int requestCode) {
        Intent intent = new Intent(activity, PurchaseOrderCancelListActivity.class);
        intent.putExtra("purchaseOrderInfo", Parcels.wrap(purchaseOrderInfo));
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The detail screen reads the updated order under "resultStatusPurchaseOrderCancel".
     */
    @Override
    public void success(PurchaseOrderInfo purchaseOrderInfo) {
        Intent intent = new Intent();
        intent.putExtra("resultStatusPurchaseOrderCancel", Parcels.wrap(purchaseOrderInfo));
        // The result code is the request code from the extras, or 0 if none was given.
        setResult(getIntent().getIntExtra("requestCode", 0), intent);

        finish();
        // Plays the slide animation for this close transition.
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    @Override
    public void showLoading() {
        // Disables the cancel button while loading so it cannot be tapped again until hideLoading
        // runs.
        btnCancelOrder.setEnabled(false);
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        btnCancelOrder.setEnabled(true);
        loadingView.hide();
    }

    @Override
    protected void onDestroy() {
        // Drops the view before the activity is torn down.
        presenter.dropView(this);
        super.onDestroy();
    }
}
