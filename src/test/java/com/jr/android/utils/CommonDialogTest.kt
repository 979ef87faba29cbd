/*
 * Checks the CommonDialog helpers: each dialog's text, which callback each button runs, and that
 * the dialog closes after a tap. It runs under plain Robolectric without the backend, on a
 * BindAliPayActivity host that is built lazily on first use. The no and yes lambdas append to
 * taps, so the order of that list records which callback ran after each action. The compare-price
 * test also sets the user info in App, to switch between buying directly and being asked to bind
 * an inviter.
 */
package com.jr.android.utils

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jr.android.App
import com.jr.android.model.UserModel
import com.jr.android.newModel.GoodsDetail
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.setting.safety.BindAliPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import www.osheng.osapp.R

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {
    /**
     * Lazy, so the host activity is built inside a test while Robolectric is running.
     */
    private val activity by lazy { Robolectric.buildActivity(BindAliPayActivity::class.java).setup().get() }
    private val taps = mutableListOf<String>()
    private val no = { taps += "no"; Unit }
    private val yes = { taps += "yes"; Unit }

    private fun text(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()
    private fun tap(view: View?) {
        view!!.performClick()
        // Idling the main looper runs what the click posted, such as the dismissal and the
        // callbacks, before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun tap(id: Int) = ShadowDialog.getLatestDialog().run {
        // Shown at its layout's size: the button is on screen with a height to tap
        shadowOf(Looper.getMainLooper()).idle()
        // 280 dp converted with the screen density: the dialog window must be at least that wide,
        // and the button must have a height.
        findViewById<View>(id).run { assertTrue(height > 0 && rootView.width >= 280 * resources.displayMetrics.density) }
        tap(findViewById(id))
        // Every tapped button must also close its dialog.
        assertFalse(isShowing)
    }

    @Test
    fun eachDialogShowsItsTextRunsItsCallbacksAndCloses() {
        CommonDialog.showPddAuth(activity, no, yes)
        tap(R.id.inviteTv)
        CommonDialog.showPddAuth(activity, no, yes)
        tap(R.id.knownTv)
        // inviteTv ran yes and knownTv ran no, in that order.
        assertEquals(listOf("yes", "no"), taps)
        CommonDialog.showObtainMoneyDialog(activity)
        // With no amount given, the dialog shows ¥0.
        assertEquals("¥0", text(R.id.hintTv))
        CommonDialog.showObtainMoneyDialog(activity, "8.88", no, yes)
        assertEquals("¥8.88", text(R.id.hintTv))
        tap(R.id.obtainTv)
        CommonDialog.showFreeBuyDialog(activity, "免单一件", no, yes)
        assertEquals("免单一件", text(R.id.hintTv))
        tap(R.id.closeIv)
        CommonDialog.showFreeBuyDialog(activity, "免单一件", no, yes)
        tap(R.id.obtainTv)
        // obtainTv runs yes on the money dialog; on the free-buy dialog closeIv runs no and
        // obtainTv runs yes.
        assertEquals(listOf("yes", "no", "yes", "no", "yes"), taps)
        // closed without a tap (back key, outside): no() once
        CommonDialog.showObtainMoneyDialog(activity, "8.88", no, yes)
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("no", taps.last())
        // Six entries: five from the taps above plus one from the cancel.
        assertEquals(6, taps.size)
    }

    @Test
    fun comparePriceBuysDirectlyOnlyWithAnInviter() {
        val goods = GoodsDetail().apply { site = "haodanku"; goodsId = "hd1"; couponurl = "https://uland.taobao.com/c?id=1"; shareGet = "3.5" }
        App.instance.setUserInfo(UserModel().apply { data = UserModel.DataBean().apply { invite_code = "ABC123" } })
        CommonDialog.showComparePriceDialog(activity, goods)
        // The share button shows the goods' shareGet value after its prefix.
        assertEquals("分享奖¥3.5", text(R.id.shareBuyBtn))
        tap(R.id.shareBuyBtn)
        // Sharing starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        CommonDialog.showComparePriceDialog(activity, goods)
        tap(R.id.directBuyBtn)
        // With an invite code set, direct buy opens the goods' coupon URL.
        assertEquals(goods.couponurl, shadowOf(activity).nextStartedActivity.getStringExtra("url"))

        App.instance.userInfo().data.invite_code = null
        // With no invite code, direct buy shows a prompt to bind an inviter; its positive button
        // opens BindInviteCodeActivity with type 3.
        CommonDialog.showComparePriceDialog(activity, goods)
        tap(R.id.directBuyBtn)
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("执行该操作需要绑定邀请人", shadowOf(prompt).message.toString())
        assertEquals("稍后填写", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        tap(prompt.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(3, shadowOf(activity).nextStartedActivity
            .apply { assertEquals(BindInviteCodeActivity::class.java.name, component!!.className) }.getIntExtra("type", 0))
    }
}
