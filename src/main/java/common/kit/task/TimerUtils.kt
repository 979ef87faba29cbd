package common.kit.task

import android.os.Handler
import android.os.Looper
import app.timer.CountdownCallback
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

/** Runs work later, or in ticks, on the main thread. */
object TimerUtils {
    private val main = Handler(Looper.getMainLooper())

    fun delay(action: () -> Unit, delayMillis: Long) {
        main.postDelayed({ action() }, delayMillis)
    }

    /**
     * Ticks every period until total has passed: onNext with the ticks so far (0, 1, ...), or with the
     * time left when countDown; then onAccept. Cancelling the returned future stops the ticks.
     */
    fun time(callback: CountdownCallback, period: Long, total: Long, countDown: Boolean): Future<*> {
        val task = FutureTask({}, Unit)
        var step = 0L
        main.post(object : Runnable {
            override fun run() {
                if (task.isCancelled) return
                val elapsed = step * period
                if (elapsed >= total) {
                    task.run()
                    callback.onAccept(if (countDown) 0L else step)
                    return
                }
                callback.onNext(if (countDown) total - elapsed else step)
                step++
                main.postDelayed(this, period)
            }
        })
        return task
    }
}
