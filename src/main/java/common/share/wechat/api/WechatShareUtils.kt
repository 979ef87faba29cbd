package common.share.wechat.api

import android.graphics.Bitmap
import com.jr.android.App
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import core.base.thread.ThreadUtils
import java.io.ByteArrayOutputStream

/** Shares to WeChat through its SDK. */
object WechatShareUtils {
    private const val APP_ID = "wx_osapp"

    /**
     * Shares a web page to a WeChat chat, or to the moments with scene WXSceneTimeline; callback gets,
     * on the main thread, 1 when WeChat took it, else 0.
     */
    fun urlToWechatFriend(thumb: Bitmap?, title: String?, content: String?, url: String?,
                          scene: Int = SendMessageToWX.Req.WXSceneSession, callback: (Int) -> Unit) {
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url }).apply {
            this.title = title
            description = content
            thumbData = thumb?.let { ByteArrayOutputStream().apply { it.compress(Bitmap.CompressFormat.PNG, 100, this) }.toByteArray() }
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "webpage" + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        }
        val type = if (WXAPIFactory.createWXAPI(App.instance, APP_ID, true).sendReq(req)) 1 else 0
        ThreadUtils.runOnUiThread { callback(type) }
    }
}
