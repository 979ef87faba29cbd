/*
 * Binds three list adapters to rows given as JSON without any screen. The JSON is parsed with the
 * shared Moshi instance into the adapter's item type, and the rows are laid out in a plain
 * RecyclerView. Tests then read texts, visibilities, typefaces, spans and child-click callbacks
 * from each bound row.
 */
package com.jr.android.ui.adapter

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jr.android.model.FansItem
import com.jr.android.newModel.DuomaiCategory
import com.jr.android.newModel.GoodsList
import com.squareup.moshi.Types
import common.kit.json.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.quick.core.base.BaseAdapter
import org.robolectric.RobolectricTestRunner
import www.osheng.osapp.R

@RunWith(RobolectricTestRunner::class)
class ScreenlessAdaptersTest {
    /** The rows of the items given as JSON, laid out in a tall list. */
    private inline fun <reified T> rows(adapter: BaseAdapter<T>, json: String): List<View> {
        val rv = RecyclerView(ApplicationProvider.getApplicationContext())
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        // T must be reified because the list type given to Moshi is built from T::class.java at
        // run time.
        adapter.setNewData(JsonUtils.moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java)).fromJson(json))
        // An exact 1080 by 50000 layout is tall enough to bind every row of these data, so
        // findViewHolderForAdapterPosition finds a holder for each index and the !! does not
        // throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 50000)
        return (0 until adapter.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.vis(id: Int) = findViewById<View>(id).visibility

    @Test
    fun categoryRowsMarkTheCheckedOne() {
        val (on, off) = rows(DuomaiCategoryAdapter(), """[{"name":"女装","check":true},{"name":"男装"}]""")
        assertEquals("女装", on.text(R.id.name))
        // Only the checked category shows its line and a bold name; the row with no check field
        // counts as unchecked.
        assertEquals(listOf(VISIBLE, GONE), listOf(on.vis(R.id.line), off.vis(R.id.line)))
        assertEquals(listOf(Typeface.BOLD, Typeface.NORMAL), listOf(on, off).map { it.findViewById<TextView>(R.id.name).typeface.style })
    }

    @Test
    fun fanRowsShowTheWeChatIdOrItsAbsenceAndReportTaps() {
        val adapter = FansListAdapter()
        val (with, without) = rows(adapter, """[{"nickname":"小明","weixin_no":"wx001","level_info":{},"today_estimate":"1",
            "thismonth_estimate":"2","today_direct":"3","thismonth_direct":"4"},{"nickname":"小红","level_info":{}}]""")
        assertEquals("小明 wx001", with.text(R.id.titleTv) + " " + with.text(R.id.wechatNameTv))
        assertEquals(listOf("1", "2", "3", "4"), listOf(R.id.fansCountTv1, R.id.fansCountTv2, R.id.fansCountTv3, R.id.fansCountTv4).map { with.text(it) })
        // A row with no weixin_no shows the placeholder text and hides its copy icon.
        assertEquals("【尚未填写微信号】", without.text(R.id.wechatNameTv))
        assertEquals(listOf(VISIBLE, GONE), listOf(with.vis(R.id.copyIv), without.vis(R.id.copyIv)))

        val taps = mutableListOf<Pair<Int, Int>>()
        // Child clicks report the view id and the adapter position, so the copy icon of row 0 and
        // the top view of row 1 are recorded in that order.
        adapter.setOnItemChildClickListener { _, view, position -> taps.add(view.id to position) }
        with.findViewById<View>(R.id.copyIv).performClick()
        without.findViewById<View>(R.id.topView).performClick()
        assertEquals(listOf(R.id.copyIv to 0, R.id.topView to 1), taps)
    }

    @Test
    fun goodsRowsShowEarningCouponRankAndPrices() {
        // Adds ten goods with zero commission and an empty endPrice; only the first of them has
        // couponMoney "0", and the rest have it empty.
        val rest = (1..10).joinToString("") { """,{"commission":"0.0","couponMoney":"${if (it == 1) "0" else ""}","endPrice":"","price":"9"}""" }
        val rows = rows(GoodsHorizontalAdapter(), """[{"title":"T恤","shopType":"1","commission":"3.46","couponMoney":"5","shopName":"旗舰店",
            "endPrice":"19.9","price":"24.9","monthSale":"12345"}$rest]""")
        val top = rows[0]
        // Worked numbers: commission 3.46 shows as 3.5, monthSale 12345 shows as 1.2
        // ten-thousands, and position 0 shows as TOP 1.
        assertEquals(" 天猫  T恤|约赚3.5元|5元券|旗舰店|TOP 1|¥19.9|疯抢1.2万件",
            listOf(R.id.titleTv, R.id.earnMoneyTv, R.id.couponTv, R.id.shopNameTv, R.id.rankTv, R.id.priceTv, R.id.numTv).joinToString("|") { top.text(it) })
        assertEquals(VISIBLE, top.vis(R.id.couponGroup))
        val old = top.findViewById<TextView>(R.id.oldPriceTv).text as Spanned
        assertEquals("¥24.9", old.toString())
        // The strike-through starts at index 1, so the currency sign stays unstruck.
        assertEquals(1, old.getSpanStart(old.getSpans(0, old.length, StrikethroughSpan::class.java).single()))

        // Zero commission hides the earning text, and a coupon of "0" or an empty coupon hides the
        // coupon group.
        assertEquals(listOf(GONE, GONE, GONE), listOf(rows[1].vis(R.id.earnMoneyTv), rows[1].vis(R.id.couponGroup), rows[2].vis(R.id.couponGroup)))
        assertEquals(GONE, rows[2].vis(R.id.shopNameTv))
        assertEquals("¥0", rows[2].text(R.id.priceTv))
        assertEquals("TOP 10", rows[9].text(R.id.rankTv))
        // Only the first ten rows show a rank: index 9 reads TOP 10, and index 10 hides it.
        assertEquals(listOf(VISIBLE, GONE), listOf(rows[9].vis(R.id.rankTv), rows[10].vis(R.id.rankTv)))
    }
}
