/*
 * Runs a form screen that creates or edits a delivery address and returns the result to the
 * activity that started it. onCreate binds views, attaches a presenter, wires the postcode search,
 * confirm and back buttons, and then prefills the form when an address arrives in the
 * "userDelivery" extra. Confirm validates fields in a fixed order, stops at the first failure with
 * a toast, and then asks the presenter to add or update. The presenter answers through
 * setUserDelivery or updateUserDelivery, each of which sets a result and finishes, while the
 * postcode search comes back through onActivityResult.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.ResultStatusAddress.Juso;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery.UserDelivery;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;

import org.parceler.Parcels;

import screwdriver.util.Strings;

public class HaemukjaStoreAddDeliveryActivity extends HaemukjaActivity implements HaemukjaStoreAddDeliveryView {

    /**
     * This is the request code for the postcode search screen, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_POSTCODE = 1;

    private HaemukjaStoreAddDeliveryView.Presenter presenter;

    @BindView(R.id.textView_confirm)
    TextView btnOpenConfirm;
    @BindView(R.id.btn_open_postcode)
    TextView btnOpenPostCode;
    @BindView(R.id.edit_recipient)
    TextView editRecipient;
    @BindView(R.id.edit_phone)
    TextView editPhone;
    @BindView(R.id.edit_post_code)
    TextView editPostCode;
    @BindView(R.id.edit_address1)
    TextView editAddress1;
    @BindView(R.id.edit_address2)
    EditText editAddress2;
    @BindView(R.id.checkbox_default)
    CheckBox checkBoxDefault;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.loadingView)
    LoadingView loadingView;

    /**
     * Holds the address being edited. It is non-null only when the launching intent carried one,
     * and its presence decides between update and add on confirm.
     */
    private UserDelivery modifyUserDelivery;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the presenter is built below, because the presenter reads
        // the injected haemukjaApi.
        component.inject(this);
        setContentView(R.layout.activity_haemukja_store_add_address);
        // Binding has to run after setContentView so the views exist, and every listener below
        // relies on the bound fields.
        ButterKnife.bind(this);


        presenter = new HaemukjaStoreAddDeliveryView.Presenter(haemukjaApi);
        // Attaches this activity as the presenter's view; onDestroy drops it again.
        presenter.takeView(this);

        btnOpenPostCode.setOnClickListener(view -> {
            HaemukjaStoreSearchAddressActivity.startForResult(this, REQUEST_CODE_POSTCODE);
        });


        btnOpenConfirm.setOnClickListener(view -> {
            getUserDelivery();
        });

        btnBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // When the launcher marks the address as already selected, the default checkbox starts
        // unchecked. This runs before setModifyUserDelivery, which can overwrite the checked
        // state.
        if(getIntent().getBooleanExtra("isSelected", false)){
            checkBoxDefault.setChecked(false);
        }

        setModifyUserDelivery();
    }

    //수정할 경우
    private void setModifyUserDelivery() {
        // Parcels.unwrap yields null when the extra is absent, which is how the add path is
        // recognised.
        modifyUserDelivery = Parcels.unwrap(getIntent().getParcelableExtra("userDelivery"));
        if(modifyUserDelivery != null){

            checkBoxDefault.setChecked(modifyUserDelivery.selected);

            // An address that is already the default hides the checkbox so it cannot be unchecked
            // here. INVISIBLE keeps the checkbox's space in the layout.
            if(modifyUserDelivery.selected)
                checkBoxDefault.setVisibility(View.INVISIBLE);
            else
                checkBoxDefault.setVisibility(View.VISIBLE);

            editRecipient.setText(modifyUserDelivery.recipient);
            editAddress1.setText(modifyUserDelivery.address1);
            editAddress2.setText(modifyUserDelivery.address2);
            editPhone.setText(modifyUserDelivery.phone);
            editPostCode.setText(modifyUserDelivery.postcode);
        }

        // Runs whether or not an address was passed in.
        hideLoading();
    }


    private void getUserDelivery(){

        UserDelivery userDelivery = new UserDelivery();

        // 받는이
        if(!setRecipient(userDelivery)){
            Toast.makeText(HaemukjaStoreAddDeliveryActivity.this, "받는분 항목은 필수 입력값입니다", Toast.LENGTH_SHORT).show();
            return;
        }

        // 전화번호
        if(!setPhone(userDelivery)){
            Toast.makeText(HaemukjaStoreAddDeliveryActivity.this, "전화번호 항목은 필수입력값입니다", Toast.LENGTH_SHORT).show();
            return;
        }

        // 주소
        if(!setZipCode(userDelivery)){
            Toast.makeText(HaemukjaStoreAddDeliveryActivity.this, "우편번호 항목은 필수입력값입니다", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!setAddress1(userDelivery)){
            Toast.makeText(HaemukjaStoreAddDeliveryActivity.this, "주소 항목은 필수입력값입니다", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!setAddress2(userDelivery)){
            Toast.makeText(HaemukjaStoreAddDeliveryActivity.this, "배송지 정보를 입력해주세요", Toast.LENGTH_SHORT).show();
            return;
        }

        // The button is disabled only after every check passes, so a failed validation leaves it
        // usable. A disabled view no longer delivers clicks.
        btnOpenConfirm.setEnabled(false);

        // 기본배송지 체크
        userDelivery.selected = checkBoxDefault.isChecked();

        if(modifyUserDelivery != null){

            // Copying the edited address's id makes the update target the same record.
            userDelivery.id = modifyUserDelivery.id;

            presenter.updateUserDelivery(userDelivery.id, userDelivery);

        }else {

            presenter.addUserDelivery(userDelivery);
        }

    }

    private boolean setAddress2(UserDelivery userDelivery) {
        String address2 = editAddress2.getText().toString();

        if(!isEmpty(address2))  userDelivery.address2 = address2;
        else return false;

        return true;
    }

    private boolean setAddress1(UserDelivery userDelivery) {
        String address1 = editAddress1.getText().toString();

        if(!isEmpty(address1)) userDelivery.address1 = address1;
        else return false;

        return true;
    }

    private boolean setZipCode(UserDelivery userDelivery) {
        String postcode = editPostCode.getText().toString();

        if(!isEmpty(postcode))  userDelivery.postcode = postcode;
        else return false;

        return true;
    }

    /**
     * Rejects blank input and anything shorter than 11 characters, so a 10-character entry fails.
     * Longer input is stored as typed, with no check on its characters.
     */
    private boolean setPhone(UserDelivery userDelivery) {
        String phone = editPhone.getText().toString();

        if(isEmpty(phone) || phone.length() < 11) return false;

        userDelivery.phone = phone;

        return true;
    }

    private boolean setRecipient(UserDelivery userDelivery) {
        String recipient = editRecipient.getText().toString();

        if(!isEmpty(recipient))  userDelivery.recipient = recipient;
        else return false;

        return true;

    }

    /**
     * Text counts as empty when TextUtils.isEmpty reports null or zero length, or when
     * Strings.isBlank returns true. All five field setters go through this check.
     */
    private boolean isEmpty(String text){
        return (TextUtils.isEmpty(text) || Strings.isBlank(text));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HaemukjaStoreAddDeliveryActivity.class);

        context.startActivity(intent);
    }

    //선택되었던 배송지인지 판단
    public static void startForResult(Activity activity, int requestCode, boolean isSelected) {
        Intent intent = new Intent(activity, HaemukjaStoreAddDeliveryActivity.class);
        // The request code is also stored as an extra because setUserDelivery and
        // updateUserDelivery read it back as the result code.
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("isSelected", isSelected);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HaemukjaStoreAddDeliveryActivity.class);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void startForResult(Activity activity, int requestCode, UserDelivery userDelivery) {
        Intent intent = new Intent(activity, HaemukjaStoreAddDeliveryActivity.class);
        intent.putExtra("requestCode", requestCode);
        // The address is wrapped with Parcels so setModifyUserDelivery can unwrap it and switch
        // the form to edit mode.
        intent.putExtra("userDelivery", Parcels.wrap(userDelivery));
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQUEST_CODE_POSTCODE:

                // Only a non-null result intent is read. The returned Juso supplies the postcode
                // and road address, and focus then moves to the second address line.
                if(data != null){

                    Juso juso = Parcels.unwrap(data.getParcelableExtra("juso"));

                    editPostCode.setText(juso.zipNo);
                    editAddress1.setText(juso.roadAddr);
                    editAddress2.requestFocus();
                }
                break;
        }
    }


    @Override
    public void setUserDelivery(UserDelivery userDelivery) {
        Intent intent = new Intent();
        intent.putExtra("userDelivery", Parcels.wrap(userDelivery));
        // The caller's request code, defaulting to 0, is passed as the result code, and the saved
        // address travels back wrapped in the "userDelivery" extra.
        setResult(getIntent().getIntExtra("requestCode", 0), intent);

        finish();
    }

    @Override
    public void updateUserDelivery() {

        Intent intent = new Intent();
        // A successful edit returns an empty intent, so the caller receives no address data.
        setResult(getIntent().getIntExtra("requestCode", 0), intent);
        finish();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }
}
