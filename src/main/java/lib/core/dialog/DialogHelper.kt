package lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView

/** The loading dialog: a message in a small box; the companion closes the dialog last held. */
class DialogHelper(private val context: Context) {
    companion object {
        private var held: Dialog? = null

        /** Makes dialog the one DialogHelper.dismiss() closes. */
        fun hold(dialog: Dialog) {
            held = dialog
        }

        fun dismiss() {
            held?.dismiss()
            held = null
        }
    }

    private var dialog: Dialog? = null
    var message: String = ""
        private set

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun show(msg: String) {
        message = msg
        val text = TextView(context).apply {
            text = msg
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
        }
        dismiss()
        dialog = Dialog(context).apply {
            setContentView(text)
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
