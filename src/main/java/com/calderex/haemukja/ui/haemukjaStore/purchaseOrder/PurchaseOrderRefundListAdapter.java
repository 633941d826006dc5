/*
 * Shows the products of an order as selectable refund rows followed by one footer form, and turns
 * the user's choices into a refund request. Each row edits its model object in place: the count
 * buttons change viewOptionOrderCount and the check box sets listChecked. The footer later reads
 * those same objects when the refund button is pressed. It collects a reason and, for phone
 * payments only, bank account details, then hands the built RequestRefundBody to the click
 * listener rather than sending it. setOnClickListener must be called before any button is tapped,
 * since the button handlers call the listener without a null check.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.RequestRefundBody;
import com.calderex.haemukja.data.api.ResultPurchaseRefund;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.List;

import screwdriver.util.StoreOrderStatusUtil;

public class PurchaseOrderRefundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row and footer actions; it stays null until setOnClickListener is called.
     */
    private OnClickListener onClickListener;
    private PurchaseOrderRefundListView.Presenter presenter;
    /**
     * Backing rows, shared with the caller and changed in place by the row controls; the list size
     * decides where the footer sits.
     */
    private List<ResultPurchaseRefund> resultPurchaseRefunds;
    private Picasso picasso;
    private Context context;

    /**
     * View types: every position below the list size is an item row, and the one position past the
     * end is the footer.
     */
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = 1;

    /**
     * Payment method key. Only the value "phone" shows and submits the bank account fields, and it
     * must not be null because equals is called on it.
     */
    private String payMethod;

    //==============================================================================================
    //클릭 이벤트
    //==============================================================================================

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        /**
         * Callbacks the adapter raises; the adapter changes row data itself and only informs the
         * owner.
         */
        public interface OnClickListener {
        // 이전 버튼
        void onPrevious();
        // 주문 상세 개수 변경
        void onModifyCount(int position);
        // 환불 확인창
        void onShowDialog(RequestRefundBody requestRefundBody);
        void onClick();
    }

    //==============================================================================================
    //RecyclerView 구성 설정
    //==============================================================================================
    public PurchaseOrderRefundListAdapter(PurchaseOrderRefundListView.Presenter presenter, List<ResultPurchaseRefund> productOrders, Picasso picasso, Context context, String payMethod) {
        this.presenter = presenter;
        this.resultPurchaseRefunds = productOrders;
        this.picasso = picasso;
        this.context = context;
        this.payMethod = payMethod;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM inflates the footer layout.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.purchase_order_refund_list_item, parent, false);
            return new PurchaseOrderRefundListAdapter.ItemViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.purchase_order_refund_list_footer, parent, false);
            return new PurchaseOrderRefundListAdapter.FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class; the footer needs no model, so it is bound without a
        // position.
        if (holder instanceof PurchaseOrderRefundListAdapter.ItemViewHolder) {
            ((PurchaseOrderRefundListAdapter.ItemViewHolder) holder).bindTo(resultPurchaseRefunds.get(position), position);
        } else if (holder instanceof PurchaseOrderRefundListAdapter.FooterViewHolder) {
            ((PurchaseOrderRefundListAdapter.FooterViewHolder) holder).bindTo();
        }
    }

    // 마지막 위치는 footer
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 rows, positions 0 to 2 are items and position 3 equals the size, so it
        // is the footer; an empty list shows only the footer, at position 0.
        if (resultPurchaseRefunds.size() == position) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so the count is never zero.
        return resultPurchaseRefunds.size() + 1;
    }

    //==============================================================================================
    //반품 신청 상품
    //==============================================================================================

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields filled by ButterKnife in the constructor; their ids must exist in
         * purchase_order_refund_list_item.
         */
        @BindView(R.id.icn_reply) ImageView icnReply;
        @BindView(R.id.product_img) ImageView productImg;
        @BindView(R.id.select_product_img) ImageView selectProductImg;
        @BindView(R.id.product_name) TextView productName;
        @BindView(R.id.product_option_list) TextView productOptionList;
        @BindView(R.id.product_total_discount_price) TextView productDiscountPrice;
        @BindView(R.id.product_delivery_status) TextView deliveryStatus;
        @BindView(R.id.count) TextView count;
        @BindView(R.id.btn_option_minus) View btnOptionMinus;
        @BindView(R.id.btn_option_plus) View btnOptionPlus;
        @BindView(R.id.checkBox) CheckBox checkBox;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Writes the row's product data into the views and wires the row's controls to edit the
         * same model object. Those edits therefore survive recycling and are read later by the
         * footer's refund button.
         */
        public void bindTo(final ResultPurchaseRefund resultPurchaseRefund, final int position) {

            //아이콘
            if(resultPurchaseRefund.viewNecessary){
                // When viewNecessary is set, the picture goes into productImg and the reply icon
                // is hidden. Otherwise the reply icon and selectProductImg are shown, productImg
                // is hidden and the picture goes into selectProductImg, so one image view carries
                // the product picture.
                icnReply.setVisibility(View.GONE);
                selectProductImg.setVisibility(View.GONE);

                productImg.setVisibility(View.VISIBLE);
                picasso.load(resultPurchaseRefund.product.imageFile).fit().centerCrop().into(productImg);
            }else{
                icnReply.setVisibility(View.VISIBLE);
                selectProductImg.setVisibility(View.VISIBLE);

                productImg.setVisibility(View.GONE);
                picasso.load(resultPurchaseRefund.product.imageFile).fit().centerCrop().into(selectProductImg);
            }

            //상품명
            productName.setText(resultPurchaseRefund.product.name);

            //옵션 항목
            productOptionList.setText(resultPurchaseRefund.viewProductOptionText);

            //상품 금액
            productDiscountPrice.setText(NumberFormat.getInstance().format(resultPurchaseRefund.viewDiscountPrice)
                    + context.getString(R.string.MONETARY_UNIT));

            //배송상태
            deliveryStatus.setText(StoreOrderStatusUtil.getMessage(context, resultPurchaseRefund.orderStatus));

            //상품 개수 조절
            count.setText(String.valueOf(resultPurchaseRefund.viewOptionOrderCount));

            // Minus stops at 1. With a count of 1 a click does nothing; with 3 the count becomes
            // 2, then the owner is told and the row is redrawn to show the new number.
            btnOptionMinus.setOnClickListener(v -> {
                if (resultPurchaseRefund.viewOptionOrderCount != 1) {
                    resultPurchaseRefund.viewOptionOrderCount = resultPurchaseRefund.viewOptionOrderCount - 1;
                    onClickListener.onModifyCount(position);
                    notifyItemChanged(position);
                }
            });

            // Plus is capped by viewLabelOptionOrderCount. With a cap of 2 and a count of 2, the
            // increment to 3 is undone back to 2, yet the listener and the redraw still run.
            btnOptionPlus.setOnClickListener(v -> {
                resultPurchaseRefund.viewOptionOrderCount = resultPurchaseRefund.viewOptionOrderCount + 1;
                if(resultPurchaseRefund.viewOptionOrderCount > resultPurchaseRefund.viewLabelOptionOrderCount){
                    resultPurchaseRefund.viewOptionOrderCount = resultPurchaseRefund.viewOptionOrderCount - 1;
                }
                onClickListener.onModifyCount(position);
                notifyItemChanged(position);
            });

            // The listener is replaced before the box shows the line's state, so a recycled
            // holder's old listener never sees it.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the state on the model, which getSelectedRefundProduct filters on.
                    resultPurchaseRefund.listChecked = isChecked;
                }
            });
            checkBox.setChecked(resultPurchaseRefund.listChecked);

        }
    }

    //==============================================================================================
    //반품 신청 footer
    //==============================================================================================
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Footer fields bound from purchase_order_refund_list_footer.
         */
        @BindView(R.id.btn_refund) TextView btnRefund;
        @BindView(R.id.btn_previous) TextView btnPrevious;

        @BindView(R.id.spinner_delivery_message) Spinner spinnerRefundMessage;
        @BindView(R.id.edit_refund_cause) EditText editRefundCause;

        /**
         * Container for the bank, holder and account inputs; it is shown only for phone payments.
         */
        @BindView(R.id.refund_info_layout) ConstraintLayout refundInfoLayout;
        @BindView(R.id.spinner_bank) Spinner spinnerBank;
        @BindView(R.id.edit_refund_account_holder) EditText editRefundAccountHolder;
        @BindView(R.id.edit_refund_account_number) EditText editRefundAccountNumber;


        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Rebuilds the reason spinner, the optional bank spinner and the button handlers each time
         * the footer is bound.
         */
        public void bindTo() {


            // 환불 요청 사유 드롭다운 메뉴
            ArrayAdapter<CharSequence> refundTypeText = ArrayAdapter.createFromResource(context, R.array.refundTypeText, R.layout.store_order_spinner_item);
            refundTypeText.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerRefundMessage.setAdapter(refundTypeText);

            spinnerRefundMessage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The first entry clears the cause text. Any other choice copies its label
                    // into the cause field, so the submitted reason defaults to the chosen label.
                    if (position != 0) {
                        editRefundCause.setText(parent.getSelectedItem().toString());
                    } else {
                        editRefundCause.setText("");
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // 핸드폰 결제일 때만 환불 계좌 정보 입력
            if(payMethod.equals("phone")){
                refundInfoLayout.setVisibility(View.VISIBLE);

                // 환불받을 은행 드롭다운 메뉴
                ArrayAdapter<CharSequence> refundBankText = ArrayAdapter.createFromResource(context, R.array.refundBankText, R.layout.store_order_spinner_item);
                refundBankText.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerBank.setAdapter(refundBankText);


            }else{
                // For other payment methods, the account fields stay hidden and are not read on
                // submit.
                refundInfoLayout.setVisibility(View.GONE);
            }

            btnPrevious.setOnClickListener(v -> onClickListener.onPrevious());

            // Builds the request from the checked rows. With none checked it only shows a toast,
            // and the listener is not called.
            btnRefund.setOnClickListener(v -> {
                RequestRefundBody selectedRefundProduct = getSelectedRefundProduct();

                if(!selectedRefundProduct.order_products.isEmpty()){
                    // The reason code is looked up from the spinner's displayed label text, while
                    // the free-text reason comes from the cause field.
                    selectedRefundProduct.refund_reason_code = StoreOrderStatusUtil.getRefundCodeForMsg(context,spinnerRefundMessage.getSelectedItem().toString());
                    selectedRefundProduct.refund_reason = editRefundCause.getText().toString();

                    if(payMethod.equals("phone")) {
                        // The bank is sent as the selected label text.
                        selectedRefundProduct.refund_bank = spinnerBank.getSelectedItem().toString();
                        selectedRefundProduct.refund_holder = editRefundAccountHolder.getText().toString();
                        selectedRefundProduct.refund_account = editRefundAccountNumber.getText().toString();
                    }

                    // The owner receives the body to confirm; sending it is left to the owner.
                    onClickListener.onShowDialog(selectedRefundProduct);

                }else{
                    Toast.makeText(context, "반품 신청할 상품을 확인해주세요", Toast.LENGTH_SHORT).show();
                }


            });

        }

        /**
         * Collects every checked row into one request body, with one order product entry per row
         * carrying its current count.
         */
        private RequestRefundBody getSelectedRefundProduct() {
            RequestRefundBody requestRefundBody = new RequestRefundBody();

            // fromIterable with no scheduler runs synchronously, so the body is complete when the
            // method returns.
            Observable.fromIterable(resultPurchaseRefunds)
                    .filter(resultPurchaseRefund ->  resultPurchaseRefund.listChecked)
                    .subscribe(resultPurchaseRefund -> {
                        // Every checked row overwrites order_id, so the body keeps the id of the
                        // last checked row.
                        requestRefundBody.order_id = resultPurchaseRefund.id;

                        RequestRefundBody.OrderProducts orderProducts = new RequestRefundBody.OrderProducts();
                        orderProducts.count = resultPurchaseRefund.viewOptionOrderCount;
                        orderProducts.order_product_id = resultPurchaseRefund.order_product_id;

                        requestRefundBody.order_products.add(orderProducts);

                    }, Throwable::printStackTrace);

            return requestRefundBody;
        }

    }
}
