/*
 * Bridges a web page and the host Android screen: page script sends one JSON string to
 * callHandler, which reads its "method" and "params" keys and dispatches to screen navigation,
 * payment, sharing, deep links or status-bar styling. Replies go back through androidCallJs, which
 * runs a named page function with a raw argument string. Each JsBridge is tied to one Activity and
 * one CompatWebView. Branches that touch the view are posted with ThreadUtils.runOnUiThread, while
 * the parse-and-launch branches run directly on the calling thread.
 */
package com.jr.android.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface
import common.log.Logger
import common.share.wechat.api.WechatShareUtils
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.CommonShare
import com.jr.android.newModel.GoodsDetailBean
import com.jr.android.newModel.PayResult
import com.jr.android.newModel.ShareSuccessModel
import com.jr.android.newModel.TaobaoModel
import com.jr.android.ui.admoney.yyyPlus.RedPacketWalletActivity
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.setting.safety.BindAliPayActivity
import com.jr.android.ui.share.ShareActivity
import com.jr.android.ui.tiXian.WithdrawActivity
import com.kxgl.x5webview.CompatWebView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import lib.core.widget.ConfirmDialog as TipDialog
import core.base.event.Messages
import common.kit.json.JsonUtils
import core.base.thread.ThreadUtils
import core.base.utils.BitmapUtils
import core.base.utils.DensityUtils
import lib.base.util.check.CheckUtils as StringUtils
import www.osheng.osapp.R
import www.osheng.osapp.widget.ProgressBarHorizontal

/**
 * statusView is optional and only the statusBgColor branch uses it, so without one that request is
 * silently dropped.
 */
class JsBridge(val activity: Activity, val webView: CompatWebView, val statusView: ProgressBarHorizontal? = null) {


    /**
     * 调用js方法
     */
    fun androidCallJs(jsMethodName: String, params: String) {
        // params is pasted verbatim between the parentheses, so string arguments must already
        // carry their own quotes; androidCallJs("payResponse", "1") runs payResponse(1), and an
        // empty params gives shareSuccess().
        Logger.e("androidCallJs jsMethodName：$jsMethodName params:$params")
        // API levels above JELLY_BEAN_MR2 (19 and up) use evaluateJavascript, which returns the
        // script result to the callback; older levels can only fire the script through loadUrl
        // with no result.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {//4.4以上
            webView?.evaluateJavascript("javascript:$jsMethodName($params)") {
                Logger.e(" callback: $it")
            }
        } else {
            webView?.loadUrl("javascript:$jsMethodName($params)")

        }

    }

    /**
     * Exposed to page script through the JavascriptInterface annotation; expects text like
     * {"method":"goodsDetail","params":{...}}, and any method name not matched below is ignored.
     */
    @JavascriptInterface
    fun callHandler(json: String) {
        Logger.e("调用android成功:$json")
        if (StringUtils.isEmpty(json)) {
            return
        }
        // A blank message returns early above, but malformed JSON is not caught here, so a parse
        // exception propagates out of the bridge call.
        val map = JSON.parseObject(json, HashMap::class.java)
        val methodName = map["method"].toString()
        // A missing key yields the literal text "null" because Kotlin's toString on null gives
        // that; the Moshi adapters then read "null" as a null model and the branch does nothing. A
        // nested params object comes back as its JSON text, which the branches re-parse into typed
        // models.
        val params = map["params"].toString()
        when (methodName) {
            "redpacketWithdrawCash" -> {
                //提现红包钱包
                if (StringUtils.isEmpty(App.instance.userInfo().data.alipay_account)) {
                    BindAliPayActivity.action(activity)
                } else {
                    RedPacketWalletActivity.action(activity)
                }
            }
            "withdrawCash" -> {
                if (StringUtils.isEmpty(App.instance.userInfo().data.alipay_account)) {
                    BindAliPayActivity.action(activity)
                } else {
                    WithdrawActivity.action(activity, 0)
                }
            }
            "goToLearn" -> {//去学习
                // Broadcasts an Intent with index 1 on the "homeIndex" channel, then a "finish"
                // message; receivers registered elsewhere decide what these do.
                Messages.send(Intent().putExtra("index", 1), "homeIndex")
                Messages.send("finish")
            }
            "alertTeacher" -> {//子页面通知老师
                PayDialog.callBoassDialog(activity)

            }
            "goback" -> {//关闭
                ThreadUtils.runOnUiThread {
                    // Walks back through the page history first and closes the Activity only when
                    // the WebView has nowhere left to go back to.
                    if (webView != null && webView.canGoBack()) {//当前页内返回
                        webView.goBack()
                    } else {
                        activity.finish()
                    }
                }
            }
            "shareHungry" -> {
            }
            "shareMiniProgram" -> {//分享小程序
                var model: CommonShare? = null
                // Every typed branch repeats this pattern: a Moshi parse failure is logged with
                // the raw params, the model stays null, and the following let or null check skips
                // the action.
                try {
                    model = JsonUtils.moshi.adapter(CommonShare::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${CommonShare::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }
                model?.let {
                    // The cast assumes the hosting Activity is a BaseActivity; any other Activity
                    // throws ClassCastException here.
                    ShareDialog.shareHungryPlus(activity as BaseActivity, it)
                }
            }
            "goodsDetail" -> {
                var model: GoodsDetailBean? = null
                try {
                    model = JsonUtils.moshi.adapter(GoodsDetailBean::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${GoodsDetailBean::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }

                if (model != null) {
                    GoodsDetailsActivity.action(activity, model.site, model.goodsId)
                }
            }
            "openTaobao" -> {

                var model: TaobaoModel? = null
                try {
                    model = JsonUtils.moshi.adapter(TaobaoModel::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${TaobaoModel::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }
                val url = model?.url
                model?.let {
                    BCUtils.openTaobaoWithUrl(activity, url + (if (url?.contains("?") == true) "&relationId=" else "?relationId=") + App.instance.userInfo().data.tb_rid)
                }
            }
            "openPDD" -> {
                var model: TaobaoModel? = null
                try {
                    model = JsonUtils.moshi.adapter(TaobaoModel::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${TaobaoModel::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }
                model?.let {
                    print("url:${it.url}")
                    // The raw url is handed on unchanged, unlike openTaobao which adds a
                    // relationId.
                    PDDUtils.openPDD(activity, it.url)
                }
            }
            "openVPH" -> {//打开唯品会
                var model: TaobaoModel? = null
                try {
                    model = JsonUtils.moshi.adapter(TaobaoModel::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${TaobaoModel::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }
                model?.let {
                    print("url:${it.url}")
                    VPHUtils.openWph(activity, it.url)
                }
            }
            "openJD" -> {//打开京东
                var model: TaobaoModel? = null
                try {
                    model = JsonUtils.moshi.adapter(TaobaoModel::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${TaobaoModel::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }
                model?.let {
                    print("url:${it.url}")
                    JDUtils.awakeJD(activity, it.url)
                }
            }
            "openSuning" -> {
                var model: TaobaoModel? = null
                try {
                    model = JsonUtils.moshi.adapter(TaobaoModel::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${TaobaoModel::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }
                model?.let {
                    SNUtils.openSuning(activity, it.url)
                }
            }
            "statusBarHeight" -> { //获取状态栏高度
                ThreadUtils.runOnUiThread {
                    Logger.e("调用android成功:$json")

                    //获取状态栏高度
                    androidCallJs("statusBarHeight", DensityUtils.px2dip(activity, ImmersionBar.getStatusBarHeight(activity)).toString())
                }
            }
            "inviteFriends" -> {//邀请好友
                App.instance.userInfo()?.data?.apply {
                    // Without an invite_code only a prompt dialog is shown and its handler is
                    // empty; with one, the code is handed to the share screen.
                    if (StringUtils.isEmpty(invite_code)) {
                        TipDialog(activity).default_("执行该操作需要绑定邀请人").setBtnRight("去填写").setBtnLeft("稍后填写").show { }
                    } else {
                        ShareActivity.action(activity, invite_code)
                    }
                }
            }
            "pay" -> {
                var model: PayResult? = null
                try {
                    model = JsonUtils.moshi.adapter(PayResult::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${PayResult::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }
                model?.let {
                    // The "awake_up" argument and both callbacks go to PayDialog.pay; the first
                    // callback reports payResponse(1) and the second payResponse(2), and
                    // resultStatus and extData are not forwarded to the page.
                    PayDialog.pay(
                            activity, it, "awake_up", { resultStatus, extData ->
                        androidCallJs("payResponse", "1")
                    }) { resultStatus, extData ->
                        androidCallJs("payResponse", "2")
                    }
                }
            }
            /**
             * 分享给好友
             */
            "shareToWXFriend" -> {
                var model: ShareSuccessModel? = null
                try {
                    model = JsonUtils.moshi.adapter(ShareSuccessModel::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${ShareSuccessModel::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }
                model?.let {
                    // The launcher icon is decoded as the thumbnail for the shared link card.
                    val bmp = BitmapUtils.decodeSampledBitmapFromResource(
                            activity.resources,
                            R.mipmap.ic_launcher
                    )
                    WechatShareUtils.urlToWechatFriend(bmp, it.title, it.content, it.url) { type ->
                        if (type == 1) {//分享成功
                            androidCallJs("shareSuccess", "")
                        }
                    }
                }
            }
            /**
             * 分享好友群
             */
            "shareToWXGroup" -> {
                var model: ShareSuccessModel? = null
                try {
                    model = JsonUtils.moshi.adapter(ShareSuccessModel::class.java).fromJson(params)
                } catch (e: Exception) {
                    Log.e(JsonUtils::class.java.simpleName, "json or class error , from  ${ShareSuccessModel::class.java.simpleName} \nerror json :$params")
                    e.printStackTrace()
                }
                model?.let {
                    val bmp = BitmapUtils.decodeSampledBitmapFromResource(
                            activity.resources,
                            R.mipmap.ic_launcher
                    )
                    // Same flow as shareToWXFriend except the scene is
                    // SendMessageToWX.Req.WXSceneTimeline; the friend branch leaves the scene to
                    // the default parameter of urlToWechatFriend.
                    WechatShareUtils.urlToWechatFriend(bmp, it.title, it.content, it.url, SendMessageToWX.Req.WXSceneTimeline) { type ->
                        if (type == 1) {//分享成功
                            androidCallJs("shareSuccess", "")
                        }
                    }
                }
            }
            "updateAlipay" -> {
                BindAliPayActivity.action(activity)
            }
            "statusBgColor" -> {//顶部状态栏状态
                if (!StringUtils.isEmpty(params)) {
                    // params must be JSON with "start" and "end" color strings that
                    // Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; an unparseable
                    // color throws IllegalArgumentException inside the posted UI task.
                    val colorMap = JSON.parseObject(params, HashMap::class.java)
                    val start = colorMap["start"].toString()
                    val end = colorMap["end"].toString()
                    // Arguments are passed end first: {"start":"#FF0000","end":"#0000FF"} calls
                    // setBgColors with blue and then red.
                    ThreadUtils.runOnUiThread { statusView?.setBgColors(Color.parseColor(end), Color.parseColor(start)) }
                }
            }
        }
    }

}
