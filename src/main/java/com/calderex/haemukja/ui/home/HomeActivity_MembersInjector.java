/*
 * Fills the dependency fields of a HomeActivity from fourteen providers held for the injector's
 * lifetime. The providers are captured once, through the constructor or the static create factory.
 * Each injectMembers call asks every provider for a value and stores it on the activity. The five
 * shared dependencies (API, auth, Picasso, its LruCache and its OkHttpClient) go through the
 * static setters of HaemukjaActivity_MembersInjector. The nine remaining preference fields are
 * then written by this class's own static setters.
 */
package com.calderex.haemukja.ui.home;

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

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Each provider field is final and set only in the constructor. Nothing here checks for null, so
   * a null provider fails only when injectMembers calls get() on it.
   */
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  private final Provider<BooleanPreference> storyTipEnabledProvider;

  private final Provider<BooleanPreference> categoryTipEnabledProvider;

  private final Provider<BooleanPreference> magazineTipEnabledProvider;

  private final Provider<BooleanPreference> autoPlayVideoDialogEnabledProvider;

  private final Provider<BooleanPreference> videoPlayMagazineEnabledProvider;

  private final Provider<BooleanPreference> oneTimeRetryMarketingAgreeEnabledProvider;

  private final Provider<StringPreference> settingLocalLanguageProvider;

  private final Provider<BooleanPreference> accessInformationPopupEnabledProvider;

  private final Provider<StringPreference> marketingNotificationEnabledProvider;

  /**
   * Arguments are matched by position, and seven of them share the type
   * Provider<BooleanPreference>. Swapping two of those still compiles but wires the wrong
   * preference into a field.
   */
  public HomeActivity_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> storyTipEnabledProvider,
      Provider<BooleanPreference> categoryTipEnabledProvider,
      Provider<BooleanPreference> magazineTipEnabledProvider,
      Provider<BooleanPreference> autoPlayVideoDialogEnabledProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider,
      Provider<BooleanPreference> oneTimeRetryMarketingAgreeEnabledProvider,
      Provider<StringPreference> settingLocalLanguageProvider,
      Provider<BooleanPreference> accessInformationPopupEnabledProvider,
      Provider<StringPreference> marketingNotificationEnabledProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
    this.storyTipEnabledProvider = storyTipEnabledProvider;
    this.categoryTipEnabledProvider = categoryTipEnabledProvider;
    this.magazineTipEnabledProvider = magazineTipEnabledProvider;
    this.autoPlayVideoDialogEnabledProvider = autoPlayVideoDialogEnabledProvider;
    this.videoPlayMagazineEnabledProvider = videoPlayMagazineEnabledProvider;
    this.oneTimeRetryMarketingAgreeEnabledProvider = oneTimeRetryMarketingAgreeEnabledProvider;
    this.settingLocalLanguageProvider = settingLocalLanguageProvider;
    this.accessInformationPopupEnabledProvider = accessInformationPopupEnabledProvider;
    this.marketingNotificationEnabledProvider = marketingNotificationEnabledProvider;
  }

  /**
   * Returns the same injector the constructor builds, passing its fourteen arguments through in
   * the same order, so the positional rule of the constructor applies here too.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> storyTipEnabledProvider,
      Provider<BooleanPreference> categoryTipEnabledProvider,
      Provider<BooleanPreference> magazineTipEnabledProvider,
      Provider<BooleanPreference> autoPlayVideoDialogEnabledProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider,
      Provider<BooleanPreference> oneTimeRetryMarketingAgreeEnabledProvider,
      Provider<StringPreference> settingLocalLanguageProvider,
      Provider<BooleanPreference> accessInformationPopupEnabledProvider,
      Provider<StringPreference> marketingNotificationEnabledProvider) {
    return new HomeActivity_MembersInjector(
        haemukjaApiProvider,
        haemukjaAuthProvider,
        picassoProvider,
        lruCacheProvider,
        picassoHttpClientProvider,
        storyTipEnabledProvider,
        categoryTipEnabledProvider,
        magazineTipEnabledProvider,
        autoPlayVideoDialogEnabledProvider,
        videoPlayMagazineEnabledProvider,
        oneTimeRetryMarketingAgreeEnabledProvider,
        settingLocalLanguageProvider,
        accessInformationPopupEnabledProvider,
        marketingNotificationEnabledProvider);
  }

  /**
   * Every call makes a fresh get() on each provider. Whether two activities end up sharing an
   * instance therefore depends only on how each provider is bound, not on this injector.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // Reusing the HaemukjaActivity_MembersInjector setters keeps the assignment of these five
    // fields in that class, so a change to them is made there rather than here.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    // From here on, each value goes through a setter of this class that assigns a HomeActivity
    // field directly. Those fields must therefore stay non-private and visible from this package.
    injectStoryTipEnabled(instance, storyTipEnabledProvider.get());
    injectCategoryTipEnabled(instance, categoryTipEnabledProvider.get());
    injectMagazineTipEnabled(instance, magazineTipEnabledProvider.get());
    injectAutoPlayVideoDialogEnabled(instance, autoPlayVideoDialogEnabledProvider.get());
    injectVideoPlayMagazineEnabled(instance, videoPlayMagazineEnabledProvider.get());
    injectOneTimeRetryMarketingAgreeEnabled(instance, oneTimeRetryMarketingAgreeEnabledProvider.get());
    // The language setting and the marketing-notification value are StringPreference, not
    // BooleanPreference, so they use separately typed setters. The other seven preferences are
    // boolean.
    injectSettingLocalLanguage(instance, settingLocalLanguageProvider.get());
    injectAccessInformationPopupEnabled(instance, accessInformationPopupEnabledProvider.get());
    injectMarketingNotificationEnabled(instance, marketingNotificationEnabledProvider.get());
  }

  /**
   * Public, so other code can set one field without running the full injection. It stores the
   * given reference as-is, with no null check.
   */
  public static void injectStoryTipEnabled(HomeActivity instance,
      BooleanPreference storyTipEnabled) {
    instance.storyTipEnabled = storyTipEnabled;
  }

  public static void injectCategoryTipEnabled(HomeActivity instance,
      BooleanPreference categoryTipEnabled) {
    instance.categoryTipEnabled = categoryTipEnabled;
  }

  public static void injectMagazineTipEnabled(HomeActivity instance,
      BooleanPreference magazineTipEnabled) {
    instance.magazineTipEnabled = magazineTipEnabled;
  }

  public static void injectAutoPlayVideoDialogEnabled(HomeActivity instance,
      BooleanPreference autoPlayVideoDialogEnabled) {
    instance.autoPlayVideoDialogEnabled = autoPlayVideoDialogEnabled;
  }

  public static void injectVideoPlayMagazineEnabled(HomeActivity instance,
      BooleanPreference videoPlayMagazineEnabled) {
    instance.videoPlayMagazineEnabled = videoPlayMagazineEnabled;
  }

  public static void injectOneTimeRetryMarketingAgreeEnabled(HomeActivity instance,
      BooleanPreference oneTimeRetryMarketingAgreeEnabled) {
    instance.oneTimeRetryMarketingAgreeEnabled = oneTimeRetryMarketingAgreeEnabled;
  }

  public static void injectSettingLocalLanguage(HomeActivity instance,
      StringPreference settingLocalLanguage) {
    instance.settingLocalLanguage = settingLocalLanguage;
  }

  public static void injectAccessInformationPopupEnabled(HomeActivity instance,
      BooleanPreference accessInformationPopupEnabled) {
    instance.accessInformationPopupEnabled = accessInformationPopupEnabled;
  }

  /**
   * Adding a new injected field to HomeActivity needs several matching changes: a provider field,
   * a constructor and create parameter, a get() line in injectMembers, and a setter like this one.
   */
  public static void injectMarketingNotificationEnabled(HomeActivity instance,
      StringPreference marketingNotificationEnabled) {
    instance.marketingNotificationEnabled = marketingNotificationEnabled;
  }
}
