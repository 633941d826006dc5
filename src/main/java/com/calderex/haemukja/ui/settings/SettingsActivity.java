/*
 * Settings screen that shows stored notification, video-playback and language preferences on
 * switches and rows, and writes each change back as soon as the user toggles it. onCreate does all
 * the wiring in a fixed order: inject preferences, apply the stored language, inflate and bind
 * views, sync switches, attach listeners, and finally create the presenter. Account actions
 * (profile edit, password change, signout, withdrawal) go to the presenter, which answers through
 * the SettingsView callbacks at the bottom. Accounts whose provider is "google" first pass through
 * a Google sign-in intent, whose result in onActivityResult signs out of Google before the
 * presenter signs out or withdraws. A new language choice is saved and the app is restarted
 * through LaunchActivity so every screen picks it up.
 */
package com.calderex.haemukja.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.CommentNotificationEnabled;
import com.calderex.haemukja.data.DeliveryNotificationEnabled;
import com.calderex.haemukja.data.EventNotificationEnabled;
import com.calderex.haemukja.data.FollowingNotificationEnabled;
import com.calderex.haemukja.data.MarketingNotificationEnabled;
import com.calderex.haemukja.data.MeFollowNotificationEnabled;
import com.calderex.haemukja.data.MentionNotificationEnabled;
import com.calderex.haemukja.data.ScrapAndLikeNotificationEnabled;
import com.calderex.haemukja.data.SettingLocalLanguage;
import com.calderex.haemukja.data.SurveyEnabled;
import com.calderex.haemukja.data.VideoPlayMagazineEnabled;
import com.calderex.haemukja.data.api.MarketingLocalResponse;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.AutoVideoPlayEvent;
import com.calderex.haemukja.ui.AppShareDialog;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LaunchActivity;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.WebActivity;
import com.calderex.haemukja.ui.noti.NotificationUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;
import screwdriver.util.MarketingPushUtil;

/**
 * Implements SettingsView so the presenter can drive navigation and messages. It also implements
 * OnConnectionFailedListener because enableAutoManage in logOutGoogle takes this activity as its
 * failure listener.
 */
public class SettingsActivity extends HaemukjaActivity implements SettingsView, GoogleApiClient.OnConnectionFailedListener {

  @BindView(R.id.service_introduction) View serviceIntroductionButton;
  @BindView(R.id.service_terms) View serviceTermsButton;
  @BindView(R.id.service_privacy_policy) View servicePrivacyPolicyButton;
  @BindView(R.id.service_announcement) View serviceAnnouncementButton;
  @BindView(R.id.service_share_haemukja) View serviceShareHaemukja;
  @BindView(R.id.service_inquiry) View serviceInquiry;
  @BindView(R.id.profile_edit) View profileEditButton;
  @BindView(R.id.password_change) View passwordChangeButton;
  @BindView(R.id.signout) View signoutButton;

  @BindView(R.id.settings_title) Toolbar toolbar;

  @BindView(R.id.account_destory) View accountDestoryButton;

  @BindView(R.id.toolbar_shadow) View toolbarShadow;

  @BindView(R.id.settings_account_title) TextView settingsAccountTitle;

  @BindView(R.id.settings_notification_title) TextView settingsNotificationTitle;

  @BindView(R.id.me_fallow_notification_enabled) SwitchCompat meFallowNotificationEnabledSwitch;

  @BindView(R.id.fallowing_notification_enabled) SwitchCompat fallowingNotificationEnabledSwitch;

  @BindView(R.id.comment_notification_enabled) SwitchCompat commentNotificationEnabledSwitch;

  @BindView(R.id.mention_notification_enabled) SwitchCompat mentionNotificationEnabledSwitch;

  @BindView(R.id.scrap_like_notification_enabled) SwitchCompat scrapLikeNotificationEnabledSwitch;

  @BindView(R.id.marketing_notification_enabled) SwitchCompat marketingNotificationEnabledSwitch;

  @BindView(R.id.event_notification_enabled) SwitchCompat eventNotificationEnabledSwitch;

  @BindView(R.id.delivery_notification_enabled) SwitchCompat deliveryNotificationEnabledSwitch;

  @BindView(R.id.video_play_magazine_enabled) SwitchCompat videoPlayMagazineEnabledSwitch;

  @BindView(R.id.selected_language_name) TextView selectedLanguageName;

  @BindView(R.id.language_change_layout) LinearLayout languageChangeLayout;

  @BindView(R.id.marketing_notice_layout) LinearLayout marketingNoticeLayout;

  @BindView(R.id.settings_notification_me_fallow) LinearLayout settingsNotificationMeFallow;
  @BindView(R.id.settings_notification_me_replay) LinearLayout settingsNotificationMeReplay;
  @BindView(R.id.settings_notification_follow_activity) LinearLayout settingsNotificationFollowActivity;
  @BindView(R.id.settings_notification_comment) LinearLayout settingsNotificationComment;
  @BindView(R.id.settings_notification_scrap_like) LinearLayout settingsNotificationScrapLike;
  @BindView(R.id.settings_notification_marketing) LinearLayout settingsNotificationMarketing;
  @BindView(R.id.settings_notification_event) LinearLayout settingsNotificationEvent;

  /**
   * Maps a language code to its display name. It is filled from two parallel resource arrays in
   * onCreate and read both for the current language and for the one returned by the picker.
   */
  private Map<String, String> languageMap = new HashMap<>();

  // Toggles the settings that only apply to a signed-in user.
  private void setVisibilityLogoutWidget(int isVisibility) {
    // Called only with GONE, and only when nobody is signed in. The marketing, delivery, video and
    // language rows are left out here, so they stay visible after signout; the marketing rows are
    // hidden separately by locale.
    settingsNotificationTitle.setVisibility(isVisibility);
    settingsNotificationMeFallow.setVisibility(isVisibility);
    settingsNotificationFollowActivity.setVisibility(isVisibility);
    settingsNotificationComment.setVisibility(isVisibility);
    settingsNotificationScrapLike.setVisibility(isVisibility);
    settingsNotificationMeReplay.setVisibility(isVisibility);
    settingsNotificationEvent.setVisibility(isVisibility);
    serviceInquiry.setVisibility(isVisibility);
    serviceShareHaemukja.setVisibility(isVisibility);

    settingsAccountTitle.setVisibility(isVisibility);
    profileEditButton.setVisibility(isVisibility);
    passwordChangeButton.setVisibility(isVisibility);
    accountDestoryButton.setVisibility(isVisibility);
    signoutButton.setVisibility(isVisibility);
  }

  /**
   * Each preference is chosen by its qualifier annotation and exists only after component.inject
   * runs, so none may be read before that call in onCreate.
   */
  @MeFollowNotificationEnabled
  @Inject BooleanPreference mefollowNotificationEnabled;

  @FollowingNotificationEnabled
  @Inject BooleanPreference followingNotificationEnabled;

  @CommentNotificationEnabled
  @Inject BooleanPreference commentNotificationEnabled;

  @MentionNotificationEnabled
  @Inject BooleanPreference mentionNotificationEnabled;

  @ScrapAndLikeNotificationEnabled
  @Inject BooleanPreference scrapLikeNotificationEnabled;

  /**
   * Unlike its neighbours, this one holds a string built by MarketingPushUtil.toJson, not a
   * boolean, so it is read back through MarketingPushUtil.toString.
   */
  @MarketingNotificationEnabled
  @Inject StringPreference marketingNotificationEnabled;

  @EventNotificationEnabled
  @Inject BooleanPreference eventNotificationEnabled;

  @DeliveryNotificationEnabled
  @Inject BooleanPreference deliveryNotificationEnabled;

  @VideoPlayMagazineEnabled
  @Inject BooleanPreference videoPlayMagazineEnabled;

  @SettingLocalLanguage
  @Inject StringPreference settingLocalLanguage;

  @SurveyEnabled
  @Inject BooleanPreference surveyEnabled;

  /**
   * These request codes are how onActivityResult tells apart a Google signout, a Google withdrawal
   * and a language pick, so they must stay distinct.
   */
  private static final int RC_SIGN_IN = 9001;
  private static final int RC_DESTROY_IN = 9002;
  private static final int SELECTED_SETTINGS_LANGUAGE = 9003;

  /**
   * Assigned only at the end of onCreate. Listeners that call it fire only on user action, which
   * comes after onCreate returns.
   */
  SettingsView.Presenter presenter;

  /**
   * Built on demand in logOutGoogle and read again in onActivityResult to sign out of the same
   * client.
   */
  private GoogleApiClient mGoogleApiClient;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    component.inject(this);

    // Must run before setContentView so the inflated layout and every getString call use the
    // stored language rather than the device language.
    changeUILanguage(settingLocalLanguage.get());

    setContentView(R.layout.settings_activity);

    // Binding has to follow setContentView, because the @BindView fields are looked up in the
    // inflated layout.
    ButterKnife.bind(this);

    overridePendingTransition(R.anim.anim_activity_left_open_action,
        R.anim.anim_activity_left_close_action);

    setSupportActionBar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.setting);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
    // The toolbar back arrow takes the same path as the system back key, so the presenter decides
    // how the screen closes.
    toolbar.setNavigationOnClickListener(view -> onBackPressed());

    drawToolbarUnderLine(View.VISIBLE);

    if(!haemukjaAuth.isSignedIn()) {
      setVisibilityLogoutWidget(View.GONE);
    }

    // Each switch gets its stored value before its listener is attached, so this initial sync
    // writes nothing back and triggers no side effects.
    meFallowNotificationEnabledSwitch.setChecked(mefollowNotificationEnabled.get());
    meFallowNotificationEnabledSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> mefollowNotificationEnabled.set(isChecked));

    fallowingNotificationEnabledSwitch.setChecked(followingNotificationEnabled.get());
    fallowingNotificationEnabledSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> followingNotificationEnabled.set(isChecked));

    commentNotificationEnabledSwitch.setChecked(commentNotificationEnabled.get());
    commentNotificationEnabledSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> commentNotificationEnabled.set(isChecked));

    scrapLikeNotificationEnabledSwitch.setChecked(scrapLikeNotificationEnabled.get());
    scrapLikeNotificationEnabledSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> scrapLikeNotificationEnabled.set(isChecked));

    mentionNotificationEnabledSwitch.setChecked(mentionNotificationEnabled.get());
    mentionNotificationEnabledSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> mentionNotificationEnabled.set(isChecked));

    eventNotificationEnabledSwitch.setChecked(eventNotificationEnabled.get());
    eventNotificationEnabledSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> eventNotificationEnabled.set(isChecked));

    deliveryNotificationEnabledSwitch.setChecked(deliveryNotificationEnabled.get());
    deliveryNotificationEnabledSwitch.setOnCheckedChangeListener(
        (buttonView, isChecked) -> deliveryNotificationEnabled.set(isChecked));

    // Locale.getDefault was just set by changeUILanguage to the stored app language, so this tests
    // the chosen language, not the device's. For example, a stored "en" hides both marketing rows
    // even on a Korean phone.
    if (!"ko".equals(Locale.getDefault().getLanguage().toLowerCase())) {
      marketingNoticeLayout.setVisibility(View.GONE);
      settingsNotificationMarketing.setVisibility(View.GONE);
    }
    MarketingLocalResponse setMarketingModel =
        MarketingPushUtil.toString(marketingNotificationEnabled.get());
    // When the stored marketing string yields no model, the switch starts on and that on state is
    // saved, so later reads find a value.
    if (setMarketingModel != null) {
      marketingNotificationEnabledSwitch.setChecked(setMarketingModel.enabled);
    } else {
      marketingNotificationEnabled.set(MarketingPushUtil.toJson(true));
      marketingNotificationEnabledSwitch.setChecked(true);
    }

    // The new state is saved first; then the presenter is told so the server agreement matches,
    // and a toast shows the allow or deny text built from the JSON form of the choice.
    marketingNotificationEnabledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      marketingNotificationEnabled.set(MarketingPushUtil.toJson(isChecked));
      if (isChecked) {
        String marketingNotificationName = MarketingPushUtil.toJson(true);
        if (!TextUtils.isEmpty(marketingNotificationName)) {

          presenter.updateMarketingAgree(true);

          Toast.makeText(this, MarketingPushUtil.getAllowString(this, marketingNotificationName),
              Toast.LENGTH_SHORT).show();
        }
      } else {
        String marketingNotificationName = MarketingPushUtil.toJson(false);
        if (!TextUtils.isEmpty(marketingNotificationName)) {

          presenter.updateMarketingAgree(false);

          Toast.makeText(this, MarketingPushUtil.getDenyString(this, marketingNotificationName),
              Toast.LENGTH_SHORT).show();
        }
      }
    });

    videoPlayMagazineEnabledSwitch.setChecked(videoPlayMagazineEnabled.get());
    videoPlayMagazineEnabledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // Switching auto-play off shows a notice that video then plays only on Wi-Fi.
      if (!isChecked) {
        Toast.makeText(this, getString(R.string.auto_play_video_on_wifi_only), Toast.LENGTH_LONG)
            .show();
      }
      videoPlayMagazineEnabled.set(isChecked);
      // Posts the value just saved, so EventBus subscribers elsewhere update their auto-play
      // behaviour without rereading the preference.
      EventBus.getDefault().post(new AutoVideoPlayEvent(videoPlayMagazineEnabled.get()));
    });

    // Codes and names pair by index, so language_name needs at least as many entries as
    // language_code, or the loop throws ArrayIndexOutOfBoundsException.
    String[] languageCodeList = getResources().getStringArray(R.array.language_code);
    String[] languageNameList = getResources().getStringArray(R.array.language_name);
    for (int i = 0; i < languageCodeList.length; i++) {
      languageMap.put(languageCodeList[i], languageNameList[i]);
    }

    selectedLanguageName.setText(languageMap.get(settingLocalLanguage.get()));

    languageChangeLayout.setOnClickListener((View) -> {
      // The picked language returns through onActivityResult under SELECTED_SETTINGS_LANGUAGE.
      SettingsLanguageActivity.startForResult(this, SELECTED_SETTINGS_LANGUAGE);
    });

    serviceIntroductionButton.setOnClickListener(v -> WebActivity.startIntroduction(this));

    serviceTermsButton.setOnClickListener(v -> WebActivity.startTerms(this));

    servicePrivacyPolicyButton.setOnClickListener(v -> WebActivity.startPrivacyPolicy(this));

    serviceAnnouncementButton.setOnClickListener(v -> WebActivity.startAnnouncement(this));

    serviceShareHaemukja.setOnClickListener(v -> {
      AppShareDialog.start(this, 2, 0);
    });
    // Builds a support email whose body holds the inquiry template, device model, OS release and
    // the user's id, and whose subject starts with the nickname in brackets. Both values are read
    // from the saved user info on each click.
    serviceInquiry.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        String user_nickName =
            User.loadInfoFromPreference(SettingsActivity.this).getNickname();
        int userCode =
            User.loadInfoFromPreference(SettingsActivity.this).getUserId();
        String deviceModel = Build.MODEL;
        String os_Version = Build.VERSION.RELEASE;

        String sendText = "";
        sendText += getString(R.string.settings_inquery_content) + "----------------------------------"
            + "\n";
        sendText += getString(R.string.settings_mobile_info_content);
        sendText += "App Version : 3.0.7.0\n";
        sendText += "Device : " + deviceModel + "\n";
        sendText += "OS : " + os_Version + "\n";
        sendText += "User Code : " + userCode + "\n";


        String[] addresses = {"contact@mail.example"};
        String contactText = "[" + user_nickName + "]";
        contactText += getString(R.string.settings_inquery_feedback);

        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle mailto,
        // while the recipients, subject and body travel as extras.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:"));

        email.putExtra(Intent.EXTRA_EMAIL, addresses);
        email.putExtra(Intent.EXTRA_SUBJECT, contactText);
        email.putExtra(Intent.EXTRA_TEXT, sendText);
        startActivity(Intent.createChooser(email, getString(R.string.haemuk_inquiry)));
      }
    });
    profileEditButton.setOnClickListener(view -> presenter.showProfileEdit());

    passwordChangeButton.setOnClickListener(view -> presenter.showPasswordChange());

    // Only the provider name "google" takes the Google route, ending in RC_SIGN_IN. A null or any
    // other provider goes straight to the presenter.
    signoutButton.setOnClickListener(view -> {
      String providerName = haemukjaAuth.getProviderName();

      if (providerName != null && providerName.equals("google")) {
        logOutGoogle(true);
      } else {
        presenter.signout();
      }
    });

    // Withdrawal needs explicit confirmation. The dialog can't be dismissed by back or an outside
    // tap, and cancel closes it with no action.
    accountDestoryButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingsActivity.this);
        alertDialog.setTitle(getString(R.string.account_withdraw_confirm_title))
            .setMessage(getString(R.string.account_withdraw_confirm))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {

                String providerName = haemukjaAuth.getProviderName();

                // Withdrawal uses the same provider split as signout, but with false so the result
                // comes back under RC_DESTROY_IN.
                if (providerName != null && providerName.equals("google")) {
                  logOutGoogle(false);
                } else {
                  presenter.withdraw();
                }
              }
            })
            .setNegativeButton(getApplicationContext().getString(R.string.cancel), null);
        alertDialog.create().show();
      }
    });

    // Created last, after every listener is in place. takeView attaches this activity, and
    // onDestroy detaches it with dropView.
    presenter = new SettingsView.Presenter(component, haemukjaApi, haemukjaAuth);
    presenter.takeView(this);
  }

  /**
   * Used below API 24 by writing the Configuration.locale field directly.
   */
  public static void setSystemLocaleLegacy(Configuration config, Locale locale){
    config.locale = locale;
  }

  /**
   * Used from API 24 on through Configuration.setLocale.
   */
  public static void setSystemLocale(Configuration config, Locale locale){
    config.setLocale(locale);
  }

  /**
   * Turns the stored code into a Locale, makes it the JVM default and pushes it into the resource
   * configuration. For "ko" this yields new Locale("ko"), so later lookups resolve Korean
   * resources and Locale.getDefault().getLanguage() returns "ko".
   */
  private void changeUILanguage(String selectLanguage) {
    Configuration configuration = getResources().getConfiguration();
    Locale locale = new Locale(selectLanguage);
    Locale.setDefault(locale);
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      setSystemLocale(configuration, locale);
    } else {
      setSystemLocaleLegacy(configuration, locale);
    }
    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
  }

  // Google accounts are signed in again first, then signed out before signout or withdrawal.
  private void logOutGoogle(boolean isSign){
    // A client is rebuilt on each call with the default sign-in options plus email.
    // enableAutoManage ties its connection to this activity's lifecycle.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .build();

    mGoogleApiClient = new GoogleApiClient.Builder(this)
        .enableAutoManage(this, this)
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build();

    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    // The same sign-in intent serves both flows; only the request code records whether signout or
    // withdrawal follows.
    if(isSign) {
      startActivityForResult(signInIntent, RC_SIGN_IN);
    } else {
      startActivityForResult(signInIntent, RC_DESTROY_IN);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if(requestCode == RC_SIGN_IN) {
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

      // Only a successful Google sign-in continues. Otherwise nothing happens and the user stays
      // signed in with no message.
      if(result.isSuccess()) {
        // presenter.signout runs inside the signOut callback, whatever status it reports, so the
        // app signout always follows the Google signout call.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
            new ResultCallback<Status>() {
              @Override public void onResult(Status status) {
                presenter.signout();
              }
            });
      }
    }
    else if(RC_DESTROY_IN == requestCode){
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
      if (result.isSuccess()) {
        // Same as the signout branch, but the callback withdraws the account.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
            new ResultCallback<Status>() {
              @Override public void onResult(Status status) {
                presenter.withdraw();
              }
            });
      }
    }
    else if(SELECTED_SETTINGS_LANGUAGE == requestCode){
      // A cancelled picker or a missing result intent leaves the language unchanged.
      if(RESULT_OK == resultCode && data != null) {
        String languageCode = data.getStringExtra("code");
        String languageName = languageMap.get(languageCode);
        // The code from the "code" extra is saved before the restart, so the next onCreate applies
        // it through changeUILanguage.
        settingLocalLanguage.set(languageCode);
        selectedLanguageName.setText(languageName);
        // Restarts from the launch screen so every screen is rebuilt under the new locale.
        LaunchActivity.start(this);
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  private void drawToolbarUnderLine(int isShow) {
    // Above API 19 the shadow view is always hidden and the argument is ignored. At API 19 or
    // below it takes the given visibility, so onCreate's VISIBLE shows it only there.
    if (android.os.Build.VERSION.SDK_INT > 19) {
      toolbarShadow.setVisibility(View.GONE);
    } else {
      toolbarShadow.setVisibility(isShow);
    }
  }

  @Override protected void onDestroy() {
    // The view is detached before super.onDestroy, so the presenter stops calling back into a
    // dying activity.
    presenter.dropView(this);
    super.onDestroy();
  }

  @Override public void dismiss() {
    // Called by the presenter. The right-hand animations close the screen opposite to the
    // left-hand ones used when it opened.
    finish();
    overridePendingTransition(R.anim.anim_activity_right_open_action,
        R.anim.anim_activity_right_close_action);
  }

  @Override public void onConnectionFailed(ConnectionResult connectionResult) {

  }

  @Override public void onBackPressed() {
    // The default Activity back behaviour is not called, so the presenter alone decides whether
    // and how this screen closes.
    presenter.back();
  }

  @Override public void openProfileEdit() {
    ProfileEditActivity.start(this);
  }

  @Override public void openPasswordChange() {
    PasswordChangeActivity.start(this);
  }

  @Override public void showSignoutSuccess() {
    // Clears the badge count before the toast, so no stale unread count stays after signout.
    NotificationUtil.clearBadgeCount(this);

    Toasts.info(this, R.string.signout_success).show();
  }

  @Override public void showSignoutError(String errorMessage) {
    // Shows the presenter's error text with the fixed signout-error message.
    Toasts.error(this, R.string.signout_error, errorMessage).show();
  }

  @Override public void showUserWithdrawed() {
    Toasts.info(this, R.string.account_withdrawed).show();
  }

  @Override public void showUserWithdrawError(String errorMessage){
    // Same pattern as the signout error, for a failed withdrawal.
    Toasts.error(this, R.string.account_withdraw_error, errorMessage).show();
  }

  public static void start(Context context) {
    // Starts a plain intent with no extras. The screen reads everything it needs from injected
    // preferences and saved user info.
    context.startActivity(new Intent(context, SettingsActivity.class));
  }
}
