/*
 * The companion's action starts this plain screen through Navigator, with a fixed title as the
 * only extra.
 */
package com.jr.android.ui.setting.safety

import android.app.Activity
import com.jr.android.ui.PlainActivity
import org.quick.core.base.Navigator

/** Binding the Alipay account withdrawals go to. */
class BindAliPayActivity : PlainActivity() {
    companion object {
        fun action(activity: Activity) {
            Navigator(activity, BindAliPayActivity::class.java).addParams("title", "绑定支付宝").navigation()
        }
    }
}
