/*
 * Sets the injectable fields of a PushListenerService from eleven Dagger providers: an image
 * loader, the system NotificationManager, seven BooleanPreference switches, one StringPreference
 * and the API client. The providers are stored when the injector is built, but none is asked for a
 * value until injectMembers runs, which then writes every field in one pass. The static inject
 * methods each set a single field from a value the caller already has, without going through a
 * provider.
 */
package com.calderex.haemukja.ui.gcm;

import android.app.NotificationManager;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;

public final class PushListenerService_MembersInjector implements MembersInjector<PushListenerService> {
  /**
   * Each field holds a provider rather than a value, so the value comes from whatever the provider
   * returns at the moment injectMembers calls get, not at construction.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * The seven BooleanPreference providers share one type, so only their position in the
   * constructor tells them apart; passing two of them in swapped order still compiles but wires
   * the wrong preference into the wrong field.
   */
  private final Provider<BooleanPreference> mefollowNotificationEnabledProvider;

  private final Provider<BooleanPreference> followingNotificationEnabledProvider;

  private final Provider<BooleanPreference> commentNotificationEnabledProvider;

  private final Provider<BooleanPreference> scrapLikeNotificationEnabledProvider;

  private final Provider<BooleanPreference> mentionNotificationEnabledProvider;

  private final Provider<BooleanPreference> eventNotificationEnabledProvider;

  private final Provider<BooleanPreference> deliveryNotificationEnabledProvider;

  /**
   * Unlike the other notification switches this one is a StringPreference, so the service receives
   * a text value here rather than a boolean.
   */
  private final Provider<StringPreference> marketingNotificationEnabledProvider;

  private final Provider<HaemukjaApi> haemukjaApiProvider;

  /**
   * Only stores the providers and checks none of them for null; a null provider fails later,
   * inside injectMembers, when its get is called.
   */
  public PushListenerService_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<BooleanPreference> mefollowNotificationEnabledProvider,
      Provider<BooleanPreference> followingNotificationEnabledProvider,
      Provider<BooleanPreference> commentNotificationEnabledProvider,
      Provider<BooleanPreference> scrapLikeNotificationEnabledProvider,
      Provider<BooleanPreference> mentionNotificationEnabledProvider,
      Provider<BooleanPreference> eventNotificationEnabledProvider,
      Provider<BooleanPreference> deliveryNotificationEnabledProvider,
      Provider<StringPreference> marketingNotificationEnabledProvider,
      Provider<HaemukjaApi> haemukjaApiProvider) {
    this.picassoProvider = picassoProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.mefollowNotificationEnabledProvider = mefollowNotificationEnabledProvider;
    this.followingNotificationEnabledProvider = followingNotificationEnabledProvider;
    this.commentNotificationEnabledProvider = commentNotificationEnabledProvider;
    this.scrapLikeNotificationEnabledProvider = scrapLikeNotificationEnabledProvider;
    this.mentionNotificationEnabledProvider = mentionNotificationEnabledProvider;
    this.eventNotificationEnabledProvider = eventNotificationEnabledProvider;
    this.deliveryNotificationEnabledProvider = deliveryNotificationEnabledProvider;
    this.marketingNotificationEnabledProvider = marketingNotificationEnabledProvider;
    this.haemukjaApiProvider = haemukjaApiProvider;
  }

  /**
   * Static factory that takes the providers in exactly the constructor's order and passes them
   * straight through to it.
   */
  public static MembersInjector<PushListenerService> create(
      Provider<Picasso> picassoProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<BooleanPreference> mefollowNotificationEnabledProvider,
      Provider<BooleanPreference> followingNotificationEnabledProvider,
      Provider<BooleanPreference> commentNotificationEnabledProvider,
      Provider<BooleanPreference> scrapLikeNotificationEnabledProvider,
      Provider<BooleanPreference> mentionNotificationEnabledProvider,
      Provider<BooleanPreference> eventNotificationEnabledProvider,
      Provider<BooleanPreference> deliveryNotificationEnabledProvider,
      Provider<StringPreference> marketingNotificationEnabledProvider,
      Provider<HaemukjaApi> haemukjaApiProvider) {
    return new PushListenerService_MembersInjector(
        picassoProvider,
        notificationManagerProvider,
        mefollowNotificationEnabledProvider,
        followingNotificationEnabledProvider,
        commentNotificationEnabledProvider,
        scrapLikeNotificationEnabledProvider,
        mentionNotificationEnabledProvider,
        eventNotificationEnabledProvider,
        deliveryNotificationEnabledProvider,
        marketingNotificationEnabledProvider,
        haemukjaApiProvider);
  }

  @Override
  public void injectMembers(PushListenerService instance) {
    instance.picasso = picassoProvider.get();
    instance.notificationManager = notificationManagerProvider.get();
    instance.mefollowNotificationEnabled = mefollowNotificationEnabledProvider.get();
    instance.followingNotificationEnabled = followingNotificationEnabledProvider.get();
    instance.commentNotificationEnabled = commentNotificationEnabledProvider.get();
    instance.scrapLikeNotificationEnabled = scrapLikeNotificationEnabledProvider.get();
    instance.mentionNotificationEnabled = mentionNotificationEnabledProvider.get();
    instance.eventNotificationEnabled = eventNotificationEnabledProvider.get();
    instance.deliveryNotificationEnabled = deliveryNotificationEnabledProvider.get();
    instance.marketingNotificationEnabled = marketingNotificationEnabledProvider.get();
    instance.haemukjaApi = haemukjaApiProvider.get();
  }

  /**
   * Sets one field without any provider, for a caller that already holds the Picasso instance.
   */
  public static void injectPicasso(PushListenerService instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectNotificationManager(
      PushListenerService instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectMefollowNotificationEnabled(
      PushListenerService instance,
      BooleanPreference mefollowNotificationEnabled) {
    instance.mefollowNotificationEnabled = mefollowNotificationEnabled;
  }

  public static void injectFollowingNotificationEnabled(
      PushListenerService instance,
      BooleanPreference followingNotificationEnabled) {
    instance.followingNotificationEnabled = followingNotificationEnabled;
  }

  public static void injectCommentNotificationEnabled(
      PushListenerService instance,
      BooleanPreference commentNotificationEnabled) {
    instance.commentNotificationEnabled = commentNotificationEnabled;
  }

  public static void injectScrapLikeNotificationEnabled(
      PushListenerService instance,
      BooleanPreference scrapLikeNotificationEnabled) {
    instance.scrapLikeNotificationEnabled = scrapLikeNotificationEnabled;
  }

  public static void injectMentionNotificationEnabled(
      PushListenerService instance,
      BooleanPreference mentionNotificationEnabled) {
    instance.mentionNotificationEnabled = mentionNotificationEnabled;
  }

  public static void injectEventNotificationEnabled(
      PushListenerService instance,
      BooleanPreference eventNotificationEnabled) {
    instance.eventNotificationEnabled = eventNotificationEnabled;
  }

  public static void injectDeliveryNotificationEnabled(
      PushListenerService instance,
      BooleanPreference deliveryNotificationEnabled) {
    instance.deliveryNotificationEnabled = deliveryNotificationEnabled;
  }

  /**
   * Takes a StringPreference, matching the type of the marketing field, unlike the
   * BooleanPreference setters above it.
   */
  public static void injectMarketingNotificationEnabled(
      PushListenerService instance,
      StringPreference marketingNotificationEnabled) {
    instance.marketingNotificationEnabled = marketingNotificationEnabled;
  }

  /**
   * Last single-field setter; calling all eleven of these has the same effect as one injectMembers
   * call with providers that return the same values.
   */
  public static void injectHaemukjaApi(
      PushListenerService instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }
}
