/*
 * Shows the outcome of a store payment: either a success screen with the order name, delivery
 * address and paid amount, or a failure screen with the error text. onCreate reads the launch
 * extras. If an order object was passed in, it renders success at once; otherwise it asks the
 * Presenter to verify the payment by imp_uid and merchant_uid. The Presenter reports back through
 * showComplete, fail, showLoading and hideLoading. The submit button and the back key both leave
 * through dismiss, which returns a callCancel flag to the caller and finishes.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderResponse;
import com.calderex.haemukja.data.event.BenefitReloadEvent;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreOrderCompleteView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

import org.parceler.Parcels;

import screwdriver.util.TrackerUtil;

public class HaemukjaStoreOrderCompleteActivity extends HaemukjaActivity
    implements HaemukjaStoreOrderCompleteView {
  @BindView(R.id.root) ConstraintLayout root;
  @BindView(R.id.img_icon) ImageView imgIcon;
  @BindView(R.id.order_name) TextView orderName;
  @BindView(R.id.order_info) TextView orderInfo;
  @BindView(R.id.order_price) TextView orderPrice;
  @BindView(R.id.btn_submit) TextView btnSubmit;
  @BindView(R.id.textView11) TextView textView11;
  @BindView(R.id.textView13) TextView textView13;
  @BindView(R.id.text_result_title) TextView textResultTitle;
  @BindView(R.id.text_result_detail) TextView textResultDetail;
  @BindView(R.id.text_product_title) TextView textProductTitle;
  @BindView(R.id.text_toolbar_name) TextView textToolbarName;
  @BindView(R.id.textView15) TextView textView15;
  @BindView(R.id.textView16) TextView textView16;
  @BindView(R.id.textView17) TextView textView17;
  @BindView(R.id.view4) View view4;
  @BindView(R.id.loading_view) LoadingView loadingView;
  /**
   * Kept as a field because showComplete and fail read it for tracking and event logging after
   * onCreate has returned.
   */
  private String merchant_uid;

  private Presenter presenter;
  /**
   * Falls back to 0 when the extra is absent, and is only passed on to the purchase event.
   */
  private int itemCount;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_haemukja_store_order_complete);
    ButterKnife.bind(this);

    String imp_uid = getIntent().getStringExtra("imp_uid");
    merchant_uid = getIntent().getStringExtra("merchant_uid");
    itemCount = getIntent().getIntExtra("itemCount",0);

    // These three labels start hidden, and neither result screen shows them again.
    textView15.setVisibility(View.GONE);
    textView16.setVisibility(View.GONE);
    textView17.setVisibility(View.GONE);

    // The presenter is built with the inherited haemukjaApi, which the members injector sets.
    // takeView registers this activity for callbacks and pairs with dropView in onDestroy.
    presenter = new Presenter(haemukjaApi);
    presenter.takeView(this);

    // The key "oredrInfo" must match the one written by the Order overload of startForResult.
    // Launches through start() or the uid overload carry no such extra, so unwrap returns null and
    // verification runs instead.
    HaemukjaStoreOrderResponse.Order serverOrder = Parcels.unwrap(getIntent().getParcelableExtra("oredrInfo"));
    if (serverOrder != null) {
      showComplete(serverOrder);
    } else {
      presenter.requestOrdeVerification(imp_uid, merchant_uid);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    presenter.dropView(this);
  }

  /**
   * Sends no requestCode, so dismiss reports -1 as the result code for screens opened this way.
   */
  public static void start(Context context, String imp_uid, String merchant_uid,
      int itemCount) {
    Intent starter = new Intent(context, HaemukjaStoreOrderCompleteActivity.class);
    starter.putExtra("imp_uid", imp_uid);
    starter.putExtra("merchant_uid", merchant_uid);
    starter.putExtra("itemCount", itemCount);
    context.startActivity(starter);
  }

  /**
   * Carries a finished order, so onCreate shows success directly and sends no verification
   * request. merchant_uid stays null here, which skips the tracking call.
   */
  public static void startForResult(Activity from, HaemukjaStoreOrderResponse.Order serverOrder, int requestCode,
      int itemCount) {
    Intent starter = new Intent(from, HaemukjaStoreOrderCompleteActivity.class);
    starter.putExtra("oredrInfo", Parcels.wrap(serverOrder));
    starter.putExtra("requestCode", requestCode);
    starter.putExtra("itemCount", itemCount);
    from.startActivityForResult(starter, requestCode);
  }

  public static void startForResult(Activity from, String impUid, String merchantUid,
      int requestCode, int itemCount) {
    Intent starter = new Intent(from, HaemukjaStoreOrderCompleteActivity.class);
    starter.putExtra("imp_uid", impUid);
    starter.putExtra("merchant_uid", merchantUid);
    starter.putExtra("requestCode", requestCode);
    starter.putExtra("itemCount", itemCount);
    from.startActivityForResult(starter, requestCode);
  }

  @Override
  public void onBackPressed() {
    // Back always exits on the non-cancel path: it posts BenefitReloadEvent and returns callCancel
    // false, even from the failure screen.
    dismiss(false);
  }

  /**
   * callCancel is true only from the failure button. BenefitReloadEvent is posted only on the
   * other path.
   */
  private void dismiss(boolean callCancel) {

    if(!callCancel) {
      // event bus 로 post
      EventBus.getDefault().post(new BenefitReloadEvent());
    }

    Intent intent = new Intent();
    intent.putExtra("callCancel", callCancel);
    // The requestCode extra is used as the result code, with -1 when it was never sent.
    setResult(getIntent().getIntExtra("requestCode", -1), intent);
    finish();
  }

  @Override
  public void showComplete(HaemukjaStoreOrderResponse.Order serverOrder) {

    // TextUtils.isEmpty also covers null, which is the case when the screen was opened with an
    // order object and no merchant_uid.
    if(!TextUtils.isEmpty(merchant_uid)) {
      TrackerUtil.clickTrackEvent(this, "order", "pay_succeed", "", Integer.valueOf(merchant_uid));
    }
    // Currency is fixed to KRW, and merchant_uid becomes the content id, so it can be null here.
    logPurchasedEvent(itemCount, merchant_uid, "KRW", serverOrder.paymentPrice);
    btnSubmit.setOnClickListener(view -> dismiss(false));

    view4.setVisibility(View.GONE);
    btnSubmit.setText("쇼핑 계속하기");

    orderName.setText(serverOrder.orderName);

    // Puts postcode, address1 and address2 on their own lines, then the shipment message only if
    // non-empty. With an empty message the text ends in a newline.
    StringBuilder orderAdressString = new StringBuilder();
    orderAdressString.append(serverOrder.postcode).append("\n");
    orderAdressString.append(serverOrder.address1).append("\n");
    orderAdressString.append(serverOrder.address2).append("\n");
    if(!serverOrder.shipmentMessage.isEmpty()){
      orderAdressString.append(serverOrder.shipmentMessage);
    }
    orderInfo.setText(orderAdressString);
    // Formats with the default locale's grouping, e.g. 15000 becomes "15,000" in a comma-grouping
    // locale, followed by the monetary unit string.
    orderPrice.setText(NumberFormat.getInstance().format(serverOrder.paymentPrice)+getString(R.string.MONETARY_UNIT));
    root.setVisibility(View.VISIBLE);
    hideLoading();
  }

  /**
   * Logs a purchase through the Facebook App Events logger. Currency.getInstance throws
   * IllegalArgumentException unless currency is a valid ISO 4217 code such as "KRW".
   */
  public void logPurchasedEvent(int itemCount, String productId, String currency, int price) {
    Bundle params = new Bundle();
    params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, itemCount);
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
    params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
    params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
    AppEventsLogger logger = AppEventsLogger.newLogger(this);
    logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency), params);
  }

  @Override
  public void fail(String errorString) {
    if(!TextUtils.isEmpty(merchant_uid)) {
      TrackerUtil.clickTrackEvent(this, "order", "pay_failed", "", Integer.valueOf(merchant_uid));
    }
    // An empty error keeps whatever orderName already shows rather than blanking it.
    if(!TextUtils.isEmpty(errorString)) {
      orderName.setText(errorString);
    }
    btnSubmit.setText("주문서 작성화면으로");
    btnSubmit.setOnClickListener(view -> dismiss(true));
    view4.setVisibility(View.GONE);
    root.setVisibility(View.VISIBLE);
    // Hides the address and its labels, which only make sense for a completed order.
    orderInfo.setVisibility(View.GONE);
    textView11.setVisibility(View.GONE);
    textView13.setVisibility(View.GONE);
    textToolbarName.setText("결제실패");
    textResultTitle.setText("결제를 실패하였습니다");
    textResultDetail.setText("아래와 같은 이유로 결제를 실패하였습니다.");
    textProductTitle.setText("실패사유");
    imgIcon.setImageResource(R.drawable.illust_alert_orange);
    hideLoading();
  }

  @Override
  public void showLoading() {
    loadingView.show();
  }

  @Override
  public void hideLoading() {
    loadingView.hide();
  }
}
