/*
 * Lists the goods of one func tab. The "data" argument holds the tab's HomeData as JSON; start
 * parses it and hands it to ChildListLoader together with this fragment, and
 * ChildListItemClickListener handles taps. scrollToTop returns the list to its first row.
 */
package com.jr.android.ui.index.first

import android.content.Context
import app.index.first.listeners.ChildListItemClickListener
import app.index.first.listeners.ChildListLoader
import com.jr.android.newModel.HomeData
import com.jr.android.ui.adapter.GoodsListAdapter
import com.jr.android.utils.PhoneUtils
import common.kit.json.JsonUtils
import org.quick.core.base.BaseFragment
import org.quick.core.widgets.RecyclerViewX
import www.osheng.osapp.R

/** A func tab's page: the goods of its column (argument "data", the tab's HomeData), more on scroll. */
class HomeChildListFragment : BaseFragment() {
    val adapter = GoodsListAdapter()

    override fun onResultLayoutResId() = R.layout.fragment_child_list

    override fun onBindListener() {
        adapter.onItemClickListener = ChildListItemClickListener(this)
    }

    override fun start() {
        // Both !! throw if the argument is missing or parses to null, so the fragment must be
        // created with "data" set.
        val homeData = JsonUtils.moshi.adapter(HomeData::class.java).fromJson(requireArguments().getString("data")!!)!!
        requireView().findViewById<RecyclerViewX>(R.id.rvXX).apply {
            adapter = this@HomeChildListFragment.adapter
            refresh(ChildListLoader(homeData, this@HomeChildListFragment), true)
        }
    }

    fun scrollToTop() = requireView().findViewById<RecyclerViewX>(R.id.rvXX).scrollToPosition(0)

    /** The device's IMEI, empty where it cannot be read. */
    fun getIMEI(context: Context): String = try {
        // A null result and any exception both give an empty string.
        PhoneUtils.getIMEI() ?: ""
    } catch (e: Exception) {
        ""
    }
}
