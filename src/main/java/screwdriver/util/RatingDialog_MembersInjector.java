package screwdriver.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.StringPreference;

/**
 * Sets the RatingDialog's app_review preference. The dialog's constructor triggers this through
 * component.inject.
 */
public final class RatingDialog_MembersInjector implements MembersInjector<RatingDialog> {
  /**
   * Kept as a provider, so a new value is fetched for each injected dialog rather than once for
   * the injector.
   */
  private final Provider<StringPreference> appReviewProvider;

  public RatingDialog_MembersInjector(Provider<StringPreference> appReviewProvider) {
    this.appReviewProvider = appReviewProvider;
  }

  public static MembersInjector<RatingDialog> create(Provider<StringPreference> appReviewProvider) {
    return new RatingDialog_MembersInjector(appReviewProvider);
  }

  @Override
  public void injectMembers(RatingDialog instance) {
    // Calls the provider on every injection. Whether two dialogs share one preference depends on
    // how that provider is scoped.
    injectAppReview(instance, appReviewProvider.get());
  }

  public static void injectAppReview(RatingDialog instance, StringPreference appReview) {
    // Writes the field directly, so appReview must not be private.
    instance.appReview = appReview;
  }
}
