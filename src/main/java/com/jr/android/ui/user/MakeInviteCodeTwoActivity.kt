/*
 * Reuses the user-action layout and reveals its code field. Each tap on the action button posts
 * the typed code to exclusive_code. The reply goes to ExclusiveCodePayCallback through an
 * ExclusiveCodeHost that wraps this activity.
 */
package com.jr.android.ui.user

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.urls.ApiUrls
import app.ui.user.click.ExclusiveCodeHost
import app.ui.user.click.ExclusiveCodePayCallback
import com.jr.android.BaseActivity
import lib.core.http.HttpRequest
import www.osheng.osapp.R

/** Buying an exclusive invite code: the code wanted, then the order's payment. */
class MakeInviteCodeTwoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_action)
        findViewById<TextView>(R.id.titleTv).text = "定制专属邀请码"
        val codeEt = findViewById<EditText>(R.id.codeEt).apply { visibility = View.VISIBLE }
        findViewById<TextView>(R.id.actionTv).apply {
            text = "支付"
            setOnClickListener {
                // The code is read when the button is tapped and sent without checks, so an empty
                // field posts an empty code, and each tap sends a new request.
                HttpRequest.Builder(ApiUrls.exclusive_code).binder(this@MakeInviteCodeTwoActivity)
                    .addParams("code", codeEt.text.toString()).enqueue(ExclusiveCodePayCallback(ExclusiveCodeHost(this@MakeInviteCodeTwoActivity)))
            }
        }
    }
}
