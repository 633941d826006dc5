/*
 * Shows an order's products as refund rows and sends a refund request once the user confirms it.
 * onCreate unwraps the product list and order info from the extras that startForResult writes.
 * calcInfo turns each product into a ResultPurchaseRefund with a total price and an option label,
 * and keeps these in a list parallel to the products. The adapter shows that list and reports
 * count changes, which go to modifyCalcInfo. It also asks for the confirm dialog, whose yes button
 * passes the request to the presenter. success returns order info as the activity result and
 * closes the screen.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaProductResponse;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.data.api.RequestRefundBody;
import com.calderex.haemukja.data.api.ResultPurchaseOrderProduct;
import com.calderex.haemukja.data.api.ResultPurchaseRefund;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class PurchaseOrderRefundListActivity extends HaemukjaActivity implements  PurchaseOrderRefundListView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private PurchaseOrderRefundListAdapter purchaseOrderRefundListAdapter;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    private PurchaseOrderRefundListView.Presenter presenter;
    /**
     * Holds one row per product, in product order, as built by calcInfo. The adapter gets this
     * same list, and modifyCalcInfo expects index i here to match index i in
     * resultPurchaseOrderProducts.
     */
    private List<ResultPurchaseRefund> resultPurchaseRefunds = new ArrayList<>();
    /**
     * Holds the latest confirm dialog. Its buttons dismiss it through this field.
     */
    private AlertDialog orderConfirmDialog;
    private List<ResultPurchaseOrderProduct> resultPurchaseOrderProducts;
    private PurchaseOrderInfo purchaseOrderInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_refund_list);
        ButterKnife.bind(this);
        hideLoading();


        presenter = new PurchaseOrderRefundListView.Presenter(haemukjaApi);
        // Attaches this activity as the presenter's view; onDestroy detaches it with dropView.
        presenter.takeView(this);

        btnBack.setOnClickListener((view -> {
            onBackPressed();
        }));

        // These keys must match the ones startForResult writes.
        resultPurchaseOrderProducts = Parcels.unwrap(getIntent().getParcelableExtra("resultPurchaseOrderProducts"));
        purchaseOrderInfo = Parcels.unwrap(getIntent().getParcelableExtra("purchaseOrderInfo"));
        calcInfo(); // 계산금액 초기데이터 및 계산 금액 세팅

        // resultPurchaseRefunds is already filled at this point, because fromIterable runs its
        // subscriber synchronously. purchaseOrderInfo is dereferenced here, so the order info
        // extra must be present.
        purchaseOrderRefundListAdapter = new PurchaseOrderRefundListAdapter(presenter, resultPurchaseRefunds, picasso, this, purchaseOrderInfo.payMethod);

        purchaseOrderRefundListAdapter.setOnClickListener(new PurchaseOrderRefundListAdapter.OnClickListener() {

            @Override
            public void onClick() {
            }

            @Override
            public void onShowDialog(RequestRefundBody requestRefundBody) {
                showOrderConfirmDialog(requestRefundBody);
            }

            @Override
            public void onModifyCount(int position) {
                modifyCalcInfo(position);
            }

            @Override
            public void onPrevious() {
                onBackPressed();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(purchaseOrderRefundListAdapter);
        recyclerView.addItemDecoration(new CustomRecyclerViewDecoration(getResources().getDimensionPixelSize(R.dimen.recipe_follow_item_left_empty_margin)));
        // With no item animator, a row changed by a count update redraws in place.
        recyclerView.setItemAnimator(null);


    }

    /**
     * Adds divHeight pixels of space under every item, including the last one.
     */
    public class CustomRecyclerViewDecoration extends RecyclerView.ItemDecoration {
        /**
         * Divider height
         */
        private final int divHeight;

        public CustomRecyclerViewDecoration(int divHeight) {
            this.divHeight = divHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.bottom = divHeight;
        }
    }

    /**
     * Wraps both values with Parceler under the keys that onCreate unwraps, then starts the screen
     * for a result with requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, List<ResultPurchaseOrderProduct> resultPurchaseOrderProducts, PurchaseOrderInfo purchaseOrderInfo){
        Intent intent = new Intent(activity, PurchaseOrderRefundListActivity.class);
        intent.putExtra("resultPurchaseOrderProducts", Parcels.wrap(resultPurchaseOrderProducts));
        intent.putExtra("purchaseOrderInfo", Parcels.wrap(purchaseOrderInfo));

        activity.startActivityForResult(intent, requestCode);

    }


    @Override
    public void success(PurchaseOrderInfo purchaseOrderInfo) {
        Intent intent = new Intent();
        intent.putExtra("resultPurchaseOrderProducts", Parcels.wrap(purchaseOrderInfo));
        // The order info goes back under the "resultPurchaseOrderProducts" key. The result code is
        // the launching intent's "requestCode" extra, or 0 when that extra is missing.
        setResult(getIntent().getIntExtra("requestCode", 0), intent);

        finish();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action); //액티비티 전환 효과

    }


    // 수량이 바뀐 상품의 가격과 옵션 문구를 다시 계산한다.
    public void modifyCalcInfo(int position){
        // Position must point to the same product in both lists. The new count is read from the
        // row's viewOptionOrderCount and written back to the product. Then the base price is reset
        // and the option text is cleared, which is needed because optionCalc appends to it. Since
        // isModify is true, viewLabelOptionOrderCount keeps the original count. Example:
        // discountPrice 10000 with one option whose addPrice is 3000; changing the count from 2 to
        // 1 gives 10000 + 3000 = 13000.
        ResultPurchaseOrderProduct resultPurchaseOrderProduct = resultPurchaseOrderProducts.get(position);
        ResultPurchaseRefund resultPurchaseRefund = resultPurchaseRefunds.get(position);
        resultPurchaseOrderProduct.count = resultPurchaseRefund.viewOptionOrderCount;
        resultPurchaseRefund.viewDiscountPrice = resultPurchaseOrderProduct.discountPrice * resultPurchaseOrderProduct.count;
        resultPurchaseRefund.viewProductOptionText = "";

        optionCalc(resultPurchaseRefund, resultPurchaseOrderProduct, true);
    }


    //상품 개별 옵션과 가격을 (전체 상품가격, 전체 옵션 가격) 모두 계산해두고 넘긴다.
    public void calcInfo(){
        // Runs synchronously and adds one row per product, in order. Each row copies the order id,
        // the product's price, product, status and order-product id. viewDiscountPrice starts at
        // discountPrice times count before optionCalc adds the option prices. An exception for one
        // product ends the stream: the products after it get no row, and the error is only
        // printed.
        Observable.fromIterable(resultPurchaseOrderProducts)
                .subscribe(resultPurchaseOrderProduct -> {
                            ResultPurchaseRefund resultPurchaseRefund = new ResultPurchaseRefund();
                            resultPurchaseRefund.id = purchaseOrderInfo.id;
                            resultPurchaseRefund.discountPrice = resultPurchaseOrderProduct.discountPrice;
                            resultPurchaseRefund.product = resultPurchaseOrderProduct.product;
                            resultPurchaseRefund.orderStatus = resultPurchaseOrderProduct.orderStatus;
                            resultPurchaseRefund.order_product_id = resultPurchaseOrderProduct.id;
                            resultPurchaseRefund.viewDiscountPrice = resultPurchaseOrderProduct.discountPrice * resultPurchaseOrderProduct.count;

                            optionCalc(resultPurchaseRefund, resultPurchaseOrderProduct, false);

                            resultPurchaseRefunds.add(resultPurchaseRefund);

                        }
                        ,
                        error -> {
                            error.printStackTrace();
                        }
                );
    }

    // 몇개를 선택하든, 뷰카운트 마지막에 어떤 옵션이 있고, 가격이 어떻게 되는지를 초기 결제 상세의 첫 진입
    public void optionCalc(ResultPurchaseRefund resultPurchaseRefund, ResultPurchaseOrderProduct resultPurchaseOrderProduct, boolean isModify){
        // The option list must not be empty, because get(size() - 1) throws when the list is
        // empty. Each option overwrites viewNecessary, so the last option's value is the one kept.
        // Example: discountPrice 10000, count 2, options with addPrice 0 and 3000 give 20000 + 0 +
        // 6000 = 26000 and the text "Color : Red / 2개,\nSize : L / 2개".
        HaemukjaProductResponse.Options lastViewOption = resultPurchaseOrderProduct.orderProductOptions.get(resultPurchaseOrderProduct.orderProductOptions.size() -1); // 마지막 옵션값 가져오기
        Observable.fromIterable(resultPurchaseOrderProduct.orderProductOptions)
                .subscribe(option -> {
                    resultPurchaseRefund.viewNecessary = option.necessary;
                    resultPurchaseRefund.viewOptionOrderCount = resultPurchaseOrderProduct.count; // 개별 최종 카운트를 구하는 값

                    if(!isModify){ //변경되지 않으면 결제상세에서 오는 값이기에, 라벨용 주문 카운트, 즉 개별이 아닌 전체 카운트는 서버에서 넘겨준 카운트를 그대로 사용한다.
                        resultPurchaseRefund.viewLabelOptionOrderCount = resultPurchaseOrderProduct.count; //개별이 아닌 전체 카운트값을 중복되어 보여주기 위한 항목
                    }

                    resultPurchaseRefund.viewProductOptionText += String.format("%s : %s / %d개", option.optionType, option.name, resultPurchaseOrderProduct.count);

                    if(option.id != lastViewOption.id){ // 가장 마지막 옵션에서는 “,” 제거(가장 마지막에 켬마)이 들어가지 않도록
                        resultPurchaseRefund.viewProductOptionText += ",\n";
                    }

                    resultPurchaseRefund.viewDiscountPrice += option.addPrice * resultPurchaseOrderProduct.count; //개별 상품가격 계산

                }, error -> {
                    error.printStackTrace();
                });
    }

    private void showOrderConfirmDialog(RequestRefundBody requestRefundBody) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View confirDialogView = ((LayoutInflater)  getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_purchase_order_confirm, null);

        TextView layout_title = ((TextView) confirDialogView.findViewById(R.id.text_title));
        layout_title.setText("반품신청을 진행하시겠습니까?");

        TextView yes = ((TextView) confirDialogView.findViewById(R.id.btn_yes));
        // orderConfirmDialog is read only when the button is tapped, and by then builder.create()
        // below has assigned it.
        yes.setOnClickListener((view) -> {
            orderConfirmDialog.dismiss();
            this.presenter.requestRefund(requestRefundBody);
        });

        TextView no = ((TextView) confirDialogView.findViewById(R.id.btn_no));
        no.setOnClickListener((view) -> {
            orderConfirmDialog.dismiss();
        });

        builder.setView(confirDialogView);
        orderConfirmDialog = builder.create();
        orderConfirmDialog.show();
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
    protected void onDestroy() {
        presenter.dropView(this);
        super.onDestroy();
    }


}
