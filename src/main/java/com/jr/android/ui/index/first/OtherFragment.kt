/*
 * Builds a home category page from the "id" argument: the hottest goods from goods/home_hot above
 * a paged goods list from goods/goods_list, both filtered by that id. OtherHourLoader owns the
 * first list and OtherGoodsLoader the second. SmartRefreshLayout's own load-more is switched off,
 * so further pages come through the RecyclerViewX. OtherGoodsLoader ends the pull spinner when its
 * refresh answer arrives.
 */
package com.jr.android.ui.index.first

import android.view.View
import app.index.first.listeners.OtherAppBarListener
import app.index.first.listeners.OtherBottomItemClickListener
import app.index.first.listeners.OtherClickListener
import app.index.first.listeners.OtherFragmentClickListener
import app.index.first.listeners.OtherHourItemClickListener
import app.index.first.listeners.OtherRefreshListener
import com.google.android.material.appbar.AppBarLayout
import com.jr.android.ResId
import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.HaodankuModel
import com.jr.android.ui.adapter.GoodsListAdapter
import com.jr.android.ui.adapter.GoodsModelAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import lib.core.http.HttpRequest
import org.quick.core.base.BaseFragment
import org.quick.core.widgets.RecyclerViewX
import www.osheng.osapp.R

/** A home category's page (argument "id"): its past hour's hot goods over its goods; a pull reloads both. */
class OtherFragment : BaseFragment() {
    val hourRvAdapter = GoodsModelAdapter()
    val bottomAdapter = GoodsListAdapter()
    /**
     * A missing "id" gives "", which is sent as it is to both requests. requireArguments throws if
     * the fragment has no arguments at all.
     */
    val categoryId: String get() = requireArguments().getString("id", "")

    override fun onResultLayoutResId() = R.layout.fragment_other

    override fun onBindListener() {
        hourRvAdapter.onItemClickListener = OtherHourItemClickListener(this)
        bottomAdapter.onItemClickListener = OtherBottomItemClickListener(this)
        requireView().findViewById<SmartRefreshLayout>(ResId.refreshLayout).setOnRefreshListener(OtherRefreshListener(this))
        // Further pages come from the RecyclerViewX paging, not from the pull layout.
        requireView().findViewById<SmartRefreshLayout>(ResId.refreshLayout).setEnableLoadMore(false)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(OtherAppBarListener(this))
        requireView().findViewById<View>(R.id.moreTv).setOnClickListener(OtherFragmentClickListener(this))
        requireView().findViewById<View>(ResId.fab).setOnClickListener(OtherClickListener(this))
    }

    override fun start() {
        // Each list gets its adapter before its first refresh, so the answers have somewhere to
        // go.
        requireView().findViewById<RecyclerViewX>(ResId.menuRv).adapter = hourRvAdapter
        requireView().findViewById<RecyclerViewX>(ResId.menuRv).refresh(OtherHourLoader(this), false)
        requireView().findViewById<RecyclerViewX>(ResId.bottomRv).adapter = bottomAdapter
        requireView().findViewById<RecyclerViewX>(ResId.bottomRv).refresh(OtherGoodsLoader(this), true)
    }

    /** The scroll-to-top button: the goods back at the top and the app bar expanded. */
    fun onClickAction() {
        requireView().findViewById<RecyclerViewX>(ResId.bottomRv).scrollToPosition(0)
        // false turns off the animation, so the app bar opens at once together with the jump to
        // the top.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, false)
    }
}

/** The category's three hottest goods of the past hour. */
class OtherHourLoader(val fragment: OtherFragment) : RecyclerViewX.RequestCallback<HaodankuModel>() {
    override fun url() = "goods/home_hot"

    override fun params(builder: HttpRequest.Builder, isRefresh: Boolean) {
        // sale_type and back are fixed values, and cid is the same category id the goods list
        // uses.
        builder.binder(fragment.activity).addParams("sale_type", "1").addParams("back", 3).addParams("cid", fragment.categoryId)
    }

    /**
     * Only a refresh fills this list, and load more does nothing, so it never grows past its first
     * answer.
     */
    override fun onRefresh(model: HaodankuModel) = fragment.hourRvAdapter.setNewData(model.data?.data)

    override fun onLoadMore(model: HaodankuModel) {}
}

/** The category's goods, more on scroll until an empty page; a refresh ends the pull. */
class OtherGoodsLoader(val fragment: OtherFragment) : RecyclerViewX.RequestCallback<GoodsListModel>() {
    override fun url() = "goods/goods_list"

    override fun params(builder: HttpRequest.Builder, isRefresh: Boolean) {
        // Only the category id is added here, and the same params serve both refresh and load
        // more.
        builder.binder(fragment.activity).addParams("category_id", fragment.categoryId)
    }

    override fun onRefresh(model: GoodsListModel) {
        // Ends the pull spinner on each refresh answer; the safe calls cover a view that is
        // already gone.
        fragment.view?.findViewById<SmartRefreshLayout>(ResId.refreshLayout)?.finishRefresh()
        fragment.bottomAdapter.setNewData(model.data)
    }

    override fun onLoadMore(model: GoodsListModel) {
        val data = model.data
        // A null or empty page calls loadMoreEnd instead of adding anything; a page of, say, 10
        // goods is appended.
        if (data.isNullOrEmpty()) fragment.view?.findViewById<RecyclerViewX>(ResId.bottomRv)?.loadMoreEnd() else fragment.bottomAdapter.addData(data)
    }
}
