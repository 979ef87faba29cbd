/*
 * Hosts the home tab. Its ViewPager starts with a single FirstFragment and grows once
 * goods/category (type "home") answers, adding one OtherFragment per category with the category id
 * as its argument. The tab strip mirrors the pager, and the search bar opens SearchActivity.
 * setTopData, setFirstColor and setCategoryVisible restyle the top bar; they go through
 * requireView, so they must run only while the view exists.
 */
package com.jr.android.ui.index

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jr.android.model.HomeModel
import com.jr.android.newModel.HomeCategoryModel
import com.jr.android.ui.index.first.FirstFragment
import com.jr.android.ui.index.first.OtherFragment
import com.jr.android.ui.search.SearchActivity
import lib.core.http.HttpRequest
import lib.core.http.callback.HttpCallback
import org.quick.core.base.BaseFragment
import www.osheng.osapp.R

/** The home tab: a search bar and the category strip over the pages, FirstFragment first, then an OtherFragment per home category. */
class HomeFragment : BaseFragment() {
    /**
     * pages and titles are parallel lists: entry i of one belongs to entry i of the other, so both
     * must always change together.
     */
    val pages = mutableListOf<Fragment>(FirstFragment())
    val titles = mutableListOf("首页")

    override fun onResultLayoutResId() = R.layout.fragment_home

    override fun onInitLayout() {
        val pager = requireView().findViewById<ViewPager>(R.id.homeVp)
        // With this behaviour only the page on screen is resumed, and the other pages are held at
        // STARTED.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        requireView().findViewById<TabLayout>(R.id.categoryTabs).setupWithViewPager(pager)
        requireView().findViewById<View>(R.id.searchTv).setOnClickListener { startActivity(SearchActivity::class.java).navigation() }
    }

    override fun start() {
        HttpRequest.Builder("goods/category").binder(activity).addParams("type", "home").enqueue(object : HttpCallback<HomeCategoryModel>() {
            override fun onResponse(model: HomeCategoryModel?) {
                // Code must be 1, and the view must still exist because the answer can arrive
                // after it is destroyed. pages.size > 1 means the categories were already added,
                // so a repeated start adds no duplicate tabs.
                if (model?.code != 1 || view == null || pages.size > 1) return
                model.data?.forEach {
                    pages.add(OtherFragment().apply { arguments = Bundle().apply { putString("id", it.id) } })
                    titles.add(it.name)
                }
                // Tells the pager its count changed; the tab strip follows because it was set up
                // with the pager.
                requireView().findViewById<ViewPager>(R.id.homeVp).adapter?.notifyDataSetChanged()
            }

            // Failures are ignored, and the pager keeps just the first page.
            override fun onFailure(e: Throwable, isNetwork: Boolean) {}
        })
    }

    /** The search bar hints the first hot tag. */
    fun setTopData(homeModel: HomeModel) {
        // A missing or empty hot_ttt list leaves the hint unchanged.
        homeModel.data?.hot_ttt?.firstOrNull()?.let { requireView().findViewById<TextView>(R.id.searchTv).hint = it.name }
    }

    /** The top bar takes the colours of the banner page shown. */
    fun setFirstColor(colors: IntArray) {
        // A left-to-right gradient through the given colours: for example, two colours fade from
        // the first at the left edge to the second at the right.
        requireView().findViewById<View>(R.id.topBar).background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    }

    fun setCategoryVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the strip also gives up its space.
        requireView().findViewById<View>(R.id.categoryTabs).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
