/*
 * Drives the payment pages shown in the store WebView. Once the local payment page loads,
 * onPageFinished builds the payment request from the order response and request body and passes it
 * to the page's requestIAMPortPay function. Later navigations go through handleUri, which hands
 * the redirect URL to the activity for verification. It opens non-web schemes in outside apps and
 * falls back to a market link when the app is missing. The activity given must be a
 * WebHaemukjaStoreActivity for the redirect case.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestBody;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderResponse;

import io.reactivex.Observable;

import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewClientHaemukjaStore extends WebViewClient {

    private Activity activity;
    private HaemukjaStoreOrderResponse haemukjaStoreOrderResponse;
    private HaemukjaStoreOrderRequestBody requestBody;

    //결제 완료 후 리다이렉트 되는 url
    private static String m_redirect_url = "https://www.yourdomain.com/payments/complete";

    public WebViewClientHaemukjaStore(Activity activity, HaemukjaStoreOrderResponse haemukjaStoreOrderResponse,
                                      HaemukjaStoreOrderRequestBody requestBody) {
        this.activity = activity;
        this.haemukjaStoreOrderResponse = haemukjaStoreOrderResponse;
        this.requestBody = requestBody;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (url.startsWith("file:///android_asset/IAMPortPay.html")) {
            JSONObject cart = new JSONObject();
            JSONArray carts = new JSONArray();

            // fromIterable over a list emits synchronously, so carts holds every entry before it
            // is put into cart below.
            Observable.fromIterable(requestBody.custom_data.carts)
                    .subscribe(carts::put, Throwable::printStackTrace);

            JSONObject data = new JSONObject();
            // merchant_uid, amount and tax_free come from the order response and the rest from the
            // request body; buyer_addr joins both address lines with a space.
            try {
                data.put("pg", requestBody.pg);
                data.put("pay_method", requestBody.payMethod);
                data.put("custom_data", "");
                data.put("merchant_uid", haemukjaStoreOrderResponse.order.id);
                data.put("name", requestBody.order_name);
                data.put("amount", haemukjaStoreOrderResponse.order.paymentPrice);
                data.put("tax_free", haemukjaStoreOrderResponse.order.taxFreePrice);
                data.put("buyer_email", requestBody.typed_email);
                data.put("buyer_name", requestBody.recipient);
                data.put("buyer_tel", requestBody.phone);
                data.put("buyer_addr", requestBody.address1 + " " + requestBody.address2);
                data.put("buyer_postcode", requestBody.postcode);
                data.put("m_redirect_url", m_redirect_url);
                data.put("app_scheme", "iamporttest");
                cart.put("carts", carts);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            data.toString();

            String javascript = "javascript:" + "requestIAMPortPay('" + data.toString()
                    + "', '" + cart.toString() + "')";

            // JSON 문자열은 JS 문자열 리터럴로 이스케이프해서 전달
            view.loadUrl("javascript:" + "requestIAMPortPay(" + JSONObject.quote(data.toString())
                    + ", " + JSONObject.quote(cart.toString()) + ", 'YOUR_IMP_CODE')");
        } else {
            super.onPageFinished(view, url);
        }
    }


    /**
     * Both overloads share handleUri; returning true keeps the WebView from loading the URL
     * itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUri(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUri(view, url);
    }

    /*
        PG사 페이지에서 앱으로 Redirection할 때 처리
     */
    private boolean handleUri(WebView view, String url) {
        // Web and javascript URLs stay in the WebView. The redirect URL is passed to the activity,
        // yet false is still returned so the page loads.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {

            if (url.startsWith(m_redirect_url)) {
                ((WebHaemukjaStoreActivity) activity).requestOrderVerification(Uri.parse(url));
                return false;
            }

        } else {
            Intent intent = null;

            try {
                // Other schemes, including intent: URIs, are parsed as intents and their data URI
                // is opened with ACTION_VIEW; a malformed URI falls through to return false.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                Uri uri = intent.getData();

                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } catch (URISyntaxException ex) {
                // ignore
            } catch (ActivityNotFoundException e) {
                // When no app can open the link, a known payment scheme or the intent's package
                // becomes a market link so the app can be installed; otherwise the WebView gets
                // the URL.
                if (intent == null) {
                    return false;
                }

                if (handleNotFoundPaymentScheme(intent.getScheme())) {
                    return true;
                }

                final String packageName = intent.getPackage();
                if (packageName != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    return true;
                }

                return false;
            }

        }

        return false;
    }

    /**
     * Knows two payment schemes, compared ignoring case, and sends each to a fixed market link;
     * any other scheme returns false so the caller tries the intent's package.
     */
    protected boolean handleNotFoundPaymentScheme(String scheme) {
        //PG 별 scheme 오류 처리는 여기에 작성해주시면 됩니다.
        if ("ispmobile".equalsIgnoreCase(scheme)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kvp.jjy.MispAndroid320")));
            return true;
        } else if ("kftc-bankpay".equalsIgnoreCase(scheme)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kftc.bankpay.android")));
            return true;
        }

        return false;
    }

}
