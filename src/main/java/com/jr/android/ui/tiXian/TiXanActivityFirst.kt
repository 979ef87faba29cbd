/*
 * Sets up the withdraw entry layout with a back button and a withdraw button, each handed to a
 * listener built on this activity. The screen keeps no state of its own.
 */
package com.jr.android.ui.tiXian

import android.os.Bundle
import android.view.View
import app.ui.withdraw.click.FirstBackClickListener
import app.ui.withdraw.click.OpenWithdrawListener
import com.jr.android.BaseActivity
import www.osheng.osapp.R

/** The withdraw entry: back, or on to the withdrawal. */
class TiXanActivityFirst : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tixian_first)
        findViewById<View>(R.id.backTv).setOnClickListener(FirstBackClickListener(this))
        findViewById<View>(R.id.withdrawTv).setOnClickListener(OpenWithdrawListener(this))
    }
}
