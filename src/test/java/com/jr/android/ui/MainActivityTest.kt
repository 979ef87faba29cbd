/*
 * Starts the main screen and, once the first home page has its home model, checks the selected
 * bottom tab, the menu size, the notice text and the search hint. It then checks that reselecting
 * the home tab sends one doubleIndex message and that a homeIndex message of 0 leaves the home
 * pager on page 0. A second test runs the start command and expects a non-empty image and a text
 * file containing the expected labels.
 */
package com.jr.android.ui

import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jr.android.ResId
import com.jr.android.ui.index.HomeFragment
import com.jr.android.ui.index.first.FirstFragment
import core.base.event.Messages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.quick.core.widgets.MarqueeView
import org.robolectric.Robolectric
import stub.launcher.StartScreen
import testing.BackendTest
import java.io.File
import www.osheng.osapp.R

class MainActivityTest : BackendTest() {
    @Test
    fun startsOnTheHomeTabWithTheStandInsData() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        val first = home.pages[0] as FirstFragment
        idleUntil("home data") { first.homeModel != null }
        assertEquals(0, activity.findViewById<TabLayout>(R.id.bottomTabs).selectedTabPosition)
        assertEquals("首页", activity.findViewById<TabLayout>(R.id.bottomTabs).getTabAt(0)!!.text)
        assertEquals(9, first.menuAdapter.itemCount)
        assertEquals("双十二活动今晚开始", activity.findViewById<MarqueeView>(ResId.noticeTv).content)
        assertEquals("连衣裙", activity.findViewById<TextView>(R.id.searchTv).hint.toString())

        var doubleIndex = 0
        Messages.addListener(activity, { doubleIndex++ }, "doubleIndex")
        // Tab 0 is already selected, so this is a reselect, and the counter must rise from 0 to
        // exactly 1.
        activity.findViewById<TabLayout>(R.id.bottomTabs).getTabAt(0)!!.select()
        assertEquals(1, doubleIndex)
        Messages.send(Intent().putExtra("index", 0), "homeIndex")
        idleFor(10)
        assertTrue(activity.findViewById<ViewPager>(R.id.homeVp).currentItem == 0)
    }

    @Test
    fun theStartCommandWritesTheHomeScreen() {
        System.setProperty("osapp.start", "")
        StartScreen().start()
        assertTrue(File("target/start.png").length() > 0)
        assertTrue(File("target/start.txt").readLines().containsAll(listOf("首页", "双十二活动今晚开始", "淘宝")))
    }
}
