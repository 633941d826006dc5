/*
 * Connects ProfileEditActivity's 21 view fields to the views with matching ids, and releases them
 * on unbind. Each lookup is required and, where a type is given, type-checked. A missing or
 * mistyped view in the layout therefore fails as soon as the binding is built. The constructor
 * fills the fields in one pass. unbind works once and nulls the same fields.
 */
package com.calderex.haemukja.ui.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
    this.target = target;

    target.userNickNameEdit = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickNameEdit'", EditText.class);
    target.userIntroductionEdit = Utils.findRequiredViewAsType(source, R.id.user_introduction, "field 'userIntroductionEdit'", EditText.class);
    target.userBlog = Utils.findRequiredViewAsType(source, R.id.user_blog, "field 'userBlog'", EditText.class);
    // Field and id names differ here: userCommerceName reads the view with id edit_user_name.
    target.userCommerceName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'userCommerceName'", EditText.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.edit_user_email, "field 'userEmail'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'userPhone'", EditText.class);
    target.commerceAgreeEmail = Utils.findRequiredViewAsType(source, R.id.checkbox_commerce_agree_email, "field 'commerceAgreeEmail'", CheckBox.class);
    target.commerceAgreeSms = Utils.findRequiredViewAsType(source, R.id.checkbox_commerce_agree_sms, "field 'commerceAgreeSms'", CheckBox.class);
    target.userNickNameInfo = Utils.findRequiredViewAsType(source, R.id.user_nickname_info, "field 'userNickNameInfo'", TextView.class);
    target.userEmailInfo = Utils.findRequiredViewAsType(source, R.id.user_email_info, "field 'userEmailInfo'", TextView.class);
    // Year, month and day are three separate Spinner views.
    target.dateYear = Utils.findRequiredViewAsType(source, R.id.date_year, "field 'dateYear'", Spinner.class);
    target.dateMonth = Utils.findRequiredViewAsType(source, R.id.date_month, "field 'dateMonth'", Spinner.class);
    target.dateDay = Utils.findRequiredViewAsType(source, R.id.date_day, "field 'dateDay'", Spinner.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
    // submitButton is looked up as a TextView, so the layout view with this id must be a TextView
    // or a subclass.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", TextView.class);
    // loadingView must be the app's LoadingView type, not just any view.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    // The radio group and the two radio buttons each get their own field.
    target.genderRaioGroup = Utils.findRequiredViewAsType(source, R.id.gender_radio_group, "field 'genderRaioGroup'", RadioGroup.class);
    target.radioM = Utils.findRequiredViewAsType(source, R.id.radio_m, "field 'radioM'", RadioButton.class);
    target.radioF = Utils.findRequiredViewAsType(source, R.id.radio_f, "field 'radioF'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no references to these
    // views after unbind.
    target.userNickNameEdit = null;
    target.userIntroductionEdit = null;
    target.userBlog = null;
    target.userCommerceName = null;
    target.userEmail = null;
    target.userPhone = null;
    target.commerceAgreeEmail = null;
    target.commerceAgreeSms = null;
    target.userNickNameInfo = null;
    target.userEmailInfo = null;
    target.dateYear = null;
    target.dateMonth = null;
    target.dateDay = null;
    target.userAvatar = null;
    target.contentLayout = null;
    target.submitButton = null;
    target.loadingView = null;
    target.imageClose = null;
    target.genderRaioGroup = null;
    target.radioM = null;
    target.radioF = null;
  }
}
