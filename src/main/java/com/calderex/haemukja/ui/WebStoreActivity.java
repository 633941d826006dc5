package com.calderex.haemukja.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SettingLocalLanguage;

import java.util.Locale;

import javax.inject.Inject;

import screwdriver.preference.StringPreference;

/**
 * 웹 페이지를 보는 Activity
 */
public class WebStoreActivity extends HaemukjaActivity {

    /**
     * Stays null when neither the extra nor the data is present; the view is then left blank.
     */
    String url;
    String intentTitle;


    @BindView(R.id.web_page)
    WebView webPageView;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;

    @SettingLocalLanguage
    @Inject
    StringPreference settingLocalLanguage;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before settingLocalLanguage is read.
        component.inject(this);
        setContentView(R.layout.web_store_activity);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webPageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webPageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        changeUILanguage(settingLocalLanguage.get());


        // Must run before the getSupportActionBar calls below, so that those calls configure this
        // toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
        // The navigation icon closes the screen at once and does not step back through page
        // history.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        drawToolbarUnderLine(View.VISIBLE);

        Intent intent = getIntent();
        intentTitle = intent.getStringExtra("title");
        // A missing or empty title falls back to the settings_haemukja string.
        if(TextUtils.isEmpty(intentTitle))
        {
            intentTitle = getString(R.string.settings_haemukja);
        }

        getSupportActionBar().setTitle(intentTitle);

        if (intent.getStringExtra("url") == null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                url = uri.toString().replace("web://", "");
            }
        } else {
            url = intent.getStringExtra("url");
        }



        webPageView.getSettings().setJavaScriptEnabled(true);

        webPageView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if ((intentTitle == null || intentTitle.length() == 0) && (title != null && title.length() > 0)) {
                    getSupportActionBar().setTitle(title);
                }
            }
        });

        webPageView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.hide();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });



        if (url != null) {
            webPageView.loadUrl(url);
        }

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
     * Builds a Locale from the stored language string, sets it as the JVM default, and updates
     * this activity's resources.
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
     * Above API 19 the shadow is always GONE, whatever the argument. At 19 and below the argument
     * is applied, so VISIBLE shows it on 19 but hides it on 21.
     */
    private void drawToolbarUnderLine(int visibility) {
        if (Build.VERSION.SDK_INT > 19) {
            toolbarShadow.setVisibility(View.GONE);
        } else {
            toolbarShadow.setVisibility(visibility);
        }
    }

    /**
     * Names this class explicitly and passes title, url and back_to_home as extras.
     */
    public static void start(final Context context, final String title, final String url,
                             boolean backToHome) {
        final Intent intent = new Intent(context, WebStoreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("back_to_home", backToHome);
        context.startActivity(intent);
    }

    /**
     * Names no class, so the system picks the activity by matching the URI.
     */
    public static void start(final Context context, final String url, boolean backToHome) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("back_to_home", backToHome);
        context.startActivity(intent);
    }

    /**
     * Walks page history first and falls back to the default back behaviour only when there is
     * none.
     */
    @Override
    public void onBackPressed() {
        if (webPageView.canGoBack()) {
            webPageView.goBack();
        } else {
            super.onBackPressed();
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
