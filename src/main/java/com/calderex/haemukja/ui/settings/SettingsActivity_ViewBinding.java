/*
 * Looks up every view that SettingsActivity uses in its settings layout and stores it in that
 * activity's fields, and clears those fields again on unbind. The two constructors differ only in
 * where the search starts: the window's decor view, or a given root view. Each lookup requires the
 * id to be present, and some also require a given widget type, so a layout without one of these
 * views fails at bind time. unbind() may run once per binding; a second call throws.
 */
package com.calderex.haemukja.ui.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is set to null in unbind(), which is how a
   * second unbind is detected.
   */
  private SettingsActivity target;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set before this runs, or every required lookup fails.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all the ids below. The fields are written
   * directly, so they must be visible from this package.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException when the id is not found under source,
    // using the quoted field description in the message. Binding therefore stops at the first
    // missing view instead of leaving a field null.
    target.serviceIntroductionButton = Utils.findRequiredView(source, R.id.service_introduction, "field 'serviceIntroductionButton'");
    target.serviceTermsButton = Utils.findRequiredView(source, R.id.service_terms, "field 'serviceTermsButton'");
    target.servicePrivacyPolicyButton = Utils.findRequiredView(source, R.id.service_privacy_policy, "field 'servicePrivacyPolicyButton'");
    target.serviceAnnouncementButton = Utils.findRequiredView(source, R.id.service_announcement, "field 'serviceAnnouncementButton'");
    target.serviceShareHaemukja = Utils.findRequiredView(source, R.id.service_share_haemukja, "field 'serviceShareHaemukja'");
    target.serviceInquiry = Utils.findRequiredView(source, R.id.service_inquiry, "field 'serviceInquiry'");
    target.profileEditButton = Utils.findRequiredView(source, R.id.profile_edit, "field 'profileEditButton'");
    target.passwordChangeButton = Utils.findRequiredView(source, R.id.password_change, "field 'passwordChangeButton'");
    target.signoutButton = Utils.findRequiredView(source, R.id.signout, "field 'signoutButton'");
    // findRequiredViewAsType also casts the found view to the given class and fails if the view is
    // of another type, here if settings_title is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_title, "field 'toolbar'", Toolbar.class);
    target.accountDestoryButton = Utils.findRequiredView(source, R.id.account_destory, "field 'accountDestoryButton'");
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.settingsAccountTitle = Utils.findRequiredViewAsType(source, R.id.settings_account_title, "field 'settingsAccountTitle'", TextView.class);
    target.settingsNotificationTitle = Utils.findRequiredViewAsType(source, R.id.settings_notification_title, "field 'settingsNotificationTitle'", TextView.class);
    // The notification switches must be SwitchCompat widgets; a plain Switch under one of these
    // ids fails the cast.
    target.meFallowNotificationEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.me_fallow_notification_enabled, "field 'meFallowNotificationEnabledSwitch'", SwitchCompat.class);
    target.fallowingNotificationEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.fallowing_notification_enabled, "field 'fallowingNotificationEnabledSwitch'", SwitchCompat.class);
    target.commentNotificationEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.comment_notification_enabled, "field 'commentNotificationEnabledSwitch'", SwitchCompat.class);
    target.mentionNotificationEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.mention_notification_enabled, "field 'mentionNotificationEnabledSwitch'", SwitchCompat.class);
    target.scrapLikeNotificationEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.scrap_like_notification_enabled, "field 'scrapLikeNotificationEnabledSwitch'", SwitchCompat.class);
    target.marketingNotificationEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.marketing_notification_enabled, "field 'marketingNotificationEnabledSwitch'", SwitchCompat.class);
    target.eventNotificationEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.event_notification_enabled, "field 'eventNotificationEnabledSwitch'", SwitchCompat.class);
    target.deliveryNotificationEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.delivery_notification_enabled, "field 'deliveryNotificationEnabledSwitch'", SwitchCompat.class);
    target.videoPlayMagazineEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.video_play_magazine_enabled, "field 'videoPlayMagazineEnabledSwitch'", SwitchCompat.class);
    target.selectedLanguageName = Utils.findRequiredViewAsType(source, R.id.selected_language_name, "field 'selectedLanguageName'", TextView.class);
    // The layout-typed fields must be LinearLayout instances. A different container under one of
    // these ids would fail here, even though the type is not otherwise checked in this file.
    target.languageChangeLayout = Utils.findRequiredViewAsType(source, R.id.language_change_layout, "field 'languageChangeLayout'", LinearLayout.class);
    target.marketingNoticeLayout = Utils.findRequiredViewAsType(source, R.id.marketing_notice_layout, "field 'marketingNoticeLayout'", LinearLayout.class);
    target.settingsNotificationMeFallow = Utils.findRequiredViewAsType(source, R.id.settings_notification_me_fallow, "field 'settingsNotificationMeFallow'", LinearLayout.class);
    target.settingsNotificationMeReplay = Utils.findRequiredViewAsType(source, R.id.settings_notification_me_replay, "field 'settingsNotificationMeReplay'", LinearLayout.class);
    target.settingsNotificationFollowActivity = Utils.findRequiredViewAsType(source, R.id.settings_notification_follow_activity, "field 'settingsNotificationFollowActivity'", LinearLayout.class);
    target.settingsNotificationComment = Utils.findRequiredViewAsType(source, R.id.settings_notification_comment, "field 'settingsNotificationComment'", LinearLayout.class);
    target.settingsNotificationScrapLike = Utils.findRequiredViewAsType(source, R.id.settings_notification_scrap_like, "field 'settingsNotificationScrapLike'", LinearLayout.class);
    target.settingsNotificationMarketing = Utils.findRequiredViewAsType(source, R.id.settings_notification_marketing, "field 'settingsNotificationMarketing'", LinearLayout.class);
    target.settingsNotificationEvent = Utils.findRequiredViewAsType(source, R.id.settings_notification_event, "field 'settingsNotificationEvent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so the field can be cleared before the activity's fields are.
    SettingsActivity target = this.target;
    // A second unbind, or an unbind after the target was already cleared, throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later call reaches the check above.
    this.target = null;

    // Every field set in the constructor is set back to null, so the activity no longer holds its
    // views. Code that reads these fields after unbind gets null.
    target.serviceIntroductionButton = null;
    target.serviceTermsButton = null;
    target.servicePrivacyPolicyButton = null;
    target.serviceAnnouncementButton = null;
    target.serviceShareHaemukja = null;
    target.serviceInquiry = null;
    target.profileEditButton = null;
    target.passwordChangeButton = null;
    target.signoutButton = null;
    target.toolbar = null;
    target.accountDestoryButton = null;
    target.toolbarShadow = null;
    target.settingsAccountTitle = null;
    target.settingsNotificationTitle = null;
    target.meFallowNotificationEnabledSwitch = null;
    target.fallowingNotificationEnabledSwitch = null;
    target.commentNotificationEnabledSwitch = null;
    target.mentionNotificationEnabledSwitch = null;
    target.scrapLikeNotificationEnabledSwitch = null;
    target.marketingNotificationEnabledSwitch = null;
    target.eventNotificationEnabledSwitch = null;
    target.deliveryNotificationEnabledSwitch = null;
    target.videoPlayMagazineEnabledSwitch = null;
    target.selectedLanguageName = null;
    target.languageChangeLayout = null;
    target.marketingNoticeLayout = null;
    target.settingsNotificationMeFallow = null;
    target.settingsNotificationMeReplay = null;
    target.settingsNotificationFollowActivity = null;
    target.settingsNotificationComment = null;
    target.settingsNotificationScrapLike = null;
    target.settingsNotificationMarketing = null;
    target.settingsNotificationEvent = null;
  }
}
