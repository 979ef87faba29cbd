package org.quick.core.common.selectorimg.photoandselectorshow

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.photo.viewer.BackClickListener
import app.photo.viewer.FadeCountdownObserver
import app.photo.viewer.ShowAnimCountdownObserver
import common.kit.task.TimerUtils
import java.util.concurrent.Future
import www.osheng.osapp.R

/**
 * The photo viewer: pages through the photos of extra "urls" (an ArrayList of image URLs) from extra "position".
 * A tap on a photo hides the bars with a fade to black, the next brings them back; the back control closes it.
 */
class SelectorAndShowActivity : AppCompatActivity() {
    @JvmField
    var cancelHideAnim = false
    @JvmField
    var hideAnimFuture: Future<*>? = null
    @JvmField
    var cancelShowAnim = false
    @JvmField
    var showAnimFuture: Future<*>? = null
    lateinit var viewPager: ViewPager
    lateinit var toolbar: Toolbar
    lateinit var actionContainer: TextView
    private var hidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selector_and_show)
        viewPager = findViewById(R.id.viewPager)
        toolbar = findViewById(R.id.toolbar)
        actionContainer = findViewById(R.id.actionContainer)
        findViewById<View>(R.id.backTv).setOnClickListener(BackClickListener(this))
        val urls = intent.getStringArrayListExtra("urls") ?: arrayListOf()
        val adapter = PhotoShowAndSelectorAdapter(urls)
        adapter.onItemClickListener = PhotoShowAndSelectorAdapter.OnItemClickListener { _, _ -> toggle() }
        viewPager.adapter = adapter
        viewPager.currentItem = intent.getIntExtra("position", 0)
        actionContainer.text = "${viewPager.currentItem + 1}/${urls.size}"
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                actionContainer.text = "${position + 1}/${urls.size}"
            }
        })
    }

    /** Hides the bars (a tick a millisecond, 255 of them), or brings them back; the other run stops at its next tick. */
    private fun toggle() {
        hidden = !hidden
        if (hidden) {
            cancelShowAnim = true
            cancelHideAnim = false
            hideAnimFuture = TimerUtils.time(FadeCountdownObserver(this), 1, 255, false)
        } else {
            cancelHideAnim = true
            cancelShowAnim = false
            showAnimFuture = TimerUtils.time(ShowAnimCountdownObserver(this), 1, 255, false)
        }
    }

    /** Brings the bars back and leaves immersive mode. */
    fun showAnim() {
        viewPager.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        toolbar.visibility = View.VISIBLE
        actionContainer.visibility = View.VISIBLE
    }
}
