// Stand-in for the Tencent X5 SDK com.tencent.smtt.sdk.WebView: a FrameLayout holding an
// android.webkit.WebView that does the work; its callbacks reach the X5 WebViewClient/WebChromeClient.
package com.tencent.smtt.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private final WebSettings settings;
    private WebViewClient client;
    private WebChromeClient chrome;

    public WebView(Context context) { this(context, null); }

    public WebView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(web.getSettings());
        // Only URL overriding, page start and page finish reach the X5 client here. The X5 SDK's
        // WebViewClient also has error and resource callbacks, which this stub never calls.
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
                return client != null && client.shouldOverrideUrlLoading(WebView.this, url);
            }
            @Override public boolean shouldOverrideUrlLoading(android.webkit.WebView v, WebResourceRequest request) {
                return shouldOverrideUrlLoading(v, request.getUrl().toString());
            }
            @Override public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
                if (client != null) client.onPageStarted(WebView.this, url, favicon);
            }
            @Override public void onPageFinished(android.webkit.WebView v, String url) {
                if (client != null) client.onPageFinished(WebView.this, url);
            }
        });
        web.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override public void onProgressChanged(android.webkit.WebView v, int progress) {
                if (chrome != null) chrome.onProgressChanged(WebView.this, progress);
            }
        });
    }

    public WebSettings getSettings() { return settings; }

    public void setWebViewClient(WebViewClient webViewClient) { client = webViewClient; }

    public void setWebChromeClient(WebChromeClient webChromeClient) { chrome = webChromeClient; }

    public void loadUrl(String url) { web.loadUrl(url); }

    public void reload() { web.reload(); }

    public void stopLoading() { web.stopLoading(); }

    public String getUrl() { return web.getUrl(); }

    public boolean canGoBack() { return web.canGoBack(); }

    public void goBack() { web.goBack(); }

    public void evaluateJavascript(String script, final ValueCallback<String> callback) {
        web.evaluateJavascript(script, callback == null ? null : new android.webkit.ValueCallback<String>() {
            @Override public void onReceiveValue(String value) { callback.onReceiveValue(value); }
        });
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) { web.addJavascriptInterface(object, name); }

    public void onPause() { web.onPause(); }

    public void onResume() { web.onResume(); }

    public void destroy() {
        removeView(web);
        web.destroy();
    }
}
