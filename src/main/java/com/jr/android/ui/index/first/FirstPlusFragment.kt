/*
 * Loads home/index and builds the plus home page from the answer. It adds one headline row per
 * hot_tt item, then a tabbed pager with one HomeChildListPlusFragment per func entry;
 * FirstFuncPagerFactory gives each page its HomeData as JSON. FirstPlusActivity does nothing but
 * host this fragment.
 */
package com.jr.android.ui.index.first

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.index.first.listeners.HotItemPlusClickListener
import com.google.android.material.tabs.TabLayout
import com.html.text.HtmlLoader
import com.jr.android.BaseActivity
import com.jr.android.ResId
import com.jr.android.model.HomeModel
import lib.core.http.HttpRequest
import lib.core.http.callback.HttpCallback
import org.quick.core.base.BaseFragment
import org.quick.core.widgets.TabFragmentViewPager
import www.osheng.osapp.R

/** The plus home page: the home data's headlines over its func tabs, each a HomeChildListPlusFragment. */
class FirstPlusFragment : BaseFragment() {
    /**
     * Null until the first good answer, then kept for the headline listeners.
     */
    var homeModel: HomeModel? = null

    override fun onResultLayoutResId() = R.layout.fragment_first_plus

    override fun start() {
        HttpRequest.Builder("home/index").binder(activity).enqueue(object : HttpCallback<HomeModel>() {
            override fun onResponse(model: HomeModel?) {
                // Only code 1 counts, and only while the view still exists.
                if (model?.code == 1 && view != null) requestHomeSuc(model)
            }

            // Failures are ignored, so the page stays empty.
            override fun onFailure(e: Throwable, isNetwork: Boolean) {}
        })
    }

    fun requestHomeSuc(homeModel: HomeModel) {
        this.homeModel = homeModel
        // Without data nothing is built, but homeModel is already stored.
        val homeData = homeModel.data ?: return
        val headlines = requireView().findViewById<LinearLayout>(R.id.headlinesLl)
        homeData.hot_tt?.forEachIndexed { index, homeItem ->
            val itemView = layoutInflater.inflate(R.layout.item_headlines, headlines, false)
            // Each row carries its index as its tag, because every row gets a listener built from
            // the same whole data rather than from its own item.
            itemView.tag = index
            // Names can hold HTML markup, which HtmlLoader renders into the row's text.
            HtmlLoader.fromHtml(homeItem.name).into(itemView.findViewById<TextView>(R.id.titleTv))
            itemView.setOnClickListener(HotItemPlusClickListener(homeData, this, homeModel))
            headlines.addView(itemView)
        }
        // Missing func entries stop the build after the headlines.
        val func = homeData.func ?: return
        // The page count equals func.size, and the factory builds each position's arguments from
        // the matching func entry.
        requireView().findViewById<TabFragmentViewPager>(ResId.tabFvp).setupData(childFragmentManager, HomeChildListPlusFragment::class.java, func.size, FirstFuncPagerFactory(func))
        requireView().findViewById<TabLayout>(ResId.tabLayout).setupWithViewPager(requireView().findViewById<TabFragmentViewPager>(ResId.tabFvp))
        // Tab texts are set after linking, because setupWithViewPager rebuilds the tabs from the
        // pager. For example, three func entries give three tabs named after them.
        func.forEachIndexed { i, it -> requireView().findViewById<TabLayout>(ResId.tabLayout).getTabAt(i)?.text = it.name }
    }
}

/** Hosts the plus home page: the screen of the route path "plus". */
class FirstPlusActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the manager restores the fragment, so it is added only on first creation.
        // It fills the content root, and the activity sets no layout of its own.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, FirstPlusFragment()).commitNow()
    }
}
