/*
 * The companion's action starts this plain screen with two extras: a fixed title and the given
 * invite code, which may be null.
 */
package com.jr.android.ui.share

import android.app.Activity
import com.jr.android.ui.PlainActivity
import org.quick.core.base.Navigator

/** Inviting friends with one's invite code (extra "invite_code"). */
class ShareActivity : PlainActivity() {
    companion object {
        fun action(activity: Activity, inviteCode: String?) {
            Navigator(activity, ShareActivity::class.java).addParams("title", "邀请好友")
                .addParams("invite_code", inviteCode).navigation()
        }
    }
}
