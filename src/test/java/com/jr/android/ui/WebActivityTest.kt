/*
 * Opens the web screen the way startAction does: the screen is started from the application, and
 * the activity is built from the captured intent. The user's payment account, invite code,
 * relation id and tutor are set per test. Tests act through the WebView's shadow: loading and
 * reloading, history for back presses, the client for app-scheme URLs, and the JavaScript
 * interfaces named android and czb. Results are read from the next started activity, the last
 * evaluated script, the latest toast or the latest alert dialog.
 */
package com.jr.android.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jr.android.App
import com.jr.android.model.UserModel
import com.jr.android.ui.admoney.yyyPlus.RedPacketWalletActivity
import com.jr.android.ui.setting.safety.BindAliPayActivity
import com.jr.android.ui.tiXian.WithdrawActivity
import com.jr.android.utils.JsBridge
import com.kxgl.x5webview.CompatWebView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import core.base.event.Messages
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.quick.core.widgets.CompatSwipeRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import org.robolectric.util.ReflectionHelpers
import testing.BackendTest
import www.osheng.osapp.R
import www.osheng.osapp.widget.ProgressBarHorizontal

class WebActivityTest : BackendTest() {
    private lateinit var activity: WebActivity
    /**
     * The screen's WebView is the first child of the CompatWebView container; the cast throws if
     * that child is anything else.
     */
    private val web get() = activity.findViewById<CompatWebView>(R.id.progressWebView).getChildAt(0) as WebView
    private val page get() = server.baseUrl() + "page"

    /**
     * alipay and inviteCode default to set values, so the bridge methods that need them open their
     * screens; null or an empty string drives the paths that ask for them instead.
     */
    private fun open(url: String = page, alipay: String? = "13800005678", inviteCode: String? = "ABC123") {
        App.instance.setUserInfo(UserModel().apply {
            data = UserModel.DataBean().apply {
                alipay_account = alipay; invite_code = inviteCode; tb_rid = "rid9"; tutor = UserModel.Tutor().apply { name = "王老师" }
            }
        })
        WebActivity.startAction(App.instance, "活动", url)
        // startAction starts from the application context, so the intent is taken from the
        // application's shadow.
        activity = Robolectric.buildActivity(WebActivity::class.java, shadowOf(App.instance).nextStartedActivity).setup().get()
    }

    /**
     * Refreshing is switched on first and the layout's private mListener is then called directly,
     * as a finished pull would do, since the test makes no touch gesture.
     */
    private fun pullToRefresh() = activity.findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).apply {
        isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(this, "mListener").onRefresh()
    }

    /**
     * params is pasted into the JSON raw, so a quoted value such as "{bad" arrives as a JSON
     * string rather than an object.
     */
    private fun call(method: String, params: String = "{}") =
        (shadowOf(web).getJavascriptInterface("android") as JsBridge).callHandler("""{"method":"$method","params":$params}""")
    /** The page calls the bridge on the WebView's own thread; what that posts to the main thread runs after. */
    private fun onPageThread(action: () -> Unit) {
        var error: Throwable? = null
        // join waits for the thread, and any error it threw is rethrown here so the test fails on
        // it instead of losing it on the other thread.
        Thread { try { action() } catch (e: Throwable) { error = e } }.apply { start(); join() }
        error?.let { throw it }
    }
    private fun opened() = shadowOf(activity).nextStartedActivity
    private fun js() = shadowOf(web).lastEvaluatedJavascript
    private fun alert() = shadowOf(getLatestAlertDialog()).message.toString()

    @Test
    fun loadsThePageRefreshesItAndGoesBackInsideIt() {
        open()
        assertEquals("活动", activity.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        val refresh = pullToRefresh()
        assertEquals(1, shadowOf(web).reloadInvocations)
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertFalse(refresh.isRefreshing)

        shadowOf(web).pushEntryToHistory(page)
        shadowOf(web).pushEntryToHistory("$page?p=2")
        // With two history entries, back moves to the previous page inside the WebView and leaves
        // the screen open.
        activity.onBackPressed()
        assertEquals(page, web.url)
        assertFalse(activity.isFinishing)
        // never back from the seller loading page
        shadowOf(web).pushEntryToHistory("http://shop.example/seller/app/loading?id=1")
        // goBackInvocations stays at 1, the call from the first press: on the loading entry the
        // screen finishes without calling goBack.
        activity.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyOrMalformedUrlOrAMissingCoordinateToasts() {
        // An empty URL loads nothing, and a pull to refresh is switched straight back off.
        open("")
        assertNull(shadowOf(web).lastLoadedUrl)
        assertFalse(pullToRefresh().isRefreshing)
        assertEquals("链接不能为空", getTextOfLatestToast())
        open("htp//example")
        assertNull(shadowOf(web).lastLoadedUrl)
        assertEquals("链接错误", getTextOfLatestToast())

        // The czb interface keeps header values by key; a navigation call with an empty second
        // coordinate runs on another thread and, once the main looper is idled, ends in the toast
        // checked below.
        val czb = shadowOf(web).getJavascriptInterface("czb") as WebFragment.NavigationJsObject
        czb.setExtraInfoHead("token", "t1")
        assertEquals("t1", czb.headerParams["token"])
        onPageThread { czb.startNavigate("30.27", "", "30.28", "120.16") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("位置数据异常", getTextOfLatestToast())
    }

    @Test
    fun appSchemeUrlsGoToTheirApps() {
        open()
        val client = shadowOf(web).webViewClient
        // Each app-scheme URL gets a resolving activity so its VIEW intent can start; the client
        // handles the URL itself, and the started intent carries it as data.
        for (url in listOf("weixin://dl/scan", "taobao://item.taobao.com/item.htm?id=1")) {
            shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "Main" } })
            assertTrue(client.shouldOverrideUrlLoading(web, url)) // taobao through the AwakeTbApp service
            assertEquals(url, opened().dataString)
        }
        // A plain page URL on the same host is left to the WebView, so false is returned.
        assertFalse(client.shouldOverrideUrlLoading(web, "$page?p=2"))
    }

    @Test
    fun theBridgeOpensTheScreenOfEachMethod() {
        open()
        call("withdrawCash")
        // Withdraw opens with type 0; the default of -1 would mean the extra was absent.
        assertEquals(0, opened().apply { assertEquals(WithdrawActivity::class.java.name, component!!.className) }.getIntExtra("type", -1))
        call("redpacketWithdrawCash")
        assertEquals(RedPacketWalletActivity::class.java.name, opened().component!!.className)
        call("updateAlipay")
        assertEquals(BindAliPayActivity::class.java.name, opened().component!!.className)
        call("inviteFriends")
        assertEquals("ABC123", opened().getStringExtra("invite_code"))
        call("goodsDetail", """{"site":"pdd","goodsId":"p1"}""")
        // The extra lists goodsId before site although the call sent site first, so the JSON is
        // rebuilt rather than passed through as sent.
        assertEquals("""{"goodsId":"p1","site":"pdd"}""", opened().getStringArrayExtra("data")!!.single())
        // no shopping app installed: links open as web pages, Taobao's with the user's relationId
        call("openTaobao", """{"url":"https://s.click.taobao.com/t?e=1"}""")
        assertEquals("https://s.click.taobao.com/t?e=1&relationId=rid9", opened().getStringExtra("url"))
        for (m in listOf("openPDD", "openVPH", "openJD", "openSuning")) {
            call(m, """{"url":"https://m.example/$m"}""")
            assertEquals("https://m.example/$m", opened().getStringExtra("url"))
        }
        call("alertTeacher")
        assertEquals("请联系你的导师王老师", alert())
    }

    @Test
    fun theBridgeAnswersThePageAndSendsMessages() {
        open()
        call("statusBarHeight")
        // The answer is a javascript: URL calling statusBarHeight with a whole number; js() also
        // serves as the failure message.
        assertTrue(js(), js().matches(Regex("""javascript:statusBarHeight\(\d+\)""")))
        call("pay", """{"order_info":"o1"}""")
        // The pay answer is awaited rather than asserted at once, and it must be payResponse with
        // 2.
        idleUntil("pay answer") { js() == "javascript:payResponse(2)" }
        for (m in listOf("shareToWXFriend", "shareToWXGroup")) {
            call(m, """{"title":"$m","content":"c","url":"https://m.example/s"}""")
            assertEquals("javascript:shareSuccess()", js())
            assertEquals(m, WXAPIFactory.sent.last().message.title)
            // The last request sent through WXAPIFactory carries the method name as its title; the
            // group share uses the timeline scene and the friend share the session scene.
            assertEquals(if (m == "shareToWXGroup") SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession, WXAPIFactory.sent.last().scene)
        }
        call("shareMiniProgram", """{"title":"mini","url":"https://m.example/mp"}""")
        assertEquals("https://m.example/mp", WXAPIFactory.sent.last().message.mediaObject.webpageUrl)
        assertEquals("分享成功", getTextOfLatestToast())

        val bar = ProgressBarHorizontal(activity)
        // A second bridge is built around a fresh bar so its background can be read: end becomes
        // setBgColors' right colour and start the left one, so the colours read blue, then red.
        JsBridge(activity, activity.findViewById(R.id.progressWebView), bar)
            .callHandler("""{"method":"statusBgColor","params":{"start":"#FF0000","end":"#0000FF"}}""")
        assertArrayEquals(intArrayOf(Color.BLUE, Color.RED), (bar.background as GradientDrawable).colors)

        shadowOf(web).pushEntryToHistory("a")
        shadowOf(web).pushEntryToHistory("b")
        onPageThread { call("goback") }
        assertEquals(0, shadowOf(web).goBackInvocations) // not on the page's thread
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(web).goBackInvocations)
        var index = -1
        Messages.addListener(activity, { index = it.getIntExtra("index", -1) }, "homeIndex")
        call("goToLearn")
        assertEquals(1, index)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBridgeSkipsBadParamsAndAsksForAMissingAlipayAccountOrInviteCode() {
        open(alipay = null, inviteCode = "")
        // Params that are a JSON string rather than an object are skipped, so nothing is started.
        call("goodsDetail", "\"{bad\"")
        call("openTaobao", "\"{bad\"")
        assertNull(opened())
        for (m in listOf("withdrawCash", "redpacketWithdrawCash")) {
            call(m)
            assertEquals(BindAliPayActivity::class.java.name, opened().component!!.className)
        }
        call("inviteFriends")
        assertEquals("执行该操作需要绑定邀请人", alert())
        assertNull(opened())
    }
}
