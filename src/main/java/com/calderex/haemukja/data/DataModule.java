/*
 * Dagger module for the data layer that binds app settings and builds HTTP clients. Every
 * preference provider wraps one key of the single private SharedPreferences store from
 * provideSharedPreferences, so each key string names persisted data and must stay unique within
 * this module. Qualifier annotations keep the many BooleanPreference and StringPreference bindings
 * apart, and each binding is a singleton, as are Gson and Clock. The static helpers build
 * OkHttpClient instances over a default-initialised SSL context and share provideX509TrustManager
 * for certificate checks; ApiModule's bindings come in through includes.
 */
package com.calderex.haemukja.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.byteunits.DecimalByteUnit;
import com.calderex.haemukja.data.api.ApiModule;
import com.calderex.haemukja.data.event.JPushRegisterID;
import com.calderex.haemukja.util.TLSSocketFactory;

import dagger.Module;
import dagger.Provides;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;
import screwdriver.system.Clock;

/**
 * Data layer dependency injection module.
 */
@Module(includes = ApiModule.class) public final class DataModule {

  /**
   * DecimalByteUnit counts in powers of ten, so 50 megabytes is 50 × 1,000,000 = 50,000,000 bytes,
   * far below Integer.MAX_VALUE, so the int cast loses nothing.
   */
  static final int DISK_CACHE_SIZE = (int) DecimalByteUnit.MEGABYTES.toBytes(50);

  /**
   * Creates the app-wide {@link SharedPreferences}.
   */
  @Provides @Singleton SharedPreferences provideSharedPreferences(Application app) {
    // Every preference in this module reads and writes this one file named haemukja; MODE_PRIVATE
    // limits access to the calling app.
    return app.getSharedPreferences("haemukja", Context.MODE_PRIVATE);
  }

  /**
   * The key strings below are what is stored on disk, spelling included; renaming one makes
   * existing installs read the default again instead of their saved value.
   */
  @Provides @Singleton @MeFollowNotificationEnabled
  BooleanPreference provideMeFallowNotificationEnabledPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, "me_fallow_notification_enabled", true);
  }

  @Provides @Singleton @FollowingNotificationEnabled
  BooleanPreference provideFallowingNotificationEnabledPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, "fallowing_notification_enabled", true);
  }

  @Provides @Singleton @CommentNotificationEnabled
  BooleanPreference provideCommentNotificationEnabledPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, "comment_notification_enabled", true);
  }

  @Provides @Singleton @ScrapAndLikeNotificationEnabled
  BooleanPreference provideScrapLikeNotificationEnabledPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, "scrap_like_notification_enabled", true);
  }

  @Provides @Singleton @MentionNotificationEnabled
  BooleanPreference provideMentionNotificationEnabledPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, "mention_notification_enabled", true);
  }

  @Provides @Singleton @EventNotificationEnabled
  BooleanPreference provideEventNotificationEnabledPreference(SharedPreferences preferences) {
    // This binding uses the bare key notification_enabled, unlike the prefixed keys of the other
    // notification switches; that key is the stored value behind the event qualifier.
    return new BooleanPreference(preferences, "notification_enabled", true);
  }

  @Provides @Singleton @DeliveryNotificationEnabled
  BooleanPreference provideDeliveryNotificationEnabledPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, "delivery_notification_enabled", true);
  }

  @Provides @Singleton @OneTimeRetryMarketingAgreeEnabled
  BooleanPreference provideOneTimeMarketingAgreeEnabledPreference(SharedPreferences preferences) {
    // Defaults to true, so the flag reads as set until something writes false.
    return new BooleanPreference(preferences, "one_time_retry_marketing_agree", true);
  }

  @Provides @Singleton @MarketingNotificationEnabled
  StringPreference provideMarketingNotificationEnabledPreference(SharedPreferences p) {
    // No default is passed here, so what an unset key reads as is decided inside StringPreference.
    return new StringPreference(p, "marketing_enabled");
  }

  @Provides @Singleton @IntroPlayed BooleanPreference provideIntroPlayedPreference(
      SharedPreferences p) {
    // Unlike most flags here this one starts false, so a fresh install reads the intro as not yet
    // played.
    return new BooleanPreference(p, "intro_played", false);
  }

  @Provides @Singleton @JPushRegisterID BooleanPreference provideJPushRegisterIDPreference(
      SharedPreferences p) {
    // Built with no explicit default, unlike the other BooleanPreference bindings; the unset value
    // is whatever the two-argument constructor uses.
    return new BooleanPreference(p, "jpush_registerid");
  }

  @Provides @Singleton @RecipeDirectionTipEnabled
  BooleanPreference provideRecipeDirectionTipEnabledPreference(SharedPreferences p) {
    return new BooleanPreference(p, "recipe_direction_tip_enabled", true);
  }

  @Provides @Singleton @SearchTipEnabled BooleanPreference provideSearchTipEnabledPreference(
      SharedPreferences preferences) {
    return new BooleanPreference(preferences, "search_tip_enabled", true);
  }

  @Provides @Singleton @StoreTipEnabled BooleanPreference provideStoreTipEnabledPreference(
      SharedPreferences preferences) {
    return new BooleanPreference(preferences, "store_tip_enabled", true);
  }

  @Provides @Singleton @JournalVideoSoundEnabled
  BooleanPreference provideJournalVideoSoundEnabledPreference(SharedPreferences p) {
    // Starts false, so this flag reads false until something stores true.
    return new BooleanPreference(p, "journal_video_sound_enabled", false);
  }

  @Provides @Singleton @StoryTipEnabled BooleanPreference provideStoryTipEnabledPreference(
      SharedPreferences preferences) {
    return new BooleanPreference(preferences, "story_tip_enabled", true);
  }

  @Provides @Singleton @CategoryTipEnabled BooleanPreference provideCategoryTipEnabledPreference(
      SharedPreferences preferences) {
    return new BooleanPreference(preferences, "category_tip_enabled", true);
  }

  @Provides @Singleton @MagazineTipEnabled BooleanPreference provideMagazineTipEnabledPreference(
      SharedPreferences preferences) {
    return new BooleanPreference(preferences, "magazine_tip_enabled", true);
  }

  @Provides @Singleton @AutoPlayVideoDialogEnabled
  BooleanPreference provideAutoPlayVideoDialogEnabledPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, "auto_play_video_dialog", true);
  }

  @Provides @Singleton @SurveyEnabled BooleanPreference provideSurveyEnabledPreference(
      SharedPreferences preferences) {
    return new BooleanPreference(preferences, "survey_enabled", true);
  }

  @Provides @Singleton @GcmRegistrationToken StringPreference provideGcmRegisterationTokenPreference(
      SharedPreferences p) {
    // The key is persisted exactly as written; changing it drops any token already saved.
    return new StringPreference(p, "gcm_registeration_token");
  }

  @Provides @Singleton @SettingLocalLanguage
  StringPreference provideSettingLocalLanguagePreference(SharedPreferences p) {
    return new StringPreference(p, "setting_local_language");
  }

  @Provides @Singleton @AuthToken StringPreference provideAuthTokenPreference(SharedPreferences p) {
    // Token and email live in the same haemukja file as every other key here, so clearing that
    // file clears them too.
    return new StringPreference(p, "auth_token");
  }

  @Provides @Singleton @AuthEmail StringPreference provideAuthEmailPreference(SharedPreferences p) {
    return new StringPreference(p, "auth_email");
  }

  @Provides @Singleton @AppReview StringPreference provideAppReviewPreference(SharedPreferences p) {
    return new StringPreference(p, "app_review");
  }

  @Provides @Singleton @VideoPlayMagazineEnabled
  BooleanPreference provideVideoPlayMagazinePreference(SharedPreferences p) {
    return new BooleanPreference(p, "video_play_magazine", true);
  }

  @Provides @Singleton @AccessInformationPopupEnabled
  BooleanPreference provideAccessInformationPopupEnabledPreference(SharedPreferences p) {
    return new BooleanPreference(p, "access_information_popup", true);
  }

  @Provides @Singleton Gson provideGson() {
    // Field names map to snake_case JSON, so a field authToken reads and writes as auth_token;
    // dates use year-month-day, a literal T, hour:minute:second.millis and a numeric zone offset
    // such as +0900.
    return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ")
        .create();
  }

  @Provides @Singleton Clock provideClock() {
    // Binds the system-backed clock constant as the one Clock for the graph.
    return Clock.REAL;
  }

  static OkHttpClient createOkhttpClient3() {
    OkHttpClient okHttpClient = null;
    try {
      final SSLContext sslContext;
      sslContext = SSLContext.getInstance("TLS");
      // Passing null for all three makes the platform pick its default key managers, trust
      // managers and random source.
      sslContext.init(null, null, null);

      final SSLSocketFactory sslSocketFactory;
      // Older platforms need a wrapper to enable newer TLS versions
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        // KITKAT is API 19, so this wrapping applies to API 19 and below.
        sslSocketFactory = new TLSSocketFactory(sslContext.getSocketFactory());
      } else {
        sslSocketFactory = sslContext.getSocketFactory();
      }
      // The socket factory and the trust manager from provideX509TrustManager are handed to OkHttp
      // as a pair; every other client setting keeps the builder default.
      okHttpClient = new OkHttpClient.Builder().sslSocketFactory(sslSocketFactory,
          provideX509TrustManager())
          .build();
    } catch (KeyManagementException e) {
      e.printStackTrace();
      // Returns null rather than throwing, so callers must null-check the result.
      return null;
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
      return null;
    }
    return okHttpClient;
  }

  /**
   * Loads the platform default trust: init with a null KeyStore makes the factory use the system's
   * trusted certificates, and the first trust manager it yields is cast to X509TrustManager.
   * Returns null if the algorithm or key store is unavailable, and both client builders pass the
   * result straight to OkHttp.
   */
  static X509TrustManager provideX509TrustManager() {
    try {
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
          TrustManagerFactory.getDefaultAlgorithm()
      );
      trustManagerFactory.init((KeyStore) null);
      TrustManager trustManagers[] = trustManagerFactory.getTrustManagers();
      return (X509TrustManager) trustManagers[0];
    } catch (NoSuchAlgorithmException | KeyStoreException e) {
      return null;
    }
  }

  /**
   * Builds the general client: an SSL context with default trust and a fresh SecureRandom, plus
   * timeouts of 10 seconds to connect, 1 minute per read and 10 minutes per write, and retry on
   * connection failure, so a request body may take up to 10 minutes to send.
   */
  static OkHttpClient createOkHttpClient(Application app) {
    final SSLContext sslContext;
    SSLSocketFactory sslSocketFactory = null;
    try {
      sslContext = SSLContext.getInstance("SSL");
      // Default trust managers validate the server certificate chain
      sslContext.init(null, null, new SecureRandom());
      sslSocketFactory = sslContext.getSocketFactory();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (KeyManagementException e) {
      e.printStackTrace();
    }

    OkHttpClient okHttpClient =
        new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .retryOnConnectionFailure(true)
            .sslSocketFactory(sslSocketFactory, provideX509TrustManager())
            .build();
    return okHttpClient;
  }
}
