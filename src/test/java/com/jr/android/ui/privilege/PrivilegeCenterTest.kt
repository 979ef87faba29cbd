/*
 * Robolectric tests for PrivilegeRechargeActivity and for the privilege center, which is shown as
 * the second bottom tab of MainActivity. open() selects that tab and finds the fragment by tag
 * "tab1". Unless told not to, it waits for user info, 8 category tabs, 5 brands, 3 rank rows and 2
 * carousels, and the view helpers need open() to have run first. Backend behaviour is switched
 * through BackendServer, with its flags reset in finally. The location cases grant or deny
 * permissions on the shadow application and drive the shadow LocationManager.
 */
package com.jr.android.ui.privilege

import android.Manifest.permission.*
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jr.android.App
import com.jr.android.ResId
import com.jr.android.span.LocationIconSpan
import com.jr.android.ui.MainActivity
import com.jr.android.ui.login.BindInviteCodeActivity
import lib.core.http.HttpRequest
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import testing.BackendTest
import www.osheng.osapp.R

class PrivilegeCenterTest : BackendTest() {
    private lateinit var activity: MainActivity
    private lateinit var f: PriviegeCenterFragment
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The three location permissions are always granted or denied as a set.
     */
    private val pers = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION)
    private fun <T : View> v(id: Int) = f.requireView().findViewById<T>(id)
    private fun tabs() = v<TabLayout>(ResId.tabLayout)
    /**
     * Index of the first visible brand row; the tab tests expect it to equal the selected tab
     * index.
     */
    private fun firstBrand() = (v<RecyclerView>(ResId.brandRv).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    private fun started() = shadowOf(activity).nextStartedActivity

    /**
     * With loaded false only the 100 ms idle runs, for cases where the first load is expected to
     * fail.
     */
    private fun open(loaded: Boolean = true) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.bottomTabs).getTabAt(1)!!.select()
        f = activity.supportFragmentManager.findFragmentByTag("tab1") as PriviegeCenterFragment
        if (loaded) idleUntil("privilege center") {
            f.userInfo != null && tabs().tabCount == 8 && f.brankAdapter.itemCount == 5 && f.privieveRankAdapter.itemCount == 3 && f.carousels?.size == 2
        }
        idleFor(100)
    }

    /**
     * Clicks a button on the most recent AlertDialog, then idles briefly so its click handler
     * runs.
     */
    private fun alert(positive: Boolean) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(if (positive) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        idleFor(10)
    }

    private fun allBrands() {
        // Row 4 is the last of the first 5 brands; reaching it loads the second page, for 8 in
        // all.
        v<RecyclerView>(ResId.brandRv).scrollToPosition(4)
        idleUntil("second brand page") { f.brankAdapter.itemCount == 8 }
    }

    @Test
    fun tabShowsUserRankCategoriesAndBrands() {
        open()
        assertEquals("138****5678", v<TextView>(ResId.accountTv).text.toString())
        // The amount is a Spanned whose single span within 0..7 starts at 1, just after the
        // currency sign. The first tab title starts with two spaces, and its first character
        // carries a LocationIconSpan.
        val saved = v<TextView>(ResId.saveMoneyTv).text as Spanned
        assertEquals("¥1288.5", saved.toString())
        assertEquals(1, saved.getSpanStart(saved.getSpans(0, 7, Any::class.java).single()))
        val first = tabs().getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.titleTv).text as Spanned
        assertEquals("  视频会员", first.toString())
        assertEquals(1, first.getSpans(0, 1, LocationIconSpan::class.java).size)
        allBrands()
        v<View>(ResId.orderIv).performClick()
        assertEquals(PrivilegeOrderActivity::class.java.name, started().component!!.className)
        v<RecyclerView>(ResId.privieveRankRv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("b5", started().getStringExtra("id"))
        v<View>(ResId.saveMoneyTv).performClick()
        assertEquals("¥1288.5", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.moneyTv).text.toString())
        // Calling the private mListener directly runs the fragment's refresh as a pull gesture
        // would, since setting the refreshing flag alone does not notify the listener. The tab
        // count staying at 8 shows that the reload replaces the tabs rather than appending to
        // them.
        val swipe = v<SwipeRefreshLayout>(ResId.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil("refreshed") { !swipe.isRefreshing }
        assertEquals(8, tabs().tabCount)
    }

    @Test
    fun failedCategoriesShowTheEmptyStateAndRetry() {
        // The backend is stopped before open, so the category load fails and the empty state with
        // its retry button shows.
        server.stop()
        open(false)
        idleUntil("failure") { v<View>(R.id.noMsgContainer).visibility == View.VISIBLE }
        assertEquals("网络异常", v<TextView>(R.id.hintErrorTv).text.toString())
        // A new server on a free port replaces the old one, and HttpRequest.baseUrl must follow it
        // before the retry.
        server = BackendServer.start(0)
        HttpRequest.baseUrl = server.baseUrl()
        v<View>(R.id.refreshBtn).performClick()
        idleUntil("categories") { tabs().tabCount == 8 && v<View>(R.id.noMsgContainer).visibility == View.GONE }
    }

    @Test
    fun activationIsRefusedUnlessPaid() {
        open()
        // The latest dialog after open holds the activation confirm button. While unpaid,
        // confirming only shows a toast and leaves the dialog open.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.confirmTv).performClick()
        idleUntil("refusal") { ShadowToast.getTextOfLatestToast() == "未支付" }
        assertTrue(dialog.isShowing)
        BackendServer.setPaid(true)
        try {
            dialog.findViewById<View>(R.id.confirmTv).performClick()
            idleUntil("activation") { ShadowToast.getTextOfLatestToast() == "激活成功" }
        } finally {
            // The flag is reset in finally so that later tests start unpaid even if this wait
            // fails. A successful activation also sets the cached user info's pay_info.is_view to
            // 1.
            BackendServer.setPaid(false)
        }
        assertFalse(dialog.isShowing)
        assertEquals(1, App.instance.userInfo().data.pay_info.is_view)
    }

    @Test
    fun grantedLocationPromptsWhileGpsIsOffAndSendsTheFix() {
        App.instance.userInfo().data.area_end_time = "2000-01-01 00:00:00"
        shadowOf(app).grantPermissions(*pers)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        open()
        // needRanSe is set to true after open, and the grant path clears it, which gives the first
        // wait its signal.
        val prefs = app.getSharedPreferences("settings", 0)
        prefs.edit().putBoolean("needRanSe", true).commit()
        v<View>(ResId.goTv).performClick()
        idleUntil("granted") { !prefs.getBoolean("needRanSe", true) }
        // With GPS off, the location prompt stays visible. Once GPS is on, the next click hides
        // it, and the simulated fix reaches the backend as "longitude,latitude".
        assertEquals(View.VISIBLE, v<View>(ResId.locationContainer).visibility)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        v<View>(ResId.goTv).performClick()
        idleUntil("locating") { v<View>(ResId.locationContainer).visibility == View.GONE }
        lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { longitude = 116.4; latitude = 39.9 })
        idleUntil("ranSe") { server.area() == "116.4,39.9" }
    }

    @Test
    fun deniedLocationOffersRetryOrSettings() {
        shadowOf(app).denyPermissions(*pers)
        open()
        fun answer() { // the system's permission screen (AndPermission's bridge) answers
            idleUntil("permission request") { shadowOf(activity).peekNextStartedActivity()?.component?.className?.endsWith("BridgeActivity") == true }
            // Consuming the bridge Intent here means the next started() read sees only what the
            // prompt's buttons start.
            started()
            app.sendBroadcast(Intent("com.yanzhenjie.permission.bridge"))
            idleUntil("denied prompt") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        }
        v<View>(ResId.goTv).performClick()
        answer()
        // The negative button opens this app's details settings. The positive one asks again,
        // which answer() handles a second time.
        alert(false)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().action)
        // The reset stops the next prompt wait from being met by the dialog that is already shown.
        ShadowAlertDialog.reset()
        v<View>(ResId.goTv).performClick()
        answer()
        alert(true)
        answer()
    }

    @Test
    fun inviteCodePromptOpensBindingOnlyWhenConfirmed() {
        open()
        val update = ShadowDialog.getLatestDialog()
        // Cancelling the invite prompt starts nothing. Confirming starts BindInviteCodeActivity
        // for a result with type 3, and an OK result is then fed back so the fragment's result
        // handling runs.
        update.findViewById<View>(R.id.inviteTv).performClick()
        alert(false)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        update.findViewById<View>(R.id.inviteTv).performClick()
        alert(true)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BindInviteCodeActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("type", 0))
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        idleFor(100)
    }

    @Test
    fun tabsScrollToTheirSectionAndFollowTheBrandAtTheTop() {
        open()
        allBrands()
        // The list is put back at the top and the bar collapsed without animation, so each tab's
        // scroll starts from the same layout.
        v<RecyclerView>(ResId.brandRv).scrollToPosition(0)
        v<AppBarLayout>(ResId.indexAppBarLayout).setExpanded(false, false)
        idleFor(500)
        for (tab in listOf(4, 1, 2)) { // below the last visible, above the first, visible
            tabs().getTabAt(tab)!!.select()
            idleFor(2000)
            assertEquals(tab, firstBrand())
        }
        // Events at 0, 100, 200 and 1000 ms drag from y 300 up to 40, which is 260 px, with DOWN
        // first, UP last and MOVE between. After settling, the list is past brand 2 and the
        // selected tab follows the top brand.
        for ((t, y) in listOf(0L to 300f, 100L to 200f, 200L to 40f, 1000L to 40f)) { // the user drags the list up
            val action = if (t == 0L) MotionEvent.ACTION_DOWN else if (t == 1000L) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            v<View>(ResId.brandRv).dispatchTouchEvent(MotionEvent.obtain(0, t, action, 50f, y, 0))
        }
        idleFor(1000)
        assertTrue(firstBrand() > 2)
        assertEquals(firstBrand(), tabs().selectedTabPosition)
    }

    /**
     * Builds PrivilegeRechargeActivity with the brand id extra and waits with idleUntilAnswered
     * before returning it.
     */
    private fun recharge(id: String) = Robolectric.buildActivity(PrivilegeRechargeActivity::class.java,
        Intent(app, PrivilegeRechargeActivity::class.java).putExtra("id", id)).setup().get().also { idleUntilAnswered() }

    @Test
    fun rechargeShowsNoticeCategoriesAndPricesWithTheFirstSelected() {
        val a = recharge("b1")
        // For b1 the first category and the first price start selected. The amount line is the
        // price name, two spaces and the price to two decimals.
        assertEquals("充值后约5分钟到账", a.findViewById<TextView>(ResId.noticeTv).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(ResId.cateContainer).visibility)
        assertEquals(listOf(true, false), a.cateAdapter.data.map { it.hasSelect })
        assertEquals(listOf(true, false), a.priceAdapter.data.map { it.hasSelect })
        assertEquals("月卡  ¥15.00", a.findViewById<TextView>(R.id.moneyTv).text.toString())
    }

    @Test
    fun rechargeWithoutCategoriesOrNoticeShowsTheFlatPrices() {
        val a = recharge("b5")
        // b5 has neither a notice nor categories, so both containers hide and the amount line
        // shows the first flat price.
        assertEquals(View.GONE, a.findViewById<View>(ResId.bottom2Container).visibility)
        assertEquals(View.GONE, a.findViewById<View>(ResId.cateContainer).visibility)
        assertEquals(listOf("50元", "100元"), a.priceAdapter.data.map { it.name })
        assertEquals("50元  ¥49.50", a.findViewById<TextView>(R.id.moneyTv).text.toString())
    }

    @Test
    fun rechargeWithAnEmptyCategoryListOrAChildlessFirstCategory() {
        val flat = recharge("b7") // no categories after all: the flat prices
        assertEquals(View.GONE, flat.findViewById<View>(ResId.cateContainer).visibility)
        assertEquals("会员月卡  ¥19.00", flat.findViewById<TextView>(R.id.moneyTv).text.toString())
        // b6 has one category with no children: it is selected, but no prices appear and the
        // amount line stays empty.
        val a = recharge("b6")
        assertEquals(listOf(true), a.cateAdapter.data.map { it.hasSelect })
        assertEquals(0, a.priceAdapter.itemCount)
        assertEquals("", a.findViewById<TextView>(R.id.moneyTv).text.toString())
    }
}
