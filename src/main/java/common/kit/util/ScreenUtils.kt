/*
 * Reads the current display width in pixels from the context's resources.
 */
package common.kit.util

import android.content.Context

/** The screen's size. */
object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
