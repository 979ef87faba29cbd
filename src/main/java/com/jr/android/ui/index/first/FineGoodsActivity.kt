package com.jr.android.ui.index.first

import android.os.Bundle
import android.view.View
import app.index.first.listeners.FineGoodsTabsCallback
import com.jr.android.BaseActivity
import lib.core.base.model.DataModel
import lib.core.http.HttpRequest
import lib.core.http.callback.HttpCallback
import www.osheng.osapp.R

/** Fine goods: a tab per live date (goods/liveGoodsCategory), each a FineGoodsListFragment. */
class FineGoodsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fine_goods)
        findViewById<View>(R.id.backTv).setOnClickListener { onBackPressed() }
        val tabs = FineGoodsTabsCallback(this)
        HttpRequest.Builder("goods/liveGoodsCategory").binder(this).enqueue(object : HttpCallback<DataModel<List<String>>>() {
            override fun onResponse(model: DataModel<List<String>>?) {
                if (model?.code == 1 && model.data != null) tabs.suc(model.data) else tabs.failed(null, model?.msg, false, true)
            }

            override fun onFailure(e: Throwable, isNetwork: Boolean) = tabs.failed(e, e.message, isNetwork, false)
        })
    }
}
