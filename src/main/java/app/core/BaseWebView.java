package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page whose url is the data of the intent that started it.
 */
public class BaseWebView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The url is the data of the starting intent, so the sender has to set it.
        webView.loadUrl(getIntent().getDataString());
    }
}
