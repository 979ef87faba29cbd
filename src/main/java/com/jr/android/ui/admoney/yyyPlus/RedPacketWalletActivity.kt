/*
 * Opens the red-packet wallet screen, passing its fixed bar title as the "title" extra.
 */
package com.jr.android.ui.admoney.yyyPlus

import android.app.Activity
import com.jr.android.ui.PlainActivity
import org.quick.core.base.Navigator

/** The red-packet wallet and its withdrawal. */
class RedPacketWalletActivity : PlainActivity() {
    companion object {
        fun action(activity: Activity) {
            Navigator(activity, RedPacketWalletActivity::class.java).addParams("title", "红包钱包").navigation()
        }
    }
}
