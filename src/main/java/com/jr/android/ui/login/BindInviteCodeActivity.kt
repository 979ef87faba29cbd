package com.jr.android.ui.login

import android.app.Activity
import com.jr.android.ui.PlainActivity
import org.quick.core.base.Navigator

/** Binding the inviter's code (extra "type": where it was asked from). */
class BindInviteCodeActivity : PlainActivity() {
    companion object {
        fun updateInviteCode(activity: Activity, type: Int): Navigator =
            Navigator(activity, BindInviteCodeActivity::class.java).addParams("title", "绑定邀请码").addParams("type", type)
    }
}
