package com.calderex.haemukja.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SettingLocalLanguage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import screwdriver.preference.StringPreference;
import screwdriver.ui.KoreaStoreWebView;
import screwdriver.util.TrackerUtil;

/**
 * 웹 페이지를 보는 Activity
 */
public class WebKoreaStoreActivity extends HaemukjaActivity {

    /**
     * Start address. isStoreHost parses it only when it is non-null, because emailUserAgent and
     * the script bridge are both set up inside the url check in onCreate.
     */
    private String url;
    private String intentTitle;
    /**
     * Captured before any change, so it can be restored whenever a link leaves the store host.
     */
    private String defaultUserAgent;
    /**
     * Stays null when there is no signed-in e-mail, and then applyUserAgent always picks
     * defaultUserAgent.
     */
    private String emailUserAgent;
    /**
     * Written on the UI thread in onPageStarted and read by the JavascriptInterface methods, which
     * WebView calls on a background thread, so it is volatile.
     */
    private volatile String pageHost;
    /**
     * Passed to setResult as the result code, not used as a request code.
     */
    private static final int REQUEST_WEB_STORE= 3;

    @BindView(R.id.web_page)
    KoreaStoreWebView webPageView;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @SettingLocalLanguage
    @Inject
    StringPreference settingLocalLanguage;

    @Inject
    protected HaemukjaAuth haemukjaAuth;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because settingLocalLanguage and haemukjaAuth are read later
        // in this method.
        component.inject(this);
        setContentView(R.layout.web_korea_store_activity);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webPageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webPageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Runs before any string lookup so this screen uses the chosen language.
        changeUILanguage(settingLocalLanguage.get());
        overridePendingTransition(R.anim.web_store_up_slide, R.anim.anim_activity_left_close_action);

        btnBack.setOnClickListener(v -> {
            backPressed();
        });

        Intent intent = getIntent();
        intentTitle = intent.getStringExtra("title");

        if (intent.getStringExtra("url") == null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                url = uri.toString().replace("web://", "");
            }
        } else {
            url = intent.getStringExtra("url");
        }



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page media start playing without a tap.
            webPageView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webPageView.getSettings().setJavaScriptEnabled(true);
        webPageView.getSettings().setDomStorageEnabled(true);

        webPageView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if ((intentTitle == null || intentTitle.length() == 0) && (title != null && title.length() > 0)) {
                }
            }
        });

        webPageView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for every page that starts loading, including redirects and history steps,
                // so the bridge checks the page now showing rather than the first one.
                pageHost = Uri.parse(url).getHost();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.hide();
            }

            // Older releases call this String form and N and later call the request form below;
            // both defer to handleUri.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUri(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUri(view, request.getUrl().toString());
            }

            private boolean handleUri(WebView webView, String url) {
                if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("tel:")) {
                    Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intentCall);
                } else if (url.startsWith("intent:")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        Uri uri = intent.getData();
                        try {
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(viewIntent);
                        }
                        catch (ActivityNotFoundException e) {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);

                            marketIntent.setData(Uri.parse("market://details?id=" +intent.getPackage()));
                            startActivity(marketIntent);

                        }
                    } catch (Exception e) {
                        // A parse or start failure is printed and the link still counts as
                        // handled, because control falls through to return true.
                        e.printStackTrace();
                    }
                } else if(url.startsWith("vguardend://"))
                {
                    return false;
                }
                    else {
                        // The agent is switched before loadUrl so the request for this target
                        // already carries the agent for its host.
                        applyUserAgent(url);
                        webView.loadUrl(url);
                    }
                return true;

            }


        });



        if (url != null) {
            // Read before applyUserAgent first changes it.
            defaultUserAgent = webPageView.getSettings().getUserAgentString();
            if(!TextUtils.isEmpty(haemukjaAuth.getMail())) {
                // For example, agent D and e-mail m give "D X-Haemukja-User-Email/m".
                StringBuffer sb = new StringBuffer(defaultUserAgent).append
                        (" ")
                        .append("X-Haemukja-User-Email").append("/").append(haemukjaAuth.getMail());
                emailUserAgent = sb.toString();
            }
            // Agent first, then bridge, then load, so the first request and the first page scripts
            // both see them.
            applyUserAgent(url);
            // Page scripts reach this object under the name nativeWebView.
            webPageView.addJavascriptInterface(new WebKoreaStoreActivity.CustomJavaScript(this), "nativeWebView");
            webPageView.loadUrl(url);
        }

    }

    /**
     * The e-mail goes only to pages on the store's own host, the host of the page first opened.
     */
    private void applyUserAgent(String target) {
        // Hosts must match exactly. With start host A, a target on A gets the e-mail agent, while
        // a target on B, on a subdomain of A or with no host gets the default.
        boolean own = emailUserAgent != null && isStoreHost(Uri.parse(target).getHost());
        webPageView.getSettings().setUserAgentString(own ? emailUserAgent : defaultUserAgent);
    }

    private boolean isStoreHost(String host) {
        // TextUtils.equals treats two nulls as equal, so a start address without a host matches
        // any page without one.
        return TextUtils.equals(host, Uri.parse(url).getHost());
    }

    /**
     * Used below N; writes the public locale field directly.
     */
    public static void setSystemLocaleLegacy(Configuration config, Locale locale){
        config.locale = locale;
    }

    /**
     * Used from N on, through setLocale.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static void setSystemLocale(Configuration config, Locale locale){
        config.setLocale(locale);
    }

    /**
     * Builds a Locale from the stored language string, makes it the JVM default, and pushes the
     * updated configuration to this activity's resources.
     */
    private void changeUILanguage(String local) {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = new Locale(local);
        Locale.setDefault(sysLocale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSystemLocale(config, sysLocale);
        } else {
            setSystemLocaleLegacy(config, sysLocale);
        }
        getResources().updateConfiguration(config,getResources().getDisplayMetrics());
    }

    /**
     * Names this class explicitly and passes title, url and back_to_home as extras.
     */
    public static void start(final Context context, final String title, final String url,
                             boolean backToHome) {
        final Intent intent = new Intent(context, WebKoreaStoreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("back_to_home", backToHome);
        context.startActivity(intent);
    }

    /**
     * Names no class, so the system picks the activity by matching the URI. No title extra is set.
     */
    public static void start(final Context context, final String url, boolean backToHome) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("back_to_home", backToHome);
        context.startActivity(intent);
    }

    /**
     * The request code is sent both as an extra and to startActivityForResult.
     */
    public static void startForResult(Activity activity, String title, String url, int requestCode) {

        Intent intent = new Intent(activity, WebKoreaStoreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Steps back through page history first and closes with the result code only when there is no
     * history.
     */
    @Override
    public void onBackPressed() {
        if (webPageView.canGoBack()) {
            webPageView.goBack();
        } else {
            backPressed();
        }
    }

    /**
     * Shared by the toolbar back button and the final back press, so both give the caller the same
     * result code.
     */
    public void backPressed() {
        setResult(REQUEST_WEB_STORE);
        finish();
    }

    /**
     * Methods callable from page scripts. Each one does nothing unless the current page host
     * equals the start host.
     */
    private class CustomJavaScript {
        private Context context;

        public CustomJavaScript(Context context) {
            super();
            this.context = context;
        }

        @JavascriptInterface
        public void sendToChrome(String url) {
            if (!isStoreHost(pageHost)) {
                return;
            }

            // subscribeOn puts the emission on a new thread, and observeOn moves the callback to
            // the main thread, where tracking and startActivity run.
            Observable.just(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(result -> {

                        TrackerUtil.clickTrackEvent(context, "webview", "external_link", url);

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    }, throwable -> {
                        throwable.printStackTrace();
                    });

        }

        @JavascriptInterface
        public void moveTo(String dstUrl) {
            if (!isStoreHost(pageHost)) {
                return;
            }
            // Hands the URI to LaunchActivity.openTarget with false, then closes this screen.
            LaunchActivity.openTarget(context, Uri.parse(dstUrl), false);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the field is nulled so this block
        // is skipped if it is reached again.
        if (webPageView != null) {
            webPageView.destroy();
            webPageView = null;
        }

        super.onDestroy();
    }
}
