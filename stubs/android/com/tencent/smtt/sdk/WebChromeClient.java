// Stand-in for the Tencent X5 SDK com.tencent.smtt.sdk.WebChromeClient: load progress of an X5 WebView.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) { }
}
