// Stand-in for the Tencent X5 SDK com.tencent.smtt.sdk.WebViewClient: page-load callbacks of an X5 WebView,
// called from the android.webkit.WebViewClient that WebView installs.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    /** true: the app handles the url and the view does not load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }

    public void onPageStarted(WebView view, String url, Bitmap favicon) { }

    public void onPageFinished(WebView view, String url) { }
}
