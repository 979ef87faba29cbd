/*
 * Shows the user's invite code, loaded by a userInfo request bound to this activity. The action
 * button's listener receives this activity. The loaded data is kept in model, which stays null
 * until a response with data arrives and stays null if the request fails.
 */
package com.jr.android.ui.user

import android.os.Bundle
import android.widget.TextView
import app.api.urls.ApiUrls
import app.ui.user.click.MakeInviteCodeClickListener
import com.jr.android.BaseActivity
import com.jr.android.model.UserModel
import lib.core.http.HttpRequest
import lib.core.http.callback.HttpCallback
import www.osheng.osapp.R

/** The user's invite code, and the way to a bought exclusive one once the user has loaded. */
class MakeInviteCodeOneActivity : BaseActivity() {
    var model: UserModel.DataBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_action)
        findViewById<TextView>(R.id.actionTv).apply {
            text = "定制专属邀请码"
            setOnClickListener(MakeInviteCodeClickListener(this@MakeInviteCodeOneActivity))
        }
        HttpRequest.Builder(ApiUrls.userInfo).binder(this).enqueue(object : HttpCallback<UserModel>() {
            override fun onResponse(model: UserModel?) {
                // A response without data leaves both the title and model unchanged.
                val data = model?.data ?: return
                this@MakeInviteCodeOneActivity.model = data
                findViewById<TextView>(R.id.titleTv).text = "我的邀请码：" + (data.invite_code ?: "")
            }

            // On failure the screen only shows a toast, and the title keeps the layout's text.
            override fun onFailure(e: Throwable, isNetwork: Boolean) = toast("网络异常")
        })
    }
}
