/*
 * Tests the first home page inside MainActivity with TimeUtils.clock fixed to a chosen hour, so
 * the flash-sale slot and the countdown are predictable. open builds the activity, finds the first
 * page of the home tab and waits for its home model and two flash-sale items; resetClock restores
 * the real clock after each test. The tests cover the shown data and refresh, where each tap
 * leads, restyling by tabs, app bar and touch, the child list pages, the fine-goods screen, and
 * the page's rules.
 */
package com.jr.android.ui.index.first

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.index.first.listeners.FirstAppBarListener
import app.index.first.listeners.FirstTouchListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jr.android.ResId
import com.jr.android.model.HomeModel
import com.jr.android.ui.MainActivity
import com.jr.android.ui.WebActivity
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.index.HomeFragment
import com.jr.android.ui.pdd.PddActivity
import com.jr.android.ui.search.SearchActivity
import com.jr.android.ui.sn.SNActivity
import com.jr.android.ui.taobao.TaoBaoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import common.kit.json.JsonUtils
import common.kit.util.TimeUtils
import com.jr.android.widget.AdvertViewGroup
import lib.common.core.appbar.AppBarStateChangeListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.quick.core.widgets.RecyclerViewX
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.BackendTest
import www.osheng.osapp.R
import java.util.Calendar

class FirstFragmentTest : BackendTest() {
    private lateinit var activity: MainActivity

    private fun open(hour: Int = 15): FirstFragment {
        // Only the hour and minute are fixed; the date and seconds stay current, which is why
        // assertCountdown allows a minute of slack.
        TimeUtils.clock = { Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0) }.timeInMillis }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = (activity.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment).pages[0] as FirstFragment
        // Waiting for both the model and two flash-sale items means every test starts with the
        // chosen slot's goods shown.
        idleUntil("home data and flash sale") { first.homeModel != null && first.flashSaleAdapter.itemCount == 2 }
        return first
    }

    @After
    fun resetClock() {
        TimeUtils.clock = { System.currentTimeMillis() }
    }

    private fun <T : View> v(id: Int): T = activity.findViewById(id)

    /** The countdown shows about the given seconds (it may have ticked a little since). */
    private fun assertCountdown(seconds: Int) {
        val (h, m, s) = v<TextView>(R.id.countDownTv).text.split(":").map { it.toInt() }
        // Worked example: at 15:00 with the slot ending at 20:00, the sum must lie between 17940
        // and 18000 seconds.
        assertTrue(h * 3600 + m * 60 + s in seconds - 60..seconds)
    }

    private fun opened(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun showsTheHomeDataAndRefreshes() {
        val first = open()
        assertEquals(2, (v<Banner>(ResId.banner).getChildAt(0) as ViewPager).adapter!!.count)
        assertEquals(9, first.menuAdapter.itemCount)
        assertEquals(2, v<ViewFlipper>(ResId.tagVf).childCount)
        assertEquals(2, v<ViewFlipper>(ResId.headlinesVf).childCount)
        assertEquals(View.VISIBLE, v<View>(ResId.headlinesGroup).visibility)
        assertEquals(View.VISIBLE, v<View>(ResId.noticeContainer).visibility)
        assertEquals(3, first.specialAdapter.itemCount)
        assertEquals(3, first.fineGoodsAdapter.itemCount)
        val adverts = first.requireView().findViewById<ViewGroup>(ResId.adContainer2)
        assertEquals(View.VISIBLE, adverts.findViewById<CardView>(ResId.advCard).visibility)
        // Only the second advert container shows its card; the first one's card is hidden.
        assertEquals(View.GONE, first.requireView().findViewById<ViewGroup>(ResId.adContainer1).findViewById<CardView>(ResId.advCard).visibility)
        // the advert rows of 1 and 5 images show them drawn
        val rows = adverts.findViewById<ViewGroup>(ResId.advertLl)
        assertEquals(2, rows.childCount)
        val image = rows.getChildAt(0).findViewById<ImageView>(R.id.imageAdvert1)
        idleUntil("advert image") { image.drawable != null }
        assertTrue(image.height > 0)
        // the top bar starts in the first carousel page's colours
        assertArrayEquals(intArrayOf(Color.parseColor("#E53935"), Color.parseColor("#FB8C00")),
            (v<View>(R.id.topBar).background as GradientDrawable).colors)
        // at 15:00 the 14:00 slot is on, counting down to 20:00
        assertEquals(1, first.xgPosition)
        assertEquals("14", first.selectItem!!.name)
        assertEquals("ms141", first.flashSaleAdapter.getItem(0)!!.goodsId)
        assertCountdown(5 * 3600)
        assertEquals(2, v<TabLayout>(ResId.tabLayout).tabCount)
        // At 15:00 the search type is "9"; rulesOfThePage expects "10" at 21:00 and "6" at 9:00.
        assertEquals("9", first.getSearchType())

        val shown = first.homeModel
        val page = v<Banner>(ResId.banner).getChildAt(0) as ViewPager
        first.stopPlayBanner() // no auto-play turn while the answer comes
        // Moving to page 1 before the refresh shows whether an unchanged carousel resets the
        // banner.
        page.currentItem = 1
        val refresh = v<SmartRefreshLayout>(ResId.refreshLayout)
        refresh.autoRefresh()
        // Each check calls idleFor(100) and passes once homeModel is a different object, meaning
        // the refresh answer arrived; the further idleFor(2000) lets the refresh settle to None.
        idleUntil("second answer") { idleFor(100); first.homeModel !== shown }
        idleFor(2000)
        assertEquals(RefreshState.None, refresh.state)
        // unchanged carousel and tags: the banner keeps its page and the tags are not added again
        assertEquals(1, page.currentItem)
        assertEquals(2, v<ViewFlipper>(ResId.tagVf).childCount)
        assertEquals(2, v<ViewFlipper>(ResId.headlinesVf).childCount)
    }

    @Test
    fun tapsOpenTheirRoutesAndGoods() {
        val first = open()
        // Each list is measured and laid out at 1000 by 2000 before the tap, so the row at index i
        // has a bound holder.
        fun tapItem(rv: RecyclerView, i: Int) {
            rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
            rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        tapItem(v(ResId.menuRv), 0)
        opened().let {
            assertEquals(TaoBaoActivity::class.java.name, it.component!!.className)
            assertEquals("淘宝", it.getStringArrayExtra("title")!![0])
        }
        (v<Banner>(ResId.banner).getChildAt(0) as ViewPager).getChildAt(0).performClick()
        assertEquals(TaoBaoActivity::class.java.name, opened().component!!.className)
        v<ViewGroup>(ResId.adContainer2).findViewById<ViewGroup>(ResId.advertLl).getChildAt(1).findViewById<View>(R.id.imageAdvert5).performClick()
        assertEquals(SNActivity::class.java.name, opened().component!!.className)
        tapItem(v(ResId.specialRv), 1)
        assertEquals(PddActivity::class.java.name, opened().component!!.className)
        tapItem(v(ResId.fineGoodsRv), 0)
        // Goods rows pass their goods id as JSON in the first element of the data extra.
        assertEquals("lv101", JSONObject(opened().getStringArrayExtra("data")!![0]).getString("goodsId"))
        tapItem(v(ResId.flashSaleRv), 0)
        assertEquals("ms141", JSONObject(opened().getStringArrayExtra("data")!![0]).getString("goodsId"))
        v<View>(R.id.closeTv).performClick()
        assertEquals(WebActivity::class.java.name, opened().component!!.className)
        v<View>(R.id.moreContainer).performClick()
        assertEquals(SearchActivity::class.java.name, opened().component!!.className)
        v<View>(R.id.tagMoreTv).performClick()
        assertEquals(SearchActivity::class.java.name, opened().component!!.className)
        v<View>(R.id.fineGoodsMoreTv).performClick()
        assertEquals(FineGoodsActivity::class.java.name, opened().component!!.className)
        v<View>(ResId.picIv).performClick()
        assertEquals(PddActivity::class.java.name, opened().component!!.className)
        v<ViewFlipper>(ResId.tagVf).getChildAt(0).findViewById<View>(R.id.titlePlusTv).performClick()
        assertEquals("零食", opened().getStringArrayExtra("title")!![0])
        v<ViewFlipper>(ResId.headlinesVf).getChildAt(1).performClick()
        assertEquals(TMCSActivityName, opened().component!!.className)

        // a date slot selects it and reloads its flash sale
        tapItem(v(ResId.dateRv), 2)
        // The new slot's goods replace the list later, so the test waits for the first item's id.
        idleUntil("20:00 goods") { first.flashSaleAdapter.getItem(0)?.goodsId == "ms201" }
        assertEquals("20", first.selectItem!!.name)
    }

    @Test
    fun tabsAppBarAndTouchRestyleThePage() {
        val first = open()
        val tabs = v<TabLayout>(ResId.tabLayout)
        tabs.getTabAt(1)!!.select()
        // Selecting a tab marks its own title view as selected and clears the other tab's.
        assertTrue(tabs.getTabAt(1)!!.customView!!.findViewById<View>(R.id.titleTv).isSelected)
        assertFalse(tabs.getTabAt(0)!!.customView!!.findViewById<View>(R.id.titleTv).isSelected)
        val listener = FirstAppBarListener(first)
        // The listener is called directly with each state, without scrolling the app bar:
        // collapsed hides the category tabs, shows the selected tab's indicator and makes the
        // other tab's subtitle INVISIBLE, and expanded brings them back.
        listener.onStateChanged(v<AppBarLayout>(ResId.indexAppBarLayout), AppBarStateChangeListener.State.COLLAPSED)
        assertTrue(first.hasCollapsed)
        assertEquals(View.GONE, v<View>(R.id.categoryTabs).visibility)
        assertEquals(View.VISIBLE, tabs.getTabAt(1)!!.customView!!.findViewById<View>(R.id.indicatorTv).visibility)
        assertEquals(View.INVISIBLE, tabs.getTabAt(0)!!.customView!!.findViewById<View>(R.id.subTitleTv).visibility)
        listener.onStateChanged(v<AppBarLayout>(ResId.indexAppBarLayout), AppBarStateChangeListener.State.EXPANDED)
        assertEquals(View.VISIBLE, v<View>(R.id.categoryTabs).visibility)
        assertEquals(View.GONE, tabs.getTabAt(1)!!.customView!!.findViewById<View>(R.id.indicatorTv).visibility)

        val touch = FirstTouchListener(first)
        // A down touch hides picIv, and an up touch shows it again.
        touch.onTouch(v(ResId.coordinatorLayout), MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(View.GONE, v<View>(ResId.picIv).visibility)
        touch.onTouch(v(ResId.coordinatorLayout), MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(View.VISIBLE, v<View>(ResId.picIv).visibility)
    }

    @Test
    fun childListPagesLoadMoreAndOpenGoodsOrAdverts() {
        val first = open()
        // currentFragment is the fragment TabFragmentViewPager recorded for currentItem, here a
        // HomeChildListFragment.
        val page = v<org.quick.core.widgets.TabFragmentViewPager>(ResId.tabFvp).currentFragment as HomeChildListFragment
        idleUntil("first page") { page.adapter.itemCount == 10 }
        val list = page.requireView().findViewById<RecyclerViewX>(R.id.rvXX)
        list.scrollToPosition(9)
        idleUntil("second page") { page.adapter.itemCount == 12 }
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        // Row 0 opens a goods-list screen, and row 1 opens details with a videoUrl ending in the
        // item's video file.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(PddActivity::class.java.name, opened().component!!.className)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        opened().let {
            assertEquals(GoodsDetailsActivity::class.java.name, it.component!!.className)
            assertTrue(it.getStringExtra("videoUrl")!!.endsWith("video/p101.mp4"))
        }
        // Loading more must leave the same first page in place inside the home fragment.
        assertEquals(first, (first.parentFragment as HomeFragment).pages[0])
    }

    @Test
    fun fineGoodsScreenListsEachDate() {
        // The fine-goods screen is built on its own; it needs two date tabs and then three goods
        // on the current page.
        val fine = Robolectric.buildActivity(FineGoodsActivity::class.java).setup().get()
        val tabs = fine.findViewById<TabLayout>(ResId.tabLayout)
        idleUntil("dates") { tabs.tabCount == 2 }
        assertEquals("12-15", tabs.getTabAt(0)!!.text)
        val page = fine.findViewById<org.quick.core.widgets.TabFragmentViewPager>(ResId.tabFvp).currentFragment as FineGoodsListFragment
        idleUntil("live goods") { page.adapter.itemCount == 3 }
        // rvXX wraps the list, so the RecyclerViewX inside it is laid out before row 0 is tapped.
        page.rvXX.recyclerViewX.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("lv101", JSONObject(shadowOf(fine).nextStartedActivity.getStringArrayExtra("data")!![0]).getString("goodsId"))
    }

    @Test
    fun rulesOfThePage() {
        val first = open(hour = 21)
        // averageAssignFixLength cuts a list into chunks of the given size: 5 items by 2 give
        // [1,2],[3,4],[5], null gives no chunks, and 1 item by 3 gives one short chunk.
        assertEquals(listOf(listOf(1, 2), listOf(3, 4), listOf(5)), first.averageAssignFixLength(listOf(1, 2, 3, 4, 5), 2))
        assertEquals(emptyList<List<Int>>(), first.averageAssignFixLength(null as List<Int>?, 2))
        assertEquals(listOf(listOf(1)), first.averageAssignFixLength(listOf(1), 3))
        assertEquals("10", first.getSearchType())
        // after the last slot: the last is on, counting down to tomorrow's first
        assertEquals(2, first.xgPosition)
        // At 21:00 the countdown reaches tomorrow's first slot 13 hours later, so that slot starts
        // at 10:00, matching the 3600 seconds counted from 9:00 in
        // beforeTheFirstSlotTheLastStaysOn.
        assertCountdown(13 * 3600)
        // The clock changes after the page is set, so only getSearchType, which reads it again,
        // sees 9:00.
        TimeUtils.clock = { Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9) }.timeInMillis }
        assertEquals("6", first.getSearchType())

        // cards without data are hidden
        val model = first.homeModel!!
        // With both lists empty, feeding the model back hides the special card and the fine-goods
        // container.
        model.data.ad2 = emptyList()
        model.data.liveGoods = emptyList()
        first.requestHomeSuc(model)
        assertEquals(View.GONE, v<View>(ResId.specialCard).visibility)
        assertEquals(View.GONE, v<View>(ResId.fineGoodsContainer).visibility)
        assertNotSame(null, first.homeModel)

        // a later answer replaces the tags and banners that changed
        val next = JsonUtils.moshi.adapter(HomeModel::class.java).fromJson(JsonUtils.parseToJson(model))!!
        val banner = HomeModel.DataBean.AdBean().apply { is_carousel = "1"; list = listOf(model.data.ad[0].list[0]) }
        next.data.apply { hot_ttt = hot_ttt.take(1); ad = listOf(banner) + ad; ad1 = listOf(banner) + ad1 }
        first.requestHomeSuc(next)
        // With one hot tag left, the tag flipper is rebuilt with one child, unlike the unchanged
        // answer in showsTheHomeDataAndRefreshes, which keeps two.
        assertEquals(1, v<ViewFlipper>(ResId.tagVf).childCount)
        // The second advert container now holds only the single image path of that entry, and the
        // first container's card becomes visible.
        assertEquals(listOf(model.data.ad[0].list[0].path), first.requireView().findViewById<AdvertViewGroup>(ResId.adContainer2).images)
        assertEquals(View.VISIBLE, first.requireView().findViewById<ViewGroup>(ResId.adContainer1).findViewById<CardView>(ResId.advCard).visibility)
    }

    @Test
    fun beforeTheFirstSlotTheLastStaysOn() {
        // At 9:00, before the first slot, the last slot "20" stays selected with its goods, and
        // the countdown reaches the first slot one hour later.
        val first = open(hour = 9)
        assertEquals(2, first.xgPosition)
        assertEquals("20", first.selectItem!!.name)
        assertEquals("ms201", first.flashSaleAdapter.getItem(0)!!.goodsId)
        assertCountdown(3600)
    }

    companion object {
        const val TMCSActivityName = "com.jr.android.ui.tmcs.TMCSActivity"
    }
}
