/*
 * Clips the image to an oval that fits the view's current bounds, so a square view shows a circle
 * and a wide view shows an ellipse.
 */
package org.quick.core.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to a circle. */
class ImageViewCircle(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
        }
        // Without this, the outline only shapes the shadow and the image stays rectangular.
        clipToOutline = true
    }
}
