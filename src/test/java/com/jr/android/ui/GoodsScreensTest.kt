/*
 * Drives three goods-list screens through one shared routine, openAndTap, and then checks what is
 * particular to each: a search button that passes an id array, a price line, or nothing more. Each
 * screen must list 10 goods first and reach 12 after scrolling to the last row. Tapping the first
 * item must open the details screen with one JSON string naming its site and goods id, and the
 * back button must finish the screen.
 */
package com.jr.android.ui

import android.widget.TextView
import com.jr.android.BaseActivity
import com.jr.android.ResId
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.search.SearchActivity
import com.jr.android.ui.sn.SNActivity
import com.jr.android.ui.tmcs.TMCSActivity
import com.jr.android.ui.tmgj.TMGJActivity
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.quick.core.widgets.RecyclerViewX
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.BackendTest
import www.osheng.osapp.R

/** The Suning, Tmall supermarket and Tmall global screens: goods, more on scroll, details of a tapped item, back. */
class GoodsScreensTest : BackendTest() {
    /** Opens the screen, checks its first page and the second one on scroll, taps the first item and checks details' extra. */
    private fun <A : BaseActivity> openAndTap(type: Class<A>, title: String, firstTitle: String, site: String, goodsId: String): A {
        val activity = Robolectric.buildActivity(type).setup().get()
        assertEquals(title, activity.findViewById<TextView>(R.id.topTv).text.toString())
        val goodsRv = activity.findViewById<RecyclerViewX>(ResId.bottomRv)
        // The second condition, 12 items after scrolling to index 9, shows that reaching the last
        // of the first 10 rows loaded a further 2.
        idleUntil("first page") { goodsRv.adapter!!.itemCount == 10 }
        goodsRv.scrollToPosition(9)
        idleUntil("second page") { goodsRv.adapter!!.itemCount == 12 }

        goodsRv.scrollToPosition(0)
        // Scrolling back, measuring and laying out at 480 by 800 binds a holder for position 0, so
        // findViewHolderForAdapterPosition(0) finds a row to tap.
        goodsRv.measure(0, 0)
        goodsRv.layout(0, 0, 480, 800)
        val first = goodsRv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(firstTitle, first.findViewById<TextView>(R.id.titleTv).text.toString())
        first.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsDetailsActivity::class.java.name, details.component!!.className)
        // single() requires the data extra to be an array of exactly one string, which must parse
        // as JSON holding site and goodsId.
        val param = JSONObject(details.getStringArrayExtra("data")!!.single())
        assertEquals(site, param.getString("site"))
        assertEquals(goodsId, param.getString("goodsId"))
        return activity
    }

    private fun backFinishes(activity: BaseActivity) {
        activity.findViewById<TextView>(R.id.backTv).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun suningListsGoodsOpensDetailsAndSearch() {
        val activity = openAndTap(SNActivity::class.java, "苏宁易购", "变频空调1.5匹", "sn", "sn101")
        activity.findViewById<TextView>(R.id.searchTv).performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertArrayEquals(intArrayOf(1), search.getIntArrayExtra("id"))
        backFinishes(activity)
    }

    @Test
    fun tmallSupermarketListsGoodsAndOpensDetails() {
        val activity = openAndTap(TMCSActivity::class.java, "天猫超市", "纯牛奶整箱", "haodanku", "cs01")
        val goodsRv = activity.findViewById<RecyclerViewX>(ResId.bottomRv)
        val price = goodsRv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.priceTv)
        assertEquals("¥59.90", price.text.toString())
        backFinishes(activity)
    }

    @Test
    fun tmallGlobalListsGoodsAndOpensDetails() {
        backFinishes(openAndTap(TMGJActivity::class.java, "天猫国际", "进口奶粉", "haodanku", "ht01"))
    }
}
