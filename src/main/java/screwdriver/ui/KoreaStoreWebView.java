package screwdriver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the Korean store screen; the screen sets it up through the WebView API.
 */
public class KoreaStoreWebView extends WebView {

    /**
     * Constructors match WebView's so layouts can inflate it; it adds no behaviour of its own.
     */
    public KoreaStoreWebView(Context context) {
        super(context);
    }

    public KoreaStoreWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KoreaStoreWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
