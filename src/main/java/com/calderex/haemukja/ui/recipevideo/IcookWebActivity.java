/*
 * Shows the web page named by the "url" extra in an in-app WebView with JavaScript on and caching
 * off. Any link opened from the page is loaded in the same WebView. The activity gets its
 * dependencies from the app component before building its layout. That injection supplies
 * settingLocalLanguage, which onDestroy uses to apply the stored language to the default Locale
 * and the base context's resources after destroying the WebView.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SettingLocalLanguage;
import com.calderex.haemukja.ui.HaemukjaActivity;

import java.util.Locale;

import javax.inject.Inject;

import screwdriver.app.Injector;
import screwdriver.preference.StringPreference;

public class IcookWebActivity extends HaemukjaActivity {

    @BindView(R.id.web_page)
    WebView webPageView;
    String url;
    @Inject
    @SettingLocalLanguage
    StringPreference settingLocalLanguage;

    OrientationEventListener orientationEventListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onDestroy, which reads settingLocalLanguage.
        component = Injector.obtain(getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);


        setContentView(R.layout.activity_icook_web);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");

        // Lets the sensor choose among all four orientations for this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        webPageView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of using cached copies.
        webPageView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webPageView.setWebChromeClient(new WebChromeClient());
        /* 웹뷰에서 페이지를 로드하는 방식을 지정할 수 있다 */
        webPageView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        // With no "url" extra the WebView stays blank.
        if (url != null)
            webPageView.loadUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, IcookWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Changes the process default Locale as well as the base context's resources, so later
     * resource lookups use the language given.
     */
    private void changeUILanguage(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(getBaseContext().getResources().getConfiguration());
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed first, then the stored language is reapplied, all before the
        // superclass tears the activity down.
        webPageView.destroy();
        changeUILanguage(settingLocalLanguage.get());
        super.onDestroy();
    }
}
