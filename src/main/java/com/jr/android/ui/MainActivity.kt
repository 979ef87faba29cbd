/*
 * Builds the bottom tab bar from tabs, where each entry pairs a title with a fragment factory, and
 * shows one fragment at a time in mainContainer. Fragments are found by the tag "tab" plus their
 * index, so each one is created once and afterwards only hidden or shown.
 */
package com.jr.android.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jr.android.BaseActivity
import com.jr.android.ui.index.HomeFragment
import com.jr.android.ui.user.UserFragment
import com.jr.android.ui.privilege.PriviegeCenterFragment
import core.base.event.Messages
import www.osheng.osapp.R

/** The start: the bottom tabs and their fragments; "homeIndex" selects a tab, a second tap on home sends "doubleIndex". */
class MainActivity : BaseActivity() {
    val tabs: List<Pair<String, () -> Fragment>> = listOf("首页" to { HomeFragment() }, "特权" to { PriviegeCenterFragment() }, "我的" to { UserFragment() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val bottomTabs = findViewById<TabLayout>(R.id.bottomTabs)
        // Attached before any tab is added: TabLayout selects the first tab it receives, so the
        // home fragment is shown as soon as tabs are added.
        bottomTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 0) Messages.send("doubleIndex")
            }
        })
        tabs.forEach { bottomTabs.addTab(bottomTabs.newTab().setText(it.first)) }
        // The "index" extra defaults to 0. An index past the last tab gives null from getTabAt,
        // and the message is then ignored.
        Messages.addListener(this, { bottomTabs.getTabAt(it.getIntExtra("index", 0))?.select() }, "homeIndex")
    }

    /** Shows tab i's fragment, made on first use, and hides the others. */
    private fun show(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.indices.forEach { i ->
            val shown = supportFragmentManager.findFragmentByTag("tab$i")
            when {
                i == index && shown == null -> transaction.add(R.id.mainContainer, tabs[i].second(), "tab$i")
                // Not null here, because the previous branch handles the null case.
                i == index -> transaction.show(shown!!)
                shown != null -> transaction.hide(shown)
            }
        }
        // commitNow applies the transaction at once, so the next show call finds the new fragment
        // by its tag instead of adding a second copy.
        transaction.commitNow()
    }
}
