/*
 * Drives TaoBaoActivity under Robolectric against the test backend and checks its paged goods
 * list, category tabs and navigation. open() builds the activity and waits until the first page of
 * 20 goods, four tabs and a non-empty top title have all arrived, so each test starts from a
 * loaded screen. The tests then act on views by scrolling, selecting tabs and clicking, and check
 * the adapter, the activity's page and categoryId fields and the intents Robolectric records as
 * started. The last test hands a failed answer straight to TaobaoCallback to reach the error path
 * without the server.
 */
package com.jr.android.ui.taobao

import android.widget.TextView
import app.taobao.TaobaoCallback
import app.taobao.TaobaoPresenterImpl
import com.google.android.material.tabs.TabLayout
import com.jr.android.ResId
import com.jr.android.model.JDPModel
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.search.SearchActivity
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.quick.core.widgets.RecyclerViewX
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.BackendTest
import www.osheng.osapp.R

class TaoBaoActivityTest : BackendTest() {
    private fun open(): TaoBaoActivity {
        val activity = Robolectric.buildActivity(TaoBaoActivity::class.java).setup().get()
        // The loading dialog opens during setup, before any answer arrives, so it has to be
        // checked before the wait below lets the answers in.
        assertTrue(activity.loadingDialog.isShowing)
        idleUntil("first page and tabs") {
            activity.goodsAdapter.itemCount == 20 && activity.findViewById<TabLayout>(ResId.tabLayout).tabCount == 4 &&
                activity.findViewById<TextView>(R.id.topTv).text.isNotEmpty()
        }
        return activity
    }

    @Test
    fun showsTopTabsAndGoodsAndOpensWhatIsTapped() {
        val activity = open()
        assertEquals("淘宝精选", activity.findViewById<TextView>(R.id.topTv).text.toString())
        idleFor(500)
        assertFalse(activity.loadingDialog.isShowing)

        val goodsRv = activity.findViewById<RecyclerViewX>(ResId.bottomRv)
        // Scrolling to the last of the 20 rows loads the next page: 26 items means the second page
        // adds 6 goods, and page becomes 2.
        goodsRv.scrollToPosition(19)
        idleUntil("second page") { activity.goodsAdapter.itemCount == 26 }
        assertEquals(2, activity.page)

        val tabs = activity.findViewById<TabLayout>(ResId.tabLayout)
        // Selecting tab 1 switches to category 11 and restarts paging: the list is replaced by
        // that category's 10 goods and page goes back to 1.
        tabs.getTabAt(1)!!.select()
        idleUntil("category 11") { activity.goodsAdapter.itemCount == 10 }
        assertEquals("11", activity.categoryId)
        assertEquals(1, activity.page)
        assertTrue(activity.goodsAdapter.data.all { it.goodsId.startsWith("hd1") })

        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls position 0 would have no holder.
        goodsRv.measure(0, 0)
        goodsRv.layout(0, 0, 480, 800)
        goodsRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsDetailsActivity::class.java.name, details.component!!.className)
        // The details screen gets its goods as a one-element string array holding a JSON object.
        val param = JSONObject(details.getStringArrayExtra("data")!!.single())
        assertEquals("haodanku", param.getString("site"))
        assertEquals("hd101", param.getString("goodsId"))

        activity.findViewById<TextView>(R.id.searchTv).performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertArrayEquals(intArrayOf(0), search.getIntArrayExtra("id"))

        activity.findViewById<TextView>(R.id.backTv).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMinusOneTabKeepsTheList() {
        val activity = open()
        val tabs = activity.findViewById<TabLayout>(ResId.tabLayout)
        tabs.getTabAt(2)!!.select()
        idleUntil("category 12") { activity.goodsAdapter.itemCount == 8 }
        // After category 12 has loaded its 8 goods, tab 0 is selected; the asserts below show it
        // changes neither categoryId nor the list.
        tabs.getTabAt(0)!!.select()
        // The idle gives any reload time to happen, so the unchanged count afterwards shows none
        // did.
        idleFor(200)
        assertEquals("12", activity.categoryId)
        assertEquals(8, activity.goodsAdapter.itemCount)
    }

    @Test
    fun anAnswerWhoseCodeIsNotOneToasts() {
        val activity = open()
        val top = activity.findViewById<TextView>(R.id.topTv).text.toString()
        // Builds a second presenter on the same activity and feeds its callback a model with code
        // 0; a code other than 1 shows the failure toast and leaves the top title as it was.
        TaobaoCallback(TaobaoPresenterImpl(activity, activity)).onResponse(JDPModel().apply { code = 0 })
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast())
        assertEquals(top, activity.findViewById<TextView>(R.id.topTv).text.toString())
    }
}
