/*
 * Dagger members injector for SettingsActivity that holds sixteen providers. Five supply values
 * set through HaemukjaActivity_MembersInjector's static setters, and eleven supply the settings
 * screen's preference fields. Each injectMembers call invokes get on every provider once and
 * writes each value into its field, with the base fields first and this class's own setters after.
 * The constructor and create take the providers in one fixed positional order. Swapping two
 * providers of the same type would still compile but would fill the wrong field.
 */
package com.calderex.haemukja.ui.settings;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;

/**
 * Fills the base HaemukjaActivity fields, then the notification, survey, video and language
 * preferences.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * The first five providers feed the setters in HaemukjaActivity_MembersInjector rather than
   * setters in this class.
   */
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  /**
   * Notification switch providers of type BooleanPreference. They share a type, so only their
   * position in the constructor tells them apart.
   */
  private final Provider<BooleanPreference> mefollowNotificationEnabledProvider;

  private final Provider<BooleanPreference> followingNotificationEnabledProvider;

  private final Provider<BooleanPreference> commentNotificationEnabledProvider;

  private final Provider<BooleanPreference> scrapLikeNotificationEnabledProvider;

  private final Provider<BooleanPreference> mentionNotificationEnabledProvider;

  private final Provider<BooleanPreference> eventNotificationEnabledProvider;

  private final Provider<BooleanPreference> deliveryNotificationEnabledProvider;

  /**
   * Supplies a StringPreference, unlike the boolean notification providers around it, and its
   * setter takes the same type.
   */
  private final Provider<StringPreference> marketingNotificationEnabledProvider;

  /**
   * The survey and video providers are BooleanPreference, like the notification ones, and are
   * passed by position after the marketing provider.
   */
  private final Provider<BooleanPreference> surveyEnabledProvider;

  private final Provider<BooleanPreference> videoPlayMagazineEnabledProvider;

  /**
   * Also a StringPreference; it is the last argument of both the constructor and create.
   */
  private final Provider<StringPreference> settingLocalLanguageProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public SettingsActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> mefollowNotificationEnabledProvider,
      Provider<BooleanPreference> followingNotificationEnabledProvider,
      Provider<BooleanPreference> commentNotificationEnabledProvider,
      Provider<BooleanPreference> scrapLikeNotificationEnabledProvider,
      Provider<BooleanPreference> mentionNotificationEnabledProvider,
      Provider<BooleanPreference> eventNotificationEnabledProvider,
      Provider<BooleanPreference> deliveryNotificationEnabledProvider,
      Provider<StringPreference> marketingNotificationEnabledProvider,
      Provider<BooleanPreference> surveyEnabledProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
    this.mefollowNotificationEnabledProvider = mefollowNotificationEnabledProvider;
    this.followingNotificationEnabledProvider = followingNotificationEnabledProvider;
    this.commentNotificationEnabledProvider = commentNotificationEnabledProvider;
    this.scrapLikeNotificationEnabledProvider = scrapLikeNotificationEnabledProvider;
    this.mentionNotificationEnabledProvider = mentionNotificationEnabledProvider;
    this.eventNotificationEnabledProvider = eventNotificationEnabledProvider;
    this.deliveryNotificationEnabledProvider = deliveryNotificationEnabledProvider;
    this.marketingNotificationEnabledProvider = marketingNotificationEnabledProvider;
    this.surveyEnabledProvider = surveyEnabledProvider;
    this.videoPlayMagazineEnabledProvider = videoPlayMagazineEnabledProvider;
    this.settingLocalLanguageProvider = settingLocalLanguageProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order and returns a new injector on each
   * call.
   */
  public static MembersInjector<SettingsActivity> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> mefollowNotificationEnabledProvider,
      Provider<BooleanPreference> followingNotificationEnabledProvider,
      Provider<BooleanPreference> commentNotificationEnabledProvider,
      Provider<BooleanPreference> scrapLikeNotificationEnabledProvider,
      Provider<BooleanPreference> mentionNotificationEnabledProvider,
      Provider<BooleanPreference> eventNotificationEnabledProvider,
      Provider<BooleanPreference> deliveryNotificationEnabledProvider,
      Provider<StringPreference> marketingNotificationEnabledProvider,
      Provider<BooleanPreference> surveyEnabledProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    return new SettingsActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider,
        picassoProvider, lruCacheProvider, picassoHttpClientProvider,
        mefollowNotificationEnabledProvider, followingNotificationEnabledProvider,
        commentNotificationEnabledProvider, scrapLikeNotificationEnabledProvider,
        mentionNotificationEnabledProvider, eventNotificationEnabledProvider,
        deliveryNotificationEnabledProvider, marketingNotificationEnabledProvider,
        surveyEnabledProvider, videoPlayMagazineEnabledProvider, settingLocalLanguageProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Base fields are filled before the settings fields. Because get is called here on every
    // injection, whether two injections share an instance depends on how each provider is scoped.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    injectMefollowNotificationEnabled(instance, mefollowNotificationEnabledProvider.get());
    injectFollowingNotificationEnabled(instance, followingNotificationEnabledProvider.get());
    injectCommentNotificationEnabled(instance, commentNotificationEnabledProvider.get());
    injectScrapLikeNotificationEnabled(instance, scrapLikeNotificationEnabledProvider.get());
    injectMentionNotificationEnabled(instance, mentionNotificationEnabledProvider.get());
    injectEventNotificationEnabled(instance, eventNotificationEnabledProvider.get());
    injectDeliveryNotificationEnabled(instance, deliveryNotificationEnabledProvider.get());
    // The marketing value is a StringPreference and goes to a field of that type.
    injectMarketingNotificationEnabled(instance, marketingNotificationEnabledProvider.get());
    injectSurveyEnabled(instance, surveyEnabledProvider.get());
    injectVideoPlayMagazineEnabled(instance, videoPlayMagazineEnabledProvider.get());
    injectSettingLocalLanguage(instance, settingLocalLanguageProvider.get());
  }

  /**
   * Each static setter assigns its argument to a single field without a null check. Code that
   * builds the activity by hand can call these setters directly instead of injectMembers.
   */
  public static void injectMefollowNotificationEnabled(SettingsActivity instance,
      BooleanPreference mefollowNotificationEnabled) {
    instance.mefollowNotificationEnabled = mefollowNotificationEnabled;
  }

  public static void injectFollowingNotificationEnabled(SettingsActivity instance,
      BooleanPreference followingNotificationEnabled) {
    instance.followingNotificationEnabled = followingNotificationEnabled;
  }

  public static void injectCommentNotificationEnabled(SettingsActivity instance,
      BooleanPreference commentNotificationEnabled) {
    instance.commentNotificationEnabled = commentNotificationEnabled;
  }

  public static void injectScrapLikeNotificationEnabled(SettingsActivity instance,
      BooleanPreference scrapLikeNotificationEnabled) {
    instance.scrapLikeNotificationEnabled = scrapLikeNotificationEnabled;
  }

  public static void injectMentionNotificationEnabled(SettingsActivity instance,
      BooleanPreference mentionNotificationEnabled) {
    instance.mentionNotificationEnabled = mentionNotificationEnabled;
  }

  public static void injectEventNotificationEnabled(SettingsActivity instance,
      BooleanPreference eventNotificationEnabled) {
    instance.eventNotificationEnabled = eventNotificationEnabled;
  }

  public static void injectDeliveryNotificationEnabled(SettingsActivity instance,
      BooleanPreference deliveryNotificationEnabled) {
    instance.deliveryNotificationEnabled = deliveryNotificationEnabled;
  }

  /**
   * Takes a StringPreference, matching the provider type above.
   */
  public static void injectMarketingNotificationEnabled(SettingsActivity instance,
      StringPreference marketingNotificationEnabled) {
    instance.marketingNotificationEnabled = marketingNotificationEnabled;
  }

  public static void injectSurveyEnabled(SettingsActivity instance,
      BooleanPreference surveyEnabled) {
    instance.surveyEnabled = surveyEnabled;
  }

  public static void injectVideoPlayMagazineEnabled(SettingsActivity instance,
      BooleanPreference videoPlayMagazineEnabled) {
    instance.videoPlayMagazineEnabled = videoPlayMagazineEnabled;
  }

  /**
   * Sets the language preference, the last field injectMembers writes.
   */
  public static void injectSettingLocalLanguage(SettingsActivity instance,
      StringPreference settingLocalLanguage) {
    instance.settingLocalLanguage = settingLocalLanguage;
  }
}
