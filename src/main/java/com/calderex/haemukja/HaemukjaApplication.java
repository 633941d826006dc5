/*
 * Sets up the app's shared services when the process starts and holds state for the whole process.
 * onCreate first builds the dependency graph and injects this object's fields, then starts
 * analytics, crash reporting and the ad and login SDKs. It also starts tracking activities and
 * registers a revoke listener that opens sign-in on the main thread. The static helpers pass
 * analytics events to Firebase once it exists, build the video cache proxy on first use and give
 * access to the single application object.
 */
package com.calderex.haemukja;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.igaworks.IgawCommon;
import com.kakao.auth.KakaoSDK;
import com.calderex.haemukja.data.AuthEmail;
import com.calderex.haemukja.data.AuthToken;
import com.calderex.haemukja.ui.signin.SigninActivity;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.preference.StringPreference;

public final class HaemukjaApplication extends MultiDexApplication {
    /**
     * Tag for the debug log line written after each analytics event that is actually sent.
     */
    private final static String TAG = "LOGEVENT";

    /**
     * Set only through setCurrentActivity and cleared in onTerminate; it is separate from the
     * injected currentActivity tracker that the revoke listener uses.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Activity activity = null;
    /**
     * Set at the start of onCreate and cleared in onTerminate; getGlobalApplicationContext throws
     * while it is null.
     */
    private static volatile HaemukjaApplication instance = null;
    //구글 원격 분석 추가
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * Null until onCreate builds it, so search-keyword Realm access must come after application
     * start.
     */
    public static RealmConfiguration realmSearchKeyWordConfiguration;
    Handler handler;
    HaemukjaComponent component;
    /**
     * These four fields are null until component.inject runs in onCreate; HaemukjaAuth reads and
     * writes authToken and authEmail through this object.
     */
    @Inject CurrentActivity currentActivity;
    @Inject HaemukjaAuth haemukjaAuth;
    @AuthToken @Inject StringPreference authToken;
    @AuthEmail @Inject StringPreference authEmail;

    /**
     * Screen measurements stay 0 until some caller stores them with the setters below.
     */
    int status_bar_height = 0;
    int display_width = 0, display_height = 0;

    /** proxy server */
    private HttpProxyCacheServer proxy;

    /**
     * Built on first request and kept on the application, so later calls share one proxy; the
     * context's application must be a HaemukjaApplication or the cast fails.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        HaemukjaApplication application = (HaemukjaApplication) context.getApplicationContext();
        HttpProxyCacheServer proxy = application.proxy;
        if (proxy == null) {
            proxy = application.newProxy();
            application.proxy = proxy;
        }
        return proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // The disk cache is capped at 80 files.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(80)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that static getters work during the rest of startup.
        instance = this;

        Fresco.initialize(this);

        // Realm must be initialised before the RealmConfiguration below is built.
        Realm.init(this);

        // The graph must exist and be injected before currentActivity and haemukjaAuth are used
        // below, or both would still be null.
        component = HaemukjaComponent.Builder.build(this);

        component.inject(this);

        //검색어저장 realm 파일정보
        //스키마변경시 version +1 할것
        realmSearchKeyWordConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(1)
                .name("searchKeyword.realm")
                .build();

        //구글 원격 분석 추가
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //Fabric 초기화
        Fabric.with(this, new Crashlytics());

        //현재 activity 정보 체크
        registerActivityLifecycleCallbacks(currentActivity);

        //ui handler
        handler = new Handler(this.getMainLooper());

        //인증 만료시 signin 화면 시작
        haemukjaAuth.setOnRevokeListener(() -> handler.post(()->{
            //현재 activity 정보가 있다면 signin 화면 시작
            if(currentActivity.get() != null) {
                // Posted through the main-looper handler, so a revoke from any thread starts
                // sign-in on the UI thread; if no activity is tracked, nothing is opened.
                SigninActivity.start(currentActivity.get());
            }
        }));

        IgawCommon.autoSessionTracking(this);

        //구글 리멧팅팅 설정
        AdWordsRemarketingReporter.reportWithConversionId(
                getApplicationContext(),getApplicationContext().getString(R.string.conversion_id_adword_account));

        //페북 광고설정
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        // 카카오톡 Initialize the KakaoSDK
        KakaoSDK.init(new KakaoSDKAdapter());
    }

    @Override
    public Object getSystemService(String name) {
        // When Injector.matchesService accepts the name, the graph is returned, so code holding
        // any Context of this app can reach the component.
        if (Injector.matchesService(name, HaemukjaComponent.class)) {
            return component;
        }

        return super.getSystemService(name);
    }

    /* 구글 원격 분석 추가 */
    public static void logEvent(String name, Bundle params) {
        // Events logged before onCreate sets Firebase are silently dropped; the debug line shows
        // "NULL" when the bundle has no action.
        if(firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(name, params);
            Log.d(TAG, "FA.logEvent: name=" + name+", "+"action="+params.getString("action", "NULL"));
        }
    }

    /**
     * Wraps the action and item name under the keys action and label.
     */
    public static void logEvent(String event_name, String action, String item_name) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", item_name);

        logEvent(event_name, params);
    }

    /* 구글 원격 분석 추가 */
    public static void logEvent(String event_name, String action, String item_name, long value) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", item_name);
        // The number is stored as text, so 42 becomes "42".
        params.putString("value", String.valueOf(value));

        logEvent(event_name, params);
    }

    /* user id 입력을 셋팅한다*/
    public static void setFirebaseAnalyticsUserId(String userId) {
        if(firebaseAnalytics != null) {
            firebaseAnalytics.setUserId(userId);
        }
    }

    // haemukja 사용자 정보
    public HaemukjaAuth getHaemukjaAuth() {
        return haemukjaAuth;
    }

    public void setStatusBarHeight(int sbh) {
        status_bar_height = sbh;
    }

    public int getStatusBarHeight() {
        return status_bar_height;
    }

    public void setDisplayWidth(int w) {
        display_width = w;
    }

    public int getDisplayWidth() {
        return display_width;
    }

    public void setDisplayHeight(int h) {
        display_height = h;
    }

    public int getDisplayHeight() {
        return display_height;
    }

    /**
     * Returns the view's bounds in screen coordinates, or null if the view is null or the location
     * lookup throws; a 100x50 view at (10,20) gives left 10, top 20, right 110, bottom 70.
     */
    static public Rect currentViewLocation(View view) {

        if(view == null) return null;

        Rect rect = null;

        int[] location = new int[2];
        try {
            view.getLocationOnScreen(location);
        }catch (NullPointerException e) {
            return rect;
        }


        rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();

        return rect;
    }

    public CurrentActivity getCurrentActivity() {
        return currentActivity;
    }

    static public void setCurrentActivity(Activity activity_) {
        activity = activity_;
    }

//access from external activity
    static public HaemukjaApplication getGlobalApplicationContext() {
        // Throws when called before onCreate has run or after onTerminate.
        if(instance == null)
            throw new IllegalStateException("this application does not inherit HaemukjaApplication");
        return instance;
    }

    static public Activity getActivity() {
        return activity;
    }

    /**
     * Clears both static references so they no longer point at this application or an activity.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        instance = null;
        activity = null;
    }
}
