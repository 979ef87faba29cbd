/*
 * Builds each ViewPager page in code: a FrameLayout holding a hidden PhotoView under a centred
 * ProgressWheel. It then starts a Glide bitmap load into a PhotoLoadTarget that receives both
 * views. The page itself is the key object, so isViewFromObject compares identity and destroyItem
 * removes that same view.
 */
package org.quick.core.common.selectorimg.photoandselectorshow

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import app.photo.viewer.PhotoLoadTarget
import app.photo.viewer.PhotoTapListener
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import org.quick.core.widgets.ProgressWheel

/** The viewer's pages: a wheel until the photo's bitmap arrives, then the photo; a tap on it goes to onItemClickListener. */
class PhotoShowAndSelectorAdapter(private val urls: List<String>) : PagerAdapter() {
    @JvmField
    var onItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun getCount() = urls.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val photo = PhotoView(context).apply {
            visibility = View.GONE
            setOnViewTapListener(PhotoTapListener(this@PhotoShowAndSelectorAdapter, position))
        }
        val wheel = ProgressWheel(context)
        val page = FrameLayout(context).apply {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the photo fills the page while the
            // wheel keeps its own size in the centre.
            addView(photo, FrameLayout.LayoutParams(-1, -1))
            addView(wheel, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        }
        container.addView(page)
        Glide.with(context).asBitmap().load(urls[position]).into(PhotoLoadTarget(wheel, photo))
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
}
