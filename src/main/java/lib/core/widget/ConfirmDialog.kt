package lib.core.widget

import android.app.AlertDialog
import android.content.Context
import core.base.thread.ThreadUtils

/**
 * A message with a left and a right button; show(callback) tells which was tapped (true: the right one).
 * It shows on the main thread, also when asked from the page's JS bridge thread.
 */
class ConfirmDialog(private val context: Context) {
    private var message = ""
    private var left = "取消"
    private var right = "确定"

    fun default_(msg: String): ConfirmDialog = apply { message = msg }

    fun setBtnLeft(text: String): ConfirmDialog = apply { left = text }

    fun setBtnRight(text: String): ConfirmDialog = apply { right = text }

    fun show(callback: (ConfirmDialog, Boolean) -> Unit) = ThreadUtils.runOnUiThread {
        AlertDialog.Builder(context).setMessage(message)
            .setNegativeButton(left) { _, _ -> callback(this, false) }
            .setPositiveButton(right) { _, _ -> callback(this, true) }
            .show()
    }

    fun show(callback: () -> Unit) = show { _, _ -> callback() }
}
