/*
 * Shows the Taobao platform screen. TaobaoPresenterImpl is built with this activity as its view,
 * and the presenter comes back through setPresenter before onCreate uses it. Two presenter
 * requests fill the top and the tabs through showTop and showCategories, while the goods list
 * pages through GoodsListParams. page and categoryId are plain public fields, and page is copied
 * from the list before each load-more. The two extension functions at the end work on any
 * BaseActivity whose layout has the platform ids.
 */
package com.jr.android.ui.taobao

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.taobao.BackClickListener
import app.taobao.GoodsListParams
import app.taobao.TaoBaoGoodsItemClickListener
import app.taobao.TaoBaoSearchClickListener
import app.taobao.TaobaoPresenter
import app.taobao.TaobaoPresenterImpl
import app.taobao.TaobaoTabListener
import app.taobao.TaobaoView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jr.android.ResId
import com.jr.android.model.JDPModel
import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.HomeCategoryModel
import com.jr.android.ui.adapter.GoodsListAdapter
import lib.core.http.HttpRequest
import org.quick.core.widgets.RecyclerViewX
import www.osheng.osapp.R

/** Taobao goods: the top of home/jp, category tabs and the goods list of the selected category. */
class TaoBaoActivity : BaseActivity(), TaobaoView {
    /**
     * Starts at 1 and changes only on load-more requests; nothing in this file resets it when the
     * list refreshes.
     */
    @JvmField
    var page = 1
    /**
     * Starts empty, and nothing in this file changes it.
     */
    @JvmField
    var categoryId = ""
    val goodsAdapter = GoodsListAdapter()
    private lateinit var presenter: TaobaoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_platform)
        // The new object is discarded, so presenter is set only if this constructor calls
        // setPresenter. Otherwise requestTaobao below throws UninitializedPropertyAccessException.
        TaobaoPresenterImpl(this, this)
        findViewById<View>(R.id.backTv).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.searchTv).setOnClickListener(TaoBaoSearchClickListener(this))
        findViewById<TabLayout>(ResId.tabLayout).addOnTabSelectedListener(TaobaoTabListener(this))
        goodsAdapter.onItemClick(TaoBaoGoodsItemClickListener(this))
        val goodsRv = findViewById<RecyclerViewX>(ResId.bottomRv)
        goodsRv.adapter = goodsAdapter
        presenter.requestTaobao()
        presenter.requestTaobaoCategory()
        val params = GoodsListParams(this)
        // GoodsListParams asks for this screen's page: each further page counts it up
        goodsRv.refresh(object : RecyclerViewX.RequestCallback<GoodsListModel>() {
            override fun url(): String = params.url()
            override fun params(builder: HttpRequest.Builder, isRefresh: Boolean) {
                // Load-more copies the list's current page number into page before GoodsListParams
                // adds its parameters; a refresh skips this step.
                if (!isRefresh) page = goodsRv.pageNumber
                params.params(builder, isRefresh)
            }
            override fun onRefresh(model: GoodsListModel) = params.onRefresh(model)
            override fun onLoadMore(model: GoodsListModel) = params.onLoadMore(model)
        }, true)
    }

    override fun setPresenter(presenter: TaobaoPresenter) {
        this.presenter = presenter
    }

    override fun getTaobaoSuc(model: JDPModel) = showTop(model)

    override fun getTaobaoCategorySuc(model: HomeCategoryModel) = showCategories(model)

    override fun showDialog(content: String) = loadingDialog.show(content)

    override fun hideDialog() = loadingDialog.dismiss()
}

/** The top of a platform screen: home/jp's title and its first banner picture. */
fun BaseActivity.showTop(model: JDPModel) {
    findViewById<TextView>(R.id.topTv).text = model.data?.title
    // Only the first banner's image is loaded. A null data or banner list, or an empty one, loads
    // nothing, and in the first case the title also becomes null.
    model.data?.banner?.firstOrNull()?.let { Glide.with(this).load(it.img).into(findViewById<ImageView>(R.id.topIv)) }
}

/** One tab per category, tagged with its id. */
fun BaseActivity.showCategories(model: HomeCategoryModel) {
    val tabLayout = findViewById<TabLayout>(ResId.tabLayout)
    // Tabs are appended, not replaced, so each call adds another full set. Each tab carries its
    // category id as its tag.
    model.data?.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name).setTag(it.id)) }
}
