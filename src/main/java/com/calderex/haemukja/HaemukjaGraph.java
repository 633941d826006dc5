/*
 * Declares the object graph that the app's screens, views, presenters and services draw their
 * dependencies from. One provision method hands out the shared Picasso image loader. A long list
 * of void inject overloads each take one instance whose @Inject members are to be filled. In
 * Dagger 2, a component that extends this interface implements every one of these methods, so a
 * class can only be injected if its exact type has an overload here. The framework builds
 * activities, fragments and services itself, so each one calls inject on itself before reading any
 * injected field.
 */
package com.calderex.haemukja;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LaunchActivity;
import com.calderex.haemukja.ui.LaunchView;
import com.calderex.haemukja.ui.WebActivity;
import com.calderex.haemukja.ui.WebKoreaStoreActivity;
import com.calderex.haemukja.ui.WebStoreActivity;
import com.calderex.haemukja.ui.comment.CommentBestItemView;
import com.calderex.haemukja.ui.comment.CommentItemView;
import com.calderex.haemukja.ui.foodmenu.FoodMenuActivity;
import com.calderex.haemukja.ui.foodmenu.MaterialPriceActivity;
import com.calderex.haemukja.ui.gcm.HaemukjaGcmListenerService;
import com.calderex.haemukja.ui.gcm.HaemukjaGcmRegistrationService;
import com.calderex.haemukja.ui.gcm.PushListenerService;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeFragment;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeTabFragment;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailInfoFragment;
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
import com.calderex.haemukja.ui.home.CategoryFragment;
import com.calderex.haemukja.ui.home.CategoryResultActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.KoreaStoreFragment;
import com.calderex.haemukja.ui.home.MagazineFragment;
import com.calderex.haemukja.ui.home.RecommendedUserItemView;
import com.calderex.haemukja.ui.home.StoreFragment;
import com.calderex.haemukja.ui.home.StoreMagazineFragment;
import com.calderex.haemukja.ui.home.StoryFragment;
import com.calderex.haemukja.ui.home.journal.ImageJournalFragment;
import com.calderex.haemukja.ui.home.journal.VideoJournalFragment;
import com.calderex.haemukja.ui.intro.IntroActivity;
import com.calderex.haemukja.ui.noti.NotificationActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.post.PostEditActivity;
import com.calderex.haemukja.ui.post.UserLikedListActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailDirectionGifFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailDirectionImageFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailFrontFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailRecommendFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailSummaryFragment;
import com.calderex.haemukja.ui.recipe.RecipeDetailTipFragmnet;
import com.calderex.haemukja.ui.recipe.RecipeDirectionsActivity;
import com.calderex.haemukja.ui.recipe.RecipeListView;
import com.calderex.haemukja.ui.recipe.RecipeMakeAllStoryActivity;
import com.calderex.haemukja.ui.recipe.ShareFoodMaterialActivity;
import com.calderex.haemukja.ui.recipevideo.IcookWebActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoDetailRecommendFragmnet;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoListView;
import com.calderex.haemukja.ui.search.BaseFoodActivity;
import com.calderex.haemukja.ui.search.MagazineFilterFragment;
import com.calderex.haemukja.ui.search.SearchActivity;
import com.calderex.haemukja.ui.search.SearchMainFragment;
import com.calderex.haemukja.ui.search.SearchRecipeFragment;
import com.calderex.haemukja.ui.search.SearchStoryFragment;
import com.calderex.haemukja.ui.search2.RecentKeywordFragment;
import com.calderex.haemukja.ui.search2.SearchProductFragment;
import com.calderex.haemukja.ui.search2.SearchResultActivity;
import com.calderex.haemukja.ui.search2.SearchUserFragment;
import com.calderex.haemukja.ui.search2.StarKeywordFragment;
import com.calderex.haemukja.ui.settings.SettingsActivity;
import com.calderex.haemukja.ui.settings.SettingsLanguageActivity;
import com.calderex.haemukja.ui.settings.SettingsView;
import com.calderex.haemukja.ui.signin.SigninActivity;
import com.calderex.haemukja.ui.survey.SurveyActivity;
import com.calderex.haemukja.ui.survey.SurveyCategoryFragment;
import com.calderex.haemukja.ui.survey.SurveyCookPurposeFragment;
import com.calderex.haemukja.ui.survey.SurveyCountFragment;
import com.calderex.haemukja.ui.survey.SurveyFamilyCountFragment;
import com.calderex.haemukja.ui.survey.SurveyFrequencyFragment;
import com.calderex.haemukja.ui.survey.SurveyIntroFragment;
import com.calderex.haemukja.ui.survey.SurveyNewCategoryFragment;
import com.calderex.haemukja.ui.survey.SurveyNewFamilyCountFragment;
import com.calderex.haemukja.ui.survey.SurveyNewFrequencyFragment;
import com.calderex.haemukja.ui.survey.SurveyResultFragment;
import com.calderex.haemukja.ui.user.MyDeliveryFragment;
import com.calderex.haemukja.ui.user.MyUserPointActivity;
import com.calderex.haemukja.ui.user.ScrapRecipeFragment;
import com.calderex.haemukja.ui.user.StoryRecipeFragment;
import com.calderex.haemukja.ui.user.UserDetailFragment;
import com.calderex.haemukja.ui.user.UserItemView;
import com.calderex.haemukja.ui.user.wallet.WalletFragment;

import screwdriver.util.RatingDialog;

public interface HaemukjaGraph {
  /**
   * Provision method that returns the graph's Picasso binding to code that is not itself injected.
   * Whether each call returns the same instance depends on how that binding is scoped in the
   * modules.
   */
  Picasso picasso();

  /**
   * The application's injected fields stay null until this runs, so anything reading them during
   * startup must come after this call.
   */
  void inject(HaemukjaApplication app);

  void inject(HaemukjaActivity haemukjaActivity);

  void inject(LaunchActivity launchActivity);

  /**
   * Takes the nested Presenter type of LaunchView rather than the view, so the presenter's fields
   * are injected apart from the view's. SettingsView.Presenter below follows the same pattern.
   */
  void inject(LaunchView.Presenter presenter);

  /**
   * Each web activity has its own overload, even if they share a base class, because of the
   * static-type rule above.
   */
  void inject(WebActivity webActivity);

  void inject(WebKoreaStoreActivity webKoreaStoreActivity);

  void inject(WebStoreActivity webStoreActivity);

  /**
   * Item views are created by layout inflation or adapters, not by the graph, so each has to call
   * inject on itself after construction.
   */
  void inject(CommentBestItemView commentBestItemView);

  void inject(CommentItemView commentItemView);

  void inject(FoodMenuActivity foodMenuActivity);

  void inject(MaterialPriceActivity materialPriceActivity);

  /**
   * Android creates these three services itself, so they are filled by member injection rather
   * than constructor injection. Each must call inject before touching its injected fields.
   */
  void inject(HaemukjaGcmListenerService haemukjaGcmListenerService);

  void inject(HaemukjaGcmRegistrationService haemukjaGcmRegistrationService);

  void inject(PushListenerService pushListenerService);

  /**
   * The store flow (home, product detail, cart, order, delivery address, purchase history) is
   * injected screen by screen. Injecting a host activity never reaches the separate fragment
   * objects it holds, so each fragment needs its own overload.
   */
  void inject(HaemukjaStoreHomeFragment haemukjaStoreHomeFragment);

  void inject(HaemukjaStoreHomeTabFragment haemukjaStoreHomeTabFragment);

  void inject(HaemukjaStoreProductDetailActivity haemukjaStoreProductDetailActivity);

  void inject(HaemukjaStoreProductDetailInfoFragment haemukjaStoreProductDetailInfoFragment);

  void inject(HaemukjaStoreCartActivity haemukjaStoreCartActivity);

  void inject(HaemukjaStoreAddDeliveryActivity haemukjaStoreAddDeliveryActivity);

  void inject(HaemukjaStoreOrderActivity haemukjaStoreOrderActivity);

  void inject(HaemukjaStoreOrderCompleteActivity haemukjaStoreOrderCompleteActivity);

  void inject(HaemukjaStoreSearchAddressActivity haemukjaStoreSearchAddressActivity);

  void inject(HaemukjaStoreUserDeliveriesActivity haemukjaStoreUserDeliveriesActivity);

  void inject(PurchaseOrderListActivity purchaseOrderListActivity);

  void inject(PurchaseOrderListDetailActivity purchaseOrderListDetailActivity);

  void inject(PurchaseOrderModifyAddressActivity purchaseOrderModifyAddressActivity);

  void inject(PurchaseOrderRefundListActivity purchaseOrderRefundListActivity);

  /**
   * Fragments can be recreated by the framework after a configuration change or process restore,
   * so inject has to run again on every new instance, not once per screen.
   */
  void inject(CardGroupFragment cardGroupFragment);

  void inject(CategoryFragment categoryFragment);

  void inject(CategoryResultActivity categoryResultActivity);

  void inject(HomeActivity homeActivity);

  void inject(KoreaStoreFragment koreaStoreFragment);

  void inject(MagazineFragment magazineFragment);

  void inject(RecommendedUserItemView recommendedUserItemView);

  void inject(StoreFragment storeFragment);

  void inject(StoreMagazineFragment storeMagazineFragment);

  void inject(StoryFragment storyFragment);

  void inject(ImageJournalFragment imageJournalFragment);

  void inject(VideoJournalFragment videoJournalFragment);

  void inject(IntroActivity introActivity);

  void inject(NotificationActivity notificationActivity);

  void inject(PostDetailActivity postDetailActivity);

  void inject(PostEditActivity postEditActivity);

  void inject(UserLikedListActivity userLikedListActivity);

  /**
   * Recipe detail is split across one activity and several fragments (front, summary, GIF or image
   * directions, tips, recommendations). Each of them is injected on its own.
   */
  void inject(RecipeDetailActivity recipeDetailActivity);

  void inject(RecipeDetailDirectionGifFragment recipeDetailDirectionGifFragment);

  void inject(RecipeDetailDirectionImageFragment recipeDetailDirectionImageFragment);

  void inject(RecipeDetailFrontFragment recipeDetailFrontFragment);

  void inject(RecipeDetailRecommendFragment recipeDetailRecommendFragment);

  void inject(RecipeDetailSummaryFragment recipeDetailSummaryFragment);

  void inject(RecipeDetailTipFragmnet recipeDetailTipFragmnet);

  void inject(RecipeDirectionsActivity recipeDirectionsActivity);

  /**
   * RecipeListView, and RecipeVideoListView further down, are views rather than screens and are
   * injected the same way as the item views above.
   */
  void inject(RecipeListView recipeListView);

  void inject(RecipeMakeAllStoryActivity recipeMakeAllStoryActivity);

  void inject(ShareFoodMaterialActivity shareFoodMaterialActivity);

  void inject(IcookWebActivity icookWebActivity);

  void inject(RecipeVideoActivity recipeVideoActivity);

  void inject(RecipeVideoDetailRecommendFragmnet recipeVideoDetailRecommendFragmnet);

  void inject(RecipeVideoListView recipeVideoListView);

  void inject(BaseFoodActivity baseFoodActivity);

  void inject(MagazineFilterFragment magazineFilterFragment);

  void inject(SearchActivity searchActivity);

  void inject(SearchMainFragment searchMainFragment);

  void inject(SearchRecipeFragment searchRecipeFragment);

  void inject(SearchStoryFragment searchStoryFragment);

  void inject(RecentKeywordFragment recentKeywordFragment);

  /**
   * This SearchActivity is a different class from the ui.search one imported above, so it is
   * written fully qualified. Both overloads can coexist because Java tells them apart by parameter
   * type, and each caller gets the one that matches its own class.
   */
  void inject(com.calderex.haemukja.ui.search2.SearchActivity searchActivity);

  void inject(SearchProductFragment searchProductFragment);

  void inject(SearchResultActivity searchResultActivity);

  void inject(SearchUserFragment searchUserFragment);

  void inject(StarKeywordFragment starKeywordFragment);

  void inject(SettingsActivity settingsActivity);

  void inject(SettingsLanguageActivity settingsLanguageActivity);

  void inject(SettingsView.Presenter presenter);

  void inject(SigninActivity signinActivity);

  /**
   * The older survey steps and the New-prefixed ones both have overloads. Removing one would make
   * inject(this) in that fragment fail to compile, or, if it extends another listed type, silently
   * pick that overload and leave its own fields unset.
   */
  void inject(SurveyActivity surveyActivity);

  void inject(SurveyCategoryFragment surveyCategoryFragment);

  void inject(SurveyCookPurposeFragment surveyCookPurposeFragment);

  void inject(SurveyCountFragment surveyCountFragment);

  void inject(SurveyFamilyCountFragment surveyFamilyCountFragment);

  void inject(SurveyFrequencyFragment surveyFrequencyFragment);

  void inject(SurveyIntroFragment surveyIntroFragment);

  void inject(SurveyNewCategoryFragment surveyNewCategoryFragment);

  void inject(SurveyNewFamilyCountFragment surveyNewFamilyCountFragment);

  void inject(SurveyNewFrequencyFragment surveyNewFrequencyFragment);

  void inject(SurveyResultFragment surveyResultFragment);

  /**
   * When the graph is built from HaemukjaModule, these user-area screens and every other screen
   * here share one instance of any singleton binding, such as HaemukjaAuth.
   */
  void inject(MyDeliveryFragment myDeliveryFragment);

  void inject(MyUserPointActivity myUserPointActivity);

  void inject(ScrapRecipeFragment scrapRecipeFragment);

  void inject(StoryRecipeFragment storyRecipeFragment);

  void inject(UserDetailFragment userDetailFragment);

  void inject(UserItemView userItemView);

  void inject(WalletFragment walletFragment);

  void inject(RatingDialog ratingDialog);
}
