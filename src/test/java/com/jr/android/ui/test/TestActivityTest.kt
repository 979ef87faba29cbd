/*
 * Reaches TestActivity the way a user does, by tapping the third special entry on the home tab,
 * then checks that it lists five rows of the same text and how its request counter chooses the
 * URL. The home FirstFragment is found through the HomeFragment tagged tab0, and the test waits on
 * its specialAdapter. The intent recorded as started is then used to build TestActivity itself, so
 * the screen gets exactly the extras the home tap supplied.
 */
package com.jr.android.ui.test

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.test.TestGoodsParams
import com.jr.android.ResId
import com.jr.android.ui.MainActivity
import com.jr.android.ui.index.HomeFragment
import com.jr.android.ui.index.first.FirstFragment
import lib.core.http.HttpRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.quick.core.widgets.RecyclerViewX
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.BackendTest

class TestActivityTest : BackendTest() {
    @Test
    fun opensFromHomeListsFiveRowsAndAlternatesTheUrl() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = (main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment).pages[0] as FirstFragment
        idleUntil("home data") { first.specialAdapter.itemCount == 3 }
        val specialRv = main.findViewById<RecyclerView>(ResId.specialRv)
        specialRv.measure(0, 0)
        // Measuring and laying out creates the view holders; without them position 2 has no holder
        // to click.
        specialRv.layout(0, 0, 1080, 400)
        specialRv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(TestActivity::class.java.name, started.component!!.className)

        // Building from the recorded intent hands TestActivity the extras that the home tap put
        // in.
        val activity = Robolectric.buildActivity(TestActivity::class.java, started).setup().get()
        idleUntil("five rows") { activity.adapter.itemCount == 5 }
        assertEquals(List(5) { "123" }, activity.adapter.data)
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerViewX
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("123", (list.getChildAt(0) as TextView).text.toString())

        // the first request (number 0) asked the relative path; the next, odd, one would go outside: checked only
        assertEquals(1, activity.number)
        // A fresh TestGoodsParams reads number from the activity. params() is called only to
        // advance number from 1 to 2, and url() changes with it.
        val params = TestGoodsParams(activity)
        assertEquals("http://youdao.com/w/eng/%E9%87%8D%E6%96%B0%E5%8A%A0%E8%BD%BD/#keyfrom=dict2.index", params.url())
        params.params(HttpRequest.Builder(params.url()), true)
        assertEquals(2, activity.number)
        assertEquals("self_center/get_userinfo", params.url())
    }
}
