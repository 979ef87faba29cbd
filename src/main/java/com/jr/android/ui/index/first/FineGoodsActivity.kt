/*
 * Shows the fine-goods screen and asks goods/liveGoodsCategory for its date tabs. The answer goes
 * to FineGoodsTabsCallback, which is given this activity.
 */
package com.jr.android.ui.index.first

import android.os.Bundle
import android.view.View
import app.index.first.listeners.FineGoodsTabsCallback
import com.jr.android.BaseActivity
import com.jr.android.utils.HttpRequestUtils
import www.osheng.osapp.R

/** Fine goods: a tab per live date (goods/liveGoodsCategory), each a FineGoodsListFragment. */
class FineGoodsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fine_goods)
        findViewById<View>(R.id.backTv).setOnClickListener { onBackPressed() }
        // The request runs on every creation, recreation included.
        HttpRequestUtils.request("goods/liveGoodsCategory", this, FineGoodsTabsCallback(this))
    }
}
