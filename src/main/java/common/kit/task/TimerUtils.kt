package common.kit.task

import android.os.Handler
import android.os.Looper

/** Runs work later on the main thread. */
object TimerUtils {
    private val main = Handler(Looper.getMainLooper())

    fun delay(action: () -> Unit, delayMillis: Long) {
        main.postDelayed({ action() }, delayMillis)
    }
}
