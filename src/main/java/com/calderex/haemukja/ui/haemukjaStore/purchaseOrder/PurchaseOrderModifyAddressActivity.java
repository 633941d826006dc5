/*
 * Lets the user edit one order's recipient, phone, address and delivery message. onCreate unwraps
 * the order from the intent, fills the form from it and matches its message to a spinner preset.
 * The postcode search screen fills the postcode and the first address line. sendAddress validates
 * the fields and passes them with the order id to the presenter. When setSuccess is called, the
 * updated order is returned as the result and the screen closes. The confirm button is disabled
 * while loading, so it cannot be tapped again while a request runs.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.data.api.ResultStatusAddress.Juso;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery.UserDelivery;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreSearchAddressActivity;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

import screwdriver.util.Strings;

/**
 * Changes the delivery address of one order before it ships. The form starts with the order's
 * current address, and the updated order goes back to the detail screen.
 */
public class PurchaseOrderModifyAddressActivity extends HaemukjaActivity implements PurchaseOrderModifyAddressView {

    @BindView(R.id.edit_recipient)
    EditText editRecipient;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_post_code)
    EditText editPostCode;
    @BindView(R.id.edit_address1)
    EditText editAddress1;
    @BindView(R.id.edit_address2)
    EditText editAddress2;
    @BindView(R.id.spinner_delivery_message)
    Spinner spinnerDeliveryMessage;
    @BindView(R.id.edit_receiver_delivery_message)
    EditText editReceiverDeliveryMessage;
    @BindView(R.id.btn_open_postcode)
    TextView btnOpenPostCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Request code for the postcode search; onActivityResult reads only answers that carry it.
     */
    private static final int REQUEST_CODE_POSTCODE = 1;

    private PurchaseOrderModifyAddressView.Presenter presenter;
    /**
     * The order being edited; its id goes with the update, and its fields seed the form.
     */
    private PurchaseOrderInfo purchaseOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component.inject(this);
        setContentView(R.layout.activity_purchase_order_modify_address);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

        presenter = new PurchaseOrderModifyAddressView.Presenter(haemukjaApi);
        presenter.takeView(this);

        // setOrderAddress reads this order's fields directly, so the activity must be started
        // through startForResult with the order set.
        purchaseOrderInfo = Parcels.unwrap(getIntent().getParcelableExtra("purchaseOrderInfo"));

        btnBack.setOnClickListener(v -> onBackPressed());
        btnOpenPostCode.setOnClickListener(v -> HaemukjaStoreSearchAddressActivity.startForResult(this, REQUEST_CODE_POSTCODE));
        btnConfirm.setOnClickListener(v -> sendAddress());

        // The spinner's adapter and listener are set before the form is filled, so selecting the
        // order's preset finds them in place.
        initDeliveryMessage();
        setOrderAddress();
        // The screen starts idle, with confirm enabled and the loading view hidden.
        hideLoading();
    }

    /**
     * A preset message picked in the spinner is copied into the message field; going back to the
     * first entry (direct input) clears only a preset, so a message the user wrote stays.
     */
    private void initDeliveryMessage() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.deliveryComboText, R.layout.store_order_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDeliveryMessage.setAdapter(adapter);

        // The list holds every entry, the first one included, so a field equal to any spinner text
        // counts as a preset.
        List<String> presets = Arrays.asList(getResources().getStringArray(R.array.deliveryComboText));
        spinnerDeliveryMessage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: picking entry 2 writes its text into the field, replacing whatever was
                // typed.
                if (position != 0) {
                    editReceiverDeliveryMessage.setText(spinnerDeliveryMessage.getSelectedItem().toString());
                } else if (presets.contains(editReceiverDeliveryMessage.getText().toString())) {
                    // Switching from entry 2 back to 0 finds entry 2's text in the field and
                    // clears it; a typed message finds no match and survives.
                    editReceiverDeliveryMessage.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setOrderAddress() {
        editRecipient.setText(purchaseOrderInfo.recipient);
        editPhone.setText(purchaseOrderInfo.phone);
        editPostCode.setText(purchaseOrderInfo.postcode);
        editAddress1.setText(purchaseOrderInfo.address1);
        editAddress2.setText(purchaseOrderInfo.address2);
        editReceiverDeliveryMessage.setText(purchaseOrderInfo.shipmentMessage);

        // indexOf gives -1 for a message that is not in the list or is null, and 0 is the
        // direct-input entry. Only a preset from 1 up moves the spinner; a custom message keeps
        // entry 0 and stays in the field.
        int index = Arrays.asList(getResources().getStringArray(R.array.deliveryComboText)).indexOf(purchaseOrderInfo.shipmentMessage);
        if (index > 0) {
            spinnerDeliveryMessage.setSelection(index);
        }
    }

    /**
     * Checks the fields in the order of the form and stops at the first that fails, with the same
     * rules as a new delivery address.
     */
    private void sendAddress() {
        // The object is filled only after every check passes; an early return discards it.
        UserDelivery userDelivery = new UserDelivery();

        String recipient = editRecipient.getText().toString();
        if (isEmpty(recipient)) {
            Toast.makeText(this, "받는분 항목은 필수 입력값입니다", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = editPhone.getText().toString();
        // Fewer than 11 characters is refused: a 10-character number shows the toast, while an
        // 11-character one passes. No digit check is made.
        if (isEmpty(phone) || phone.length() < 11) {
            Toast.makeText(this, "전화번호 항목은 필수입력값입니다", Toast.LENGTH_SHORT).show();
            return;
        }
        String postcode = editPostCode.getText().toString();
        if (isEmpty(postcode)) {
            Toast.makeText(this, "우편번호 항목은 필수입력값입니다", Toast.LENGTH_SHORT).show();
            return;
        }
        String address1 = editAddress1.getText().toString();
        if (isEmpty(address1)) {
            Toast.makeText(this, "주소 항목은 필수입력값입니다", Toast.LENGTH_SHORT).show();
            return;
        }
        String address2 = editAddress2.getText().toString();
        // The second address line is required too, with its own message.
        if (isEmpty(address2)) {
            Toast.makeText(this, "배송지 정보를 입력해주세요", Toast.LENGTH_SHORT).show();
            return;
        }

        userDelivery.recipient = recipient;
        userDelivery.phone = phone;
        userDelivery.postcode = postcode;
        userDelivery.address1 = address1;
        userDelivery.address2 = address2;
        // The delivery message is the only optional field and may be sent empty.
        userDelivery.shipmentMessage = editReceiverDeliveryMessage.getText().toString();

        presenter.updateOrderAddress(purchaseOrderInfo.id, userDelivery);
    }

    /**
     * A null or empty text counts as missing, and so does any text that Strings.isBlank reports as
     * blank.
     */
    private boolean isEmpty(String text) {
        return (TextUtils.isEmpty(text) || Strings.isBlank(text));
    }

    /**
     * The request code is also put in the extras, because setSuccess returns it as the result
     * code.
     */
    public static void startForResult(PurchaseOrderListDetailActivity activity, PurchaseOrderInfo purchaseOrderInfo, int requestCode) {
        Intent intent = new Intent(activity, PurchaseOrderModifyAddressActivity.class);
        intent.putExtra("purchaseOrderInfo", Parcels.wrap(purchaseOrderInfo));
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_POSTCODE && data != null) {
            // The search result carries a Juso. Its zipNo and roadAddr replace the postcode and
            // first line, and focus moves to the second line, which the user still has to fill.
            Juso juso = Parcels.unwrap(data.getParcelableExtra("juso"));
            if (juso != null) {
                editPostCode.setText(juso.zipNo);
                editAddress1.setText(juso.roadAddr);
                editAddress2.requestFocus();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView(this);
    }

    /**
     * The updated order goes back under the caller's request code, which the detail screen reads
     * the address from.
     */
    @Override
    public void setSuccess(PurchaseOrderInfo purchaseOrderInfo) {
        Intent intent = new Intent();
        intent.putExtra("purchaseOrderInfo", Parcels.wrap(purchaseOrderInfo));
        // If the extra were missing, the default 0 would equal Activity.RESULT_CANCELED.
        setResult(getIntent().getIntExtra("requestCode", 0), intent);
        finish();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    @Override
    public void showLoading() {
        // Disabled while loading, so a second tap cannot send another update.
        btnConfirm.setEnabled(false);
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Re-enabled as the loading view is hidden.
        btnConfirm.setEnabled(true);
        loadingView.hide();
    }
}
