/*
 * Runs the payment for a store order in a WebView. onCreate unwraps the order and request body
 * from the intent, sets up JavaScript, cookies and a JavaScript bridge, and loads a local page
 * that WebViewClientHaemukjaStore fills with the payment request. With no order, it returns a
 * result at once and closes. Either the bridge or the redirect path opens
 * HaemukjaStoreOrderCompleteActivity, and that screen's result closes this one. App-scheme links
 * arriving through onNewIntent are handed back to the page.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestBody;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderResponse;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderCompleteActivity;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

import screwdriver.util.TrackerUtil;

public class WebHaemukjaStoreActivity extends HaemukjaActivity {

    private WebView webView;
    /**
     * Prefix of links that return from an outside payment app; what follows it is either a web URL
     * to reopen or an action word.
     */
    private static final String APP_SCHEME = "iamporttest://";

    private static final int REQUEST_ALL_DESTROY = 100;

    private HaemukjaStoreOrderRequestBody requestBody;
    private HaemukjaStoreOrderResponse haemukjaStoreOrderResponse;

    /**
     * Order id, sent back as merchant_uid when a redirected payment is verified.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_haemukja_store);

        haemukjaStoreOrderResponse = Parcels.unwrap(getIntent().getParcelableExtra("order"));

        if (haemukjaStoreOrderResponse != null) {
            orderId = haemukjaStoreOrderResponse.order.id;

            requestBody = Parcels.unwrap(getIntent().getParcelableExtra("requestBody"));

            webView = (WebView) findViewById(R.id.webView);
            webView.setWebViewClient(new WebViewClientHaemukjaStore(this, haemukjaStoreOrderResponse, requestBody));

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    Log.e("아임포트", cm.message() + "\n" + cm.messageLevel() + "\n" + cm.sourceId());
                    return super.onConsoleMessage(cm);
                }
            });

            WebSettings webSettings = webView.getSettings();

            webSettings.setJavaScriptEnabled(true);
            // The mixed content and third-party cookie settings are only available from Lollipop
            // on.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                CookieManager webCookieManager = CookieManager.getInstance();
                webCookieManager.setAcceptCookie(true);
                webCookieManager.setAcceptThirdPartyCookies(webView, true);
            }

            //assets 내부의 html를 로드하기
            webView.addJavascriptInterface(new CustomJavaScript(this), "nativeWebView");

            // The bridge, registered as nativeWebView before loading, lets the page's script call
            // setResultMsg and setResultMsgError.
            webView.loadUrl("file:///android_asset/IAMPortPay.html");
        } else {
            // Without an order it returns at once, echoing the incoming callCancel flag and using
            // the caller's request code, or -1, as the result code.
            Intent intent = new Intent();
            intent.putExtra("callCancel", getIntent().getBooleanExtra("callCancel", false));
            setResult(getIntent().getIntExtra("requestCode", -1), intent);

            finish();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by name from the page's JavaScript; these methods run on a WebView thread, not the
     * main thread.
     */
    private class CustomJavaScript{
        private Context context;

        public CustomJavaScript(Context context){ this.context = context; }

        @JavascriptInterface
        public void setResultMsg(boolean isOK, String imp_uid, String merchant_uid) {
            // A false isOK does nothing here; success opens the complete screen with both payment
            // ids and the number of ordered products.
            if (isOK) {
                HaemukjaStoreOrderCompleteActivity.startForResult(WebHaemukjaStoreActivity.this, imp_uid, merchant_uid,
                        REQUEST_ALL_DESTROY, requestBody.products.size());
            }
        }

        @JavascriptInterface
        public void setResultMsgError(String msg) {
            Toast.makeText(WebHaemukjaStoreActivity.this, msg, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * True only when an http or https URL follows APP_SCHEME.
     */
    private boolean isRedirectableUrl(String url) {
        List<String> prefixes = Arrays.asList("https://", "http://");

        for (String prefix : prefixes) {
            if (url.startsWith(APP_SCHEME + prefix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Embedded web URLs are reopened in the WebView. Any other text is reported to the page's
     * IMP.communicate as process if it equals process ignoring case, and as cancel otherwise.
     */
    private void onReceiveIntent(Intent intent) {
        String url = intent.getData().toString();

        if (url.startsWith(APP_SCHEME)) {
            if (isRedirectableUrl(url)) {
                String redirectURL = url.substring(APP_SCHEME.length());
                webView.loadUrl(redirectURL);
            } else {
                String action = url.substring(APP_SCHEME.length());
                String result = "cancel";

                if (action.equalsIgnoreCase("process")) {
                    result = "process";
                }
                webView.loadUrl(String.format("javascript:IMP.communicate({result: '%s'})", result));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onReceiveIntent(intent);
    }

    public static void start(Context context, HaemukjaStoreOrderResponse haemukjaStoreOrderResponse,
                             HaemukjaStoreOrderRequestBody requestBody) {
        Intent intent = new Intent(context, WebHaemukjaStoreActivity.class);
        intent.putExtra("order", Parcels.wrap(haemukjaStoreOrderResponse));
        intent.putExtra("requestBody", Parcels.wrap(requestBody));
        context.startActivity(intent);
    }

    /**
     * The request code is also put in the intent, so this activity can reuse it as its own result
     * code.
     */
    public static void startForResult(Activity activity, HaemukjaStoreOrderResponse haemukjaStoreOrderResponse,
                                      HaemukjaStoreOrderRequestBody requestBody, int requestCode) {
        Intent intent = new Intent(activity, WebHaemukjaStoreActivity.class);
        intent.putExtra("order", Parcels.wrap(haemukjaStoreOrderResponse));
        intent.putExtra("requestBody", Parcels.wrap(requestBody));
        intent.putExtra("requestCode", requestCode);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // callCancel is forwarded only when the complete screen returned data, but this activity
        // finishes either way.
        if (REQUEST_ALL_DESTROY == requestCode) {
            Intent intent = new Intent();

            if (data != null) {
                intent.putExtra("callCancel", data.getBooleanExtra("callCancel", false));
                setResult(getIntent().getIntExtra("requestCode", -1), intent);
            }

            finish();
        }
    }

    /**
     * Called by the WebViewClient once the page reaches the redirect URL. A tracking event is
     * logged for a failed payment, yet the complete screen opens in both cases.
     */
    public void requestOrderVerification(Uri uri) {
        String imp_uid = uri.getQueryParameter("imp_uid");
        String merchant_uid = String.valueOf(orderId);

        // A missing or non-true parameter gives false, so such a redirect counts as a failure.
        Boolean success = Boolean.valueOf(uri.getQueryParameter("imp_success"));

        if (!success) {
            TrackerUtil.clickTrackEvent(this, "order", "pay_cancel", "");
        }

        HaemukjaStoreOrderCompleteActivity.startForResult(this, imp_uid, merchant_uid, REQUEST_ALL_DESTROY, requestBody.products.size());
    }

}
