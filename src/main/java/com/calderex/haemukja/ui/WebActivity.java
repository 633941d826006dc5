/*
 * Shows one web page in a WebView under a toolbar, taking its title and URL from the launching
 * Intent. onCreate injects dependencies, applies the saved app language and sets up the toolbar.
 * It then adds a chrome client for page titles and a view client that keeps navigation inside the
 * WebView. When a user email is stored, an extended user agent carrying the email and bearer token
 * is built, and applyUserAgent picks between it and the default before each load. Pages can ask
 * the app to open a link outside it through the nativeWebView bridge.
 */
package com.calderex.haemukja.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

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
import screwdriver.util.TrackerUtil;

public class WebActivity extends HaemukjaActivity {

   @BindView(R.id.web_page) WebView webPageView;
   @BindView(R.id.loadingView) LoadingView loadingView;
   @BindView(R.id.toolbar) Toolbar toolbar;
   @BindView(R.id.toolbar_shadow) View toolbarShadow;
   @SettingLocalLanguage @Inject StringPreference settingLocalLanguage;
   @Inject
   protected HaemukjaAuth haemukjaAuth;

   String url;
   String intentTitle;
   String defaultUserAgent;
   String authUserAgent;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      component.inject(this);
      setContentView(R.layout.web_activity);
      ButterKnife.bind(this);
      // Updates the default locale and the resource configuration, so the getString fallback title
      // below resolves in the chosen language.
      changeUILanguage(settingLocalLanguage.get());
      setSupportActionBar(toolbar);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
      drawToolbarUnderLine(View.VISIBLE);

      Intent intent = getIntent();
      intentTitle = intent.getStringExtra("title");
      if(TextUtils.isEmpty(intentTitle)) {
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

      webPageView.getSettings().setJavaScriptEnabled(true); // enable javascript
      webPageView.getSettings().setDomStorageEnabled(true);

      // Replaces the toolbar title with the page's own title only when intentTitle is empty and
      // the page reports a non-empty title.
      webPageView.setWebChromeClient(new WebChromeClient() {
         public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if ((intentTitle == null || intentTitle.length() == 0 ) && title != null && title.length() > 0 ) {
               getSupportActionBar().setTitle(title);
            }
         }
      });

      webPageView.setWebViewClient(new WebViewClient() {
         @Override public void onPageFinished(WebView view, String url) {
            // Page loading finished: hide the loading view
            loadingView.hide();
         }

         // Both overloads route through handleUri: the String form serves older API levels, and
         // the WebResourceRequest form serves API 24 and up.
         @SuppressWarnings("deprecation") @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(view, url);
         }

         @RequiresApi(Build.VERSION_CODES.N) @Override
         public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(view, request.getUrl().toString());
         }

         // mailto: links go to an email app via ACTION_SENDTO. Every other URL gets the matching
         // user agent and is loaded in this WebView. Returning true in both cases tells the
         // WebView that the app handled the navigation.
         private boolean handleUri(WebView view, String url) {
            if (url.startsWith("mailto:")) {
               Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
               startActivity(intent);
            } else {
               applyUserAgent(url);
               view.loadUrl(url);
            }
            return true;
         }
      });

      if (url != null) {
         // Captured before any change so applyUserAgent can restore the default for other hosts.
         defaultUserAgent = webPageView.getSettings().getUserAgentString();
         if(!TextUtils.isEmpty(haemukjaAuth.getMail())) {
            // Appends the email and bearer token as extra user-agent tokens. With no stored email,
            // authUserAgent stays null and only the default is ever applied.
            StringBuffer userAgentValues = new StringBuffer(defaultUserAgent)
                    .append(" ").append("X-Haemukja-User-Email/")
                    .append(haemukjaAuth.getMail())
                    .append(" ").append("Authorization/")
                    .append("Bearer "+haemukjaAuth.getToken());
            authUserAgent = userAgentValues.toString();
         }
         applyUserAgent(url);

         // load external site
         webPageView.addJavascriptInterface(new CustomJavaScript(this), "nativeWebView");
         webPageView.loadUrl(url);
      }
   }

   private void applyUserAgent(String target) {
      Uri uri = Uri.parse(target);
      String host = uri.getHost();
      boolean trusted = authUserAgent != null && "https".equals(uri.getScheme()) && host != null
              && (host.equals("cookbook.example") || host.endsWith(".cookbook.example"));
      webPageView.getSettings().setUserAgentString(trusted ? authUserAgent : defaultUserAgent);
   }

   @SuppressWarnings("deprecation")
   public static void setSystemLocaleLegacy(Configuration config, Locale locale){
      config.locale = locale;
   }

   @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
   public static void setSystemLocale(Configuration config, Locale locale){
      config.setLocale(locale);
   }

   /**
    * Locale.setDefault changes the process-wide default, so other code reading it, such as
    * ShareDialog, also sees myLang. API 24 and up use setLocale; older versions assign the
    * deprecated locale field before the configuration update.
    */
   private void changeUILanguage(String myLang) {
      Resources res = getResources();
      Configuration conf = res.getConfiguration();
      Locale locale = new Locale(myLang);
      Locale.setDefault(locale);
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
         setSystemLocale(conf, locale);
      }else{
         setSystemLocaleLegacy(conf, locale);
      }
      getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
   }

   /**
    * After KitKat the shadow is always hidden and the argument is ignored.
    */
   private void drawToolbarUnderLine(int visibility) {
      if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
         toolbarShadow.setVisibility(View.GONE);
      } else {
         toolbarShadow.setVisibility(visibility);
      }
   }

   public static void start(Context context, String title, String url, boolean backToHome) {
      Intent intent = new Intent(context, WebActivity.class);
      intent.putExtra("title", title);
      intent.putExtra("url", url);
      intent.putExtra("back_to_home",backToHome);
      context.startActivity(intent);
   }

   /**
    * Sends an implicit ACTION_VIEW Intent with the URL as data, so the system picks the handler
    * from the URI instead of naming WebActivity.
    */
   public static void start(Context context, String url, boolean backToHome) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.putExtra("back_to_home",backToHome);
      context.startActivity(intent);
   }

   public static void startTerms(Context context) {
      start(context, context.getString(R.string.settings_terms), "https://cookbook.example/terms.mobile", false);
   }

   public static void startPrivacyPolicy(Context context) {
      start(context, context.getString(R.string.settings_privacy_policy),
          "https://cookbook.example/privacy.mobile", false);
   }

   public static void startIntroduction(Context context) {
      start(context, context.getString(R.string.settings_introduction),
              "https://cookbook.example/haemugger.mobile", false);
   }

   public static void startAnnouncement(Context context) {
      start(context, context.getString(R.string.settings_announcement),
          "https://cookbook.example/notices.mobile", false);
   }

   /**
    * Steps back through the WebView's page history first; Back closes the screen only when that
    * history is empty.
    */
   @Override public void onBackPressed() {
      if(webPageView.canGoBack()) {
         webPageView.goBack();
      } else {
         super.onBackPressed();
      }
   }

   @Override protected void onDestroy() {
      // The WebView is destroyed before the base teardown, and the null check skips this when the
      // reference is already cleared.
      if(webPageView != null) {
         webPageView.destroy();
         webPageView = null;
      }
      super.onDestroy();
   }

   private class CustomJavaScript {
      private Context context;

      public CustomJavaScript(Context context) {
         this.context = context;
      }

      @JavascriptInterface
      public void sendToChrome(String url) {
         Observable.just(url)
             .observeOn(AndroidSchedulers.mainThread())
             .subscribeOn(Schedulers.newThread())
             .subscribe(nothing -> {
                TrackerUtil.clickTrackEvent(context,
                        "webview",
                        "external_link",
                        url);
                Intent chrome = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(chrome);
             }, Throwable::printStackTrace);
      }
   }
}
