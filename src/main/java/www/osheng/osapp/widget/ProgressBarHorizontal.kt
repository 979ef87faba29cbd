package www.osheng.osapp.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/** A horizontal bar whose background the page colours: a gradient from the right colour to the left one. */
class ProgressBarHorizontal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun setBgColors(rightColor: Int, leftColor: Int) {
        background = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(rightColor, leftColor))
    }
}
