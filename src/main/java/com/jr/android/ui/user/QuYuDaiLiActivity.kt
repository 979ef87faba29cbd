/*
 * Reuses the user-action layout, with PlainActivity's titleText as the heading and an action
 * button that passes this activity to BtHistoryClickListener. setContentView runs after
 * PlainActivity's onCreate, so this layout is the one shown.
 */
package com.jr.android.ui.user

import android.os.Bundle
import android.widget.TextView
import app.ui.user.click.BtHistoryClickListener
import com.jr.android.ui.PlainActivity
import www.osheng.osapp.R

/** The area agent screen: its title ([<area>代理]) and the subsidy history. */
class QuYuDaiLiActivity : PlainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_action)
        findViewById<TextView>(R.id.titleTv).text = titleText
        findViewById<TextView>(R.id.actionTv).apply {
            text = "补贴明细"
            setOnClickListener(BtHistoryClickListener(this@QuYuDaiLiActivity))
        }
    }
}
