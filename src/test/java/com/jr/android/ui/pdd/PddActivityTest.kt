/*
 * Robolectric tests for PddActivity against the test backend. open() waits until the top title, 10
 * recommended goods and 3 category tabs are in place, and the tests then page, switch tabs, click
 * rows and read the started Intents. Two tests bypass the UI: one feeds a code-0 answer straight
 * to PddGoodsListCallback, and another points HttpRequest.baseUrl at a local HttpServer to capture
 * the exact category request.
 */
package com.jr.android.ui.pdd

import android.widget.TextView
import app.pdd.PddGoodsListCallback
import app.pdd.PddPresenterImpl
import com.google.android.material.tabs.TabLayout
import com.jr.android.ResId
import com.jr.android.newModel.GoodsListModel
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.sun.net.httpserver.HttpServer
import lib.core.http.HttpRequest
import org.json.JSONObject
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
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class PddActivityTest : BackendTest() {
    private fun open(): PddActivity {
        val activity = Robolectric.buildActivity(PddActivity::class.java).setup().get()
        idleUntil("top, tabs and recommend list") {
            activity.findViewById<TextView>(R.id.topTv).text.isNotEmpty() && activity.goodsAdapter.itemCount == 10 &&
                activity.findViewById<TabLayout>(ResId.tabLayout).tabCount == 3
        }
        return activity
    }

    private fun ids(activity: PddActivity) = activity.goodsAdapter.data.map { it.goodsId }

    @Test
    fun showsTopTabsAndGoodsAndOpensWhatIsTapped() {
        val activity = open()
        // The loading dialog keeps its message but must be hidden once the first load is done.
        assertEquals("加载中", activity.loadingDialog.message)
        assertFalse(activity.loadingDialog.isShowing)
        assertEquals("拼多多", activity.findViewById<TextView>(R.id.topTv).text.toString())
        val tabs = activity.findViewById<TabLayout>(ResId.tabLayout)
        // Tab tags carry category ids, and the first, recommended tab carries "-1".
        assertEquals(listOf("-1", "21", "22"), (0..2).map { tabs.getTabAt(it)!!.tag })
        assertEquals(listOf("精选", "百货", "水果"), (0..2).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals((1..6).map { "pd10$it" } + (1..4).map { "pd20$it" }, ids(activity))

        val goodsRv = activity.findViewById<RecyclerViewX>(ResId.bottomRv)
        // Scrolling to the last row of the 10-row first page loads page 2, which adds pd205 and
        // pd206.
        goodsRv.scrollToPosition(9)
        idleUntil("second page") { activity.goodsAdapter.itemCount == 12 }
        assertEquals(listOf("pd205", "pd206"), ids(activity).drop(10))

        // A category switch replaces the list rather than appending to it, and resets page to 1.
        tabs.getTabAt(2)!!.select()
        idleUntil("category 22") { activity.goodsAdapter.itemCount == 6 }
        assertEquals("22", activity.categoryId)
        assertEquals(1, activity.page)
        assertEquals((1..6).map { "pd20$it" }, ids(activity))

        // The list is measured and laid out by hand so that row 1 is bound before it is clicked.
        goodsRv.measure(0, 0)
        goodsRv.layout(0, 0, 480, 800)
        goodsRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsDetailsActivity::class.java.name, details.component!!.className)
        val param = JSONObject(details.getStringArrayExtra("data")!!.single())
        assertEquals("pdd", param.getString("site"))
        assertEquals("pd202", param.getString("goodsId"))

        activity.findViewById<TextView>(R.id.backTv).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMinusOneTabKeepsTheList() {
        val activity = open()
        val tabs = activity.findViewById<TabLayout>(ResId.tabLayout)
        // After category 21 loads, selecting the "-1" tab leaves categoryId at "21" and keeps the
        // same six rows. The 200 ms idle gives any request time to land before that check.
        tabs.getTabAt(1)!!.select()
        idleUntil("category 21") { activity.goodsAdapter.itemCount == 6 }
        tabs.getTabAt(0)!!.select()
        idleFor(200)
        assertEquals("21", activity.categoryId)
        assertEquals((1..6).map { "pd10$it" }, ids(activity))
    }

    @Test
    fun anAnswerWhoseCodeIsNotOneToasts() {
        val activity = open()
        // A response whose code is 0 only shows a toast; the adapter still holds its 10 rows.
        PddGoodsListCallback(PddPresenterImpl(activity, activity)).onResponse(GoodsListModel().apply { code = 0 })
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast())
        assertEquals(10, activity.goodsAdapter.itemCount)
    }

    @Test
    fun categoryDetailsAsksForTenOfTheGivenPage() {
        val activity = open()
        val asked = CopyOnWriteArrayList<String>()
        // Port 0 takes any free loopback port. The handler records the path and the body joined by
        // "?", so the expected form fields read like a query string, and it answers with one pdd
        // goods item.
        val capture = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        capture.createContext("/") { ex ->
            asked += ex.requestURI.path + "?" + ex.requestBody.readBytes().decodeToString()
            val body = """{"code":1,"data":[{"goodsId":"x1","site":"pdd"}]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        capture.start()
        try {
            HttpRequest.baseUrl = "http://127.0.0.1:${capture.address.port}/"
            PddPresenterImpl(activity, activity).requestPddCategoryDetails("21", 1)
            idleUntil("category details") { activity.goodsAdapter.itemCount == 1 }
        } finally {
            // Stopping the server in finally frees the port even when the wait times out.
            capture.stop(0)
        }
        assertEquals("/goods/goods_list?category_id=21&site=pdd&page=1&page_size=10", asked.first())
        assertEquals(listOf("x1"), ids(activity))
    }
}
