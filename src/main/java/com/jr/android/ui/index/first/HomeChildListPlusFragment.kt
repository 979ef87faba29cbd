package com.jr.android.ui.index.first

import app.index.first.listeners.ChildListPlusItemClickListener
import app.index.first.listeners.ChildListPlusLoader
import com.jr.android.newModel.HomeData
import com.jr.android.ui.adapter.GoodsListAdapter
import common.kit.json.JsonUtils
import org.quick.core.base.BaseFragment
import org.quick.core.widgets.RecyclerViewX
import www.osheng.osapp.R

/** A func tab's page of the plus home: the goods of its column (argument "data", the tab's HomeData), more on scroll. */
class HomeChildListPlusFragment : BaseFragment() {
    val adapter = GoodsListAdapter()

    override fun onResultLayoutResId() = R.layout.fragment_child_list

    override fun onBindListener() {
        adapter.onItemClickListener = ChildListPlusItemClickListener(this)
    }

    override fun start() {
        val homeData = JsonUtils.moshi.adapter(HomeData::class.java).fromJson(requireArguments().getString("data")!!)!!
        requireView().findViewById<RecyclerViewX>(R.id.rvXX).adapter = adapter
        requireView().findViewById<RecyclerViewX>(R.id.rvXX).refresh(ChildListPlusLoader(homeData, this), true)
    }
}
