/*
 * Hosts a CompatWebView inside a swipe-refresh layout and loads a URL given at construction or
 * through start(url, isReload). onInit sets the user agent and mixed-content policy and registers
 * two script interfaces, "czb" and "android". onBindListener makes pull-to-refresh reload the
 * current baseUrl and sends every overridden URL through jumpToOtherApp. Non-http URLs are
 * intercepted there: "taobao" links go to AwakeService, and other listed app schemes open through
 * an ACTION_VIEW intent. baseUrl is shared state that each start call rewrites and that refresh
 * reuses, and appSchemes stays empty until start() fills it.
 */
package com.jr.android.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.webkit.JavascriptInterface
import com.jr.android.utils.JsBridge
import com.kxgl.x5webview.CompatWebView
import common.log.Logger
import core.base.thread.ThreadUtils
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import lib.base.core.helper.JumpHelper
import lib.core.base.ui.ToastUtils as ToastHelper
import lib.base.core.model.Route
import lib.base.core.router.Router
import lib.base.core.service.AwakeService
import lib.base.utils.UrlUtils
import org.quick.core.base.fragments.ThemeFragment
import lib.core.widget.ConfirmDialog as IsOkDialog
import org.quick.core.widgets.CompatSwipeRefreshLayout
import www.osheng.osapp.R

@SuppressLint("ValidFragment")
open class WebFragment(private var baseUrl: String? = "") : ThemeFragment() {

    /**
     * Applied to the refresh layout in onBindListener, and kept in step with the layout by
     * refreshEnable.
     */
    private var isRefreshEnable = true

    private val isOkDialog: IsOkDialog by lazy { IsOkDialog(requireContext()) }

    /**
     * Only the values matter; isAppScheme compares by prefix, so a scheme "alipays" matches the
     * entry "alipay" because "alipays".startsWith("alipay") is true.
     */
    private val appSchemes = SparseArray<String>()

    /**
     * Its onPageFinished does nothing, so installing it adds no page-finished behaviour of its
     * own.
     */
    private var webViewClient: WebViewClient? = null

    lateinit var navigationJsObject: NavigationJsObject

    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitLayout() {
    }

    override fun onBindListener() {
        // Passes isReload = true, so an http baseUrl is reloaded rather than loaded again, and an
        // empty or bad one still clears the spinner in start.
        requireView().findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { start(baseUrl, true) }
        requireView().findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout)
            .isEnabled = isRefreshEnable

        // Stops the refresh spinner once the page finishes loading.
        requireView().findViewById<CompatWebView>(R.id.progressWebView)
            .setLoadEndListener {
                requireView().findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout)
                    .isRefreshing = false
            }

        // Returning true keeps the WebView from loading the URL; jumpToOtherApp returns false only
        // for well-formed http URLs, which then load normally.
        requireView().findViewById<CompatWebView>(R.id.progressWebView)
            .setShouldOverrideUrlLoadingListener { _, url ->
                return@setShouldOverrideUrlLoadingListener jumpToOtherApp(url)
            }
    }

    override fun onInit() {
        // Throws if the fragment has no activity, so onInit needs the fragment to be attached.
        navigationJsObject = NavigationJsObject(activity ?: throw NullPointerException())
        requireView().findViewById<CompatWebView>(R.id.progressWebView).settings.setUserAgent(
            "sampleAppAndroid"
        )
        // setMixedContentMode exists only from Lollipop; NEVER_ALLOW blocks http subresources on
        // https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<CompatWebView>(R.id.progressWebView).settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        }
        // Page script reaches NavigationJsObject's @JavascriptInterface methods under the name
        // "czb".
        requireView().findViewById<CompatWebView>(R.id.progressWebView)
            .addJavascriptInterface(navigationJsObject, "czb")


        requireView().findViewById<CompatWebView>(R.id.progressWebView)
            .addJavascriptInterface(
                JsBridge(
                    activity ?: throw NullPointerException(),
                    requireView().findViewById<CompatWebView>(R.id.progressWebView)
                ), "android"
            )


        webViewClient =
                object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                    }
                }

        requireView().findViewById<CompatWebView>(R.id.progressWebView).setWebViewClient(
                webViewClient)
    }

    /**
     * The WebView is hidden and destroyed before super.onDestroyView, while the view can still be
     * looked up; the null check skips this when no view exists.
     */
    override fun onDestroyView() {
        if (view?.findViewById<CompatWebView>(R.id.progressWebView) != null) {
            requireView().findViewById<CompatWebView>(R.id.progressWebView).visibility = View.GONE
            requireView().findViewById<CompatWebView>(R.id.progressWebView)?.destroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<CompatWebView>(R.id.progressWebView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns true when back was consumed by going back in history, and false when there is no
     * history or the current URL starts with one of the two excluded prefixes. Any exception, for
     * example from requireView without a view, also returns true, so back is swallowed.
     */
    fun onBackPressed(): Boolean {
        return try {
            //加载页和单品详情页不回退
            if (requireView().findViewById<CompatWebView>(R.id.progressWebView) != null && requireView().findViewById<CompatWebView>(
                    R.id.progressWebView
                ).canGoBack() && !requireView().findViewById<CompatWebView>(R.id.progressWebView)
                    .url.startsWith("http://shop.example/seller/app/loading") &&
                !requireView().findViewById<CompatWebView>(R.id.progressWebView).url.startsWith("http://shop.example/seller//app/toAppSingleDetail")
            ) {
                requireView().findViewById<CompatWebView>(R.id.progressWebView).goBack()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            true
        }

    }

    override fun onResultLayoutResId() = R.layout.app_fragment_web

    /**
     * Putting the same keys again on a later call overwrites the entries, so the scheme list does
     * not grow.
     */
    override fun start() {
        appSchemes.put(1, "taobao")

        appSchemes.put(2, "tbopen")

        appSchemes.put(3, "dianping")

        appSchemes.put(4, "alipay")

        appSchemes.put(5, "weixin")

        appSchemes.put(6, "pinduoduo")

        appSchemes.put(7, "suning")

        // An empty baseUrl, as from getInstance(), loads nothing here.
        if (!TextUtils.isEmpty(baseUrl)) {
            start(baseUrl, false)
        }
    }

    fun parse(url: String): Boolean {
        return JumpHelper.compatJumpOther(activity ?: throw NullPointerException(), url)
    }


    fun refreshEnable(isEnable: Boolean) {
        isRefreshEnable = isEnable
        requireView().findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout)?.isEnabled =
            isEnable
    }

    /**
     * 跳转到其它应用
     */
    private fun jumpToOtherApp(url: String): Boolean {
        // Starts as true: any URL that is not well-formed http is blocked and its loading stopped,
        // even when neither branch below handles it.
        var isJump = true
        // 首先对用户发出的url进行判断
        // 如果不是正规的http请求的话就一定需要进行拦截。
        if (UrlUtils.isHttpUrlFormRight(url)) {
            isJump = false
        } else {
            activity?.let {
                // Checked before isAppScheme, so "taobao" links go to AwakeService and never to an
                // intent.
                if (url.startsWith("taobao")) {
                    val awakeAppPath = "AwakeTbApp"
                    //获取路由信息
                    val routeInfo = Route().apply {
                        is_tb_atuh = 1
                        type = "3"
                        path = awakeAppPath
                        this.url = url.replaceFirst("taobao", "https")
                    }
                    //拿到doNav对象
                    val doNav = Router.Builder(awakeAppPath).navigationObj() as AwakeService
                    doNav.aWake(it, routeInfo)
                } else if (isAppScheme(url)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    val pm = it.packageManager
                    // If no activity resolves the intent, nothing is launched and no toast is
                    // shown.
                    val resolveInfoList = pm.queryIntentActivities(intent, 0)
                    val isValid = !resolveInfoList.isEmpty()
                    if (isValid) {
                        try {
                            Logger.e("正在赶往其他APP")
                            it.startActivity(intent)
                            Logger.e("已成功到达")

                        } catch (e: Exception) {
                            Logger.e("道路中断，失去目标：${e.message}")
                            toast("未安装相关的APP")
                        }

                    }
                }
            }
            // Runs for every non-http URL, whichever branch above ran.
            stopLoading()
        }
        return isJump
    }

    private fun isAppScheme(url: String): Boolean {
        // A URL without a scheme, such as a relative path, is never treated as an app link.
        val scheme = Uri.parse(url).scheme ?: return false
        for (i in 0 until appSchemes.size()) {
            if (scheme.startsWith(appSchemes.valueAt(i))) {
                return true
            }
        }
        return false
    }

    fun start(url: String?, isReload: Boolean = false) {
        // Set before validation, so a later pull-to-refresh retries the same value even when it
        // was empty or invalid.
        baseUrl = url

        if (TextUtils.isEmpty(url)) {
            toast("链接不能为空")
            // For a plain load this just returns; for a reload it falls through to clear the
            // spinner.
            if (!isReload) {
                return
            }
        } else if (isAppScheme(url!!) && jumpToOtherApp(url)) {
            return
        } else if (UrlUtils.isHttpUrlFormRight(url!!)) {
            if (isReload) {
                requireView().findViewById<CompatWebView>(R.id.progressWebView).reload()
            } else {
                requireView().findViewById<CompatWebView>(R.id.progressWebView)?.loadUrl(url!!)
            }
            return
        } else {
            toast("链接错误")
            if (!isReload) {
                return
            }
        }
        // Reached only on a reload with an empty or malformed URL; no load is started then, so the
        // spinner is cleared here.
        requireView().findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
            false
    }

    fun stopLoading() {
        // Catches anything thrown, including the exception from requireView once the view is gone.
        try {
            requireView().findViewById<CompatWebView>(R.id.progressWebView)?.stopLoading()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {

        fun getInstance(): WebFragment {
            // Yields a fragment that shows nothing until start(url) is called.
            return getInstance("")
        }

        fun getInstance(baseUrl: String): WebFragment {
            return WebFragment(baseUrl)
        }
    }


    /**
     * 导航注入对象
     */
    class NavigationJsObject(var activity: Activity) {

        /**
         * Filled by page script through setExtraInfoHead; writing a key that already exists
         * replaces its value.
         */
        val headerParams = HashMap<String, String>()

        /**
         * 设置向头部补充的参数
         *
         * @param key 参数名称
         * @param value 参数值
         */
        @JavascriptInterface
        fun setExtraInfoHead(key: String, value: String) {
            headerParams[key] = value
        }

        /**
         * 导航入口，坐标缺失时提示位置数据异常
         *
         * @param startLat 开始纬度
         * @param startLng 开始经度
         * @param endLat 目标纬度
         * @param endLng 目标经度
         */
        @JavascriptInterface
        fun startNavigate(startLat: String, startLng: String, endLat: String, endLng: String) {
            // JavascriptInterface methods are called off the main thread, so the toast for any
            // empty coordinate is posted to the UI thread.
            if (TextUtils.isEmpty(startLat) || TextUtils.isEmpty(startLng) ||
                TextUtils.isEmpty(endLat) || TextUtils.isEmpty(endLng)
            ) {
                ThreadUtils.runOnUiThread { ToastHelper.toast("位置数据异常") }
                return
            }
        }

    }
}
