package lib.base.core.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jr.android.ui.WebActivity
import lib.base.utils.UrlUtils

/** Hands links of other apps (taobao://, weixin://, ...) to those apps. */
object JumpHelper {
    /** Opens a non-http url in the app installed for it; false when it is http or no app takes it. */
    fun compatJumpOther(activity: Activity, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (UrlUtils.isHttpUrlFormRight(url) || activity.packageManager.queryIntentActivities(intent, 0).isEmpty()) return false
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** Opens appUrl in its app, or else webUrl as a web page. */
    fun openAppOrPage(activity: Activity, appUrl: String, webUrl: String) {
        if (!compatJumpOther(activity, appUrl)) WebActivity.startAction(activity, "", webUrl)
    }
}
