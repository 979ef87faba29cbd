// Stand-in for the Tencent X5 SDK com.tencent.smtt.sdk.WebSettings: the settings of an X5 WebView,
// passed on to the android.webkit.WebSettings underneath.
package com.tencent.smtt.sdk;

public class WebSettings {
    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings settings) { s = settings; }

    public void setJavaScriptEnabled(boolean on) { s.setJavaScriptEnabled(on); }

    public void setDomStorageEnabled(boolean on) { s.setDomStorageEnabled(on); }

    public void setUserAgent(String ua) { s.setUserAgentString(ua); }

    public void setUserAgentString(String ua) { s.setUserAgentString(ua); }

    public String getUserAgentString() { return s.getUserAgentString(); }

    public void setMixedContentMode(int mode) { s.setMixedContentMode(mode); }
}
