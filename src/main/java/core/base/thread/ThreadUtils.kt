package core.base.thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread: at once when already there, else posted. */
object ThreadUtils {
    private val main = Handler(Looper.getMainLooper())

    fun runOnUiThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else main.post(action)
    }
}
