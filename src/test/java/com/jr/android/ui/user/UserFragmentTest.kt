/*
 * Tests the mine tab of MainActivity and the invite-code purchase screens against the test
 * backend. mine() opens MainActivity, selects the bottom tab whose text is 我的 and returns the
 * single UserFragment without waiting, so its loads are still pending. loadedMine() also waits
 * until model, center and qdModel are all set. The small extension helpers tap a view, read its
 * text, and reduce the started intent to the screen's simple class name and its title extra, so
 * each assertion can compare plain lists. The payment tests switch the server's paid flag, and the
 * @After hook resets it so that no test inherits a paid order.
 */
package com.jr.android.ui.user

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alipay.sdk.app.PayTask
import com.google.android.material.tabs.TabLayout
import com.jr.android.App
import com.jr.android.model.UserModel
import com.jr.android.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import testing.BackendTest
import www.osheng.osapp.R

class UserFragmentTest : BackendTest() {
    /**
     * Set by every mine() call; opened() reads the started intents from it.
     */
    private lateinit var main: MainActivity

    @After
    fun unpaid() = BackendServer.setPaid(false)

    /** The mine tab, its loads sent and not yet answered. */
    private fun mine(): UserFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.bottomTabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "我的" }.select()
        return main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
    }

    /**
     * The three fields come from separate requests, so the wait needs all three.
     */
    private fun loadedMine() = mine().also { f -> idleUntil("mine data") { f.model != null && f.center != null && f.qdModel != null } }
    private fun UserFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun UserFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    /**
     * The next intent started on main, or null if the tap started nothing.
     */
    private fun UserFragment.opened(id: Int): Intent = tap(id).let { shadowOf(main).nextStartedActivity }
    private fun Intent.screen() = component!!.className.substringAfterLast('.')
    /**
     * Some screens take the title as a string array and others as a plain string; an array becomes
     * a list so that both compare with equals.
     */
    private fun Intent.title() = getStringArrayExtra("title")?.toList() ?: getStringExtra("title")
    private fun UserFragment.screenAndTitle(id: Int) = opened(id).run { listOf(screen(), title()) }

    @Test
    fun mineTabShowsTheUserAndEachControlOpensItsTarget() {
        val mine = loadedMine()
        // Reads the texts of seven views into one list, so that one assertion covers the header,
        // the income figures and the agent card.
        assertEquals(
            listOf("测试用户", "邀请码：", "收益规则调整通知", "可提现 ¥100.00", "89.00", "累计市值", "杭州市代理"),
            listOf(R.id.userContainer, R.id.inviteCodeTv, R.id.noticeTv, R.id.moneyTv, R.id.shouyiTv3, R.id.valueTv, R.id.card00).map { mine.text(it) }
        )
        val base = server.baseUrl()
        // For web links the url extra is compared too: three URLs are built from the server base
        // URL, and the last is a fixed absolute address.
        fun web(id: Int) = mine.opened(id).run { listOf(screen(), title(), getStringExtra("url")) }
        assertEquals(
            listOf(listOf("WebActivity", "收益规则调整通知", base + "webapp/notice"), listOf("WebActivity", "累计市值", base + "webapp/market_value"),
                listOf("WebActivity", "每日佣金", base + "webapp/daily_commission"),
                listOf("WebActivity", "收益规则", "https://appapi.example/webapp/accumulated_income")),
            listOf(R.id.noticeTv, R.id.valueTv, R.id.withdrawDayTv, R.id.moneyValueTv).map(::web)
        )
        assertEquals(listOf("SettingActivity", listOf("设置")), mine.screenAndTitle(R.id.settingIv))
        // The unread dot shows at first, and opening the messages hides it.
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.msgDotView).visibility)
        assertEquals("MsgPlusActivity", mine.opened(R.id.msgTv).screen())
        assertEquals(View.GONE, mine.requireView().findViewById<View>(R.id.msgDotView).visibility)
        mine.opened(R.id.withdrawTv).run {
            assertEquals("BalanceActivity", screen())
            // The balance screen receives the income object itself as a serializable extra.
            assertEquals("100.00", (getSerializableExtra("data") as UserModel.Income).money)
        }
        assertEquals(listOf("ShouYiActivity", "我的收益"), mine.screenAndTitle(R.id.shouyiTv2Hint))
        assertEquals(listOf("QuYuDaiLiActivity", listOf("杭州市代理")), mine.screenAndTitle(R.id.card00))
        // the stand-in's user has no invite code yet: the tap opens its binding
        assertEquals(listOf("BindInviteCodeActivity", 3), mine.opened(R.id.inviteCodeCopyIv).run { listOf(screen(), getIntExtra("type", 0)) })
    }

    @Test
    fun tapsBeforeTheDataHasLoadedDoNothing() {
        val mine = mine()
        // Every tap comes before any answer arrives, and the asserts below show that none of them
        // starts a screen or shows a toast.
        listOf(R.id.noticeTv, R.id.msgTv, R.id.inviteCodeCopyIv, R.id.valueTv, R.id.withdrawDayTv, R.id.withdrawTv, R.id.shouyiTv0,
            R.id.card00, R.id.tutorTv, R.id.userContainer).forEach { mine.tap(it) }
        // Only create() is called, not setup(); its action tap also comes before its user model
        // loads.
        val one = Robolectric.buildActivity(MakeInviteCodeOneActivity::class.java).create().get()
        one.findViewById<View>(R.id.actionTv).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(shadowOf(one).nextStartedActivity)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.msgDotView).visibility)
        idleUntil("loads") { one.model != null && mine.model != null && mine.center != null && mine.qdModel != null } // none left for the next test
    }

    @Test
    fun tutorDialogInviteCodeSwitchAndWeixinBind() {
        val mine = loadedMine()
        mine.tap(R.id.tutorTv)
        val tutor = ShadowDialog.getLatestDialog()
        assertEquals("王老师", tutor.findViewById<TextView>(R.id.titleTv).text.toString())
        // The cover image loads after the dialog appears, so the test waits for it.
        idleUntil("tutor cover") { tutor.findViewById<ImageView>(R.id.coverIv).drawable != null }
        val switch = mine.requireView().findViewById<CompoundButton>(R.id.inviteCodeSwitch)
        // Checking the switch opens the binding screen; unchecking it starts nothing.
        switch.isChecked = true
        assertEquals("BindInviteCodeActivity", shadowOf(main).nextStartedActivity.screen())
        switch.isChecked = false
        assertNull(shadowOf(main).nextStartedActivity)

        mine.tap(R.id.weixinTv)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.weixinEt).setText("wx_123")
        dialog.findViewById<View>(R.id.confirmTv).performClick()
        // The loading dialog shows between the confirm tap and the answer, so it is checked before
        // idling.
        assertTrue(mine.loadingDialog.isShowing)
        assertEquals("绑定中", mine.loadingDialog.message)
        idleUntil("bind answer") { !mine.loadingDialog.isShowing }
        assertFalse(dialog.isShowing)
        // A successful bind writes the new number into the user info stored in App.
        assertEquals("wx_123", App.instance.userInfo().data.weixin_no)
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedWeixinBindKeepsTheDialog() {
        val mine = loadedMine()
        mine.tap(R.id.weixinTv)
        val dialog = ShadowDialog.getLatestDialog()
        // Confirming without typing a number is refused: the dialog stays open and the stored
        // number stays empty.
        dialog.findViewById<View>(R.id.confirmTv).performClick()
        idleUntil("bind answer") { !mine.loadingDialog.isShowing }
        assertTrue(dialog.isShowing)
        assertEquals("", App.instance.userInfo().data.weixin_no)
        assertEquals("绑定失败，请重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun areaAgentOpensTheSubsidyHistory() {
        val area = Robolectric.buildActivity(QuYuDaiLiActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), QuYuDaiLiActivity::class.java).putExtra("title", arrayOf("杭州市代理"))).setup().get()
        assertEquals("杭州市代理", area.findViewById<TextView>(R.id.titleTv).text.toString())
        area.findViewById<View>(R.id.actionTv).performClick()
        assertEquals(listOf("BTHistoryActivity", listOf("补贴明细")), shadowOf(area).nextStartedActivity.run { listOf(screen(), title()) })
    }

    /**
     * Waits for the user model before tapping, since a tap before it loads does nothing.
     */
    private fun makeOne() = Robolectric.buildActivity(MakeInviteCodeOneActivity::class.java).setup().get().also { one ->
        idleUntil("user") { one.model != null }
        one.findViewById<View>(R.id.actionTv).performClick()
    }

    /**
     * Types the code and taps right away; the caller waits for the answer.
     */
    private fun pay(code: String) = Robolectric.buildActivity(MakeInviteCodeTwoActivity::class.java).setup().get().also {
        it.findViewById<EditText>(R.id.codeEt).setText(code)
        it.findViewById<View>(R.id.actionTv).performClick()
    }

    @Test
    fun aNotCustomisedCodeLeadsToThePayment() {
        assertEquals("MakeInviteCodeTwoActivity", shadowOf(makeOne()).nextStartedActivity.screen())
        // lastOrder is cleared so that the wait below can only see the order from this payment.
        PayTask.lastOrder = null
        // With paid set, the server's answer yields order_sn=P1, which reaches PayTask.
        BackendServer.setPaid(true)
        pay("VIP888")
        idleUntil("payment") { PayTask.lastOrder != null }
        assertEquals("order_sn=P1", PayTask.lastOrder)
        assertNull(ShadowToast.getTextOfLatestToast())

        // the bought code is the user's now: customised, and copied from the mine tab
        assertNull(shadowOf(makeOne()).nextStartedActivity)
        // This time makeOne starts nothing and shows the already-customised toast instead.
        assertEquals("邀请码已定制", ShadowToast.getTextOfLatestToast())
        val mine = loadedMine()
        assertEquals("邀请码：VIP888", mine.text(R.id.inviteCodeTv))
        mine.tap(R.id.inviteCodeCopyIv)
        // Copying puts the code on the system clipboard as the first item.
        assertEquals("VIP888", (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnpaidOrderShowsTheAnswersMessage() {
        PayTask.lastOrder = null
        // paid is left false, so the server's message is shown as a toast and PayTask receives no
        // order.
        pay("VIP888")
        idleUntil("answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("未支付", ShadowToast.getTextOfLatestToast())
        assertNull(PayTask.lastOrder)
    }
}
