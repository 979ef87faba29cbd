package com.kxgl.x5webview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The app's X5 web view: JavaScript on; a listener decides on each url the page opens (true: handled,
 * not loaded) and another hears the end of each load. A WebViewClient set on it still gets its calls.
 */
class CompatWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var client: WebViewClient? = null
    private var loadEndListener: (() -> Unit)? = null
    private var overrideListener: ((WebView, String) -> Boolean)? = null

    init {
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        super.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                overrideListener?.invoke(view, url) ?: client?.shouldOverrideUrlLoading(view, url) ?: false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                client?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                client?.onPageFinished(view, url)
                loadEndListener?.invoke()
            }
        })
    }

    override fun setWebViewClient(webViewClient: WebViewClient?) {
        client = webViewClient
    }

    fun setLoadEndListener(listener: () -> Unit) {
        loadEndListener = listener
    }

    fun setShouldOverrideUrlLoadingListener(listener: (WebView, String) -> Boolean) {
        overrideListener = listener
    }
}
