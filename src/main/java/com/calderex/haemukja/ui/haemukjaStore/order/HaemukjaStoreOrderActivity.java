/*
 * Runs the checkout screen for a set of cart groups passed in the launch intent. onCreate fills
 * one shared request body with product prices, delivery fees and per-cart options, and lays out
 * seller headers and product rows. It then wires up the delivery message, payment method, coupon,
 * point and address controls, and each of these writes into that same body. The order button
 * checks the user and address, sends the body through the presenter, and handles the reply in
 * setRequestOrderNumber or fail. On success the screen opens either a web payment screen or a
 * completion screen, and onActivityResult then logs the purchase and finishes with a result for
 * the caller.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.util.Util;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.commerce.IgawCommerce;
import com.igaworks.commerce.IgawCommerceProductModel;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.HaemukjaCart;
import com.calderex.haemukja.data.api.HaemukjaCartResultData;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestBody;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestProduct;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderRoot;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery.UserDelivery;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.haemukjaStore.WebHaemukjaStoreActivity;
import com.calderex.haemukja.ui.haemukjaStore.common.StoreUtil;
import com.calderex.haemukja.ui.settings.ProfileEditActivity;
import com.calderex.haemukja.ui.user.MyCouponListActivity;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import screwdriver.ui.ExtendedSoftKeyEditText;
import screwdriver.util.TrackerUtil;

public class HaemukjaStoreOrderActivity extends HaemukjaActivity implements HaemukjaStoreOrderView {
    /**
     * Request codes for child screens, matched in onActivityResult. Each one must stay distinct,
     * or a result would land in the wrong branch.
     */
    private static final int REQUEST_ADD_ADDRESS = 1;
    private static final int REQUEST_SELECT_USER_ADDRESS = 2;
    private static final int REQUEST_ALL_DESTROY = 3;
    private static final int REQUEST_COUPON = 4;
    private static final int REQUEST_UPDATE_PROFILE = 1000;


    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.add_user_deliverie_layout_empty)
    View addUserDeliveriLayoutEmpty;

    @BindView(R.id.add_user_deliverie_layout_not_empty)
    View addUserDeliveriLayoutNotEmpty;

    @BindView(R.id.agree_checkbox)
    CheckBox checkBoxAgree;

    @BindView(R.id.edit_receiver_delivery_message)
    EditText editDeliveryMessage;

    @BindView(R.id.spinner_delivery_message)
    Spinner spinnerDeliveryMessage;

    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;

    @BindView(R.id.btn_order)
    TextView btnOrder;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.order_tel_layout)
    RelativeLayout orderTelLayout;

    @BindView(R.id.order_product_count)
    TextView orderProductCount;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.address_toolbar)
    RelativeLayout addressToolbar;

    @BindView(R.id.textView_recipient)
    TextView textViewRecipient;

    @BindView(R.id.textView_address)
    TextView textViewAddress;

    @BindView(R.id.textView_phone)
    TextView textViewPhone;

    @BindView(R.id.btn_card_payment)
    RadioButton btnCardPayment;

    @BindView(R.id.btn_account_payment)
    RadioButton btnAccountPayment;

    @BindView(R.id.btn_phone_payment)
    RadioButton btnPhonePayhment;

    @BindView(R.id.name_text)
    TextView userName;

    @BindView(R.id.email_text)
    TextView userEmail;

    @BindView(R.id.tel_text)
    TextView userTel;

    @BindView(R.id.product_item_layout)
    LinearLayout productItemList;

    @BindView(R.id.request_total_payment_amount)
    TextView requestTotalPaymentAmount;

    @BindView(R.id.request_total_product_price)
    TextView requestTotalProductPrice;

    @BindView(R.id.request_total_product_fee)
    TextView requestTotalProductFee;

    @BindView(R.id.btn_show_product_list)
    ToggleButton btnShowProductList;

    @BindView(R.id.img_modify)
    ImageView imgModify;

    @BindView(R.id.text_agree_title)
    TextView textAgreeTitle;

    @BindView(R.id.text_coupon_count)
    TextView textCouponCount;

    @BindView(R.id.btn_open_coupon)
    TextView btnOpenCoupon;

    @BindView(R.id.order_product_tab)
    LinearLayout orderProductTab;

    @BindView(R.id.order_info_toolbar)
    RelativeLayout modifyUserInfo;

    @BindView(R.id.coupon_point_discount_price)
    TextView couponPointDiscountPrice;

    @BindView(R.id.request_total_discount_price)
    TextView requestTotalDiscountPrice;

    @BindView(R.id.text_accumulate_points)
    TextView textAccumulatePoints;

    @BindView(R.id.text_apply_coupon_count)
    TextView textApplyCouponCount;

    @BindView(R.id.order_name_layout)
    RelativeLayout orderNameLayout;

    @BindView(R.id.order_email_layout)
    RelativeLayout orderEmailLayout;

    @BindView(R.id.label_modify_user_info)
    TextView labelModifyUserInfo;

    @BindView(R.id.myinfo_empty_modify_user_info)
    TextView myinfoEmptyModifyUserInfo;

    @BindView(R.id.edit_text_user_point)
    ExtendedSoftKeyEditText editTextUserPoint;

    @BindView(R.id.btn_open_user_point)
    TextView btnOpenUserPoint;

    @BindView(R.id.text_user_point_count)
    TextView textUserPointCount;

    @BindView(R.id.haemukja_store_order_myinfo_empty_layout)
    ConstraintLayout myinfoEmptyLayout;



    /**
     * The single request body reused across order attempts. calcRequestPrice fills its prices and
     * products once; the coupon and point handlers change user_coupon and user_points;
     * setSelectPaymentView sets payMethod and pg; requestOrderNumber fills the rest just before
     * sending.
     */
    private HaemukjaStoreOrderRequestBody requestBody = new HaemukjaStoreOrderRequestBody();
    /**
     * Stays null when no stored entry has a payment method, and setSelectPaymentView then rejects
     * every method.
     */
    private Commerce commerce;
    /**
     * Set only through showDeliveryView. checkAndCallRequestOrderNumber refuses to order while it
     * is null.
     */
    private UserDelivery userDelivery;
    /**
     * Seller groups from the intent. Several methods read the first cart of a group, so each group
     * is expected to hold at least one cart.
     */
    private List<HaemukjaCartResultData.HaemukjaBaseCartInfo> cartInfos;
    private HaemukjaStoreOrderView.Presenter presenter;
    /**
     * Passed to the coupon list and replaced by the list it returns, so reopening the coupon
     * screen starts from the last selection.
     */
    private ArrayList tempApplyCouponList = new ArrayList();
    /**
     * Points the user owns, set by setMyCouponCountAndUserPoint. It is 0 until that callback
     * arrives, and every point entry is capped at this value.
     */
    private int userPointCount;

    /**
     * Rebuilt in requestOrderNumber. The same list is reported again in setRequestOrderNumber and
     * in the purchase branch of onActivityResult.
     */
    ArrayList<IgawCommerceProductModel> productModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component.inject(this);
        setContentView(R.layout.activity_haemukja_store_order);
        ButterKnife.bind(this);

        // Pans the window instead of resizing it when the keyboard opens for the point field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        loadingView.hide();


        // The presenter must exist before setOrderProductList, which calls presenter.getMyCoupon.
        // takeView routes its callbacks to this screen, and onDestroy drops the view again.
        this.presenter = new HaemukjaStoreOrderView.Presenter(haemukjaApi);
        presenter.takeView(this);


        // Of the stored commerce entries, the last one with a payment method wins. If none has
        // one, commerce stays null and setSelectPaymentView applies no payment method.
        Observable.fromIterable(Commerce.loadInfoFromPreference(this))
                .filter(model -> model.paymentMethod != null)
                .subscribe(
                        model -> this.commerce = model, Throwable::printStackTrace);

        // Fills requestBody prices before anything reads products_price, such as the coupon button
        // below.
        setOrderProductList();


        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.deliveryComboText, R.layout.store_order_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerDeliveryMessage.setAdapter(adapter);

        spinnerDeliveryMessage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 clears the message. Any other choice copies its label into the
                // editable field, and that field's text is what requestOrderNumber sends as
                // shipment_message.
                if(position == 0)editDeliveryMessage.setText("");
                else editDeliveryMessage.setText(spinnerDeliveryMessage.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnOrder.setOnClickListener(v -> {
            if (this.checkBoxAgree.isChecked()) {
                // The button stays disabled until a validation failure in
                // checkAndCallRequestOrderNumber, or the setRequestOrderNumber or fail callback,
                // enables it again. false means coupon over-use has not been confirmed yet; fail
                // retries with true.
                btnOrder.setEnabled(false);
                loadingView.show();
                checkAndCallRequestOrderNumber(false);
            } else {
                Toast.makeText(this, "결제 약관에 동의해주세요", Toast.LENGTH_SHORT).show();
            }
        });

        //약관 텍스트 클릭
        textAgreeTitle.setOnClickListener(v -> checkBoxAgree.performClick());

        //상품리스트 보기/숨기기
        btnShowProductList.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The toggle works inverted: unchecked shows the product list and checked hides it.
            if (!isChecked) {
                productItemList.setVisibility(View.VISIBLE);
            } else {
                productItemList.setVisibility(View.GONE);
            }
        });

        //상품리스트 탭 클릭
        orderProductTab.setOnClickListener(v -> {
            btnShowProductList.setChecked(!btnShowProductList.isChecked());
        });

        //주소추가
        btnAddAddress.setOnClickListener(v -> {
            HaemukjaStoreAddDeliveryActivity.startForResult(HaemukjaStoreOrderActivity.this, REQUEST_ADD_ADDRESS);
        });

        //주소추가 또는 배송지 선택
        addressToolbar.setOnClickListener(v -> {

            // The empty placeholder is visible only when showWidget found no saved address. In
            // that case a new address is added; otherwise an existing one is picked.
            if (addUserDeliveriLayoutEmpty.getVisibility() == View.VISIBLE) {
                HaemukjaStoreAddDeliveryActivity.startForResult(HaemukjaStoreOrderActivity.this, REQUEST_ADD_ADDRESS);
            } else {
                HaemukjaStoreUserDeliveriesActivity.startForResult(HaemukjaStoreOrderActivity.this, REQUEST_SELECT_USER_ADDRESS);
            }
        });

        //결제방식 설정
        btnCardPayment.setOnClickListener(v -> setSelectPaymentView(v));
        btnAccountPayment.setOnClickListener(v -> setSelectPaymentView(v));
        btnPhonePayhment.setOnClickListener(v -> setSelectPaymentView(v));


        btnOpenCoupon.setOnClickListener(v -> {
            // myCouponCount comes from the presenter's coupon query. Only products_price, without
            // the delivery fee, is passed as the amount the coupons apply to.
            if(presenter.myCouponCount != 0){
                TrackerUtil.clickTrackEvent(this,"order","order_coupon", "");
                MyCouponListActivity.startForResult(this, true, requestBody.products_price, REQUEST_COUPON,tempApplyCouponList,true);
            }
            else Toast.makeText(this,"사용가능한 쿠폰이 없습니다.",Toast.LENGTH_SHORT).show();
        });

        // Clicking card here sets the default payMethod and pg on the request body.
        // requestOrderNumber reads payMethod, which stays null if no method is allowed.
        btnCardPayment.performClick();

        updateUserInfo(); //회원정보 갱신

        myinfoEmptyModifyUserInfo.setOnClickListener(v-> ProfileEditActivity.startForResult(this, REQUEST_UPDATE_PROFILE));
        modifyUserInfo.setOnClickListener((v) -> ProfileEditActivity.startForResult(this, REQUEST_UPDATE_PROFILE));

        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });

        initEditText();
        initBtnOpenUserPoint();

        // The reply arrives in showWidget, which picks the selected address and makes the root
        // layout visible.
        presenter.getUserDeliveries();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both address branches only need a returned userDelivery. Null data means nothing was
        // chosen, and the result code is not checked.
        if (REQUEST_ADD_ADDRESS == requestCode) {
            if (data != null) {

                addUserDeliveriLayoutEmpty.setVisibility(View.GONE);
                showDeliveryView((UserDelivery) Parcels.unwrap(data.getParcelableExtra("userDelivery")));
            }
        } else if (REQUEST_SELECT_USER_ADDRESS == requestCode) {
            if (data != null) {

                addUserDeliveriLayoutEmpty.setVisibility(View.GONE);
                showDeliveryView((UserDelivery) Parcels.unwrap(data.getParcelableExtra("userDelivery")));
            }
        } else if (REQUEST_UPDATE_PROFILE == requestCode) {//Profile수정

            updateUserInfo(); //회원정보 갱신
        } else if (REQUEST_ALL_DESTROY == requestCode) {
            if(data != null){
                // A true callCancel leaves this screen open so the user can try again. Otherwise
                // the purchase is logged and the screen closes with a result.
                boolean callCancel = data.getBooleanExtra("callCancel", false);

                if (!callCancel) {

                    IgawCommerce.IgawPaymentMethod paymentMethod = new IgawCommerce.IgawPaymentMethod("CreditCard");
                    //삽입코드_서비스 운영_구매2. 결제수단
                    if (!presenter.haemukjaStoreOrderRoot.resultData.order.orderStatus.equals("order_complete")) {
                        if (requestBody.payMethod.equals("card")) {
                            paymentMethod.setMethod("CreditCard");
                        } else if (requestBody.payMethod.equals("phone")) {
                            paymentMethod.setMethod("MobilePayment");
                        } else if (requestBody.payMethod.equals("trans")) {
                            paymentMethod.setMethod("MobilePayment");
                        }
                    } else {
                        paymentMethod.setMethod("ETC");
                    }

                    //삽입코드_서비스 운영_구매3. 구매하기(결제완료)
                    IgawAdbrix.Commerce.purchaseBulk(this, presenter.haemukjaStoreOrderRoot.resultData.order.orderCode, productModels, Double.valueOf(presenter.haemukjaStoreOrderRoot.resultData.order.productsPrice), Double.valueOf(presenter.haemukjaStoreOrderRoot.resultData.order.deliveryFee), paymentMethod);


                    Intent result = new Intent();
                    result.putExtra("callCancel", callCancel);

                    // The request code stored by startForResult is sent back as the result code,
                    // with -1 when the screen was opened through start.
                    setResult(getIntent().getIntExtra("requestCode", -1), result);

                    finish();
                }
            }
        } else if (REQUEST_COUPON == requestCode){
            if (data != null){

                textApplyCouponCount.setText(String.valueOf(data.getIntExtra("selectCouponCount",0)));

                // A new coupon discount clears any point amount, because points were capped
                // against the remaining total under the old coupon. The user has to enter points
                // again.
                if(requestBody.user_coupon != data.getIntExtra("discountPrice",0)){
                    requestBody.user_points = 0;
                }

                requestBody.user_coupon = data.getIntExtra("discountPrice",0);
                requestBody.user_coupons = data.getIntegerArrayListExtra("selectedCouponId");

                // A disabled field means the user has no points, so it is left untouched.
                if (editTextUserPoint.isEnabled()) editTextUserPoint.setText(String.valueOf(requestBody.user_points));

                // These three refreshes read only requestBody, so they must run after the coupon
                // and point fields above are set.
                calcAcuumulatePoint();
                setRequestTotalPaymentAmountPrice();
                setCouponPointDiscountPrice();

                tempApplyCouponList = data.getIntegerArrayListExtra("tempApplyCouponList");
            }
        }
    }

    /**
     * Applies as many points as possible. Example: products 30000 plus fee 3000 is 33000; with a
     * 5000 coupon, 28000 remains. Owning 50000 points gives 28000, and owning 10000 gives 10000. A
     * coupon larger than the total makes the remainder negative, so 0 points are used.
     */
    private void initBtnOpenUserPoint() {
        btnOpenUserPoint.setOnClickListener(v -> {

            TrackerUtil.clickTrackEvent(this,"order","order_point", "");

            if(userPointCount == 0) Toast.makeText(this,"사용 가능한 포인트가 없습니다",Toast.LENGTH_SHORT).show();
            else{

                int totalOrderPrice = requestBody.products_price + requestBody.delivery_fee;


                if(userPointCount > totalOrderPrice - requestBody.user_coupon){
                    if((totalOrderPrice - requestBody.user_coupon) < 0){
                        requestBody.user_points = 0;
                    }else requestBody.user_points = totalOrderPrice - requestBody.user_coupon;
                }
                else requestBody.user_points = userPointCount;

                this.editTextUserPoint.setText(String.valueOf(requestBody.user_points));

                calcAcuumulatePoint();
                setRequestTotalPaymentAmountPrice();
                setCouponPointDiscountPrice();
            }
        });
    }

    private void setRequestTotalPaymentAmountPrice() {

        // Example: 30000 + 3000 - (5000 + 28000) gives 0. A negative result, from discounts larger
        // than the total, is shown as 0.
        int totalPaymentAmount = requestBody.products_price + requestBody.delivery_fee - (requestBody.user_coupon + requestBody.user_points);

        if(totalPaymentAmount < 0) totalPaymentAmount = 0;

        this.requestTotalPaymentAmount.setText(NumberFormat.getInstance().format(totalPaymentAmount) + getString(R.string.MONETARY_UNIT));
    }

    private void setCouponPointDiscountPrice(){
        // The shown discount is coupon plus points, capped at products plus delivery fee. Example:
        // a 40000 coupon on a 33000 order shows -33000원.
        if (requestBody.user_coupon + requestBody.user_points != 0){

            if((requestBody.user_coupon + requestBody.user_points) > (requestBody.products_price + requestBody.delivery_fee)){
                couponPointDiscountPrice.setText( "-" + NumberFormat.getInstance().format(requestBody.products_price + requestBody.delivery_fee) + "원");
                requestTotalDiscountPrice.setText( "-" + NumberFormat.getInstance().format(requestBody.products_price + requestBody.delivery_fee) + "원");                }
            else{
                couponPointDiscountPrice.setText( "-" + NumberFormat.getInstance().format(requestBody.user_coupon + requestBody.user_points) + "원");
                requestTotalDiscountPrice.setText( "-" + NumberFormat.getInstance().format(requestBody.user_points + requestBody.user_coupon) + "원");
            }
        }else{
            couponPointDiscountPrice.setText("-0원");
            requestTotalDiscountPrice.setText("-0원");
        }
    }


    /**
     * Runs when the keyboard is dismissed or Done is pressed. Input above the points owned is
     * reset to that amount with a toast. Writing the number back also strips leading zeros.
     */
    private void isValidForInput() {

        if(editTextUserPoint.getText().length() != 0){

            int inputPoint = Integer.valueOf(editTextUserPoint.getText().toString());

            if(inputPoint > userPointCount) {
                Toast.makeText(this, "보유 포인트 이상 사용은 불가능합니다.", Toast.LENGTH_SHORT).show();
                editTextUserPoint.setText(String.valueOf(userPointCount));
                inputPoint = userPointCount;
            }
            else editTextUserPoint.setText(String.valueOf(inputPoint));

            int totalOrderPrice = requestBody.products_price + requestBody.delivery_fee;

            // The applied amount never exceeds what remains after the coupon, and never goes below
            // 0. Example: total 33000, coupon 5000, input 35000 with 40000 owned. This applies
            // 28000, and because 35000 is more than 33000, the field is reset to 28000 with a
            // toast.
            if(inputPoint > totalOrderPrice - requestBody.user_coupon) requestBody.user_points = Math.max(0, totalOrderPrice - requestBody.user_coupon);
            else requestBody.user_points = inputPoint;

            if(inputPoint > totalOrderPrice){
                Toast.makeText(this,"결제 예정 금액보다 큽니다",Toast.LENGTH_SHORT).show();
                editTextUserPoint.setText(String.valueOf(requestBody.user_points));
            }
        }else requestBody.user_points = 0;

        calcAcuumulatePoint();
        setRequestTotalPaymentAmountPrice();
        setCouponPointDiscountPrice();
    }

    private void initEditText() {
        // Starts with the disabled background. setMyCouponCountAndUserPoint switches to the active
        // one when the user has points.
        editTextUserPoint.setBackgroundResource(R.drawable.store_search_address_edittext_disable_background);
        editTextUserPoint.setOnEditTextImeBackListener(new ExtendedSoftKeyEditText.EditTextImeBackListener() {
            @Override
            public void onImeBack() {
                isValidForInput();
            }
        });

        editTextUserPoint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    isValidForInput();
                }
                // Returning false does not consume the action, so the keyboard's default Done
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * 서버에 주문요청 전 유저정보 체크
     * @param couponsOverUse 쿠폰 초과 사용 여부
     */
    private void checkAndCallRequestOrderNumber(boolean couponsOverUse) {
        // The name is checked before the address. With a null user, only the address check
        // applies.
        User user = this.haemukjaAuth.getUser();

        if(user != null && TextUtils.isEmpty(user.commerceName)) {
            Toast.makeText(this, "주문고객 정보를 확인해주세요", Toast.LENGTH_SHORT).show();
            loadingView.hide();
            btnOrder.setEnabled(true);
        } else if(userDelivery == null) {
            Toast.makeText(this, "배송정보를 확인해주세요", Toast.LENGTH_SHORT).show();
            loadingView.hide();
            btnOrder.setEnabled(true);
        } else {
            requestOrderNumber(couponsOverUse);
        }
    }

    /**
     * Called at startup and after the profile edit screen returns. The name, email and phone rows
     * appear only once commerceName is non-empty and are never hidden again, but the three texts
     * are always refreshed.
     */
    private void updateUserInfo() {
        User user = this.haemukjaAuth.getUser();
        if (user != null){

            if (user.commerceName != null && ! user.commerceName.isEmpty()){

                myinfoEmptyLayout.setVisibility(View.GONE);

                orderNameLayout.setVisibility(View.VISIBLE);
                orderEmailLayout.setVisibility(View.VISIBLE);
                orderTelLayout.setVisibility(View.VISIBLE);

                labelModifyUserInfo.setVisibility(View.VISIBLE);
                imgModify.setVisibility(View.VISIBLE);
            }

            userName.setText(user.commerceName);
            userEmail.setText(user.typedEmail);
            userTel.setText(user.phone);

        }
    }

    /**
     * 결제 방법 설정
     * @param v
     */
    private void setSelectPaymentView(View v){
        // Each branch needs a loaded commerce entry that allows the clicked method. It then checks
        // only that button and sets the matching payMethod with the same pg. A rejected choice
        // unchecks the clicked button and shows a toast, leaving the earlier payMethod in place.
        if(v.getId() == R.id.btn_card_payment && commerce != null && commerce.paymentMethod.card){
            requestBody.payMethod = "card";
            requestBody.pg = "kcp";
            btnCardPayment.setChecked(true);
            btnPhonePayhment.setChecked(false);
            btnAccountPayment.setChecked(false);
        }else if(v.getId() == R.id.btn_phone_payment && commerce != null && commerce.paymentMethod.phone){
            requestBody.payMethod = "phone";
            requestBody.pg = "kcp";
            btnCardPayment.setChecked(false);
            btnPhonePayhment.setChecked(true);
            btnAccountPayment.setChecked(false);
        }else if(v.getId() == R.id.btn_account_payment && commerce != null && commerce.paymentMethod.trans){
            requestBody.payMethod = "trans";
            requestBody.pg = "kcp";
            btnCardPayment.setChecked(false);
            btnPhonePayhment.setChecked(false);
            btnAccountPayment.setChecked(true);
        }else{
            ((RadioButton)v).setChecked(false);
            Toast.makeText(this, "해당 결제 방식은 준비중에 있습니다.", Toast.LENGTH_SHORT).show();
        }
    }


    private void setOrderProductList(){

        // Read again from the intent. requestOrderNumber later reads this field for the order name
        // and cart ids.
        cartInfos = Parcels.unwrap(this.getIntent().getParcelableExtra("cartInfos"));

        productItemList.removeAllViews();

        // A one-element array, so the lambdas below can increment it.
        final int[] necessaryCnt = {0};

        // Must run before the totals below are written, because it is what adds up products_price
        // and delivery_fee.
        calcRequestPrice(necessaryCnt);

        // fromIterable with no scheduler runs each subscriber on this thread before subscribe
        // returns, so necessaryCnt is final by the time it is shown. Each group gets a seller
        // header, then one row per cart.
        Observable.fromIterable(cartInfos)
                .subscribe(haemukjaBaseCartInfo -> {
                    createSupplyToolbar(haemukjaBaseCartInfo);

                    Observable.fromIterable(haemukjaBaseCartInfo.carts)
                            .subscribe(haemukjaCart -> {
                                // A cart whose first option is marked necessary gets the full
                                // product row and is counted. The other carts get the shorter
                                // option row.
                                if(haemukjaCart.baseproductOptions.get(0).necessary){
                                    createNecessaryProductView(haemukjaCart);
                                    necessaryCnt[0]++;
                                }else{
                                    createSelectProductView(haemukjaCart);
                                }
                            }, Throwable::printStackTrace);
                }, Throwable::printStackTrace);


        // Only carts with a necessary first option are counted here.
        orderProductCount.setText(String.format("%d건", necessaryCnt[0]));
        requestTotalProductPrice.setText(NumberFormat.getInstance().format(this.requestBody.products_price) + this.getString(R.string.MONETARY_UNIT));
        requestTotalProductFee.setText(NumberFormat.getInstance().format(this.requestBody.delivery_fee) + this.getString(R.string.MONETARY_UNIT));
        requestTotalPaymentAmount.setText(NumberFormat.getInstance().format(this.requestBody.products_price + this.requestBody.delivery_fee
                                                                            + this.requestBody.user_coupon + this.requestBody.user_points) + this.getString(R.string.MONETARY_UNIT));

        calcAcuumulatePoint();

        // The coupon query uses products plus delivery fee. Its reply sets the coupon count and
        // the user's points.
        presenter.getMyCoupon(this.requestBody.products_price + this.requestBody.delivery_fee);
    }

    private void calcAcuumulatePoint() {
        // 1% of the product price after coupon and points, truncated, without the delivery fee.
        // Example: (30000 - 5000) * 0.01 is 250P. Discounts larger than the product price give a
        // negative value, which is shown as 0P.
        int accumulatePoint = (int)( (this.requestBody.products_price - (this.requestBody.user_coupon + this.requestBody.user_points)) * 0.01);

        if(accumulatePoint < 0) textAccumulatePoints.setText("0P");
        else textAccumulatePoints.setText(String.valueOf(accumulatePoint) + "P");
    }


    private void createSupplyToolbar(HaemukjaCartResultData.HaemukjaBaseCartInfo haemukjaBaseCartInfo) {

        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.haemukja_store_order_listview_supply, null);
        // A fixed 50dp header row. The seller name and delivery rule come from the group's first
        // cart.
        layout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, Util.dpToPx(50)));

        TextView sellerName = layout.findViewById(R.id.seller_name);
        sellerName.setText(haemukjaBaseCartInfo.carts.get(0).baseproduct.seller);

        TextView deliveryFee = layout.findViewById(R.id.delivery_fee);
        // The inner call works out the group's fee from its fee type, base fee, group total and
        // waiver threshold, and the outer call turns that amount into display text.
        deliveryFee.setText(StoreUtil.deliveryFee(StoreUtil.deliveryFee(haemukjaBaseCartInfo.carts.get(0).baseproduct.deliveryFeeType,
                                                                        haemukjaBaseCartInfo.carts.get(0).baseproduct.delivery_fee,
                                                                        haemukjaBaseCartInfo.totalPrice,
                                                                        haemukjaBaseCartInfo.carts.get(0).baseproduct.deliveryWaivePrice),this));

        productItemList.addView(layout);
    }

    /**
     * Builds a full product row with name, thumbnail, options with quantity, and total price.
     */
    private void createNecessaryProductView(HaemukjaCart haemukjaCart){

        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.haemukja_store_order_listview_product, null);

        TextView productName = layout.findViewById(R.id.product_name);
        productName.setText(haemukjaCart.baseproduct.name);

        ImageView thumbImage = layout.findViewById(R.id.thumb_image);
        picasso.load(haemukjaCart.baseproduct.thumbImage)
                .fit()
                .centerCrop()
                .into(thumbImage);


        TextView productOptions = layout.findViewById(R.id.product_options);

        StringBuilder optionText = new StringBuilder();

        Observable.fromIterable(haemukjaCart.baseproductOptions)
                .subscribe(productOption -> {
                    optionText.append(productOption.name + ",");
                }, Throwable::printStackTrace);


        // Swaps the trailing comma for the quantity. Example: options A and B with count 2 give
        // "A,B / 2개". The caller has already read option 0, so there is always a comma to replace.
        optionText.replace(optionText.length() - 1, optionText.length()," / " + String.valueOf(haemukjaCart.count) +"개");
        productOptions.setText(optionText);


        TextView productPrice = layout.findViewById(R.id.product_price);
        productPrice.setText(NumberFormat.getInstance().format(haemukjaCart.totalPrice) + "원");

        productItemList.addView(layout);
    }

    private void createSelectProductView(HaemukjaCart haemukjaCart){

        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.haemukja_store_order_listview_product_select, null);

        TextView productName = layout.findViewById(R.id.product_name);
        // The row title is the first option's type and name, and no quantity is shown.
        productName.setText(haemukjaCart.baseproductOptions.get(0).optionType + ": "+ haemukjaCart.baseproductOptions.get(0).name);

        ImageView thumbImage = layout.findViewById(R.id.thumb_image);
        picasso.load(haemukjaCart.baseproduct.thumbImage)
                .fit()
                .centerCrop()
                .into(thumbImage);

        TextView productPrice = layout.findViewById(R.id.product_price);
        productPrice.setText(NumberFormat.getInstance().format(haemukjaCart.totalPrice) + "원");


        productItemList.addView(layout);
    }

    /**
     * 서버에 주문번호 요청
     */
    private void requestOrderNumber(boolean couponsOverUse) {

        // Both lists are cleared so that a retry after the coupon over-use dialog does not add
        // carts twice.
        productModels.clear();
        requestBody.custom_data.carts.clear();

        requestBody.couponsOverUse = couponsOverUse;
        requestBody.name = haemukjaAuth.getUser().commerceName;
        requestBody.recipient = userDelivery.recipient;
        requestBody.typed_email = haemukjaAuth.getUser().typedEmail;

        // Named after the first product of the first group, plus the number of groups rather than
        // items. Example: three groups give "<name> 외 3건".
        StringBuilder orderName = new StringBuilder();
        orderName.append(cartInfos.get(0).carts.get(0).baseproduct.name);
        if(cartInfos.size() > 1){
            orderName.append(" 외 ")
                    .append(cartInfos.size())
                    .append("건");
        }

        requestBody.order_name = orderName.toString();
        requestBody.address1 = userDelivery.address1;
        requestBody.address2 = userDelivery.address2;
        requestBody.postcode = userDelivery.postcode;
        requestBody.phone = userDelivery.phone;
        requestBody.shipment_message = editDeliveryMessage.getText().toString();

        Observable.fromIterable(cartInfos)
                .subscribe(cartInfo -> {
                    Observable.fromIterable(cartInfo.carts)
                            .filter( cart -> cart.id != 0)
                            .subscribe(cart -> {

                                requestBody.custom_data.carts.add(cart.id);

                                productModels.add(new IgawCommerceProductModel()
                                        .setProductID(String.valueOf(cart.baseproduct.id))
                                        .setProductID(cart.baseproduct.name)
                                        .setPrice(cart.totalPrice)
                                        .setQuantity(cart.count)
                                        .setDiscount(cart.totalPrice)
                                        .setCurrency(IgawCommerce.Currency.KR_KRW));



                            }, Throwable::printStackTrace);
                }, Throwable::printStackTrace);

        // A null payMethod, which happens when no method was accepted, sends no tracking event.
        if ("card".equals(requestBody.payMethod)){
            TrackerUtil.clickTrackEvent(this, "pay method", "credit card", "");
        } else if ("phone".equals(requestBody.payMethod)){
            TrackerUtil.clickTrackEvent(this, "pay method", "phone", "");
        } else if ("trans".equals(requestBody.payMethod)){
            TrackerUtil.clickTrackEvent(this, "pay method", "account transfer", "");
        }

        presenter.requestOrderNumber(requestBody);
    }

    /**
     * 최종 결제 가격 계산
     * @param necessaryCnt 필수품
     */
    private void calcRequestPrice(int[] necessaryCnt){

        // The empty-products check makes this run only once, so prices and fees are never added
        // twice into the reused body.
        if(this.requestBody.products.isEmpty()){
            List<HaemukjaCartResultData.HaemukjaBaseCartInfo> cartInfos = Parcels.unwrap(this.getIntent().getParcelableExtra("cartInfos"));

            if(cartInfos != null){

                Observable.fromIterable(cartInfos)
                        .subscribe(cartInfo -> {
                            // Each group adds its own computed delivery fee, so two sellers bring
                            // two separate fee rules.
                            this.requestBody.delivery_fee += StoreUtil.deliveryFee(cartInfo.carts.get(0).baseproduct.deliveryFeeType,
                                                                                   cartInfo.carts.get(0).baseproduct.delivery_fee,
                                                                                   cartInfo.totalPrice,
                                                                                   cartInfo.carts.get(0).baseproduct.deliveryWaivePrice);
                            this.requestBody.products_price += cartInfo.totalPrice;

                            Observable.fromIterable(cartInfo.carts)
                                    .subscribe(cart -> {

                                        // One request product per cart, carrying the cart count,
                                        // the base product id as a string, and every option id.
                                        HaemukjaStoreOrderRequestProduct product = new HaemukjaStoreOrderRequestProduct();
                                        product.count = cart.count;
                                        product.id = String.valueOf(cart.baseproduct.id);

                                        Observable.fromIterable(cart.baseproductOptions)
                                                .subscribe(baseproductOption -> {

                                                    product.options.add(baseproductOption.id);

                                                }, Throwable::printStackTrace);

                                        this.requestBody.products.add(product);
                                    }, Throwable::printStackTrace);
                        }, Throwable::printStackTrace);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the view so presenter replies no longer reach this finished screen.
        this.presenter.dropView(this);
    }

    public static void start(Context context, HaemukjaStoreOrderRequestProduct haemukjaStoreOrderRequestProduct) {
        Intent intent = new Intent(context, HaemukjaStoreOrderActivity.class);

        intent.putExtra("HaemukjaStoreOrderRequestProduct", Parcels.wrap(haemukjaStoreOrderRequestProduct));

        context.startActivity(intent);
    }

    public static void start(Context context,  List<HaemukjaCartResultData.HaemukjaBaseCartInfo> cartInfos) {
        Intent intent = new Intent(context, HaemukjaStoreOrderActivity.class);

        intent.putExtra("cartInfos", Parcels.wrap(cartInfos));

        context.startActivity(intent);
    }

    /**
     * The request code is also stored as an extra, so the REQUEST_ALL_DESTROY branch can return
     * it.
     */
    public static void startForResult(Activity activity,  List<HaemukjaCartResultData.HaemukjaBaseCartInfo> cartInfos, int requestCode) {
        Intent intent = new Intent(activity, HaemukjaStoreOrderActivity.class);
        intent.putExtra("cartInfos", Parcels.wrap(cartInfos));
        intent.putExtra("requestCode",requestCode);

        activity.startActivityForResult(intent, requestCode);
    }

    private void setSelectAddress(TextView textView) {
        textView.setTextColor(Color.parseColor("#ff8030"));
        textView.setBackgroundResource(R.drawable.btn_border_white_ff8030);
    }

    private void setUnSelectAddress(TextView textView) {
        textView.setTextColor(Color.parseColor("#9e9e9e"));
        textView.setBackgroundResource(R.drawable.btn_border_f5f5f5_e0e0e0);
    }


    /**
     * 서버 주문번호 요청 완료
     * @param haemukjaStoreOrderRoot
     */
    @Override
    public void setRequestOrderNumber(HaemukjaStoreOrderRoot haemukjaStoreOrderRoot) {
        // Runs for both success and failure replies, so the order button is usable again either
        // way.
        this.loadingView.hide();
        this.btnOrder.setEnabled(true);

        if (haemukjaStoreOrderRoot.success) {
            // 결제 전 예비주문(ADBrix)
            IgawAdbrix.Commerce.reviewOrderBulk(this,
                                                haemukjaStoreOrderRoot.resultData.order.orderCode,
                                                productModels,
                                                Double.valueOf(haemukjaStoreOrderRoot.resultData.order.productsPrice),
                                                haemukjaStoreOrderRoot.resultData.order.deliveryFee);

            // An order that still needs payment opens the web payment screen. One already complete
            // goes straight to the completion screen. Both return through REQUEST_ALL_DESTROY,
            // where the presenter's stored order root is read again.
            if(!haemukjaStoreOrderRoot.resultData.order.orderStatus.equals("order_complete")) {
                TrackerUtil.clickTrackEvent(HaemukjaStoreOrderActivity.this,"order", "pay", "",haemukjaStoreOrderRoot.resultData.order.id);
                logInitiatedCheckoutEvent(String.valueOf(haemukjaStoreOrderRoot.resultData.order.id), cartInfos.size(),haemukjaStoreOrderRoot.resultData.order.paymentPrice);
                WebHaemukjaStoreActivity.startForResult(this, haemukjaStoreOrderRoot.resultData, requestBody, REQUEST_ALL_DESTROY);
            }
            else
                HaemukjaStoreOrderCompleteActivity.startForResult(this, haemukjaStoreOrderRoot.resultData.order,
                        REQUEST_ALL_DESTROY, requestBody.products.size());
        } else {
            Toast.makeText(this, "실패", Toast.LENGTH_LONG).show();
        }
    }

    // 페이스북 이벤트 로그
    public void logInitiatedCheckoutEvent(String fb_content_id, int fb_num_items, double fb_payment_price) {
        Bundle parameter = new Bundle();
        parameter.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, fb_content_id); // 결제정보에 따른 고유 id
        parameter.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        parameter.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, fb_num_items); // 장바구니 갯수
        parameter.putString(AppEventsConstants.EVENT_PARAM_CURRENCY,"KRW");
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, fb_payment_price, parameter); // 총액
    }

    @Override
    public void fail(String message, String errorCode) {
        this.loadingView.hide();
        this.btnOrder.setEnabled(true);

        // This one error code asks for confirmation. Yes runs the checks again and resends with
        // couponsOverUse set to true; No leaves the form as it is. Any other error only shows its
        // message.
        if(errorCode != null && errorCode.equals("CP_SUC_00")){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setPositiveButton(getString(R.string.yes), (DialogInterface dialog, int which) -> {
                        checkAndCallRequestOrderNumber(true);
                    })
                    .setNegativeButton(getString(R.string.no), (DialogInterface dialog, int which) -> {

                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }else{
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 위젯 표시 (성공적으로 데이터를 수신)
     */
    @Override
    public void showWidget() {
        // With no saved address, the add-address placeholder is shown. Otherwise each selected
        // address is shown in turn, so the last one wins; if none is selected, userDelivery stays
        // null.
        if(presenter.userDeliveryResultData.userDeliveries.size() == 0) this.addUserDeliveriLayoutEmpty.setVisibility(View.VISIBLE);
        else{

            Observable.fromIterable(presenter.userDeliveryResultData.userDeliveries)
                    .filter(userDelivery -> userDelivery.selected).subscribe(userDelivery -> {
                showDeliveryView(userDelivery);
            }, Throwable::printStackTrace);
        }

        this.loadingView.hide();
        root.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMyCouponCountAndUserPoint(int count, int point) {

        // Zero points disables the point field, so neither the Done nor the back-key check can
        // run.
        this.userPointCount = point;

        if(userPointCount == 0){
            editTextUserPoint.setEnabled(false);

        }else editTextUserPoint.setBackgroundResource(R.drawable.store_search_address_edittext_background);

        textCouponCount.setText("("+ String.valueOf(count) + "장)");
        textUserPointCount.setText("(" + NumberFormat.getInstance().format(point) + "P)");
    }

    /**
     * 자신의 주소를 보여줌
     * @param userDelivery
     */
    private void showDeliveryView(UserDelivery userDelivery) {
        this.userDelivery = userDelivery;
        this.addUserDeliveriLayoutNotEmpty.setVisibility(View.VISIBLE);
        this.textViewRecipient.setText(userDelivery.recipient);
        this.textViewPhone.setText(userDelivery.phone);
        // Prints the postcode in brackets, followed by address1 and address2 with no separator
        // between them.
        this.textViewAddress.setText(String.format("(%s)%s%s", userDelivery.postcode, userDelivery.address1, userDelivery.address2));
    }
}
