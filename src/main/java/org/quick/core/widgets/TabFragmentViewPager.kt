/*
 * Builds its pages from a fragment class, a page count and a factory of arguments per position. It
 * maps each position to the fragment the adapter places there, so currentFragment can return the
 * one at currentItem. Before setupData runs, count is 0 and currentFragment is null.
 */
package org.quick.core.widgets

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/** A pager of fragments of one class, page i made with the arguments the factory gives for i. */
class TabFragmentViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private val pages = HashMap<Int, Fragment>()

    val count: Int get() = adapter?.count ?: 0

    val currentFragment: Fragment? get() = pages[currentItem]

    fun setupData(manager: FragmentManager, clazz: Class<out Fragment>, size: Int, arguments: (Int) -> Bundle) {
        pages.clear()
        adapter = object : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = size

            override fun getItem(position: Int): Fragment = clazz.newInstance().apply { this.arguments = arguments(position) }

            // Records the fragment whether getItem has just made it or the fragment manager handed
            // back an existing one, so restored pages are in the map too.
            override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
                super.instantiateItem(container, position).also { pages[position] = it as Fragment }
        }
    }
}
