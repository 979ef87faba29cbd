/*
 * Lists one date's fine goods in a RecyclerViewXX. FineGoodsLoader drives the requests and
 * FineGoodsItemClickAction handles taps. setData replaces the list and addData appends to it, for
 * whichever result arrives.
 */
package com.jr.android.ui.index.first

import app.index.first.listeners.FineGoodsItemClickAction
import app.index.first.listeners.FineGoodsLoader
import com.jr.android.newModel.GoodsList
import com.jr.android.ui.adapter.GoodsListAdapter
import org.quick.core.base.BaseFragment
import org.quick.core.widgets.RecyclerViewXX
import www.osheng.osapp.R

/** The fine goods of one date (argument "date"), more on scroll. */
class FineGoodsListFragment : BaseFragment() {
    val adapter = GoodsListAdapter()
    /**
     * Looked up on each access, so it is valid only while the fragment's view exists.
     */
    val rvXX: RecyclerViewXX get() = requireView().findViewById(R.id.rvXX)

    override fun onResultLayoutResId() = R.layout.fragment_fine_goods_list

    override fun start() {
        adapter.onItemClick(FineGoodsItemClickAction(this))
        rvXX.recyclerViewX.adapter = adapter
        // The adapter is attached before the refresh, so the first page has a list to land in.
        rvXX.recyclerViewX.refresh(FineGoodsLoader(this), true)
    }

    fun setData(data: List<GoodsList>) = adapter.setNewData(data)

    fun addData(data: List<GoodsList>) = adapter.addData(data)
}
