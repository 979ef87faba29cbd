package com.jr.android.utils

import android.app.Activity
import android.net.Uri
import lib.base.core.helper.JumpHelper
import lib.base.util.check.CheckUtils

/** Opens a Vipshop link in its app when installed, else as a web page. */
object VPHUtils {
    fun openWph(activity: Activity, url: String?) {
        if (CheckUtils.isEmpty(url)) return
        JumpHelper.openAppOrPage(activity, "vipshop://showWebview?url=" + Uri.encode(url), url!!)
    }
}
