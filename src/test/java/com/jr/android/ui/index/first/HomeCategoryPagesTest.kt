/*
 * Robolectric tests for the home screen's category page, the hour-hot list and the plus home
 * screen, run against the backend that BackendTest serves. Each test builds a real activity and
 * waits with idleUntil or idleFor until the adapters hold the expected counts. It then clicks
 * views and reads the Intent that the activity started from its shadow. category() is the shared
 * entry point for the first two tests, tap() binds a RecyclerView row before clicking it, and
 * goods() reduces a details Intent to "site/goodsId". Each nextStartedActivity read consumes one
 * Intent, so the reads must follow the order of the clicks.
 */
package com.jr.android.ui.index.first

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.jr.android.ResId
import com.jr.android.ui.MainActivity
import com.jr.android.ui.WebActivity
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.index.HomeFragment
import com.jr.android.ui.pdd.PddActivity
import com.jr.android.ui.tmcs.TMCSActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.quick.core.widgets.RecyclerViewX
import org.quick.core.widgets.RecyclerViewXX
import org.quick.core.widgets.TabFragmentViewPager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.BackendTest
import www.osheng.osapp.R

class HomeCategoryPagesTest : BackendTest() {
    /**
     * Opens MainActivity and waits until the home fragment (tag "tab0") has three pages. It
     * selects the second category tab before casting pages[1], then waits for 3 hour-hot items and
     * 10 goods. The extra 500 ms idle lets work queued after those counts run before the caller
     * starts clicking.
     */
    private fun category(): Pair<MainActivity, OtherFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        idleUntil("home categories") { home.pages.size == 3 }
        activity.findViewById<TabLayout>(R.id.categoryTabs).getTabAt(1)!!.select()
        val other = home.pages[1] as OtherFragment
        idleUntil("hour hot and goods") { other.hourRvAdapter.itemCount == 3 && other.bottomAdapter.itemCount == 10 }
        idleFor(500)
        return activity to other
    }

    /**
     * Clicks the row at position. If no holder is bound yet, it measures with 0 specs
     * (unspecified), lays the list out at 480x800 so rows get created, and looks again. A position
     * still outside that area fails on the non-null assertion.
     */
    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)?.itemView?.performClick() ?: run {
            measure(0, 0)
            layout(0, 0, 480, 800)
            findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
    }

    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    private fun TabLayout.titles() = (0 until tabCount).map { getTabAt(it)!!.text.toString() }

    /**
     * The "data" extra must hold exactly one JSON string. For site "haodanku" and goodsId "hd101"
     * this returns "haodanku/hd101", so one comparison checks both fields.
     */
    private fun Intent.goods() = JSONObject(getStringArrayExtra("data")!!.single()).let { it.getString("site") + "/" + it.getString("goodsId") }

    @Test
    fun categoryTabsShowHourHotAndGoodsAndOpenWhatIsTapped() {
        val (activity, other) = category()
        assertEquals(listOf("首页", "女装", "美食"), activity.findViewById<TabLayout>(R.id.categoryTabs).titles())
        // The hour-hot list keeps the server order hd101..hd103, while the goods list is only
        // checked to draw every id from the hd1 range.
        assertEquals(listOf("hd101", "hd102", "hd103"), other.hourRvAdapter.data.map { it.GoodsId })
        assertTrue(other.bottomAdapter.data.all { it.goodsId.startsWith("hd1") })
        val view = other.requireView()

        // Hour-hot row 0 and goods row 1 each open goods details for their own item, hd101 and
        // hd102, so each tap must be followed by its own read.
        view.findViewById<RecyclerViewX>(ResId.menuRv).tap(0)
        val hour = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsDetailsActivity::class.java.name, hour.component!!.className)
        assertEquals("haodanku/hd101", hour.goods())
        view.findViewById<RecyclerViewX>(ResId.bottomRv).tap(1)
        assertEquals("haodanku/hd102", shadowOf(activity).nextStartedActivity.goods())

        // The "more" link opens HourListActivity with id "11" and the section title as extras.
        view.findViewById<View>(R.id.moreTv).performClick()
        val more = shadowOf(activity).nextStartedActivity
        assertEquals(HourListActivity::class.java.name, more.component!!.className)
        assertEquals("11", more.getStringExtra("id"))
        assertEquals("过去一小时卖爆", more.getStringExtra("title"))

        // Emptying both adapters first means the wait below can pass only once a refresh has
        // reloaded both lists. The 1000 ms idle after autoRefresh gives the refresh time to start,
        // and the final check needs it to have finished back to None.
        other.hourRvAdapter.setNewData(null)
        other.bottomAdapter.setNewData(null)
        val refresh = view.findViewById<SmartRefreshLayout>(ResId.refreshLayout)
        refresh.autoRefresh()
        idleFor(1000)
        idleUntil("both lists again") { other.hourRvAdapter.itemCount == 3 && other.bottomAdapter.itemCount == 10 }
        idleFor(1000)
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun theAppBarStatesDriveTheTopButtonAndPullToRefresh() {
        val (_, other) = category()
        val view = other.requireView()
        val fab = view.findViewById<View>(ResId.fab)
        val refresh = view.findViewById<SmartRefreshLayout>(ResId.refreshLayout)
        val goods = view.findViewById<RecyclerViewX>(ResId.bottomRv)
        // Imitates one finger drag on the goods list: the nested pre-scroll offers dy to the
        // parents first, consumed[1] receives what they took, and only the rest scrolls the list.
        // If the parents take all 20, scrollBy gets 0.
        fun drag(dy: Int) {
            val consumed = IntArray(2)
            goods.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            goods.dispatchNestedPreScroll(0, dy, consumed, null, ViewCompat.TYPE_TOUCH)
            goods.scrollBy(0, dy - consumed[1])
            goods.stopNestedScroll(ViewCompat.TYPE_TOUCH)
            idleFor(50)
        }
        fun state() = Triple(fab.visibility, fab.tag, refresh.isEnabled)
        // The fab tag acts as a Boolean flag beside its visibility. A 20 px drag already turns
        // refresh off with the fab still hidden, and 5000 px collapses the bar and shows the fab.
        assertEquals(Triple(View.GONE, false, true), state())
        drag(20)
        assertEquals("idle", Triple(View.GONE, false, false), state())
        drag(5000)
        assertEquals("collapsed, refresh already off", Triple(View.VISIBLE, true, false), state())
        // Clicking the fab expands the bar, re-enables refresh and returns the goods list to row
        // 0, so the second collapse starts from the same state as the first.
        fab.performClick()
        idleFor(50)
        assertEquals("expanded", Triple(View.GONE, false, true), state())
        assertEquals(0, (goods.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        drag(5000)
        assertEquals("collapsed, refresh on", Triple(View.VISIBLE, true, false), state())
    }

    @Test
    fun hourListShowsItsPagesAndOpensWhatIsTapped() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), HourListActivity::class.java).putExtra("id", "0").putExtra("title", "过去一小时卖爆")
        val activity = Robolectric.buildActivity(HourListActivity::class.java, intent).setup().get()
        idleUntil("first page") { activity.adapter.itemCount == 20 }
        assertEquals("返回  过去一小时卖爆", activity.findViewById<TextView>(R.id.backTv).text.toString())
        val list = activity.findViewById<RecyclerViewXX>(ResId.recyclerView).recyclerViewX
        // Row 19 is the last of the 20-row first page; reaching it loads a second page of 6 rows,
        // for 26 in all.
        list.scrollToPosition(19)
        idleUntil("second page") { activity.adapter.itemCount == 26 }
        list.scrollToPosition(0)
        idleFor(50)
        list.tap(0)
        assertEquals("haodanku/hd101", shadowOf(activity).nextStartedActivity.goods())
        activity.findViewById<View>(R.id.backTv).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePlusHomeFromTheMenuShowsHeadlinesAndFuncListsUntilAnEmptyPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The plus home is reached through menu item 8 of the first home page, and the Intent that
        // item starts is fed to a fresh FirstPlusActivity.
        val first = (main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment).pages[0] as FirstFragment
        idleUntil("home data") { first.homeModel != null }
        idleFor(500)
        first.requireView().findViewById<RecyclerView>(ResId.menuRv).tap(8)
        val plusIntent = shadowOf(main).nextStartedActivity
        assertEquals(FirstPlusActivity::class.java.name, plusIntent.component!!.className)

        val activity = Robolectric.buildActivity(FirstPlusActivity::class.java, plusIntent).setup().get()
        val plus = activity.supportFragmentManager.fragments.filterIsInstance<FirstPlusFragment>().single()
        idleUntil("func tabs") { plus.homeModel != null }
        val headlines = activity.findViewById<LinearLayout>(R.id.headlinesLl)
        assertEquals("新人首单免单", headlines.getChildAt(0).findViewById<TextView>(R.id.titleTv).text.toString())
        headlines.getChildAt(0).performClick()
        assertEquals(WebActivity::class.java.name, started(activity))
        headlines.getChildAt(1).performClick()
        assertEquals(TMCSActivity::class.java.name, started(activity))
        assertEquals(listOf("精选", "女装"), activity.findViewById<TabLayout>(ResId.tabLayout).titles())

        val list = activity.findViewById<TabFragmentViewPager>(ResId.tabFvp).currentFragment as HomeChildListPlusFragment
        // The first page holds 10 rows, and scrolling to row 9 brings a second page of 2, for 12.
        idleUntil("first page") { list.adapter.itemCount == 10 }
        val rv = list.requireView().findViewById<RecyclerViewX>(R.id.rvXX)
        rv.scrollToPosition(9)
        idleUntil("second page") { list.adapter.itemCount == 12 }
        // Reaching the end twice, with a return to the top in between, gives the list two chances
        // to ask for more after the empty third page. pageNumber staying 3 and the count staying
        // 12 show that no further page loads.
        for (position in listOf(11, 0, 11)) {
            rv.scrollToPosition(position)
            idleFor(50)
            Thread.sleep(300) // the empty third page's answer
            idleFor(50)
        }
        assertEquals("no page after the empty one", 3, rv.pageNumber)
        assertEquals(12, list.adapter.itemCount)

        rv.scrollToPosition(0)
        idleFor(50)
        // Row 0 opens PddActivity. Row 1 opens goods details, and its Intent also carries a video
        // URL built from the server's base URL.
        rv.tap(0)
        assertEquals(PddActivity::class.java.name, started(activity))
        rv.tap(1)
        val details = shadowOf(activity).nextStartedActivity
        assertEquals("haodanku/p101", details.goods())
        assertEquals(server.baseUrl() + "video/p101.mp4", details.getStringExtra("videoUrl"))
    }
}
