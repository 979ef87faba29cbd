package com.jr.android.utils

import android.app.Activity
import android.net.Uri
import lib.base.core.helper.JumpHelper
import lib.base.util.check.CheckUtils

/** Opens a Suning link in its app when installed, else as a web page. */
object SNUtils {
    fun openSuning(activity: Activity, url: String?) {
        if (CheckUtils.isEmpty(url)) return
        JumpHelper.openAppOrPage(activity, "suning://m.suning.com/index?adTypeCode=1002&adId=" + Uri.encode(url), url!!)
    }
}
