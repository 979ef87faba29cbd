package com.jr.android.utils

import android.app.Activity
import android.net.Uri
import lib.base.core.helper.JumpHelper
import lib.base.util.check.CheckUtils

/** Opens a JD link in its app when installed, else as a web page. */
object JDUtils {
    fun awakeJD(activity: Activity, url: String?) {
        if (CheckUtils.isEmpty(url)) return
        val params = Uri.encode("{\"category\":\"jump\",\"des\":\"m\",\"url\":\"$url\"}")
        JumpHelper.openAppOrPage(activity, "openapp.jdmobile://virtual?params=$params", url!!)
    }
}
