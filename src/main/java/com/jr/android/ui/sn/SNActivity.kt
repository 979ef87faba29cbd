/*
 * Reuses the shared platform layout for a single Suning goods list. The tab bar is hidden and the
 * title is fixed, while search and item taps go to the Sn listeners built on this activity. The
 * RecyclerViewX callback requests the goods URL with site "sn". A refresh replaces the adapter's
 * data, and a load-more appends to it.
 */
package com.jr.android.ui.sn

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.api.urls.ApiUrls
import app.ui.sn.click.SnGoodsItemClickListener
import app.ui.sn.click.SnSearchClickListener
import com.jr.android.BaseActivity
import com.jr.android.ResId
import com.jr.android.newModel.GoodsListModel
import com.jr.android.ui.adapter.GoodsListAdapter
import lib.core.http.HttpRequest
import org.quick.core.widgets.RecyclerViewX
import www.osheng.osapp.R

/** Suning goods, more on scroll; the search bar opens search. */
class SNActivity : BaseActivity() {
    private val goodsAdapter = GoodsListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_platform)
        findViewById<TextView>(R.id.topTv).text = "苏宁易购"
        findViewById<View>(ResId.tabLayout).visibility = View.GONE
        findViewById<View>(R.id.backTv).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.searchTv).setOnClickListener(SnSearchClickListener(this))
        goodsAdapter.onItemClick(SnGoodsItemClickListener(this))
        val goodsRv = findViewById<RecyclerViewX>(ResId.bottomRv)
        goodsRv.adapter = goodsAdapter
        goodsRv.refresh(object : RecyclerViewX.RequestCallback<GoodsListModel>() {
            override fun url(): String = ApiUrls.goodList
            override fun params(builder: HttpRequest.Builder, isRefresh: Boolean) {
                builder.addParams("site", "sn")
            }
            override fun onRefresh(model: GoodsListModel) = goodsAdapter.setNewData(model.data)
            // An empty or null page ends loading, and any other page is appended. The end is
            // therefore found only by one extra request that returns nothing.
            override fun onLoadMore(model: GoodsListModel) =
                if (model.data.isNullOrEmpty()) goodsRv.loadMoreEnd() else goodsAdapter.addData(model.data)
        }, true)
    }
}
