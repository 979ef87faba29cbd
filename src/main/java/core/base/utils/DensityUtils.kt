/*
 * Converts pixels to dp, rounded to nearest: 3 px at density 2 gives 2.
 */
package core.base.utils

import android.content.Context

object DensityUtils {
    fun px2dip(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
