/*
 * Base class for the Tmall goods screens. A subclass passes a title and a list URL to the
 * constructor and supplies the item-tap handler. onCreate builds everything else on the shared
 * platform layout, with the tabs hidden and search invisible. The list adds no parameters,
 * replaces its data on refresh and appends on load-more until an empty page ends loading.
 */
package com.jr.android.ui.tmcs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jr.android.BaseActivity
import com.jr.android.ResId
import com.jr.android.newModel.GoodsModel
import com.jr.android.ui.adapter.GoodsModelAdapter
import lib.core.http.HttpRequest
import org.quick.core.widgets.RecyclerViewX
import www.osheng.osapp.R

/** A Tmall goods list (its title and URL), more on scroll; a tap goes to the screen's item handler. */
abstract class TmallGoodsActivity(private val screenTitle: String, private val listUrl: String) : BaseActivity() {
    private val goodsAdapter = GoodsModelAdapter()

    /**
     * Called once from onCreate, after the layout is set and before the list loads.
     */
    abstract fun itemHandler(): (View, Int, GoodsModel.DataBean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_platform)
        findViewById<TextView>(R.id.topTv).text = screenTitle
        findViewById<View>(ResId.tabLayout).visibility = View.GONE
        // INVISIBLE rather than GONE hides the search control but keeps its space in the layout.
        findViewById<View>(R.id.searchTv).visibility = View.INVISIBLE
        findViewById<View>(R.id.backTv).setOnClickListener { onBackPressed() }
        goodsAdapter.onItemClick(itemHandler())
        val goodsRv = findViewById<RecyclerViewX>(ResId.bottomRv)
        goodsRv.adapter = goodsAdapter
        goodsRv.refresh(object : RecyclerViewX.RequestCallback<GoodsModel>() {
            override fun url(): String = listUrl
            override fun params(builder: HttpRequest.Builder, isRefresh: Boolean) {}
            override fun onRefresh(model: GoodsModel) = goodsAdapter.setNewData(model.data)
            override fun onLoadMore(model: GoodsModel) =
                if (model.data.isNullOrEmpty()) goodsRv.loadMoreEnd() else goodsAdapter.addData(model.data)
        }, true)
    }
}
