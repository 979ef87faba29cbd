package com.jr.android.utils

import android.app.Activity
import lib.base.core.helper.JumpHelper
import lib.base.util.check.CheckUtils

/** Opens a Pinduoduo link in its app when installed, else as a web page. */
object PDDUtils {
    fun openPDD(activity: Activity, url: String?) {
        if (CheckUtils.isEmpty(url)) return
        val page = url!!.substringAfter("://").substringAfter('/', "")
        JumpHelper.openAppOrPage(activity, "pinduoduo://com.xunmeng.pinduoduo/$page", url)
    }
}
