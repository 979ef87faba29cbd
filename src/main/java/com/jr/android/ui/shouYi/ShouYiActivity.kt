/*
 * start opens this plain income screen through Navigator with a fixed title extra; the class adds
 * no code of its own to PlainActivity.
 */
package com.jr.android.ui.shouYi

import androidx.fragment.app.FragmentActivity
import com.jr.android.ui.PlainActivity
import org.quick.core.base.Navigator

/** The user's income. */
class ShouYiActivity : PlainActivity() {
    companion object {
        fun start(activity: FragmentActivity) {
            Navigator(activity, ShouYiActivity::class.java).addParams("title", "我的收益").navigation()
        }
    }
}
