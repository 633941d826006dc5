/*
 * Shows a form for editing the signed-in user's profile, checks it as the user types, and sends
 * the changes through ProfileEditView.Presenter. onCreate binds the views, builds the birthday
 * spinners, attaches the text watchers and calls presenter.getMe, which leads to showUserInfo
 * filling the form. The nickname and email watchers ask the presenter for a check, whose answer
 * arrives in the available/unavailable callbacks that set the flags read by checkUserInfo before
 * updateProfileUserInfo. A new avatar goes from a chooser dialog through permission checks to a
 * camera or media picker, then onActivityResult, onImagesChosen, a background resize and
 * presenter.uploadProfileImage. After a successful update, showSuccess broadcasts the change, sets
 * RESULT_OK and closes the screen.
 */
package com.calderex.haemukja.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.MediaPicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.MediaPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.UploadData;
import com.calderex.haemukja.data.event.UserInfoChangeEvent;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.util.ImageUtil;
import screwdriver.util.Strings;

/** 프로필 수정 */
public class ProfileEditActivity extends HaemukjaActivity
        implements ProfileEditView, ImagePickerCallback, MediaPickerCallback {

    /**
     * The views below are set by ButterKnife.bind in onCreate and are null before that call, so no
     * method that touches them may run earlier.
     */
    @BindView(R.id.content_layout) ConstraintLayout contentLayout;
    @BindView(R.id.image_close) ImageView imageClose;
    @BindView(R.id.user_avatar) ImageView userAvatar;
    @BindView(R.id.submit_button) TextView submitButton;
    @BindView(R.id.edit_user_name) EditText userCommerceName;
    @BindView(R.id.edit_user_email) EditText userEmail;
    @BindView(R.id.user_email_info) TextView userEmailInfo;
    @BindView(R.id.user_introduction) EditText userIntroductionEdit;
    @BindView(R.id.user_nickname) EditText userNickNameEdit;
    @BindView(R.id.user_nickname_info) TextView userNickNameInfo;
    @BindView(R.id.user_blog) EditText userBlog;
    @BindView(R.id.edit_tel) EditText userPhone;
    @BindView(R.id.gender_radio_group) RadioGroup genderRaioGroup;
    @BindView(R.id.radio_m) RadioButton radioM;
    @BindView(R.id.radio_f) RadioButton radioF;
    @BindView(R.id.date_year) Spinner dateYear;
    @BindView(R.id.date_month) Spinner dateMonth;
    @BindView(R.id.date_day) Spinner dateDay;

    @BindView(R.id.checkbox_commerce_agree_email) CheckBox commerceAgreeEmail;
    @BindView(R.id.checkbox_commerce_agree_sms) CheckBox commerceAgreeSms;


    @BindView(R.id.loading_view) LoadingView loadingView;
    /**
     * Created in onCreate once the views are bound; its user field holds the loaded profile that
     * showUserInfo, the availability callbacks and setActualMaximum read.
     */
    ProfileEditView.Presenter presenter;

    /**
     * Submission gates checked by checkUserInfo: the nickname and email flags change only in the
     * availability callbacks, and the name flag only in the name watcher.
     */
    Boolean availableNickname = false;
    Boolean availableEmail = false;
    Boolean availableName = false;

    private static final int REQUEST_PERMISSION_SETTING = 2;
    private static final int REQUEST_UPDATE_PROFILE = 1000;
    private static final int REQUEST_PROFILE_EDIT = 1;
    private static final int ME_ID = 0;

    /**
     * Kept as fields so onActivityResult can hand the result to the same picker that started it;
     * both are rebuilt there if they are null.
     */
    private CameraImagePicker cameraPicker;
    private MediaPicker picker;
    /**
     * Path returned by CameraImagePicker.pickImage, kept in the saved state under "picker_path" so
     * a recreated activity can reinitialize the camera picker with it.
     */
    private String filePath;
    /**
     * Result code whose data URI path is uploaded as is in onActivityResult, skipping the resize
     * step.
     */
    private static final int REQUEST_IMAGE = 295;
    /**
     * Request codes passed to ActivityCompat.requestPermissions for the camera and gallery
     * permission sets.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    private static final int PERMISSION_REQUEST_GALLERY = 1;

    /**
     * Progress dialog shown while a camera result is processed; dismissProgress sets it back to
     * null once it is closed.
     */
    private ProgressDialog mProgress = null;

    /**
     * Backing lists for the birthday spinners: index 0 always holds a placeholder label and the
     * later entries are Integers, so position 0 means "not chosen" and indexOf with an Integer
     * finds a value's position.
     */
    private List<Object> arrayYear = new ArrayList<Object>();
    private List<Object> arrayMonth = new ArrayList<Object>();
    private List<Object> arrayDay = new ArrayList<Object>();

    /**
     * Makes setActualMaximum apply the saved birth day only on its first run, so later month
     * changes do not select it again.
     */
    private boolean initUserBirthday = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // filePath must be restored before onActivityResult can need it to reinitialize a camera
        // picker after recreation.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("picker_path");
        }
        setContentView(R.layout.activity_profile_edit_kt);
        ButterKnife.bind(this);

        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

        userNickNameEdit.requestFocus();
        // The lists are filled before getMe is called, so they already exist when showUserInfo
        // looks up the saved year and month positions.
        initCalendarSpinner();

        userAvatar.setOnClickListener((View view) -> selectImage());
        submitButton.setOnClickListener((View v) -> checkUserInfo());
        imageClose.setOnClickListener((View v) -> finish());

        // The watchers are attached before getMe, so the setText calls in showUserInfo fire them
        // and the loaded nickname and email go through the same checks as typed text.
        initControl();

        presenter = new ProfileEditView.Presenter(haemukjaApi, haemukjaAuth);
        presenter.takeView(this);
        // Retry repeats the same profile load that is started on the next line.
        loadingView.setOnRetryListener(() -> presenter.getMe());
        presenter.getMe();


    }

    void initCalendarSpinner() {
        initYear();
        initMonth();
        initDay();
    }

    /**
     * Maps the checked button to "M" when its label equals the male string and to "F" for any
     * other checked button; with nothing checked the lookup gives null and the result is an empty
     * string.
     */
    private String getGender() {
        RadioButton rb = (RadioButton) findViewById(genderRaioGroup.getCheckedRadioButtonId());
        if (rb != null){
            if (rb.getText().equals(getString(R.string.profile_edit_label_male))) return "M"; else return "F";
        }
        return "";
    }


    private void initControl() {
        initEditUserName();
        initName();
        initEditEmail();
    }

    private void initEditUserName() {
        // Every edit to the nickname passes through Strings.filterSpecial before it reaches the
        // field.
        userNickNameEdit.setFilters(new InputFilter[]{Strings.filterSpecial});

        userNickNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-blank text goes to the presenter, which answers through availableNickname or
                // unavailableNickname. Blank text calls availableNickname directly, where the
                // blank test fails.
                if (!Strings.isBlank(editable)) {
                    presenter.checkNickName(editable.toString());
                } else {
                    availableNickname();
                }
            }
        });

    }

    private void initEditEmail() {

        userEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same flow as the nickname watcher, answered through availableEmail or
                // unavailableEmail.
                if (!Strings.isBlank(editable)) {
                    presenter.checkEmail(editable.toString());
                } else {
                    availableEmail();
                }
            }
        });

    }

    private void initName() {
        userCommerceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The name gets no remote check; it counts as filled whenever it holds any
                // non-blank text.
                if (!Strings.isBlank(editable)) {
                    availableName = true;
                } else {
                    availableName = false;
                }
            }
        });

    }

    /**
     * The checks run in a fixed order (nickname, name, email, phone, birthday), and only the first
     * failure shows a toast before the method stops.
     */
    private void checkUserInfo() {
        if (!availableNickname) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else if (!availableName) {
            Toast.makeText(this, getString(R.string.profile_edit_toast_necessary), Toast.LENGTH_SHORT)
                    .show();
        } else if (!availableEmail) {
            Toast.makeText(this, getString(R.string.profile_edit_toast_necessary), Toast.LENGTH_SHORT)
                    .show();
        } else if (!checkTel()) {
            Toast.makeText(this, getString(R.string.profile_edit_toast_necessary_phone),
                    Toast.LENGTH_SHORT).show();
        } else {
            // An empty date sends no birthday; that happens only when all three spinners still sit
            // on their placeholders.
            String date = "";
            if (!isInitBirthday()) {
                // A partly chosen birthday, such as a year with no month, is rejected here rather
                // than sent incomplete.
                if (!checkBirthday()) {
                    Toast.makeText(this, getString(R.string.profile_edit_toast_necessary_birth),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds yyyyMMdd from the selected Integers with zero padding, e.g. year 1990,
                // month 3 and day 7 give "19900307".
                date = dateYear.getSelectedItem().toString()
                        + String.format("%02d", Integer.parseInt(dateMonth.getSelectedItem().toString()))
                        + String.format("%02d", Integer.parseInt(dateDay.getSelectedItem().toString()));
            }

            // The outcome arrives later through showSuccess; the nickname text fills two argument
            // positions of UpdateProfile.
            presenter.updateProfileUserInfo(new ProfileEditView.Presenter.UpdateProfile(
                    userNickNameEdit.getText().toString(),
                    userIntroductionEdit.getText().toString(),
                    userBlog.getText().toString(), userNickNameEdit.getText().toString(),
                    userCommerceName.getText().toString(), userEmail.getText().toString(),
                    userPhone.getText().toString(), getGender(), date,
                    commerceAgreeEmail.isChecked(), commerceAgreeSms.isChecked())
            );
        }

    }

    private boolean checkTel() {
        // An empty phone passes; otherwise at least 11 characters are needed, so a 10-character
        // number fails.
        boolean telNumber = TextUtils.isEmpty(userPhone.getText()) ? true
                : userPhone.getText().length() >= 11;
        return telNumber;
    }

    private boolean checkBirthday() {
        // True only when all three spinners hold a real value.
        return !(dateYear.getSelectedItemPosition() == 0
                || dateMonth.getSelectedItemPosition() == 0
                || dateDay.getSelectedItemPosition() == 0);
    }

    private boolean isInitBirthday() {
        // True only when all three spinners are still on their placeholders.
        return (dateYear.getSelectedItemPosition() == 0
                && dateMonth.getSelectedItemPosition() == 0
                && dateDay.getSelectedItemPosition() == 0);
    }

    void initYear() {
        // The list holds the placeholder, then the current year followed by the 98 years before
        // it, 99 year entries in all.
        int year = Calendar.getInstance().get(Calendar.YEAR);

        arrayYear.clear();
        arrayYear.add(getString(R.string.profile_edit_spinner_year));
        for (int i = 0; i < 99; i++) {
            arrayYear.add((Integer) year);
            year--;
        }

        ArrayAdapter<Object> adapter = new ArrayAdapter<>(ProfileEditActivity.this, R.layout.profile_edit_spinner_item, arrayYear);
        adapter.setDropDownViewResource(R.layout.profile_edit_spinner_dropdown_item);
        dateYear.setAdapter(adapter);
        dateYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Going back to the placeholder rebuilds the month and day lists, which resets
                // them to their placeholders, and disables both. Picking a year only enables the
                // month spinner, which keeps its current value.
                if (position == 0) {
                    initMonth();
                    initDay();
                    dateMonth.setEnabled(false);
                    dateDay.setEnabled(false);
                } else {
                    dateMonth.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void initDay() {
        // The day spinner holds only the placeholder until setActualMaximum fills it for a chosen
        // year and month.
        dateDay.setEnabled(false);
        int endDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);

        arrayDay.clear();
        arrayDay.add(getString(R.string.profile_edit_spinner_day));

        ArrayAdapter<Object> adapter = new ArrayAdapter<>(ProfileEditActivity.this,
                R.layout.profile_edit_spinner_item, arrayDay);
        adapter.setDropDownViewResource(R.layout.profile_edit_spinner_dropdown_item);
        dateDay.setAdapter(adapter);
    }

    public void setActualMaximum(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 before the year and month, so a current day such as the 31st cannot
        // roll the calendar into the next month when a shorter month is set.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        // The spinner month is 1-based and Calendar months are 0-based, so month 2 becomes index
        // 1.
        cal.set(Calendar.MONTH, month - 1);

        int endDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        arrayDay.clear();
        arrayDay.add(getString(R.string.profile_edit_spinner_day));
        // A leap-year February gives 29 day entries plus the placeholder, 30 in total.
        for (int i = 1; i <= endDay; i++) {
            arrayDay.add(i);
        }
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(ProfileEditActivity.this,
                R.layout.profile_edit_spinner_item, arrayDay);
        adapter.setDropDownViewResource(R.layout.profile_edit_spinner_dropdown_item);
        dateDay.setAdapter(adapter);

        // On the first call the saved day is taken from character 6 of the birthday, e.g.
        // "19900307" gives "07", then 7, then position 7.
        if (!initUserBirthday) {
            initUserBirthday = true;
            if (!TextUtils.isEmpty(presenter.user.birthday)) {
                String day = presenter.user.birthday.substring(6, presenter.user.birthday.length()).trim();
                int pos = arrayDay.indexOf(Integer.parseInt(day));
                dateDay.setSelection(pos);
            }
        }

    }

    public void initMonth() {
        dateMonth.setEnabled(false);
        // The list holds the placeholder and then 1 to 12, so a month's position equals its
        // number.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

        arrayMonth.clear();
        arrayMonth.add(getString(R.string.profile_edit_spinner_month));

        for (int i = 1; i <= 12; i++) {
            arrayMonth.add(i);
        }

        ArrayAdapter<Object> adapter = new ArrayAdapter<>(ProfileEditActivity.this,
                R.layout.profile_edit_spinner_item, arrayMonth);
        adapter.setDropDownViewResource(R.layout.profile_edit_spinner_dropdown_item);
        dateMonth.setAdapter(adapter);
        dateMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The placeholder resets and disables the day spinner; a real month rebuilds the
                // day list for the selected year, which must be numeric at this point.
                if (position == 0) {
                    initDay();
                    dateDay.setEnabled(false);
                } else {
                    int year = Integer.parseInt(dateYear.getSelectedItem().toString());
                    int month = Integer.parseInt(dateMonth.getSelectedItem().toString());

                    setActualMaximum(year, month);
                    dateDay.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void availableNickname() {
        // Marks the nickname as usable, showing the pass text, when the field is non-blank or
        // equals the saved nickname; otherwise hides the info and clears the flag.
        if (!Strings.isBlank(userNickNameEdit.getText()) || userNickNameEdit.getText()
                .equals(presenter.user.nickname)) {
            userNickNameInfo.setTextColor(ContextCompat
                    .getColor(ProfileEditActivity.this, R.color.profile_available_nickname));
            userNickNameInfo.setText(getString(R.string.profile_edit_pass));
            userNickNameInfo.setVisibility(View.VISIBLE);
            availableNickname = true;
        } else {
            userNickNameInfo.setVisibility(View.GONE);
            availableNickname = false;
        }
    }

    @Override
    public void unavailableNickname() {
        // Called by the presenter when the nickname check fails; it shows the duplicate text and
        // blocks submission.
        userNickNameInfo.setTextColor(ContextCompat
                .getColor(ProfileEditActivity.this, R.color.profile_unavailable_nickname));
        userNickNameInfo.setText(getString(R.string.profile_edit_duplicate));
        userNickNameInfo.setVisibility(View.VISIBLE);
        availableNickname = false;
    }

    @Override
    public void availableEmail() {
        // Same rule as availableNickname, comparing against the saved typed email and reusing the
        // nickname colour resources.
        if (!Strings.isBlank(userEmail.getText()) || userEmail.getText()
                .equals(presenter.user.typedEmail)) {
            userEmailInfo.setTextColor(ContextCompat
                    .getColor(ProfileEditActivity.this, R.color.profile_available_nickname));
            userEmailInfo.setText(getString(R.string.profile_edit_pass));
            userEmailInfo.setVisibility(View.VISIBLE);
            availableEmail = true;
        } else {
            userEmailInfo.setVisibility(View.GONE);
            availableEmail = false;
        }
    }

    @Override
    public void unavailableEmail() {
        // Shows the duplicate message for the email and blocks submission until a later check
        // passes.
        userEmailInfo.setTextColor(ContextCompat
                .getColor(ProfileEditActivity.this, R.color.profile_unavailable_nickname));
        userEmailInfo.setText(getString(R.string.profile_edit_duplicate));
        userEmailInfo.setVisibility(View.VISIBLE);
        availableEmail = false;
    }

    @Override
    public void showUserInfo() {
        // Shows the saved avatar cropped to a circle, with the default profile drawable while it
        // loads.
        picasso.load(presenter.user.avatar)
                .fit().centerCrop().placeholder(R.drawable.ic_itemcard_defaultprofile)
                .transform(new CropCircleTransformation())
                .into(userAvatar);

        userNickNameEdit.setText(presenter.user.nickname);
        userCommerceName.setText(presenter.user.commerceName);
        userEmail.setText(presenter.user.typedEmail);
        userPhone.setText(presenter.user.phone);
        userBlog.setText(presenter.user.blog);
        userIntroductionEdit.setText(presenter.user.introduction);

        // The agreement boxes are checked when their stored timestamps are non-empty and are
        // otherwise left as they are.
        if (!TextUtils.isEmpty(presenter.user.commerceAgreeEmailAt)) {
            commerceAgreeEmail.setChecked(true);
        }
        if (!TextUtils.isEmpty(presenter.user.commerceAgreeSmsAt)) {
            commerceAgreeSms.setChecked(true);
        }

        if (!TextUtils.isEmpty(presenter.user.gender)) {
            getGenderSelected(presenter.user.gender);
        }
        if (!TextUtils.isEmpty(presenter.user.birthday)) {
            // The birthday is read as yyyyMMdd: characters 0 to 4 are the year and 4 to 6 the
            // month. Selecting them fires the spinner listeners, and the month listener's call to
            // setActualMaximum then selects the saved day.
            String year = presenter.user.birthday.substring(0, 4).trim();
            int pos = arrayYear.indexOf(Integer.parseInt(year));
            dateYear.setSelection(pos);

            String month = presenter.user.birthday.substring(4, 6).trim();
            pos = arrayMonth.indexOf(Integer.parseInt(month));
            dateMonth.setSelection(pos);
        }
    }

    private void getGenderSelected(String gender) {
        // Any value other than "M" checks the female button.
        if (gender.equals("M")) {
            radioM.setChecked(true);
        } else {
            radioF.setChecked(true);
        }
    }

    private void selectImage() {
        final CharSequence[] options = {getString(R.string.camera),
                getString(R.string.album),
                getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileEditActivity.this);
        builder.setTitle(R.string.select_image);
        // The tapped option is found by comparing its label with the same string resources used to
        // build the list.
        builder.setItems(options, (DialogInterface di, int i) -> {
            if (options[i].equals(getString(R.string.camera))) {
                takePicturePermission();

            } else if (options[i].equals(getString(R.string.album))) {
                takeGalleryPermission();

            } else if (options[i].equals(getString(R.string.cancel))) {
                di.dismiss();
            }
        });
        builder.show();
    }

    private void takePicturePermission() {
        // The camera path needs all three of camera, read storage and write storage; if any one is
        // missing, permission is requested instead of opening the camera.
        if (ActivityCompat
                .checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takePicture();
        }
    }

    private void requestCameraPermission() {
        // The Snackbar with a Yes action appears only when the rationale flag is true for all
        // three permissions; in every other case the request is made at once after a short notice.
        if (ActivityCompat
                .shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar.make(contentLayout, R.string.camera_save_permission,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.yes, (View view) -> {

                        ActivityCompat.requestPermissions(ProfileEditActivity.this, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSION_REQUEST_CAMERA);
                    })
                    .show();
        } else {
            Snackbar.make(contentLayout, R.string.camera_save_screen_permission,
                    Snackbar.LENGTH_SHORT).show();

            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CAMERA);
        }
    }

    private void takePicture() {
        cameraPicker = new CameraImagePicker(ProfileEditActivity.this);
        cameraPicker.setImagePickerCallback(ProfileEditActivity.this);
        // pickImage returns the output path, which is stored for reinitialize in case the activity
        // is recreated before the result arrives.
        filePath = cameraPicker.pickImage();
    }

    private void takeGalleryPermission() {
        // The gallery path needs only the two storage permissions.
        if (ActivityCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestGalleryPermission();
        } else {
            chooseImage();
        }
    }

    private void chooseImage() {
        // The chosen media comes back through onActivityResult and then onMediaChosen.
        picker = new MediaPicker(this);
        picker.setMediaPickerCallback(this);
        picker.pickMedia();
    }

    private void showProgress() {
        // A new dialog is created on each call; it cannot be cancelled by back or by an outside
        // touch and stays until dismissProgress.
        mProgress = new ProgressDialog(this);
        mProgress.setIndeterminate(true);
        mProgress.setCancelable(false);
        mProgress.setCanceledOnTouchOutside(false);
        mProgress.setMessage("Loading image...");
        mProgress.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4222: camera picker result, 10888: media picker result
        if (resultCode == Activity.RESULT_OK && requestCode == 4222) {
            // The progress dialog stays up until onImagesChosen or a later non-OK result dismisses
            // it.
            showProgress();

            // A null picker means the activity was recreated, so it is rebuilt with the saved
            // filePath, which tells it where the captured image is.
            if (cameraPicker == null) {
                cameraPicker = new CameraImagePicker(this);
                cameraPicker.setImagePickerCallback(this);
                cameraPicker.reinitialize(filePath);
            }
            cameraPicker.submit(data);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 10888) {
            // Unlike the camera branch, no progress dialog is shown before the media picker
            // processes the result.
            if (picker == null) {
                picker = new MediaPicker(this);
                picker.setMediaPickerCallback(this);
            }

            picker.submit(data);

        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            // This branch uploads the file at the returned URI path directly, with no resize or
            // rotation.
            String mImagePath = data.getData().getPath();
            showLoading();
            String fileType = ImageUtil.getMimeType(mImagePath);
            presenter.uploadProfileImage(fileType, new File(mImagePath));
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_IMAGE) {
            // Cancelled and unmatched results only close any open progress dialog.
            dismissProgress();
        } else {
            dismissProgress();
        }
    }

    private void dismissProgress() {
        // The reference is cleared only after a dialog that is still showing is dismissed.
        if (mProgress != null) {
            if (mProgress.isShowing()) {
                mProgress.dismiss();
                mProgress = null;
            }
        }
    }

    private void requestGalleryPermission() {
        // Same rationale rule as the camera request, with both storage permissions required to
        // show the Snackbar.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            Snackbar.make(contentLayout, R.string.save_permission, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.yes, (View view) -> {
                        ActivityCompat.requestPermissions(ProfileEditActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSION_REQUEST_GALLERY);
                    }).show();
        } else {
            Snackbar.make(contentLayout, R.string.save_screen_permission, Snackbar.LENGTH_SHORT)
                    .show();

            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_GALLERY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore at the start of onCreate.
        outState.putString("picker_path", filePath);
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the activity is torn down, so the presenter holds no
        // reference to it afterwards.
        presenter.dropView(this);
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller receives RESULT_OK, set in showSuccess, once the profile is saved.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ProfileEditActivity.class);
        activity.startActivityForResult(intent, requestCode);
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
    public void showLoadingRetry() {
        loadingView.showRetry();
    }

    @Override
    public void uploadProfileImageSuccess(String url) {
        // The URL of the uploaded image replaces the avatar using the same circle crop as
        // showUserInfo.
        hideLoading();

        picasso.load(url)
                .fit().centerCrop().placeholder(R.drawable.ic_itemcard_defaultprofile)
                .transform(new CropCircleTransformation())
                .into(userAvatar);
    }

    @Override
    public void uploadProfileImageFail() {

    }

    @Override
    public void showSuccess() {
        // Other screens that listen on the default EventBus learn that the user's data changed.
        EventBus.getDefault().post(new UserInfoChangeEvent());
        Toasts.info(this, R.string.profile_edit_success).show();
        // The result is set before closing so that a caller that used startForResult receives it.
        setResult(RESULT_OK, new Intent());
        dismiss();
    }

    public void dismiss() {
        finish();
        // finish already applies this same right-side transition, and the call here applies it
        // again.
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }


    /** 이미지를 선택한 후 객체와 함께 호출됩니다. */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // The dialog and loading UI are changed through runOnUiThread so they run on the main
        // thread whichever thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                showLoading();
            }
        });

        // Only the first chosen image is used and any others are ignored.
        String path = list.get(0).getOriginalPath();
        String fileType = ImageUtil.getMimeType(path);
        // The resize runs on a computation thread and its result comes back on the main thread
        // before the upload starts. When getImage returns null, RxJava's fromCallable reports it
        // as an error, so the toast branch handles both failures.
        resizeImageFileInBackground(path)
                .subscribe((data) -> {
                    presenter.uploadProfileImage(fileType, data.getFile());
                }, (Throwable e) -> {
                    Toast.makeText(this, R.string.get_image_error, Toast.LENGTH_SHORT).show();
                    hideLoading();
                });
    }

    Observable<UploadData> resizeImageFileInBackground(final String path) {
        // defer holds off the decode until subscription, so calling this method alone does no
        // work.
        return Observable.defer(() -> Observable.fromCallable(() -> getImage(new File(path), 500, 500))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                );
    }

    /** 이미지를 회전시켜 줍니다. */
    public UploadData getImage(File image, int width, int height) {
        // Decodes the image down-sampled to about 500 by 500, rotates it according to its EXIF
        // data, then writes a fresh JPEG named after the current milliseconds in the same folder.
        // The source file is deleted once the output stream is open, which leaves only the new
        // file, and the bitmap is recycled once it is written. Any exception prints and returns
        // null.
        ImageUtil.RotateBitmapResult result = ImageUtil.rotateBitmapByExif(
                ImageUtil.decodeSampledBitmap(image, width, height).bitmap, image);
        try {
            File file = new File(image.getParent(), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            if (image.exists()) {
                image.delete();
            }

            Bitmap bitmap = result.bitmap;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            bitmap.recycle();
            return new UploadData(file, ImageUtil.streamToByteArray(new FileInputStream(file)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onMediaChosen(List<ChosenImage> images, List<ChosenVideo> videos) {
        // Videos are ignored; only chosen images go on to the upload path.
        if (images != null) {
            onImagesChosen(images);
        }
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void finish() {
        // Every way of closing the screen, including the close button, plays the right-side exit
        // transition.
        super.finish();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }
}
