/*
 * Puts the given text on the system clipboard as a plain-text clip labelled "text", replacing the
 * previous clip.
 */
package lib.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** The clipboard. */
object ClipboardUtils {
    fun copyTxt(context: Context, text: String?) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
