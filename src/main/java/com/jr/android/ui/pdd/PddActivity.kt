/*
 * Shows Pinduoduo goods through a presenter. PddPresenterImpl is built with this activity as its
 * view, the presenter reaches the activity through setPresenter, and onCreate then asks it for the
 * top data, the categories and the recommend list. The answers come back through getPddSuc,
 * getPddCategorySuc and getPddGoodsListSuc, which show the top, the tabs and the first goods page.
 * page, categoryId and goodsAdapter are @JvmField, so the listener and loader classes can use them
 * as plain Java fields.
 */
package com.jr.android.ui.pdd

import android.os.Bundle
import android.view.View
import app.pdd.BackClickListener
import app.pdd.CategoryTabListener
import app.pdd.GoodsItemClickListener
import app.pdd.GoodsListLoader
import app.pdd.PddPresenter
import app.pdd.PddPresenterImpl
import app.pdd.PddView
import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jr.android.ResId
import com.jr.android.model.JDPModel
import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.HomeCategoryModel
import com.jr.android.ui.adapter.GoodsListAdapter
import com.jr.android.ui.taobao.showCategories
import com.jr.android.ui.taobao.showTop
import org.quick.core.widgets.RecyclerViewX
import www.osheng.osapp.R

/** Pinduoduo goods: the top of home/jp, category tabs, the recommend list on the first tab ("-1") and each category's goods. */
class PddActivity : BaseActivity(), PddView {
    @JvmField
    var page = 1
    /**
     * "-1" stands for the first, recommend tab.
     */
    @JvmField
    var categoryId = "-1"
    @JvmField
    val goodsAdapter = GoodsListAdapter()
    /**
     * lateinit, so it must be set through setPresenter before onCreate's requests run. Building
     * PddPresenterImpl is the only step before them that can do it.
     */
    private lateinit var presenter: PddPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_platform)
        PddPresenterImpl(this, this)
        findViewById<View>(R.id.backTv).setOnClickListener(BackClickListener(this))
        findViewById<TabLayout>(ResId.tabLayout).addOnTabSelectedListener(CategoryTabListener(this))
        goodsAdapter.onItemClick(GoodsItemClickListener(this))
        val goodsRv = findViewById<RecyclerViewX>(ResId.bottomRv)
        goodsRv.adapter = goodsAdapter
        // the recommend list is the first page of the "-1" tab; GoodsListLoader loads the next pages and the category tabs
        goodsRv.setRequestCallback(GoodsListLoader(this), true)
        // Three separate requests, whose answers may come back in any order.
        presenter.requestPdd()
        presenter.requestPddCategory()
        presenter.requestPddRecommendList()
    }

    override fun setPresenter(presenter: PddPresenter) {
        this.presenter = presenter
    }

    override fun getPddSuc(model: JDPModel) = showTop(model)

    override fun getPddCategorySuc(model: HomeCategoryModel) = showCategories(model)

    /**
     * Replaces the whole list, so the recommend answer becomes the first page of the "-1" tab.
     */
    override fun getPddGoodsListSuc(model: GoodsListModel) = goodsAdapter.setNewData(model.data)

    /**
     * loadingDialog comes from BaseActivity; both dialog methods are for the presenter's use.
     */
    override fun showDialog(content: String) = loadingDialog.show(content)

    override fun hideDialog() = loadingDialog.dismiss()
}
