/*
 * Tests the withdrawal screen's amount input, limits and submission against the test backend, plus
 * its history menu, its back control and the screen that opens it. open() starts WithdrawActivity
 * with type 0 and waits until goldBalance is loaded, which gives a balance of 100. Typing into the
 * amount field updates the hint text, the hint colour and whether confirm is enabled. A confirmed
 * withdrawal lowers the balance on the server, and the screen then shows the new value. One test
 * changes the balance directly through OkHttp, to show that the server's balance, not the one on
 * screen, decides.
 */
package com.jr.android.ui.tiXian

import android.content.Intent
import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.jr.android.ResId
import com.jr.android.ui.shouYi.history.ShouYiHistoryActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.quick.core.widgets.CompatSwipeRefreshLayout
import org.quick.core.widgets.EditTextClear
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testing.BackendTest
import www.osheng.osapp.R

class WithdrawActivityTest : BackendTest() {
    private fun open(): WithdrawActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WithdrawActivity::class.java).putExtra("type", 0)
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        idleUntil("balance") { activity.goldBalance != null }
        return activity
    }

    /**
     * Shorthand lookups so that each assertion names the view it checks.
     */
    private fun WithdrawActivity.hint() = findViewById<TextView>(ResId.valueHintTv)
    private fun WithdrawActivity.confirm() = findViewById<Button>(ResId.confirmBtn)
    private fun WithdrawActivity.field() = findViewById<EditTextClear>(ResId.valueEtc)

    @Test
    fun checksTheAmountAndWithdrawsWithinTheBalance() {
        val activity = open()
        assertEquals("可提现金额:100", activity.hint().text.toString())
        assertEquals("138****5678", activity.findViewById<TextView>(ResId.inputAlipay).text.toString())
        assertFalse(activity.confirm().isEnabled)

        // 200 exceeds the balance of 100: the hint switches to the over-limit text in red, and
        // confirm stays disabled.
        activity.field().setText("200")
        assertEquals("提现金额超限", activity.hint().text.toString())
        assertEquals(Color.parseColor("#F50E34"), activity.hint().currentTextColor)
        assertFalse(activity.confirm().isEnabled)
        activity.field().setText("")
        assertFalse(activity.confirm().isEnabled)
        activity.field().setText(".") // a lone point is no amount
        assertEquals("可提现金额:100", activity.hint().text.toString())
        assertFalse(activity.confirm().isEnabled)

        // Filling the maximum writes the balance with two decimals, "100.00", and puts the cursor
        // at its end, index 6 for six characters.
        activity.findViewById<TextView>(R.id.fillMaxTv).performClick()
        assertEquals("100.00", activity.getInputValue())
        assertEquals(6, activity.field().selectionEnd)
        // 30.5 is within 100, so the hint goes back to grey and confirm is enabled.
        activity.field().setText("30.5")
        assertEquals(Color.parseColor("#999999"), activity.hint().currentTextColor)
        assertTrue(activity.confirm().isEnabled)

        activity.confirm().performClick()
        // 100 minus 30.5 leaves 69.5 in the hint, and the field is emptied after success.
        idleUntil("lower balance") { activity.hint().text.toString() == "可提现金额:69.5" }
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.getInputValue())

        // pull-to-refresh reloads the balance and ends the indicator
        activity.goldBalance = null
        val refresh = activity.findViewById<CompatSwipeRefreshLayout>(ResId.refreshLayout)
        refresh.isRefreshing = true
        // The refresh listener is read by reflection from SwipeRefreshLayout's mListener field and
        // called directly, as a pull gesture would call it; isRefreshing is set first so the test
        // can see it switched off when the reload ends.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        // goldBalance was set to null just before, so only the reloaded value can satisfy this
        // wait; the server formats it as 69.50.
        idleUntil("reloaded balance") { activity.goldBalance?.money == "69.50" }
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun aWithdrawalAboveTheServersBalanceIsRefused() {
        val activity = open()
        // the balance drops elsewhere after the screen loaded it
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "earn_gold_coins/gold_money_withdraw")
            .post(FormBody.Builder().add("money", "80").build()).build()).execute().close()
        // The server now holds 100 minus 80, which is 20, while the screen still shows 100, so 50
        // passes the local check and confirm is enabled.
        activity.field().setText("50")
        activity.confirm().performClick()
        idleUntil("refusal") { ShadowToast.getTextOfLatestToast() == "余额不足" }
        // A refused withdrawal keeps the typed amount in the field.
        assertEquals("50", activity.getInputValue())
    }

    @Test
    fun historyMenuAndBackControl() {
        val activity = open()
        // Runs the toolbar's history menu item directly, as a tap on it would.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.historyItem, 0)
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(ShouYiHistoryActivity::class.java.name, history.component!!.className)
        assertArrayEquals(arrayOf("收益记录"), history.getStringArrayExtra("title"))
        assertArrayEquals(intArrayOf(1), history.getIntArrayExtra("id"))
        activity.findViewById<TextView>(R.id.backTv).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstScreenOpensTheWithdrawalAndGoesBack() {
        val activity = Robolectric.buildActivity(TiXanActivityFirst::class.java).setup().get()
        // Opened with no extras, this screen's withdraw button starts WithdrawActivity with type
        // 0, the same extra that open() passes.
        activity.findViewById<Button>(R.id.withdrawTv).performClick()
        val withdraw = shadowOf(activity).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, withdraw.component!!.className)
        assertEquals(0, withdraw.getIntExtra("type", -1))
        activity.findViewById<TextView>(R.id.backTv).performClick()
        assertTrue(activity.isFinishing)
    }
}
