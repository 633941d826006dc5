/*
 * Builds the app's shared object graph and hands its objects to screens, views, services and
 * presenters. A Builder collects module instances, and the private constructor wires one memoized
 * Provider per binding. The many inject overloads then copy those shared objects into each
 * target's fields. Providers feed one another: one SharedPreferences backs every preference
 * object, and the HTTP client, interceptor, Gson and endpoint combine into the Retrofit adapter
 * that yields HaemukjaApi. Because every provider is wrapped in DoubleCheck, all targets injected
 * from one component share the same instances. Call Builder.build once with a HaemukjaModule, then
 * route each target's inject call through the result.
 */
package com.calderex.haemukja;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.DataModule;
import com.calderex.haemukja.data.DataModule_ProvideAccessInformationPopupEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideAppReviewPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideAuthEmailPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideAuthTokenPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideAutoPlayVideoDialogEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideCategoryTipEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideCommentNotificationEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideDeliveryNotificationEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideEventNotificationEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideFallowingNotificationEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideGsonFactory;
import com.calderex.haemukja.data.DataModule_ProvideIntroPlayedPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideJournalVideoSoundEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideMagazineTipEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideMarketingNotificationEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideMeFallowNotificationEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideMentionNotificationEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideOneTimeMarketingAgreeEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideScrapLikeNotificationEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideSearchTipEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideSettingLocalLanguagePreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideSharedPreferencesFactory;
import com.calderex.haemukja.data.DataModule_ProvideStoreTipEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideStoryTipEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideSurveyEnabledPreferenceFactory;
import com.calderex.haemukja.data.DataModule_ProvideVideoPlayMagazinePreferenceFactory;
import com.calderex.haemukja.data.ReleaseDataModule;
import com.calderex.haemukja.data.ReleaseDataModule_ProvideLruCacheFactory;
import com.calderex.haemukja.data.ReleaseDataModule_ProvideOkHttpClientFactory;
import com.calderex.haemukja.data.ReleaseDataModule_ProvidePicassoFactory;
import com.calderex.haemukja.data.api.ApiModule;
import com.calderex.haemukja.data.api.ApiModule_ProvideHaemukjaInterceptorFactory;
import com.calderex.haemukja.data.api.ApiModule_ProvideRestAdapterFactory;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.HaemukjaInterceptor;
import com.calderex.haemukja.data.api.ReleaseApiModule;
import com.calderex.haemukja.data.api.ReleaseApiModule_ProvideApiClientFactory;
import com.calderex.haemukja.data.api.ReleaseApiModule_ProvideEndpointFactory;
import com.calderex.haemukja.data.api.ReleaseApiModule_ProvideHaemukjaApiFactory;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;
import com.calderex.haemukja.ui.LaunchActivity;
import com.calderex.haemukja.ui.LaunchActivity_MembersInjector;
import com.calderex.haemukja.ui.LaunchView;
import com.calderex.haemukja.ui.LaunchView_Presenter_MembersInjector;
import com.calderex.haemukja.ui.UiModule;
import com.calderex.haemukja.ui.WebActivity;
import com.calderex.haemukja.ui.WebActivity_MembersInjector;
import com.calderex.haemukja.ui.WebKoreaStoreActivity;
import com.calderex.haemukja.ui.WebKoreaStoreActivity_MembersInjector;
import com.calderex.haemukja.ui.WebStoreActivity;
import com.calderex.haemukja.ui.WebStoreActivity_MembersInjector;
import com.calderex.haemukja.ui.comment.CommentBestItemView;
import com.calderex.haemukja.ui.comment.CommentItemView;
import com.calderex.haemukja.ui.comment.CommentItemView_MembersInjector;
import com.calderex.haemukja.ui.foodmenu.FoodMenuActivity;
import com.calderex.haemukja.ui.foodmenu.FoodMenuActivity_MembersInjector;
import com.calderex.haemukja.ui.foodmenu.MaterialPriceActivity;
import com.calderex.haemukja.ui.foodmenu.MaterialPriceActivity_MembersInjector;
import com.calderex.haemukja.ui.gcm.HaemukjaGcmListenerService;
import com.calderex.haemukja.ui.gcm.HaemukjaGcmRegistrationService;
import com.calderex.haemukja.ui.gcm.HaemukjaGcmRegistrationService_MembersInjector;
import com.calderex.haemukja.ui.gcm.PushListenerService;
import com.calderex.haemukja.ui.gcm.PushListenerService_MembersInjector;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeFragment;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeFragment_MembersInjector;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeTabFragment;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeTabFragment_MembersInjector;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity_MembersInjector;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailInfoFragment;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailInfoFragment_MembersInjector;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreAddDeliveryActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderCompleteActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreSearchAddressActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreUserDeliveriesActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderListActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderListDetailActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderModifyAddressActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderRefundListActivity;
import com.calderex.haemukja.ui.home.CardGroupFragment;
import com.calderex.haemukja.ui.home.CardGroupFragment_MembersInjector;
import com.calderex.haemukja.ui.home.CategoryFragment;
import com.calderex.haemukja.ui.home.CategoryFragment_MembersInjector;
import com.calderex.haemukja.ui.home.CategoryResultActivity;
import com.calderex.haemukja.ui.home.CategoryResultActivity_MembersInjector;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.HomeActivity_MembersInjector;
import com.calderex.haemukja.ui.home.KoreaStoreFragment;
import com.calderex.haemukja.ui.home.KoreaStoreFragment_MembersInjector;
import com.calderex.haemukja.ui.home.MagazineFragment;
import com.calderex.haemukja.ui.home.MagazineFragment_MembersInjector;
import com.calderex.haemukja.ui.home.RecommendedUserItemView;
import com.calderex.haemukja.ui.home.RecommendedUserItemView_MembersInjector;
import com.calderex.haemukja.ui.home.StoreFragment;
import com.calderex.haemukja.ui.home.StoreFragment_MembersInjector;
import com.calderex.haemukja.ui.home.StoreMagazineFragment;
import com.calderex.haemukja.ui.home.StoreMagazineFragment_MembersInjector;
import com.calderex.haemukja.ui.home.StoryFragment;
import com.calderex.haemukja.ui.home.StoryFragment_MembersInjector;
import com.calderex.haemukja.ui.home.journal.ImageJournalFragment;
import com.calderex.haemukja.ui.home.journal.ImageJournalFragment_MembersInjector;
import com.calderex.haemukja.ui.home.journal.VideoJournalFragment;
import com.calderex.haemukja.ui.home.journal.VideoJournalFragment_MembersInjector;
import com.calderex.haemukja.ui.intro.IntroActivity;
import com.calderex.haemukja.ui.intro.IntroActivity_MembersInjector;
import com.calderex.haemukja.ui.noti.NotificationActivity;
import com.calderex.haemukja.ui.noti.NotificationActivity_MembersInjector;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.post.PostEditActivity;
import com.calderex.haemukja.ui.post.PostEditActivity_MembersInjector;
import com.calderex.haemukja.ui.post.UserLikedListActivity;
import com.calderex.haemukja.ui.post.UserLikedListActivity_MembersInjector;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailDirectionGifFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailDirectionGifFragment_MembersInjector;
import com.calderex.haemukja.ui.recipe.RecipeDetailDirectionImageFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailDirectionImageFragment_MembersInjector;
import com.calderex.haemukja.ui.recipe.RecipeDetailFrontFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailFrontFragment_MembersInjector;
import com.calderex.haemukja.ui.recipe.RecipeDetailRecommendFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailRecommendFragment_MembersInjector;
import com.calderex.haemukja.ui.recipe.RecipeDetailSummaryFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailSummaryFragment_MembersInjector;
import com.calderex.haemukja.ui.recipe.RecipeDetailTipFragmnet;
import com.calderex.haemukja.ui.recipe.RecipeDetailTipFragmnet_MembersInjector;
import com.calderex.haemukja.ui.recipe.RecipeDirectionsActivity;
import com.calderex.haemukja.ui.recipe.RecipeListView;
import com.calderex.haemukja.ui.recipe.RecipeListView_MembersInjector;
import com.calderex.haemukja.ui.recipe.RecipeMakeAllStoryActivity;
import com.calderex.haemukja.ui.recipe.ShareFoodMaterialActivity;
import com.calderex.haemukja.ui.recipe.ShareFoodMaterialActivity_MembersInjector;
import com.calderex.haemukja.ui.recipevideo.IcookWebActivity;
import com.calderex.haemukja.ui.recipevideo.IcookWebActivity_MembersInjector;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity_MembersInjector;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoDetailRecommendFragmnet;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoDetailRecommendFragmnet_MembersInjector;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoListView;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoListView_MembersInjector;
import com.calderex.haemukja.ui.search.BaseFoodActivity;
import com.calderex.haemukja.ui.search.BaseFoodActivity_MembersInjector;
import com.calderex.haemukja.ui.search.MagazineFilterFragment;
import com.calderex.haemukja.ui.search.MagazineFilterFragment_MembersInjector;
import com.calderex.haemukja.ui.search.SearchActivity;
import com.calderex.haemukja.ui.search.SearchActivity_MembersInjector;
import com.calderex.haemukja.ui.search.SearchMainFragment;
import com.calderex.haemukja.ui.search.SearchMainFragment_MembersInjector;
import com.calderex.haemukja.ui.search.SearchRecipeFragment;
import com.calderex.haemukja.ui.search.SearchRecipeFragment_MembersInjector;
import com.calderex.haemukja.ui.search.SearchStoryFragment;
import com.calderex.haemukja.ui.search.SearchStoryFragment_MembersInjector;
import com.calderex.haemukja.ui.search2.RecentKeywordFragment;
import com.calderex.haemukja.ui.search2.RecentKeywordFragment_MembersInjector;
import com.calderex.haemukja.ui.search2.SearchProductFragment;
import com.calderex.haemukja.ui.search2.SearchProductFragment_MembersInjector;
import com.calderex.haemukja.ui.search2.SearchResultActivity;
import com.calderex.haemukja.ui.search2.SearchUserFragment;
import com.calderex.haemukja.ui.search2.SearchUserFragment_MembersInjector;
import com.calderex.haemukja.ui.search2.StarKeywordFragment;
import com.calderex.haemukja.ui.search2.StarKeywordFragment_MembersInjector;
import com.calderex.haemukja.ui.settings.SettingsActivity;
import com.calderex.haemukja.ui.settings.SettingsActivity_MembersInjector;
import com.calderex.haemukja.ui.settings.SettingsLanguageActivity;
import com.calderex.haemukja.ui.settings.SettingsLanguageActivity_MembersInjector;
import com.calderex.haemukja.ui.settings.SettingsView;
import com.calderex.haemukja.ui.settings.SettingsView_Presenter_MembersInjector;
import com.calderex.haemukja.ui.signin.SigninActivity;
import com.calderex.haemukja.ui.signin.SigninActivity_MembersInjector;
import com.calderex.haemukja.ui.survey.SurveyActivity;
import com.calderex.haemukja.ui.survey.SurveyActivity_MembersInjector;
import com.calderex.haemukja.ui.survey.SurveyCategoryFragment;
import com.calderex.haemukja.ui.survey.SurveyCategoryFragment_MembersInjector;
import com.calderex.haemukja.ui.survey.SurveyCookPurposeFragment;
import com.calderex.haemukja.ui.survey.SurveyCountFragment;
import com.calderex.haemukja.ui.survey.SurveyCountFragment_MembersInjector;
import com.calderex.haemukja.ui.survey.SurveyFamilyCountFragment;
import com.calderex.haemukja.ui.survey.SurveyFrequencyFragment;
import com.calderex.haemukja.ui.survey.SurveyIntroFragment;
import com.calderex.haemukja.ui.survey.SurveyNewCategoryFragment;
import com.calderex.haemukja.ui.survey.SurveyNewCategoryFragment_MembersInjector;
import com.calderex.haemukja.ui.survey.SurveyNewFamilyCountFragment;
import com.calderex.haemukja.ui.survey.SurveyNewFamilyCountFragment_MembersInjector;
import com.calderex.haemukja.ui.survey.SurveyNewFrequencyFragment;
import com.calderex.haemukja.ui.survey.SurveyNewFrequencyFragment_MembersInjector;
import com.calderex.haemukja.ui.survey.SurveyResultFragment;
import com.calderex.haemukja.ui.user.MyDeliveryFragment;
import com.calderex.haemukja.ui.user.MyDeliveryFragment_MembersInjector;
import com.calderex.haemukja.ui.user.MyUserPointActivity;
import com.calderex.haemukja.ui.user.ScrapRecipeFragment;
import com.calderex.haemukja.ui.user.ScrapRecipeFragment_MembersInjector;
import com.calderex.haemukja.ui.user.StoryRecipeFragment;
import com.calderex.haemukja.ui.user.StoryRecipeFragment_MembersInjector;
import com.calderex.haemukja.ui.user.UserDetailFragment;
import com.calderex.haemukja.ui.user.UserDetailFragment_MembersInjector;
import com.calderex.haemukja.ui.user.UserItemView;
import com.calderex.haemukja.ui.user.UserItemView_MembersInjector;
import com.calderex.haemukja.ui.user.wallet.WalletFragment;
import com.calderex.haemukja.ui.user.wallet.WalletFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;
import screwdriver.util.RatingDialog;
import screwdriver.util.RatingDialog_MembersInjector;

/**
 * Instances can only come from Builder.build, because the constructor is private. Every Provider
 * field below is assigned once, inside initialize, before the object leaves the constructor. The
 * inject methods read the fields and never replace them.
 */
public final class DaggerHaemukjaComponent implements HaemukjaComponent {
  /**
   * Holds the authentication object from HaemukjaModule. It is injected directly into many targets
   * and also feeds the HaemukjaInterceptor factory, so the interceptor and every screen that
   * receives haemukjaAuth hold one and the same HaemukjaAuth instance.
   */
  private Provider<HaemukjaAuth> provideHaemukjaAuthProvider;

  /**
   * Supplies the CurrentActivity object. Of all the inject helpers, only injectHaemukjaApplication
   * reads it, so only the application object receives it.
   */
  private Provider<CurrentActivity> provideCurrentActivityProvider;

  /**
   * Root of the Android context chain. The SharedPreferences factory, the base OkHttpClient
   * factory and the Picasso factory all receive this provider. The first request for any of them
   * therefore also asks HaemukjaModule for the Application.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * The single SharedPreferences behind every StringPreference and BooleanPreference provider in
   * this class. Each preference factory wraps this same object, so the preference providers differ
   * only in the DataModule factory that builds them.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Auth-token preference. Only the application object receives it, together with the auth-email
   * preference declared next.
   */
  private Provider<StringPreference> provideAuthTokenPreferenceProvider;

  private Provider<StringPreference> provideAuthEmailPreferenceProvider;

  /**
   * Base endpoint string from ReleaseApiModule. It is read only when the Retrofit adapter is first
   * built.
   */
  private Provider<String> provideEndpointProvider;

  /**
   * Base HTTP client from ReleaseDataModule, used in three places: it goes into the Picasso
   * factory, it goes into the API-client factory, and activities receive it directly as
   * picassoHttpClient.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Interceptor built from the HaemukjaAuth provider. It reaches the network stack only through
   * the API-client binding below, not through the Picasso client.
   */
  private Provider<HaemukjaInterceptor> provideHaemukjaInterceptorProvider;

  /**
   * A second OkHttpClient binding, built by ReleaseApiModule from the base client and the
   * interceptor. Only the Retrofit adapter consumes it; Picasso and the activities get the base
   * client instead.
   */
  private Provider<OkHttpClient> provideApiClientProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Retrofit adapter combining endpoint, API client and Gson. Its only consumer is the HaemukjaApi
   * factory, so no target receives the adapter itself.
   */
  private Provider<Retrofit> provideRestAdapterProvider;

  /**
   * The API interface most targets receive. The first get() on it builds the whole chain: the
   * adapter, endpoint, API client, base client, Application, interceptor, auth and Gson.
   */
  private Provider<HaemukjaApi> provideHaemukjaApiProvider;

  /**
   * Memory cache from ReleaseDataModule. It is passed to the Picasso factory and is also injected
   * into activities and RecipeDetailDirectionImageFragment. Those targets therefore hold the same
   * cache object the Picasso factory was given.
   */
  private Provider<LruCache> provideLruCacheProvider;

  /**
   * Image loader. It is built from the Application, the base HTTP client and the shared cache, and
   * is exposed both through injection and through the picasso() accessor.
   */
  private Provider<Picasso> providePicassoProvider;

  /**
   * Intro-played flag, shared by LaunchActivity, LaunchView.Presenter and IntroActivity.
   */
  private Provider<BooleanPreference> provideIntroPlayedPreferenceProvider;

  private Provider<BooleanPreference> provideSurveyEnabledPreferenceProvider;

  /**
   * Local-language setting. It is a StringPreference and is the most widely injected preference
   * here: launch, home, settings, video, web, store, post-edit, user-detail and language screens
   * all receive it.
   */
  private Provider<StringPreference> provideSettingLocalLanguagePreferenceProvider;

  private Provider<BooleanPreference> provideStoryTipEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideCategoryTipEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideMagazineTipEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideAutoPlayVideoDialogEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideVideoPlayMagazinePreferenceProvider;

  private Provider<BooleanPreference> provideOneTimeMarketingAgreeEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideAccessInformationPopupEnabledPreferenceProvider;

  /**
   * Marketing-notification setting. It is typed as a StringPreference, unlike the other
   * notification settings, which are BooleanPreference. HomeActivity, SettingsActivity and
   * PushListenerService all receive this same object.
   */
  private Provider<StringPreference> provideMarketingNotificationEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideSearchTipEnabledPreferenceProvider;

  /**
   * First of the seven BooleanPreference notification flags ending with the delivery flag.
   * SettingsActivity and PushListenerService both receive all seven, so the settings screen and
   * the push service hold identical preference objects.
   */
  private Provider<BooleanPreference> provideMeFallowNotificationEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideFallowingNotificationEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideCommentNotificationEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideScrapLikeNotificationEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideMentionNotificationEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideEventNotificationEnabledPreferenceProvider;

  private Provider<BooleanPreference> provideDeliveryNotificationEnabledPreferenceProvider;

  /**
   * App-review setting. It is typed as a StringPreference and is shared by MagazineFragment and
   * RatingDialog.
   */
  private Provider<StringPreference> provideAppReviewPreferenceProvider;

  /**
   * System NotificationManager from HaemukjaModule. PushListenerService is its only consumer.
   */
  private Provider<NotificationManager> provideNotificationManagerProvider;

  /**
   * Store-tip flag, shared by ImageJournalFragment and VideoJournalFragment.
   */
  private Provider<BooleanPreference> provideStoreTipEnabledPreferenceProvider;

  /**
   * Journal-video-sound flag. Only VideoJournalFragment receives it.
   */
  private Provider<BooleanPreference> provideJournalVideoSoundEnabledPreferenceProvider;

  /**
   * All wiring happens in initialize before the constructor returns. The builder's module fields
   * must therefore already be settled, which Builder.build guarantees before it calls this.
   */
  private DaggerHaemukjaComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. It returns a Builder with no modules set; build() will
   * throw unless haemukjaModule(...) is called first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters. Each factory receives the current value of the
   * provider fields passed to it, and an unassigned field is still null at that moment. For
   * example, the auth-token factory needs provideSharedPreferencesProvider, which in turn needs
   * provideApplicationProvider, so both appear above it. Nothing is built here: each line only
   * stores a factory, and objects are created on the first get().
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the first value its factory returns and uses locking, so
    // concurrent first calls still produce one instance. Here that makes HaemukjaAuth a
    // per-component singleton. Every later get(), from the interceptor or from any inject helper,
    // returns that first object.
    this.provideHaemukjaAuthProvider =
        DoubleCheck.provider(
            HaemukjaModule_ProvideHaemukjaAuthFactory.create(builder.haemukjaModule));

    // The only binding read solely by the application object. Wrapping it in DoubleCheck still
    // ensures that repeated application injection reuses one CurrentActivity.
    this.provideCurrentActivityProvider =
        DoubleCheck.provider(
            HaemukjaModule_ProvideCurrentActivityFactory.create(builder.haemukjaModule));

    // Must precede every provider that takes the Application, namely SharedPreferences, the base
    // OkHttpClient and Picasso, because each of those captures this field's value when its factory
    // is created.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            HaemukjaModule_ProvideApplicationFactory.create(builder.haemukjaModule));

    // First dependent binding. It captures provideApplicationProvider, so creating the
    // SharedPreferences also pulls the Application from HaemukjaModule. All twenty-four preference
    // providers below depend on this field being assigned first.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            DataModule_ProvideSharedPreferencesFactory.create(
                builder.dataModule, provideApplicationProvider));

    // Wraps the shared SharedPreferences in a StringPreference for the auth token. Because of
    // DoubleCheck, repeated application injection reuses this one preference object rather than
    // creating a new wrapper each time.
    this.provideAuthTokenPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideAuthTokenPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    this.provideAuthEmailPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideAuthEmailPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Needs only the ReleaseApiModule instance. It can sit anywhere before the Retrofit adapter,
    // which is the only binding that captures it.
    this.provideEndpointProvider =
        DoubleCheck.provider(ReleaseApiModule_ProvideEndpointFactory.create(builder.releaseApiModule));

    // Takes the Application provider assigned above. The resulting client is reused by the
    // API-client factory, by Picasso, and directly by every activity that receives
    // picassoHttpClient.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ReleaseDataModule_ProvideOkHttpClientFactory.create(
                builder.releaseDataModule, provideApplicationProvider));

    // Captures provideHaemukjaAuthProvider from the first assignment. A HaemukjaInterceptor is
    // therefore never built before the auth object it wraps, and it wraps the same auth instance
    // the screens receive.
    this.provideHaemukjaInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHaemukjaInterceptorFactory.create(
                builder.apiModule, provideHaemukjaAuthProvider));

    // Combines the two providers just above. Both must already be assigned here, otherwise the
    // factory would capture null and fail on the first API request.
    this.provideApiClientProvider =
        DoubleCheck.provider(
            ReleaseApiModule_ProvideApiClientFactory.create(
                builder.releaseApiModule,
                provideOkHttpClientProvider,
                provideHaemukjaInterceptorProvider));

    // Gson has no dependencies. It needs to precede only the Retrofit adapter.
    this.provideGsonProvider =
        DoubleCheck.provider(DataModule_ProvideGsonFactory.create(builder.dataModule));

    // Needs the endpoint, API-client and Gson providers, all assigned earlier. On first use the
    // chain is: endpoint from ReleaseApiModule; API client from base client plus interceptor; base
    // client from Application; interceptor from auth; and finally Gson.
    this.provideRestAdapterProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRestAdapterFactory.create(
                builder.apiModule,
                provideEndpointProvider,
                provideApiClientProvider,
                provideGsonProvider));

    // The most widely injected binding. Its single dependency is the Retrofit adapter, so the
    // ordering rule reduces to "after provideRestAdapterProvider".
    this.provideHaemukjaApiProvider =
        DoubleCheck.provider(
            ReleaseApiModule_ProvideHaemukjaApiFactory.create(
                builder.releaseApiModule, provideRestAdapterProvider));

    // The cache has no dependencies but must precede Picasso, which captures this field.
    this.provideLruCacheProvider =
        DoubleCheck.provider(
            ReleaseDataModule_ProvideLruCacheFactory.create(builder.releaseDataModule));

    // Takes three providers: Application, the base OkHttpClient and the cache. The client and
    // cache Picasso receives are the same memoized objects injected elsewhere as picassoHttpClient
    // and lruCache.
    this.providePicassoProvider =
        DoubleCheck.provider(
            ReleaseDataModule_ProvidePicassoFactory.create(
                builder.releaseDataModule,
                provideApplicationProvider,
                provideOkHttpClientProvider,
                provideLruCacheProvider));

    // From here on, every preference binding except the notification manager takes the same two
    // arguments: dataModule and the SharedPreferences provider. Only the factory, and so the key
    // it wraps, changes.
    this.provideIntroPlayedPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideIntroPlayedPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Survey flag. LaunchActivity, SettingsActivity, SettingsView.Presenter, SigninActivity and
    // SurveyActivity all receive this single object.
    this.provideSurveyEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideSurveyEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Language setting. One instance serves more than a dozen targets, so all of them read and
    // write through the same StringPreference object.
    this.provideSettingLocalLanguagePreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideSettingLocalLanguagePreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Story, category and magazine tip flags are consumed only by HomeActivity.
    this.provideStoryTipEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideStoryTipEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    this.provideCategoryTipEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideCategoryTipEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    this.provideMagazineTipEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideMagazineTipEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Auto-play-video dialog flag, shared by HomeActivity and MagazineFragment.
    this.provideAutoPlayVideoDialogEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideAutoPlayVideoDialogEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Magazine video-play flag. HomeActivity, SettingsActivity, MagazineFragment, StoryFragment,
    // CategoryResultActivity, MagazineFilterFragment and VideoJournalFragment receive it.
    this.provideVideoPlayMagazinePreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideVideoPlayMagazinePreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Received only by HomeActivity, where the injector method is named
    // injectOneTimeRetryMarketingAgreeEnabled. The provider and the field therefore do not share
    // the same name.
    this.provideOneTimeMarketingAgreeEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideOneTimeMarketingAgreeEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Access-information popup flag, consumed only by HomeActivity.
    this.provideAccessInformationPopupEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideAccessInformationPopupEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Produces a StringPreference even though the neighbouring notification bindings produce
    // BooleanPreference. Code that reads it through HomeActivity, SettingsActivity or
    // PushListenerService must treat it as a string.
    this.provideMarketingNotificationEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideMarketingNotificationEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Search-tip flag, consumed only by the ui.search SearchActivity.
    this.provideSearchTipEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideSearchTipEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // The seven notification flags from here to the delivery flag go to exactly two targets,
    // SettingsActivity and PushListenerService, which receive identical objects for each flag.
    this.provideMeFallowNotificationEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideMeFallowNotificationEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    this.provideFallowingNotificationEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideFallowingNotificationEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    this.provideCommentNotificationEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideCommentNotificationEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    this.provideScrapLikeNotificationEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideScrapLikeNotificationEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    this.provideMentionNotificationEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideMentionNotificationEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    this.provideEventNotificationEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideEventNotificationEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    this.provideDeliveryNotificationEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideDeliveryNotificationEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // App-review setting. MagazineFragment and RatingDialog receive the same instance.
    this.provideAppReviewPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideAppReviewPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // The only binding after the network group that takes just a module and no provider. It
    // depends on nothing assigned here, so its position in the list is free.
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(HaemukjaModule_ProvideNotificationManagerFactory.create(builder.haemukjaModule));

    // Store-tip flag for the two journal fragments.
    this.provideStoreTipEnabledPreferenceProvider =
        DoubleCheck.provider(
            DataModule_ProvideStoreTipEnabledPreferenceFactory.create(
                builder.dataModule, provideSharedPreferencesProvider));

    // Last binding wired. No other provider captures it, so moving it would not change any other
    // factory's arguments.
    this.provideJournalVideoSoundEnabledPreferenceProvider =
        DoubleCheck.provider(DataModule_ProvideJournalVideoSoundEnabledPreferenceFactory.create(
        builder.dataModule, provideSharedPreferencesProvider));
  }

  @Override
  public void inject(HaemukjaApplication haemukjaApplication) {
    // Delegates to a helper that sets four fields. The first get() of the auth-token preference
    // also creates SharedPreferences and pulls the Application from HaemukjaModule.
    injectHaemukjaApplication(haemukjaApplication);
  }

  @Override
  public void inject(HaemukjaGcmRegistrationService haemukjaGcmRegistrationService) {
    // The registration service receives only the API. Injecting it before any activity causes this
    // call to build the whole network chain.
    injectHaemukjaGcmRegistrationService(haemukjaGcmRegistrationService);
  }

  @Override
  public void inject(HaemukjaGcmListenerService haemukjaGcmListenerService) {
    // Nothing to inject.
  }

  @Override
  public void inject(HaemukjaActivity activity) {
    // Base activity injection. Its five fields are repeated, through the same
    // HaemukjaActivity_MembersInjector calls, at the start of every activity helper below.
    injectHaemukjaActivity(activity);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {
    injectLaunchActivity(launchActivity);
  }

  @Override
  public void inject(LaunchView.Presenter presenter) {
    // The launch presenter is injected separately from LaunchActivity, but both receive the same
    // intro-played object.
    injectPresenter(presenter);
  }

  @Override
  public void inject(IntroActivity introActivity) {
    injectIntroActivity(introActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(SettingsView.Presenter presenter) {
    // Routed to injectPresenter2 because both presenter parameter types share the simple name
    // Presenter. The numeric suffix keeps the two private helpers apart.
    injectPresenter2(presenter);
  }

  @Override
  public void inject(SigninActivity signinActivity) {
    injectSigninActivity(signinActivity);
  }

  @Override
  public void inject(RecipeListView view) {
    // List views receive only Picasso and no API or auth.
    injectRecipeListView(view);
  }

  @Override
  public void inject(StoryRecipeFragment storyRecipeFragment) {
    injectStoryRecipeFragment(storyRecipeFragment);
  }

  @Override
  public void inject(RecipeVideoActivity recipeVideoActivity) {
    injectRecipeVideoActivity(recipeVideoActivity);
  }

  @Override
  public void inject(RecipeVideoListView view) {
    injectRecipeVideoListView(view);
  }

  @Override
  public void inject(CommentBestItemView view) {
    // Nothing to inject.
  }

  @Override
  public void inject(RecipeDirectionsActivity recipeDirectionsActivity) {
    injectRecipeDirectionsActivity(recipeDirectionsActivity);
  }

  @Override
  public void inject(SurveyIntroFragment surveyIntroFragment) {
    // Nothing to inject.
  }

  @Override
  public void inject(SurveyCookPurposeFragment surveyCookPurposeFragment) {
    // Nothing to inject.
  }

  @Override
  public void inject(SurveyFrequencyFragment surveyFrequencyFragment) {
    // Nothing to inject.
  }

  @Override
  public void inject(SurveyFamilyCountFragment surveyFamilyCountFragment) {
    // Nothing to inject.
  }

  @Override
  public void inject(MagazineFragment magazineFragment) {
    // Fragments have no shared base injector here. Each helper calls only its own class's injector
    // with the bindings that class declares.
    injectMagazineFragment(magazineFragment);
  }

  @Override
  public void inject(StoryFragment storyFragment) {
    injectStoryFragment(storyFragment);
  }

  @Override
  public void inject(CardGroupFragment cardGroupFragment) {
    injectCardGroupFragment(cardGroupFragment);
  }

  @Override
  public void inject(CommentItemView view) {
    // Comment rows receive only the auth object, presumably to compare the viewer with a comment's
    // author; no network or image binding is given here.
    injectCommentItemView(view);
  }

  @Override
  public void inject(RecipeDetailActivity recipeDetailActivity) {
    injectRecipeDetailActivity(recipeDetailActivity);
  }

  @Override
  public void inject(RecipeDetailFrontFragment recipeDetailFrontFragment) {
    injectRecipeDetailFrontFragment(recipeDetailFrontFragment);
  }

  @Override
  public void inject(RecipeDetailTipFragmnet recipeDetailTipFragmnet) {
    injectRecipeDetailTipFragmnet(recipeDetailTipFragmnet);
  }

  @Override
  public void inject(RecipeDetailSummaryFragment recipeDetailSummaryFragment) {
    injectRecipeDetailSummaryFragment(recipeDetailSummaryFragment);
  }

  @Override
  public void inject(RecipeDetailRecommendFragment recipeDetailRecommendFragment) {
    injectRecipeDetailRecommendFragment(recipeDetailRecommendFragment);
  }

  @Override
  public void inject(RecipeDetailDirectionImageFragment recipeDetailDirectionImageFragment) {
    injectRecipeDetailDirectionImageFragment(recipeDetailDirectionImageFragment);
  }

  @Override
  public void inject(RecipeDetailDirectionGifFragment recipeDetailDirectionGifFragment) {
    injectRecipeDetailDirectionGifFragment(recipeDetailDirectionGifFragment);
  }

  @Override
  public void inject(RecommendedUserItemView view) {
    injectRecommendedUserItemView(view);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    injectNotificationActivity(notificationActivity);
  }

  @Override
  public void inject(IcookWebActivity icookWebActivity) {
    injectIcookWebActivity(icookWebActivity);
  }

  @Override
  public void inject(CategoryResultActivity categoryResultActivity) {
    injectCategoryResultActivity(categoryResultActivity);
  }

  @Override
  public void inject(SettingsLanguageActivity settingsLanguageActivity) {
    injectSettingsLanguageActivity(settingsLanguageActivity);
  }

  @Override
  public void inject(UserLikedListActivity userLikedListActivity) {
    injectUserLikedListActivity(userLikedListActivity);
  }

  @Override
  public void inject(CategoryFragment categoryFragment) {
    injectCategoryFragment(categoryFragment);
  }

  @Override
  public void inject(UserItemView view) {
    injectUserItemView(view);
  }

  @Override
  public void inject(ScrapRecipeFragment scrapRecipeFragment) {
    injectScrapRecipeFragment(scrapRecipeFragment);
  }

  @Override
  public void inject(WebActivity webActivity) {
    injectWebActivity(webActivity);
  }

  @Override
  public void inject(RecipeVideoDetailRecommendFragmnet fragmnet) {
    // The parameter name fragmnet matches the class spelling RecipeVideoDetailRecommendFragmnet
    // used throughout this file.
    injectRecipeVideoDetailRecommendFragmnet(fragmnet);
  }

  @Override
  public void inject(SearchMainFragment searchMainFragment) {
    injectSearchMainFragment(searchMainFragment);
  }

  @Override
  public void inject(SearchRecipeFragment searchRecipeFragment) {
    injectSearchRecipeFragment(searchRecipeFragment);
  }

  @Override
  public void inject(SearchStoryFragment searchStoryFragment) {
    injectSearchStoryFragment(searchStoryFragment);
  }

  @Override
  public void inject(MagazineFilterFragment magazineFilterFragment) {
    injectMagazineFilterFragment(magazineFilterFragment);
  }

  @Override
  public void inject(BaseFoodActivity baseFoodActivity) {
    injectBaseFoodActivity(baseFoodActivity);
  }

  @Override
  public void inject(SurveyActivity surveyActivity) {
    injectSurveyActivity(surveyActivity);
  }

  @Override
  public void inject(SurveyCategoryFragment surveyCategoryFragment) {
    injectSurveyCategoryFragment(surveyCategoryFragment);
  }

  @Override
  public void inject(SurveyCountFragment surveyCountFragment) {
    injectSurveyCountFragment(surveyCountFragment);
  }

  @Override
  public void inject(SurveyResultFragment surveyResultFragment) {
    // Nothing to inject.
  }

  @Override
  public void inject(UserDetailFragment userDetailFragment) {
    injectUserDetailFragment(userDetailFragment);
  }

  @Override
  public void inject(SurveyNewCategoryFragment surveyNewCategoryFragment) {
    injectSurveyNewCategoryFragment(surveyNewCategoryFragment);
  }

  @Override
  public void inject(SurveyNewFrequencyFragment surveyNewFrequencyFragment) {
    injectSurveyNewFrequencyFragment(surveyNewFrequencyFragment);
  }

  @Override
  public void inject(SurveyNewFamilyCountFragment surveyNewFamilyCountFragment) {
    injectSurveyNewFamilyCountFragment(surveyNewFamilyCountFragment);
  }

  /**
   * The rating dialog receives only the app_review preference.
   */
  @Override
  public void inject(RatingDialog ratingDialog) {
    // The app-review object passed here is the same memoized StringPreference that
    // injectMagazineFragment gives MagazineFragment, so both hold one wrapper over the shared
    // SharedPreferences.
    RatingDialog_MembersInjector.injectAppReview(ratingDialog, provideAppReviewPreferenceProvider.get());
  }

  @Override
  public void inject(FoodMenuActivity foodMenuActivity) {
    injectFoodMenuActivity(foodMenuActivity);
  }

  @Override
  public void inject(MaterialPriceActivity materialPriceActivity) {
    injectMaterialPriceActivity(materialPriceActivity);
  }

  @Override
  public void inject(com.calderex.haemukja.ui.search2.SearchActivity searchActivity2) {
    // Fully qualified because ui.search.SearchActivity is imported under the simple name
    // SearchActivity. This overload targets the ui.search2 class and is routed to
    // injectSearchActivity2.
    injectSearchActivity2(searchActivity2);
  }

  @Override
  public void inject(StarKeywordFragment starKeywordFragment) {
    injectStarKeywordFragment(starKeywordFragment);
  }

  @Override
  public void inject(PushListenerService pushListenerService) {
    // The push service is the only target that receives the NotificationManager, along with every
    // notification flag.
    injectPushListenerService(pushListenerService);
  }

  @Override
  public void inject(PostDetailActivity postDetailActivity) {
    injectPostDetailActivity(postDetailActivity);
  }

  @Override
  public void inject(RecentKeywordFragment recentKeywordFragment) {
    injectRecentKeywordFragment(recentKeywordFragment);
  }

  @Override
  public void inject(SearchResultActivity searchResultActivity) {
    injectSearchResultActivity(searchResultActivity);
  }

  @Override
  public void inject(SearchUserFragment searchUserFragment) {
    injectSearchUserFragment(searchUserFragment);
  }

  @Override
  public void inject(PostEditActivity postEditActivity) {
    injectPostEditActivity(postEditActivity);
  }

  @Override
  public void inject(StoreFragment storeFragment) {
    injectStoreFragment(storeFragment);
  }

  @Override
  public void inject(KoreaStoreFragment koreaStoreFragment) {
    injectKoreaStoreFragment(koreaStoreFragment);
  }

  @Override
  public void inject(ImageJournalFragment imageJournalFragment) {
    injectImageJournalFragment(imageJournalFragment);
  }

  @Override
  public void inject(VideoJournalFragment videoJournalFragment) {
    injectVideoJournalFragment(videoJournalFragment);
  }

  @Override
  public void inject(WebKoreaStoreActivity webKoreaStoreActivity) {
    injectWebKoreaStoreActivity(webKoreaStoreActivity);
  }

  @Override
  public void inject(StoreMagazineFragment storeMagazineFragment) {
    injectStoreMagazineFragment(storeMagazineFragment);
  }

  @Override
  public void inject(ShareFoodMaterialActivity shareFoodMaterialActivity) {
    injectShareFoodMaterialActivity(shareFoodMaterialActivity);
  }

  @Override
  public void inject(WebStoreActivity webStoreActivity) {
    injectWebStoreActivity(webStoreActivity);
  }

  @Override
  public void inject(RecipeMakeAllStoryActivity recipeMakeAllStoryActivity) {
    injectRecipeMakeAllStoryActivity(recipeMakeAllStoryActivity);
  }

  @Override
  public void inject(HaemukjaStoreHomeTabFragment haemukjaStoreHomeTabFragment) {
    injectHaemukjaStoreHomeTabFragment(haemukjaStoreHomeTabFragment);
  }

  @Override
  public void inject(HaemukjaStoreProductDetailActivity haemukjaStoreProductDetailActivity) {
    injectHaemukjaStoreProductDetailActivity(haemukjaStoreProductDetailActivity);
  }

  @Override
  public void inject(HaemukjaStoreCartActivity haemukjaStoreCartActivity) {
    injectHaemukjaStoreCartActivity(haemukjaStoreCartActivity);
  }

  @Override
  public Picasso picasso() {
    // Returns the memoized image loader to callers outside field injection. The instance is the
    // same one every injected target holds, and the first call here may build it, along with the
    // Application, base client and cache.
    return providePicassoProvider.get();
  }

  @Override
  public void inject(HaemukjaStoreOrderActivity haemukjaStoreOrderActivity) {
    injectHaemukjaStoreOrderActivity(haemukjaStoreOrderActivity);
  }

  @Override
  public void inject(HaemukjaStoreOrderCompleteActivity haemukjaStoreOrderCompleteActivity) {
    injectHaemukjaStoreOrderCompleteActivity(haemukjaStoreOrderCompleteActivity);
  }

  @Override
  public void inject(HaemukjaStoreSearchAddressActivity haemukjaStoreSearchAddressActivity) {
    injectHaemukjaStoreSearchAddressActivity(haemukjaStoreSearchAddressActivity);
  }

  @Override
  public void inject(HaemukjaStoreAddDeliveryActivity haemukjaStoreAddDeliveryActivity) {
    injectHaemukjaStoreAddDeliveryActivity(haemukjaStoreAddDeliveryActivity);
  }

  @Override
  public void inject(HaemukjaStoreUserDeliveriesActivity haemukjaStoreUserDeliveriesActivity) {
    injectHaemukjaStoreUserDeliveriesActivity(haemukjaStoreUserDeliveriesActivity);
  }

  @Override
  public void inject(MyDeliveryFragment myDeliveryFragment) {
    injectMyDeliveryFragment(myDeliveryFragment);
  }

  @Override
  public void inject(WalletFragment walletFragment) {
    injectWalletFragment(walletFragment);
  }

  @Override
  public void inject(PurchaseOrderListActivity purchaseOrderListActivity) {
    injectPurchaseOrderListActivity(purchaseOrderListActivity);
  }

  @Override
  public void inject(PurchaseOrderListDetailActivity purchaseOrderListDetailActivity) {
    injectPurchaseOrderListDetailActivity(purchaseOrderListDetailActivity);
  }

  @Override
  public void inject(PurchaseOrderRefundListActivity purchaseOrderRefundListActivity) {
    injectPurchaseOrderRefundListActivity(purchaseOrderRefundListActivity);
  }

  @Override
  public void inject(PurchaseOrderModifyAddressActivity purchaseOrderModifyAddressActivity) {
    injectPurchaseOrderModifyAddressActivity(purchaseOrderModifyAddressActivity);
  }

  @Override
  public void inject(HaemukjaStoreProductDetailInfoFragment haemukjaStoreProductDetailInfoFragment) {
    injectHaemukjaStoreProductDetailInfoFragment(haemukjaStoreProductDetailInfoFragment);
  }

  @Override
  public void inject(HaemukjaStoreHomeFragment haemukjaStoreHomeFragment) {
    injectHaemukjaStoreHomeFragment(haemukjaStoreHomeFragment);
  }

  @Override
  public void inject(SearchProductFragment searchProductFragment) {
    injectSearchProductFragment(searchProductFragment);
  }

  @Override
  public void inject(MyUserPointActivity myUserPointActivity) {
    injectMyUserPointActivity(myUserPointActivity);
  }

  /**
   * Sets the four fields of the application object. The auth token and email share one
   * SharedPreferences, so whichever is fetched first creates it and the second get() reuses it.
   */
  private HaemukjaApplication injectHaemukjaApplication(HaemukjaApplication instance) {
    HaemukjaApplication_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaApplication_MembersInjector.injectCurrentActivity(instance, provideCurrentActivityProvider.get());
    HaemukjaApplication_MembersInjector.injectAuthToken(instance, provideAuthTokenPreferenceProvider.get());
    HaemukjaApplication_MembersInjector.injectAuthEmail(instance, provideAuthEmailPreferenceProvider.get());
    return instance;
  }

  private HaemukjaGcmRegistrationService injectHaemukjaGcmRegistrationService(
      HaemukjaGcmRegistrationService instance) {
    // Gives the registration service only the API. This is a separate call site from
    // injectHaemukjaGcmRegistrationService's sibling, the listener service, which receives
    // nothing.
    HaemukjaGcmRegistrationService_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  /**
   * The five base fields every activity helper repeats: API, auth, Picasso, cache and the base
   * HTTP client. Because each provider is memoized, an activity's lruCache and picassoHttpClient
   * are the same objects its Picasso was built from.
   */
  private HaemukjaActivity injectHaemukjaActivity(HaemukjaActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * Sets the base fields first, then the three launch preferences: intro played, survey enabled
   * and local language. The helper returns the same instance it was given.
   */
  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    LaunchActivity_MembersInjector.injectIntroPlayed(instance, provideIntroPlayedPreferenceProvider.get());
    LaunchActivity_MembersInjector.injectSurveyEnabled(instance, provideSurveyEnabledPreferenceProvider.get());
    LaunchActivity_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    return instance;
  }

  /**
   * Only the intro-played flag. It is the same object LaunchActivity and IntroActivity receive, so
   * all three observe one preference wrapper.
   */
  private LaunchView.Presenter injectPresenter(LaunchView.Presenter instance) {
    LaunchView_Presenter_MembersInjector.injectIntroPlayed(instance, provideIntroPlayedPreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields plus intro played, identical to LaunchActivity's first extra field.
   */
  private IntroActivity injectIntroActivity(IntroActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    IntroActivity_MembersInjector.injectIntroPlayed(instance, provideIntroPlayedPreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields plus nine preferences, the most of any activity. These are the three tip flags,
   * auto-play dialog, magazine video play, one-time marketing agree, local language,
   * access-information popup and the string-typed marketing setting.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    HomeActivity_MembersInjector.injectStoryTipEnabled(instance, provideStoryTipEnabledPreferenceProvider.get());
    HomeActivity_MembersInjector.injectCategoryTipEnabled(instance, provideCategoryTipEnabledPreferenceProvider.get());
    HomeActivity_MembersInjector.injectMagazineTipEnabled(instance, provideMagazineTipEnabledPreferenceProvider.get());
    HomeActivity_MembersInjector.injectAutoPlayVideoDialogEnabled(
        instance, provideAutoPlayVideoDialogEnabledPreferenceProvider.get());
    HomeActivity_MembersInjector.injectVideoPlayMagazineEnabled(
        instance, provideVideoPlayMagazinePreferenceProvider.get());
    HomeActivity_MembersInjector.injectOneTimeRetryMarketingAgreeEnabled(
        instance, provideOneTimeMarketingAgreeEnabledPreferenceProvider.get());
    HomeActivity_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    HomeActivity_MembersInjector.injectAccessInformationPopupEnabled(
        instance, provideAccessInformationPopupEnabledPreferenceProvider.get());
    HomeActivity_MembersInjector.injectMarketingNotificationEnabled(
        instance, provideMarketingNotificationEnabledPreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields plus the search-tip flag, which no other target receives.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    SearchActivity_MembersInjector.injectSearchTipEnabled(instance, provideSearchTipEnabledPreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields plus eleven preferences: the seven BooleanPreference notification flags, the
   * StringPreference marketing setting, survey enabled, magazine video play and local language.
   * The eight notification settings are the same objects PushListenerService receives.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    SettingsActivity_MembersInjector.injectMefollowNotificationEnabled(
        instance, provideMeFallowNotificationEnabledPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectFollowingNotificationEnabled(
        instance, provideFallowingNotificationEnabledPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectCommentNotificationEnabled(
        instance, provideCommentNotificationEnabledPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectScrapLikeNotificationEnabled(
        instance, provideScrapLikeNotificationEnabledPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectMentionNotificationEnabled(
        instance, provideMentionNotificationEnabledPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectEventNotificationEnabled(
        instance, provideEventNotificationEnabledPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectDeliveryNotificationEnabled(
        instance, provideDeliveryNotificationEnabledPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectMarketingNotificationEnabled(
        instance, provideMarketingNotificationEnabledPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectSurveyEnabled(instance, provideSurveyEnabledPreferenceProvider.get());
    SettingsActivity_MembersInjector.injectVideoPlayMagazineEnabled(
        instance, provideVideoPlayMagazinePreferenceProvider.get());
    SettingsActivity_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    return instance;
  }

  /**
   * Only the survey flag. SettingsActivity receives the same object through its own injector.
   */
  private SettingsView.Presenter injectPresenter2(SettingsView.Presenter instance) {
    SettingsView_Presenter_MembersInjector.injectSurveyEnabled(instance, provideSurveyEnabledPreferenceProvider.get());
    return instance;
  }

  /**
   * Calls HaemukjaActivity_MembersInjector for the base fields, then
   * SigninActivity_MembersInjector, which again sets API, auth and Picasso. Each provider is
   * memoized, so the fields set by both injectors end up holding the same objects.
   */
  private SigninActivity injectSigninActivity(SigninActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    SigninActivity_MembersInjector.injectSurveyEnabled(instance, provideSurveyEnabledPreferenceProvider.get());
    SigninActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    SigninActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    SigninActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * One field only. The view receives Picasso but neither the API nor auth.
   */
  private RecipeListView injectRecipeListView(RecipeListView instance) {
    RecipeListView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso and API are set in that order. Neither depends on the other, so the order has no
   * effect on the values.
   */
  private StoryRecipeFragment injectStoryRecipeFragment(StoryRecipeFragment instance) {
    StoryRecipeFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    StoryRecipeFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  /**
   * Base fields plus the local-language setting.
   */
  private RecipeVideoActivity injectRecipeVideoActivity(RecipeVideoActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    RecipeVideoActivity_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    return instance;
  }

  /**
   * Like RecipeListView, this video list view receives only Picasso.
   */
  private RecipeVideoListView injectRecipeVideoListView(RecipeVideoListView instance) {
    RecipeVideoListView_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only auth. This mirrors UserItemView and RecommendedUserItemView, which also receive just the
   * auth object.
   */
  private CommentItemView injectCommentItemView(CommentItemView instance) {
    CommentItemView_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Base fields only. The activity declares no injected fields of its own here.
   */
  private RecipeDirectionsActivity injectRecipeDirectionsActivity(RecipeDirectionsActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * Five fields: API, Picasso, the app-review string, magazine video play and the auto-play dialog
   * flag. It is the only fragment that receives app review.
   */
  private MagazineFragment injectMagazineFragment(MagazineFragment instance) {
    MagazineFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    MagazineFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    MagazineFragment_MembersInjector.injectAppReview(instance, provideAppReviewPreferenceProvider.get());
    MagazineFragment_MembersInjector.injectVideoPlayMagazineEnabled(
        instance, provideVideoPlayMagazinePreferenceProvider.get());
    MagazineFragment_MembersInjector.injectAutoPlayVideoDialogEnabled(
        instance, provideAutoPlayVideoDialogEnabledPreferenceProvider.get());
    return instance;
  }

  /**
   * API, Picasso and the magazine video-play flag.
   */
  private StoryFragment injectStoryFragment(StoryFragment instance) {
    StoryFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    StoryFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    StoryFragment_MembersInjector.injectVideoPlayMagazineEnabled(
        instance, provideVideoPlayMagazinePreferenceProvider.get());
    return instance;
  }

  /**
   * Only API and Picasso.
   */
  private CardGroupFragment injectCardGroupFragment(CardGroupFragment instance) {
    CardGroupFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    CardGroupFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Base fields only. The recipe-detail fragments below are injected separately and receive their
   * own API or Picasso fields.
   */
  private RecipeDetailActivity injectRecipeDetailActivity(RecipeDetailActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * Only Picasso, unlike the sibling tip and summary fragments, which also receive API and auth.
   */
  private RecipeDetailFrontFragment injectRecipeDetailFrontFragment(RecipeDetailFrontFragment instance) {
    RecipeDetailFrontFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso, API and auth. The class name keeps the spelling Fragmnet, and its injector class is
   * named to match.
   */
  private RecipeDetailTipFragmnet injectRecipeDetailTipFragmnet(RecipeDetailTipFragmnet instance) {
    RecipeDetailTipFragmnet_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    RecipeDetailTipFragmnet_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    RecipeDetailTipFragmnet_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * API, Picasso and auth; the same three as the tip fragment, in a different order.
   */
  private RecipeDetailSummaryFragment injectRecipeDetailSummaryFragment(RecipeDetailSummaryFragment instance) {
    RecipeDetailSummaryFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    RecipeDetailSummaryFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    RecipeDetailSummaryFragment_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Only API and Picasso.
   */
  private RecipeDetailRecommendFragment injectRecipeDetailRecommendFragment(RecipeDetailRecommendFragment instance) {
    RecipeDetailRecommendFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    RecipeDetailRecommendFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The only fragment that receives the cache. It holds the same LruCache object that was handed
   * to the Picasso factory.
   */
  private RecipeDetailDirectionImageFragment injectRecipeDetailDirectionImageFragment(
      RecipeDetailDirectionImageFragment instance) {
    RecipeDetailDirectionImageFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    RecipeDetailDirectionImageFragment_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    return instance;
  }

  /**
   * Only Picasso, without the cache its image-direction sibling receives.
   */
  private RecipeDetailDirectionGifFragment injectRecipeDetailDirectionGifFragment(
      RecipeDetailDirectionGifFragment instance) {
    RecipeDetailDirectionGifFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only the auth object.
   */
  private RecommendedUserItemView injectRecommendedUserItemView(RecommendedUserItemView instance) {
    RecommendedUserItemView_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Base fields, then NotificationActivity_MembersInjector sets API and Picasso again. Both
   * injectors read the same memoized providers, so the repeated fields hold the same objects.
   */
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    NotificationActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    NotificationActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Base fields plus the local-language setting.
   */
  private IcookWebActivity injectIcookWebActivity(IcookWebActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    IcookWebActivity_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields plus the magazine video-play flag.
   */
  private CategoryResultActivity injectCategoryResultActivity(CategoryResultActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    CategoryResultActivity_MembersInjector.injectVideoPlayMagazineEnabled(
        instance, provideVideoPlayMagazinePreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields plus the language setting. Note that this injector's method is named
   * injectSettingsLocalLanguage, with "Settings", unlike the other screens'
   * injectSettingLocalLanguage.
   */
  private SettingsLanguageActivity injectSettingsLanguageActivity(SettingsLanguageActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    SettingsLanguageActivity_MembersInjector.injectSettingsLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields, then API and Picasso again through UserLikedListActivity_MembersInjector; all
   * receive the same instances.
   */
  private UserLikedListActivity injectUserLikedListActivity(UserLikedListActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    UserLikedListActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    UserLikedListActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only API and Picasso.
   */
  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    CategoryFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    CategoryFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only the auth object.
   */
  private UserItemView injectUserItemView(UserItemView instance) {
    UserItemView_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Picasso then API, like StoryRecipeFragment.
   */
  private ScrapRecipeFragment injectScrapRecipeFragment(ScrapRecipeFragment instance) {
    ScrapRecipeFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    ScrapRecipeFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  /**
   * Base fields, then the language setting and auth through WebActivity_MembersInjector. The auth
   * given here is the same instance the base fields received.
   */
  private WebActivity injectWebActivity(WebActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    WebActivity_MembersInjector.injectSettingLocalLanguage(instance, provideSettingLocalLanguagePreferenceProvider.get());
    WebActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  private RecipeVideoDetailRecommendFragmnet injectRecipeVideoDetailRecommendFragmnet(
      RecipeVideoDetailRecommendFragmnet instance) {
    // Only API and Picasso.
    RecipeVideoDetailRecommendFragmnet_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    RecipeVideoDetailRecommendFragmnet_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The three ui.search fragments from here on receive the same pair, API and Picasso, in the same
   * order.
   */
  private SearchMainFragment injectSearchMainFragment(SearchMainFragment instance) {
    SearchMainFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    SearchMainFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private SearchRecipeFragment injectSearchRecipeFragment(SearchRecipeFragment instance) {
    SearchRecipeFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    SearchRecipeFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private SearchStoryFragment injectSearchStoryFragment(SearchStoryFragment instance) {
    SearchStoryFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    SearchStoryFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * API, Picasso and the magazine video-play flag, shared with MagazineFragment and StoryFragment.
   */
  private MagazineFilterFragment injectMagazineFilterFragment(MagazineFilterFragment instance) {
    MagazineFilterFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    MagazineFilterFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    MagazineFilterFragment_MembersInjector.injectVideoPlayMagazineEnabled(
        instance, provideVideoPlayMagazinePreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields, then the API again through BaseFoodActivity_MembersInjector.
   */
  private BaseFoodActivity injectBaseFoodActivity(BaseFoodActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    BaseFoodActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  /**
   * Base fields plus the survey flag.
   */
  private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    SurveyActivity_MembersInjector.injectSurveyEnabled(instance, provideSurveyEnabledPreferenceProvider.get());
    return instance;
  }

  /**
   * Only Picasso.
   */
  private SurveyCategoryFragment injectSurveyCategoryFragment(SurveyCategoryFragment instance) {
    SurveyCategoryFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only the API. SurveyNewFrequencyFragment and SurveyNewFamilyCountFragment receive the same
   * single field.
   */
  private SurveyCountFragment injectSurveyCountFragment(SurveyCountFragment instance) {
    SurveyCountFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  /**
   * API, Picasso, auth and local language. It is the only fragment that receives the language
   * setting together with auth.
   */
  private UserDetailFragment injectUserDetailFragment(UserDetailFragment instance) {
    UserDetailFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    UserDetailFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    UserDetailFragment_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    UserDetailFragment_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    return instance;
  }

  /**
   * Only Picasso, like SurveyCategoryFragment.
   */
  private SurveyNewCategoryFragment injectSurveyNewCategoryFragment(SurveyNewCategoryFragment instance) {
    SurveyNewCategoryFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  private SurveyNewFrequencyFragment injectSurveyNewFrequencyFragment(SurveyNewFrequencyFragment instance) {
    SurveyNewFrequencyFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  private SurveyNewFamilyCountFragment injectSurveyNewFamilyCountFragment(
      SurveyNewFamilyCountFragment instance) {
    SurveyNewFamilyCountFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  /**
   * Base fields, then API and Picasso again through FoodMenuActivity_MembersInjector.
   */
  private FoodMenuActivity injectFoodMenuActivity(FoodMenuActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    FoodMenuActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    FoodMenuActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Same shape as FoodMenuActivity: base fields plus a second API and Picasso through its own
   * injector.
   */
  private MaterialPriceActivity injectMaterialPriceActivity(MaterialPriceActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    MaterialPriceActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    MaterialPriceActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Base fields, then auth again through the ui.search2 SearchActivity_MembersInjector. That
   * injector is also written fully qualified to avoid the ui.search import of the same simple
   * name.
   */
  private com.calderex.haemukja.ui.search2.SearchActivity injectSearchActivity2(
      com.calderex.haemukja.ui.search2.SearchActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    com.calderex.haemukja.ui.search2.SearchActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Only the API.
   */
  private StarKeywordFragment injectStarKeywordFragment(StarKeywordFragment instance) {
    StarKeywordFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  /**
   * Ten fields. The service receives Picasso, the NotificationManager, the seven BooleanPreference
   * notification flags, the StringPreference marketing setting, and finally the API. The
   * preference objects are the ones SettingsActivity holds.
   */
  private PushListenerService injectPushListenerService(PushListenerService instance) {
    PushListenerService_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    PushListenerService_MembersInjector.injectNotificationManager(
        instance, provideNotificationManagerProvider.get());
    PushListenerService_MembersInjector.injectMefollowNotificationEnabled(
        instance, provideMeFallowNotificationEnabledPreferenceProvider.get());
    PushListenerService_MembersInjector.injectFollowingNotificationEnabled(
        instance, provideFallowingNotificationEnabledPreferenceProvider.get());
    PushListenerService_MembersInjector.injectCommentNotificationEnabled(
        instance, provideCommentNotificationEnabledPreferenceProvider.get());
    PushListenerService_MembersInjector.injectScrapLikeNotificationEnabled(
        instance, provideScrapLikeNotificationEnabledPreferenceProvider.get());
    PushListenerService_MembersInjector.injectMentionNotificationEnabled(
        instance, provideMentionNotificationEnabledPreferenceProvider.get());
    PushListenerService_MembersInjector.injectEventNotificationEnabled(
        instance, provideEventNotificationEnabledPreferenceProvider.get());
    PushListenerService_MembersInjector.injectDeliveryNotificationEnabled(
        instance, provideDeliveryNotificationEnabledPreferenceProvider.get());
    PushListenerService_MembersInjector.injectMarketingNotificationEnabled(
        instance, provideMarketingNotificationEnabledPreferenceProvider.get());
    // The API is set last. Its first get() may build the whole network chain if no earlier target
    // has asked for it.
    PushListenerService_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private PostDetailActivity injectPostDetailActivity(PostDetailActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * Only the auth object.
   */
  private RecentKeywordFragment injectRecentKeywordFragment(RecentKeywordFragment instance) {
    RecentKeywordFragment_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Base fields only. The ui.search2 fragments it hosts are injected separately.
   */
  private SearchResultActivity injectSearchResultActivity(SearchResultActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * Only API and Picasso.
   */
  private SearchUserFragment injectSearchUserFragment(SearchUserFragment instance) {
    SearchUserFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    SearchUserFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Base fields plus the local-language setting.
   */
  private PostEditActivity injectPostEditActivity(PostEditActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    PostEditActivity_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    return instance;
  }

  /**
   * Only the language setting, with no API, Picasso or auth.
   */
  private StoreFragment injectStoreFragment(StoreFragment instance) {
    StoreFragment_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    return instance;
  }

  /**
   * Only API and Picasso.
   */
  private KoreaStoreFragment injectKoreaStoreFragment(KoreaStoreFragment instance) {
    KoreaStoreFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    KoreaStoreFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso and the store-tip flag.
   */
  private ImageJournalFragment injectImageJournalFragment(ImageJournalFragment instance) {
    ImageJournalFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    ImageJournalFragment_MembersInjector.injectStoreTipEnabled(
        instance, provideStoreTipEnabledPreferenceProvider.get());
    return instance;
  }

  /**
   * Picasso, the store-tip flag, the journal-video-sound flag and the magazine video-play flag.
   * The injector method spells the sound field injectJounalVideoSoundEnabled.
   */
  private VideoJournalFragment injectVideoJournalFragment(VideoJournalFragment instance) {
    VideoJournalFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    VideoJournalFragment_MembersInjector.injectStoreTipEnabled(
        instance, provideStoreTipEnabledPreferenceProvider.get());
    VideoJournalFragment_MembersInjector.injectJounalVideoSoundEnabled(
        instance, provideJournalVideoSoundEnabledPreferenceProvider.get());
    VideoJournalFragment_MembersInjector.injectVideoPlayMagazineEnabled(
        instance, provideVideoPlayMagazinePreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields, then the language setting and auth through WebKoreaStoreActivity_MembersInjector,
   * mirroring WebActivity.
   */
  private WebKoreaStoreActivity injectWebKoreaStoreActivity(WebKoreaStoreActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    WebKoreaStoreActivity_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    WebKoreaStoreActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Only the auth object.
   */
  private StoreMagazineFragment injectStoreMagazineFragment(StoreMagazineFragment instance) {
    StoreMagazineFragment_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Base fields, then Picasso again through ShareFoodMaterialActivity_MembersInjector.
   */
  private ShareFoodMaterialActivity injectShareFoodMaterialActivity(ShareFoodMaterialActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    ShareFoodMaterialActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Base fields plus the local-language setting. Unlike WebActivity and WebKoreaStoreActivity, no
   * second auth field is set.
   */
  private WebStoreActivity injectWebStoreActivity(WebStoreActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    WebStoreActivity_MembersInjector.injectSettingLocalLanguage(
        instance, provideSettingLocalLanguagePreferenceProvider.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private RecipeMakeAllStoryActivity injectRecipeMakeAllStoryActivity(RecipeMakeAllStoryActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * API, Picasso and auth.
   */
  private HaemukjaStoreHomeTabFragment injectHaemukjaStoreHomeTabFragment(
      HaemukjaStoreHomeTabFragment instance) {
    HaemukjaStoreHomeTabFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaStoreHomeTabFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaStoreHomeTabFragment_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Base fields, then API and Picasso again through the product-detail injector.
   */
  private HaemukjaStoreProductDetailActivity injectHaemukjaStoreProductDetailActivity(
      HaemukjaStoreProductDetailActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    HaemukjaStoreProductDetailActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaStoreProductDetailActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The store cart, order, order-complete, address-search, add-delivery and user-deliveries
   * activities that follow each receive only the five base fields.
   */
  private HaemukjaStoreCartActivity injectHaemukjaStoreCartActivity(HaemukjaStoreCartActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private HaemukjaStoreOrderActivity injectHaemukjaStoreOrderActivity(HaemukjaStoreOrderActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private HaemukjaStoreOrderCompleteActivity injectHaemukjaStoreOrderCompleteActivity(
      HaemukjaStoreOrderCompleteActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private HaemukjaStoreSearchAddressActivity injectHaemukjaStoreSearchAddressActivity(
      HaemukjaStoreSearchAddressActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private HaemukjaStoreAddDeliveryActivity injectHaemukjaStoreAddDeliveryActivity(
      HaemukjaStoreAddDeliveryActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private HaemukjaStoreUserDeliveriesActivity injectHaemukjaStoreUserDeliveriesActivity(
      HaemukjaStoreUserDeliveriesActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * Only the API.
   */
  private MyDeliveryFragment injectMyDeliveryFragment(MyDeliveryFragment instance) {
    MyDeliveryFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    return instance;
  }

  /**
   * API and auth.
   */
  private WalletFragment injectWalletFragment(WalletFragment instance) {
    WalletFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    WalletFragment_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * The four purchase-order activities that follow each receive only the five base fields.
   */
  private PurchaseOrderListActivity injectPurchaseOrderListActivity(
      PurchaseOrderListActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private PurchaseOrderListDetailActivity injectPurchaseOrderListDetailActivity(
      PurchaseOrderListDetailActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private PurchaseOrderRefundListActivity injectPurchaseOrderRefundListActivity(
      PurchaseOrderRefundListActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private PurchaseOrderModifyAddressActivity injectPurchaseOrderModifyAddressActivity(
      PurchaseOrderModifyAddressActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * Only Picasso.
   */
  private HaemukjaStoreProductDetailInfoFragment injectHaemukjaStoreProductDetailInfoFragment(
      HaemukjaStoreProductDetailInfoFragment instance) {
    HaemukjaStoreProductDetailInfoFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only the auth object.
   */
  private HaemukjaStoreHomeFragment injectHaemukjaStoreHomeFragment(HaemukjaStoreHomeFragment instance) {
    HaemukjaStoreHomeFragment_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    return instance;
  }

  /**
   * Only API and Picasso.
   */
  private SearchProductFragment injectSearchProductFragment(SearchProductFragment instance) {
    SearchProductFragment_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    SearchProductFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private MyUserPointActivity injectMyUserPointActivity(MyUserPointActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, provideHaemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, provideHaemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, provideLruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * Collects module instances before construction. Only haemukjaModule is required; the other four
   * modules fall back to default instances in build().
   */
  public static final class Builder {
    /**
     * Has no default and must be supplied. It provides auth, CurrentActivity, the Application and
     * the NotificationManager, and the Application underlies SharedPreferences, the HTTP client
     * and Picasso.
     */
    private HaemukjaModule haemukjaModule;

    private DataModule dataModule;

    private ReleaseApiModule releaseApiModule;

    private ApiModule apiModule;

    private ReleaseDataModule releaseDataModule;

    /**
     * Private, so builders come only from DaggerHaemukjaComponent.builder().
     */
    private Builder() {}

    /**
     * Validates and fills in modules, then constructs the component. Calling build twice on the
     * same builder creates two components with separate singletons but shared module objects.
     */
    public HaemukjaComponent build() {
      // Fails fast with IllegalStateException naming the module's canonical class when no
      // HaemukjaModule was set.
      if (haemukjaModule == null) {
        throw new IllegalStateException(HaemukjaModule.class.getCanonicalName() + " must be set");
      }
      // A missing DataModule, ReleaseApiModule, ReleaseDataModule or ApiModule is replaced with a
      // fresh instance through its no-argument constructor. After this block, initialize never
      // sees a null module.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (releaseApiModule == null) {
        this.releaseApiModule = new ReleaseApiModule();
      }
      if (releaseDataModule == null) {
        this.releaseDataModule = new ReleaseDataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The constructor reads the builder's module fields during initialize, so every module must
      // be settled by this point.
      return new DaggerHaemukjaComponent(this);
    }

    public Builder haemukjaModule(HaemukjaModule haemukjaModule) {
      // A null argument throws at once through Preconditions.checkNotNull instead of surfacing
      // later in build().
      this.haemukjaModule = Preconditions.checkNotNull(haemukjaModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder uiModule(UiModule uiModule) {
      // Although the module is ignored, a null argument still throws here through checkNotNull.
      Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      // Replaces the default DataModule. Every preference binding and Gson then come from this
      // instance.
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // Replaces the default ApiModule, which supplies the interceptor and the Retrofit adapter.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder productionModule(ProductionModule productionModule) {
      // Like uiModule, this only rejects null and keeps nothing.
      Preconditions.checkNotNull(productionModule);
      return this;
    }

    public Builder releaseDataModule(ReleaseDataModule releaseDataModule) {
      // Replaces the default ReleaseDataModule, which supplies the base HTTP client, the cache and
      // Picasso.
      this.releaseDataModule = Preconditions.checkNotNull(releaseDataModule);
      return this;
    }

    public Builder releaseApiModule(ReleaseApiModule releaseApiModule) {
      // Replaces the default ReleaseApiModule, which supplies the endpoint, the API client and
      // HaemukjaApi.
      this.releaseApiModule = Preconditions.checkNotNull(releaseApiModule);
      return this;
    }
  }
}
