/*
 * Opens the photo viewer with two image URLs from the test backend, starting at the second, and
 * checks its pager, counter, loading placeholders and the tap that fades the bars. Each pager page
 * holds the PhotoView at child 0 and a placeholder at child 1; the placeholder shows until the
 * image loads, then the two swap visibility. A tap on a photo toggles the toolbar and counter, and
 * the pager background moves between white and near-opaque black. The timed idles let a fade run
 * part way or to its end.
 */
package org.quick.core.common.selectorimg.photoandselectorshow

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import testing.BackendTest
import www.osheng.osapp.R

class SelectorAndShowActivityTest : BackendTest() {
    @Test
    fun showsEachPhotoOnceLoadedTapHidesAndShowsTheBarsBackCloses() {
        val urls = arrayListOf(server.baseUrl() + "img/red.png", server.baseUrl() + "img/blue.png")
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectorAndShowActivity::class.java)
            .putStringArrayListExtra("urls", urls).putExtra("position", 1)
        val activity = Robolectric.buildActivity(SelectorAndShowActivity::class.java, intent).setup().get()
        val pager = activity.viewPager
        // Both pages exist at once as children of the pager.
        val pages = (0 until pager.childCount).map { pager.getChildAt(it) as ViewGroup }
        assertEquals(2, pages.size)
        assertEquals(1, pager.currentItem)
        // Position 1 of two photos shows as "2/2".
        assertEquals("2/2", activity.actionContainer.text.toString())
        assertTrue(pages.all { it.getChildAt(0).visibility == View.GONE && it.getChildAt(1).visibility == View.VISIBLE })
        idleUntil("photos") { pages.all { (it.getChildAt(0) as PhotoView).drawable != null } }
        assertTrue(pages.all { it.getChildAt(0).visibility == View.VISIBLE && it.getChildAt(1).visibility == View.GONE })

        val photo = pages[0].getChildAt(0)
        photo.performClick()
        // 50 ms into the fade, the bars are still visible.
        idleFor(50)
        assertEquals(View.VISIBLE, activity.toolbar.visibility)
        photo.performClick() // a second tap mid-fade stops the fade: the bars never go
        idleFor(240)
        assertEquals(View.VISIBLE, activity.toolbar.visibility)
        idleFor(100)
        // After the interrupted fade, the background is white again.
        assertEquals(Color.WHITE, (pager.background as ColorDrawable).color)

        photo.performClick()
        // A full 400 ms fade hides both bars and leaves the background black at alpha 254.
        idleFor(400)
        assertEquals(View.GONE, activity.toolbar.visibility)
        assertEquals(View.GONE, activity.actionContainer.visibility)
        assertEquals(Color.argb(254, 0, 0, 0), (pager.background as ColorDrawable).color)
        // The next tap brings both bars back.
        photo.performClick()
        idleFor(400)
        assertEquals(View.VISIBLE, activity.toolbar.visibility)
        assertEquals(View.VISIBLE, activity.actionContainer.visibility)

        activity.findViewById<View>(R.id.backTv).performClick()
        assertTrue(activity.isFinishing)
    }
}
