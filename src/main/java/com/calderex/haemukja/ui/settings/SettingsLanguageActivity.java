package com.calderex.haemukja.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SettingLocalLanguage;
import com.calderex.haemukja.ui.HaemukjaActivity;

import javax.inject.Inject;

import screwdriver.preference.StringPreference;

/**
 * Language picker of the settings. One radio button per entry of the paired language_code and
 * language_name arrays, the stored language checked; choosing another language stores it and
 * returns its code as the "code" extra, on which SettingsActivity restarts the app.
 */
public class SettingsLanguageActivity extends HaemukjaActivity {

  @BindView(R.id.toolbar_shadow) View toolbarShadow;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.langRadioGroup) RadioGroup langRadioGroup;

  @SettingLocalLanguage
  @Inject StringPreference settingsLocalLanguage;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    component.inject(this);

    setContentView(R.layout.settings_language_activity);
    ButterKnife.bind(this);

    overridePendingTransition(R.anim.anim_activity_left_open_action,
        R.anim.anim_activity_left_close_action);

    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    // The title is a text view inside the toolbar of the layout.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
    toolbar.setNavigationOnClickListener(view -> onBackPressed());

    // Only on API levels up to 19 does the toolbar_shadow view stay visible; on later levels it is
    // hidden.
    if (android.os.Build.VERSION.SDK_INT > 19) {
      toolbarShadow.setVisibility(View.GONE);
    }

    // The two arrays pair by index: language_name must have at least as many entries as
    // language_code, or the loop throws.
    String[] languageCodeList = getResources().getStringArray(R.array.language_code);
    String[] languageNameList = getResources().getStringArray(R.array.language_name);
    String current = settingsLocalLanguage.get();

    for (int i = 0; i < languageCodeList.length; i++) {
      RadioButton radioButton = new RadioButton(this);
      radioButton.setId(View.generateViewId());
      radioButton.setText(languageNameList[i]);
      radioButton.setTag(languageCodeList[i]);
      langRadioGroup.addView(radioButton, new RadioGroup.LayoutParams(
          RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
      // If the stored code matches no entry, no button starts checked.
      if (languageCodeList[i].equals(current)) {
        langRadioGroup.check(radioButton.getId());
      }
    }

    // Set after the stored language is checked, so only a choice by the user gets here.
    langRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      String code = (String) group.findViewById(checkedId).getTag();
      // Choosing the language already stored sets no result and leaves the screen open.
      if (code.equals(settingsLocalLanguage.get())) {
        return;
      }
      // Stored before the result goes back, so the restart already reads the new code.
      settingsLocalLanguage.set(code);
      Intent data = new Intent();
      data.putExtra("code", code);
      setResult(Activity.RESULT_OK, data);
      dismiss();
    });
  }

  @Override public void onBackPressed() {
    dismiss();
  }

  /**
   * finish() comes first so the right-hand animations replace the exit transition.
   */
  private void dismiss() {
    finish();
    overridePendingTransition(R.anim.anim_activity_right_open_action,
        R.anim.anim_activity_right_close_action);
  }

  public static void startForResult(Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, SettingsLanguageActivity.class), requestCode);
  }
}
