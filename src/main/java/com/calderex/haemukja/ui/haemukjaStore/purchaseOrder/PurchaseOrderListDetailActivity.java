/*
 * Shows the detail screen for one store purchase order: price summary, delivery details, payment
 * method, and one inflated row per ordered product, with actions to cancel, return, change the
 * address, track a parcel or confirm a purchase. The order either arrives parceled in the intent
 * or, when an "orderId" extra is present, is requested through the Presenter and delivered to
 * setOrderDetail. initControl fills the order-level fields, and showOrderInfo rebuilds the product
 * rows plus purchaseOrderProductRefund, refundAbleList and cancelAbleList, which then set the
 * submit button's label and visibility. Results from the cancel, return and address screens come
 * back through onActivityResult, and dismiss hands the possibly updated order back to the caller.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.CommerceDelivery;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.data.api.ResultPurchaseOrderProduct;
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderConfirm;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.WebActivity;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import screwdriver.util.StoreOrderStatusUtil;
import screwdriver.util.TrackerUtil;

public class PurchaseOrderListDetailActivity extends HaemukjaActivity implements PurchaseOrderListDetailView {
    @BindView(R.id.product_list)
    LinearLayout productList;
    @BindView(R.id.btn_drop)
    ToggleButton btnDrop;
    @BindView(R.id.btn_apply_benefit_layout_drop)
    ToggleButton btnApplyBenefitLayoutDrop;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.text_payment_price)
    TextView textPaymentPrice;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    @BindView(R.id.text_order_id)
    TextView textOrderId;
    @BindView(R.id.text_paid_at)
    TextView textPaidAt;
    @BindView(R.id.text_products_price)
    TextView textProductsPrice;
    @BindView(R.id.text_delivery_fee)
    TextView textDeliveryFee;
    @BindView(R.id.text_accumulate_points)
    TextView textAccumulatePoints;
    @BindView(R.id.text_total_price)
    TextView textTotalPrice;
    @BindView(R.id.text_products_benefit_price)
    TextView textProductsBenefitPrice;
    @BindView(R.id.text_products_point_price)
    TextView textProductsPointPrice;
    @BindView(R.id.text_total_apply_benefit_price)
    TextView textTotalApplyBenefitPrice;
    @BindView(R.id.total_price_order_layout)
    ConstraintLayout totalPriceOrderLayout;
    @BindView(R.id.text_products_price_title)
    TextView textProductsPriceTitle;
    @BindView(R.id.text_delivery_fee_title)
    TextView textDeliveryFeeTitle;
    @BindView(R.id.text_products_benefit_price_title)
    TextView textProductsBenefitPriceTitle;
    @BindView(R.id.text_products_point_price_title)
    TextView textProductsPointPriceTitle;
    @BindView(R.id.total_apply_benefit_layout)
    ConstraintLayout totalApplyBenefitLayout;
    @BindView(R.id.view_tooltip)
    View viewTooltip;
    @BindView(R.id.view_tooltip_text)
    TextView viewTooltipText;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_cart)
    ImageView btnCart;
    @BindView(R.id.cart_count)
    TextView cartCount;
    @BindView(R.id.text_recipient)
    TextView textRecipient;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_shipment_message)
    TextView textShipmentMessage;
    @BindView(R.id.text_pay_method)
    TextView textPayMethod;
    @BindView(R.id.cancel_title_top_line)
    ConstraintLayout cancelTitleTopLine;
    @BindView(R.id.cancel_reason_view)
    View cancelReasonView;
    @BindView(R.id.textView84)
    TextView cancelTitle1;
    @BindView(R.id.cancel_reason_code)
    TextView cancelReasonCode;
    @BindView(R.id.cancel_reason_text)
    TextView cancelReasonText;
    @BindView(R.id.btn_address_modify)
    TextView btnAddressModify;

    /**
     * Request codes for the child screens, matched in onActivityResult; they are distinct so each
     * result reaches exactly one branch.
     */
    private static final int REQUEST_CANCEL = 1;
    private static final int REQUEST_REFUND = 2;
    private static final int REQUEST_MODIFY_ADDRESS = 3;

    /**
     * The order being shown; replaced by the cancel and address results and by a fetched order,
     * changed in place by successOrderConfirm, and returned to the caller by dismiss.
     */
    private PurchaseOrderInfo purchaseOrderInfo;
    /**
     * Kept in a field so the dialog's "no" button and successOrderConfirm can close it; it is only
     * assigned once showOrderConfirmDialog has run.
     */
    private AlertDialog orderConfirmDialog;
    private Presenter presenter;
    /**
     * Products whose status is "shipping" or "shipped", rebuilt by showOrderInfo; when it is
     * non-empty the submit button opens the return screen with these products, otherwise it opens
     * the cancel screen.
     */
    private List<ResultPurchaseOrderProduct> purchaseOrderProductRefund = new ArrayList<>();
    /**
     * One flag per product row, in row order, cleared and refilled by showOrderInfo; isRefundAble
     * and isCancelAble reduce these lists to "any entry is true".
     */
    private List<Boolean> refundAbleList = new ArrayList<>();
    private List<Boolean> cancelAbleList = new ArrayList<>();
    /**
     * Loaded from preferences in onCreate and read only by setDeliveryCompanyInfo.
     */
    private ArrayList<Commerce> commerces;
    /**
     * Maps a delivery company to a tracking URL prefix; the parcel's delivery number is appended
     * to the prefix when tracking is opened.
     */
    private Map<String, String> deliveryUrlMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_list_detail);
        ButterKnife.bind(this);
        // The presenter is created and the view attached before any request is made; onDestroy
        // detaches it again.
        presenter = new Presenter(haemukjaApi);
        presenter.takeView(this);
        commerces = Commerce.loadInfoFromPreference(this);
        // Filled once here; the tracking buttons read the map later, when they are clicked.
        setDeliveryCompanyInfo();
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);
        btnCart.setOnClickListener(v -> {
            TrackerUtil.clickTrackEvent(this, "cart click", "orderdetail", "");
            HaemukjaStoreCartActivity.start(this);
        });

        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // Unwrapped even when only "orderId" was passed; in that case the fetched order replaces
        // it in setOrderDetail.
        purchaseOrderInfo = Parcels.unwrap(getIntent().getParcelableExtra("purchaseOrderInfo"));
        btnDrop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showPaymentPrice(View.VISIBLE);
            } else {
                showPaymentPrice(View.GONE);
            }
        });
        btnApplyBenefitLayoutDrop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                showBenefitPrice(View.VISIBLE);
                showPointPrice(View.VISIBLE);
            }else {
               showBenefitPrice(View.GONE);
               showPointPrice(View.GONE);
            }
        });
        // Tapping the whole header row flips the toggle; setChecked also fires the toggle's
        // listener, so both paths end with the same visibility.
        totalPriceOrderLayout.setOnClickListener(v -> {
            if (btnDrop.isChecked()) {
                btnDrop.setChecked(false);
                showPaymentPrice(View.GONE);
            } else {
                btnDrop.setChecked(true);
                showPaymentPrice(View.VISIBLE);
            }
        });
        totalApplyBenefitLayout.setOnClickListener(v -> {
            if (btnApplyBenefitLayoutDrop.isChecked()) {
                btnApplyBenefitLayoutDrop.setChecked(false);
                showBenefitPrice(View.GONE);
                showPointPrice(View.GONE);
            } else {
                btnApplyBenefitLayoutDrop.setChecked(true);
                showBenefitPrice(View.VISIBLE);
                showPointPrice(View.VISIBLE);
            }
        });
        // The choice follows purchaseOrderProductRefund as filled by the last showOrderInfo; for
        // example, one product in "shipping" is enough to open the return screen instead of the
        // cancel screen.
        btnSubmit.setOnClickListener(v -> {
            if (purchaseOrderProductRefund.isEmpty()) {
                TrackerUtil.clickTrackEvent(this, "order detail", "order cancel", "", purchaseOrderInfo.id);
                PurchaseOrderCancelListActivity.startForResult(this, purchaseOrderInfo, REQUEST_CANCEL);
            } else {
                TrackerUtil.clickTrackEvent(this, "order detail", "order refund", "", purchaseOrderInfo.id);
                PurchaseOrderRefundListActivity.startForResult(this, REQUEST_REFUND, purchaseOrderProductRefund, purchaseOrderInfo);
            }
        });

        btnAddressModify.setOnClickListener(v -> {
            TrackerUtil.clickTrackEvent(this, "order detail", "address modify", "", purchaseOrderInfo.id);
            PurchaseOrderModifyAddressActivity.startForResult(this, purchaseOrderInfo, REQUEST_MODIFY_ADDRESS);
        });

        // -1 means no "orderId" extra was given. With an id, the order is fetched. Without one,
        // the parceled order is rendered at once and the loading view is hidden here.
        int orderId = getIntent().getIntExtra("orderId", -1);
        if (-1 != orderId) {
            presenter.getOrderDetail(orderId);
        } else {
            initControl();
            showOrderInfo();
            hideLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cart badge reflects changes made on other screens.
        presenter.getCartCount();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Both the back button and a back press end here. The current order and the caller's list
     * position (default 0) are returned, with the launcher's "requestCode" extra used as the
     * result code; that code is 0 when the screen was opened with start().
     */
    public void dismiss() {
        Intent replyIntent = new Intent();
        replyIntent.putExtra("purchaseOrderInfo", Parcels.wrap(purchaseOrderInfo));
        replyIntent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(getIntent().getIntExtra("requestCode", 0), replyIntent);
        finish();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The cancel screen returns the updated order under "resultStatusPurchaseOrderCancel";
        // when data is null, or the extra is absent, nothing changes. The view scrolls to the top
        // before the rows are rebuilt.
        if (requestCode == REQUEST_CANCEL && data != null) {
            PurchaseOrderInfo result;
            if ((result = Parcels.unwrap(data.getParcelableExtra("resultStatusPurchaseOrderCancel"))) != null) {
                purchaseOrderInfo = result;
                scrollView.scrollTo(0, 0);
                showOrderInfo();
                showAnimation("주문취소가 완료되었습니다");
            }
        } else if (REQUEST_MODIFY_ADDRESS == requestCode && data != null) {
            PurchaseOrderInfo result;
            if ((result = Parcels.unwrap(data.getParcelableExtra("purchaseOrderInfo"))) != null) {
                purchaseOrderInfo = result;
                updateDeliveryInfo();
            }
        } else if (REQUEST_REFUND == requestCode && data != null) {
            showAnimation("반품신청이 접수되었습니다");
            // Refunds are reloaded from the server rather than taken from the result, by the id of
            // the order shown (a screen started from a parceled order has no "orderId" extra).
            presenter.getOrderDetail(purchaseOrderInfo.id);
        }
    }

    /**
     * Sets the submit and address buttons rather than only hiding them; it is called at the end of
     * showOrderInfo, once the flag lists are complete.
     */
    private void hideSubmitButton() {
        isCancelAndRefundAble();
    }

    /**
     * Both buttons are first made visible, so a state hidden by an earlier render does not stick.
     * Cancel only gives "취소신청" and keeps address editing. Any refundable product gives "반품신청" and
     * hides address editing. Neither hides both buttons. For example, one cancelable and one
     * refundable product give the return label.
     */
    private void isCancelAndRefundAble() {
        boolean isCancelAble = isCancelAble();
        boolean isRefundAble = isRefundAble();
        btnSubmit.setVisibility(View.VISIBLE);
        btnAddressModify.setVisibility(View.VISIBLE);
        if (isCancelAble && !isRefundAble) {
            btnSubmit.setText("취소신청");
        } else if (isRefundAble && !isCancelAble) {
            hideAddressModifyBtn();
            btnSubmit.setText("반품신청");
        } else if (isCancelAble && isRefundAble) {
            hideAddressModifyBtn();
            btnSubmit.setText("반품신청");
        } else {
            hideAddressModifyBtn();
            btnSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Without a scheduler the Observable runs synchronously on the caller's thread, so result[0]
     * is set before the return; an empty list gives false.
     */
    private boolean isCancelAble() {
        final boolean[] result = {false};
        Observable.fromIterable(cancelAbleList)
                .filter(cancelAble -> cancelAble)
                .subscribe(cancelAble -> result[0] = true, Throwable::printStackTrace);

        return result[0];
    }

    /**
     * Same any-true reduction as isCancelAble, over refundAbleList.
     */
    private boolean isRefundAble() {
        final boolean[] result = {false};
        Observable.fromIterable(refundAbleList)
                .filter(refundAble -> refundAble)
                .subscribe(refundAble -> result[0] = true, Throwable::printStackTrace);

        return result[0];
    }

    private void hideAddressModifyBtn() {
        btnAddressModify.setVisibility(View.GONE);
    }

    /**
     * The "yes" button sends the ids through the presenter and leaves the dialog open;
     * successOrderConfirm closes it. The list passed in is the one shared by the rows of the
     * current render, holding only the id of the last row clicked.
     */
    private void showOrderConfirmDialog(List<Integer> orderProductIds) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PurchaseOrderListDetailActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_purchase_order_confirm, null);
        ((TextView) dialogView.findViewById(R.id.btn_yes)).setOnClickListener(v -> presenter.sendConfirmOrder(orderProductIds));
        (dialogView.findViewById(R.id.btn_no)).setOnClickListener(v -> orderConfirmDialog.dismiss());
        builder.setView(dialogView);
        orderConfirmDialog = builder.create();
        orderConfirmDialog.show();
    }

    /**
     * Amounts use the default locale's grouping followed by the monetary unit string; for example,
     * 12500 becomes "12,500" plus the unit. The benefit total is points plus coupons, coupons are
     * shown negated with the unit, and points are shown negated with "P".
     */
    public void initControl() {
        textOrderId.setText(String.valueOf(purchaseOrderInfo.orderCode));
        textPaidAt.setText(purchaseOrderInfo.paidAt);
        textTotalPrice.setText(NumberFormat.getInstance().format(purchaseOrderInfo.totalPrice) + getString(R.string.MONETARY_UNIT));
        textProductsPrice.setText(NumberFormat.getInstance().format(purchaseOrderInfo.productsPrice) + getString(R.string.MONETARY_UNIT));
        textDeliveryFee.setText(NumberFormat.getInstance().format(purchaseOrderInfo.deliveryFee) + getString(R.string.MONETARY_UNIT));
        textPaymentPrice.setText(NumberFormat.getInstance().format(purchaseOrderInfo.paymentPrice) + getString(R.string.MONETARY_UNIT));
        textTotalApplyBenefitPrice.setText(NumberFormat.getInstance().format(purchaseOrderInfo.pointsPrice + purchaseOrderInfo.couponsPrice) + getString(R.string.MONETARY_UNIT));
        textProductsBenefitPrice.setText("-" +NumberFormat.getInstance().format(purchaseOrderInfo.couponsPrice) + getString(R.string.MONETARY_UNIT));
        textProductsPointPrice.setText("-" + NumberFormat.getInstance().format(purchaseOrderInfo.pointsPrice) + "P");
        updateDeliveryInfo();
    }

    private void updateDeliveryInfo() {
        // With no order, or an empty recipient, the delivery fields keep whatever text they
        // already had.
        if(purchaseOrderInfo == null  || TextUtils.isEmpty(purchaseOrderInfo.recipient))
            return;
        textRecipient.setText(purchaseOrderInfo.recipient);
        textPhone.setText(purchaseOrderInfo.phone);
        // Formats the address as "(postcode) address1 address2".
        textAddress.setText(String.format("(%s) %s %s", purchaseOrderInfo.postcode, purchaseOrderInfo.address1,
                purchaseOrderInfo.address2));
        textShipmentMessage.setText(purchaseOrderInfo.shipmentMessage);
    }

    /**
     * Collects only GET-type delivery entries from commerces that have a delivery list; a later
     * entry for the same company overwrites an earlier one in the HashMap.
     */
    private void setDeliveryCompanyInfo() {
        Observable.fromIterable(commerces)
                .filter(commerce -> commerce.delivery != null)
                .subscribe(commerce ->
                        Observable.fromIterable(commerce.delivery)
                        .filter(delivery -> delivery.type == CommerceDelivery.DeliveryType.GET)
                        .subscribe(delivery -> {
                            deliveryUrlMap.put(delivery.deliveryCompany, delivery.url);
                        }, Throwable::printStackTrace),
                Throwable::printStackTrace);
    }

    public void showOrderInfo() {
        // Everything is cleared first, so re-rendering after a cancel, confirm or reload does not
        // duplicate rows or flags.
        productList.removeAllViews();
        purchaseOrderProductRefund.clear();
        refundAbleList.clear();
        cancelAbleList.clear();

        // A single list shared by every confirm button of this render.
        List<Integer> orderProductIds = new ArrayList<>();

        // Runs synchronously, so the rows are added in orderProducts order before the code below
        // runs.
        Observable.fromIterable(purchaseOrderInfo.orderProducts)
                .subscribe(orderProduct -> {
                    ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.purchase_order_adapter_item_view_item_product_detail_layout, null);
                    final TextView productName = layout.findViewById(R.id.product_name);
                    productName.setText(orderProduct.product.name);
                    final TextView supplierName = layout.findViewById(R.id.text_supply_name);
                    supplierName.setText(orderProduct.brand);
                    final ImageView productImg = layout.findViewById(R.id.product_img);
                    final ImageView selectProductImg = layout.findViewById(R.id.select_product_img);
                    final ImageView guideImg = layout.findViewById(R.id.icn_reply);

                    refundAbleList.add(orderProduct.refundAble);
                    cancelAbleList.add(orderProduct.cancelAble);

                    // A one-element array lets the inner lambda add to it. It starts at the
                    // discounted unit price times the count, and each option adds its addPrice
                    // times the count; for example, 3000 × 2 plus one option of 500 × 2 gives
                    // 7000.
                    int[] addPrice = {orderProduct.discountPrice * orderProduct.count};

                    StringBuffer options = new StringBuffer();

                    Observable.fromIterable(orderProduct.orderProductOptions)
                            .subscribe(orderProductOption -> {
                                // Every option's text repeats the product's count.
                                options.append(String.format("%s : %s / %d개", orderProductOption.optionType,orderProductOption.name, orderProduct.count));
                                options.append(", ");

                                // Each option overwrites the same views, so the last option
                                // decides which image and labels show; with no options the
                                // layout's defaults stay.
                                if (orderProductOption.necessary) {
                                    supplierName.setVisibility(View.VISIBLE);
                                    productImg.setVisibility(View.VISIBLE);
                                    selectProductImg.setVisibility(View.INVISIBLE);
                                    guideImg.setVisibility(View.INVISIBLE);
                                } else {
                                    supplierName.setVisibility(View.GONE);
                                    productImg.setVisibility(View.INVISIBLE);
                                    selectProductImg.setVisibility(View.VISIBLE);
                                    guideImg.setVisibility(View.VISIBLE);
                                }
                                addPrice[0] += (orderProductOption.addPrice * orderProduct.count);
                            }, Throwable::printStackTrace);

                    // Drops the trailing ", " appended after every option; each option adds the
                    // separator, so two deletes remove it exactly. With no options the buffer is
                    // empty and is left as it is, giving a blank line.
                    if (options.length() > 0) {
                        options.deleteCharAt(options.length() - 1);
                        options.deleteCharAt(options.length() - 1);
                    }
                    final TextView productOptionList = layout.findViewById(R.id.product_option_list);
                    productOptionList.setText(options);

                    final TextView totalDiscountPrice = layout.findViewById(R.id.product_total_discount_price);
                    totalDiscountPrice.setText(NumberFormat.getInstance().format(addPrice[0]) + getString(R.string.MONETARY_UNIT));

                    final TextView deliveryStatus = layout.findViewById(R.id.product_delivery_status);
                    // The status text comes from StoreOrderStatusUtil, keyed by orderStatus.
                    deliveryStatus.setText(StoreOrderStatusUtil.getMessage(this, orderProduct.orderStatus));

                    // Only "shipping" rows get the tracking and confirm buttons; they also count
                    // as returnable.
                    if (orderProduct.orderStatus.equals("shipping")) {
                        // 배송 조회 버튼
                        final TextView delivery = layout.findViewById(R.id.btn_delivery);
                        delivery.setVisibility(View.VISIBLE);
                        delivery.setOnClickListener(v -> {
                            TrackerUtil.clickTrackEvent(this, "order detail", "delivery status", "", purchaseOrderInfo.id);
                            // The URL is the company's prefix followed by the delivery number; a
                            // company missing from the map shows a toast instead.
                            if(deliveryUrlMap.containsKey(orderProduct.deliveryCompany)){
                                WebActivity.start(this, "배송조회", deliveryUrlMap.get(orderProduct.deliveryCompany) + orderProduct.deliveryNumber, false);
                            }else{
                                Toast.makeText(this, "해당 택배사 배송조회 서비스는 준비 중 입니다.", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // 구매 확정 버튼
                        final TextView buyConfirm = layout.findViewById(R.id.btn_buy_confirm);
                        buyConfirm.setVisibility(View.VISIBLE);
                        buyConfirm.setOnClickListener(v -> {
                            TrackerUtil.clickTrackEvent(this, "order detail", "order confirm", "", purchaseOrderInfo.id);
                            // Clear and add, so the dialog receives only this row's id.
                            orderProductIds.clear();
                            orderProductIds.add(orderProduct.id);

                            showOrderConfirmDialog(orderProductIds);
                        });
                        // 반품 신청
                        purchaseOrderProductRefund.add(orderProduct);
                    }

                    // "shipped" rows are returnable but get no extra buttons.
                    if (orderProduct.orderStatus.equals("shipped")) {
                        purchaseOrderProductRefund.add(orderProduct);
                    }

                    // The free-text reason is set only when it is non-empty; otherwise the
                    // layout's default text remains under the reason title.
                    if (orderProduct.orderStatus.equals("refund_request")) {
                        final TextView refundTitle = layout.findViewById(R.id.refund_cause_title);
                        final TextView refundMsg = layout.findViewById(R.id.refund_cause);
                        final ConstraintLayout refundMsgBox = layout.findViewById(R.id.refund_cause_layout);
                        refundMsgBox.setVisibility(View.VISIBLE);
                        refundTitle.setText(String.format("반품사유 : %s", StoreOrderStatusUtil.getRefundMsgFromCode(this, orderProduct.refundReasonCode)));
                        if (!TextUtils.isEmpty(orderProduct.refundReason)) {
                            refundMsg.setText(orderProduct.refundReason);
                        }
                    }

                    if (orderProduct.orderStatus.equals("order_complete")) {

                    }

                    // The cancel section belongs to the whole order; it is filled again for each
                    // product in this status, with the same result.
                    if (orderProduct.orderStatus.equals("order_cancel_payment")) {
                        showOrderCancelPayment();
                    }

                    // 상품 상세
                    productImg.setOnClickListener(v -> openProductDetail(orderProduct.product.id));

                    selectProductImg.setOnClickListener(v -> {
                        openProductDetail(orderProduct.product.id);
                    });

                    productName.setOnClickListener(v -> {
                        openProductDetail(orderProduct.product.id);
                    });

                    // The same image goes to both views; the option loop decides which one is
                    // visible.
                    picasso.load(orderProduct.product.imageFile).fit().centerCrop().into(productImg);
                    picasso.load(orderProduct.product.imageFile).fit().centerCrop().into(selectProductImg);

                    productList.addView(layout);

                }, Throwable::printStackTrace);

        // For a "free" payment the label names the non-zero discounts; if both are zero, no label
        // is set and the earlier text remains.
        if (purchaseOrderInfo.payMethod.equals("free")) {
            if(purchaseOrderInfo.pointsPrice != 0 && purchaseOrderInfo.couponsPrice != 0){
                textPayMethod.setText("쿠폰/포인트");
            }else if(purchaseOrderInfo.pointsPrice != 0){
                textPayMethod.setText("포인트");
            }else if(purchaseOrderInfo.couponsPrice != 0){
                textPayMethod.setText("쿠폰");
            }
        } else {
            textPayMethod.setText(StoreOrderStatusUtil.getPayMethodNameFromCode(this, purchaseOrderInfo.payMethod));
        }

        // Points are printed without grouping, unlike the prices above; zero yields "0P".
        if (purchaseOrderInfo.issuablePoints == 0) {
            textAccumulatePoints.setText("0P");
        } else {
            textAccumulatePoints.setText(String.valueOf(purchaseOrderInfo.issuablePoints) + "P");
        }

        // Runs after every row, so the flag lists are complete when the buttons are decided.
        hideSubmitButton();
    }

    private void openProductDetail(int productId) {
        HaemukjaStoreProductDetailActivity.start(this, productId, false);
    }

    /**
     * Shows the tooltip and hides it after 5 seconds; the hide runs on the main thread because it
     * touches views.
     */
    public void showAnimation(String msg) {
        viewTooltip.setVisibility(View.VISIBLE);
        viewTooltipText.setVisibility(View.VISIBLE);
        viewTooltipText.setText(msg);

        Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(time -> {
                    viewTooltip.setVisibility(View.GONE);
                    viewTooltipText.setVisibility(View.GONE);
                }, Throwable::printStackTrace);
    }

    /**
     * Fills the order-level cancel section; a null code or reason is shown as empty text.
     */
    public void showOrderCancelPayment() {
        cancelTitleTopLine.setVisibility(View.VISIBLE);
        cancelReasonView.setVisibility(View.VISIBLE);
        cancelTitle1.setVisibility(View.VISIBLE);
        cancelReasonCode.setVisibility(View.VISIBLE);
        cancelReasonCode.setText(purchaseOrderInfo.cancelReasonCode != null ? StoreOrderStatusUtil.getMessageForCancelCode(this, purchaseOrderInfo.cancelReasonCode) : "");
        cancelReasonText.setVisibility(View.VISIBLE);
        cancelReasonText.setText(purchaseOrderInfo.cancelReason != null ? purchaseOrderInfo.cancelReason : "");
    }

    /**
     * Opens the screen with a parceled order and no result; the result code from dismiss is then
     * 0.
     */
    public static void start(Context context, PurchaseOrderInfo purchaseOrderInfo) {
        Intent intent = new Intent(context, PurchaseOrderListDetailActivity.class);
        intent.putExtra("purchaseOrderInfo", Parcels.wrap(purchaseOrderInfo));
        context.startActivity(intent);
    }

    /**
     * Stores the request code and list position so dismiss can send them back with the order.
     */
    public static void startForResult(Activity activity, PurchaseOrderInfo purchaseOrderInfo, int requestCode, int position) {
        Intent intent = new Intent(activity, PurchaseOrderListDetailActivity.class);
        intent.putExtra("purchaseOrderInfo", Parcels.wrap(purchaseOrderInfo));
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes only the id; onCreate then fetches the order through the presenter.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, PurchaseOrderListDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Shows or hides the product price and delivery fee rows along with their titles.
     */
    public void showPaymentPrice(int visible) {
        textProductsPrice.setVisibility(visible);
        textProductsPriceTitle.setVisibility(visible);
        textDeliveryFee.setVisibility(visible);
        textDeliveryFeeTitle.setVisibility(visible);
    }

    public void showBenefitPrice(int visible) {
        textProductsBenefitPrice.setVisibility(visible);
        textProductsBenefitPriceTitle.setVisibility(visible);
    }

    public void showPointPrice(int visible) {
        textProductsPointPriceTitle.setVisibility(visible);
        textProductsPointPrice.setVisibility(visible);
    }

    @Override
    public void successOrderConfirm(ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm result) {
        orderConfirmDialog.dismiss();
        Observable.fromIterable(result.orders)
                .flatMap(orderId -> Observable.fromIterable(purchaseOrderInfo.orderProducts)
                        .map(orderProduct -> orderProduct)
                        .filter(orderProduct -> orderProduct.id == orderId))
                .subscribe(orderProduct -> orderProduct.orderStatus = "shipped", Throwable::printStackTrace);
        initControl();
        showOrderInfo();
    }

    @Override
    public void setCartCount(int count) {
        // The badge is hidden at zero, but its text is still updated.
        if (count == 0) {
            cartCount.setVisibility(View.GONE);
        } else {
            cartCount.setVisibility(View.VISIBLE);
        }
        cartCount.setText(String.valueOf(count));
    }

    @Override
    public void setOrderDetail(PurchaseOrderInfo result) {
        this.purchaseOrderInfo = result;
        initControl();
        showOrderInfo();
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        scrollView.setVisibility(View.VISIBLE);
        loadingView.hide();
    }
}
