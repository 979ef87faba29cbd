package com.jr.android.utils

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.jr.android.App
import com.jr.android.newModel.PayResult
import core.base.thread.ThreadUtils
import lib.core.widget.ConfirmDialog

/** Payments through the Alipay SDK, and the prompt to contact one's tutor. */
object PayDialog {
    fun callBoassDialog(activity: Activity) {
        val tutor = App.instance.userInfo().data.tutor
        ConfirmDialog(activity).default_("请联系你的导师" + (tutor?.name ?: ""))
            .setBtnRight("知道了").setBtnLeft("取消").show { }
    }

    /**
     * Pays the order off the main thread; back on it, onSuccess or onFailure gets the SDK's resultStatus
     * ("9000" is paid) and the tag.
     */
    fun pay(
        activity: Activity, payData: PayResult?, tag: String,
        onSuccess: (String, String) -> Unit = { _, _ -> }, onFailure: (String, String) -> Unit = { _, _ -> }
    ) {
        val orderInfo = payData?.order_info ?: ""
        Thread {
            val status = PayTask(activity).payV2(orderInfo, true)["resultStatus"] ?: ""
            ThreadUtils.runOnUiThread { if (status == "9000") onSuccess(status, tag) else onFailure(status, tag) }
        }.start()
    }
}
