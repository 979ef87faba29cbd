package core.base.event

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Messages between screens by key: send(intent, key) reaches, on the main thread, the listeners added
 * for that key. A listener goes when its owner is destroyed.
 */
object Messages {
    private val listeners = HashMap<String, MutableList<Pair<LifecycleOwner, (Intent) -> Unit>>>()
    private val main = Handler(Looper.getMainLooper())

    fun send(key: String) = send(Intent(), key)

    fun send(intent: Intent, key: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post { send(intent, key) }
            return
        }
        listeners[key]?.toList()?.forEach { it.second(intent) }
    }

    fun addListener(owner: LifecycleOwner, listener: (Intent) -> Unit, key: String) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val entry = owner to listener
        listeners.getOrPut(key) { ArrayList() }.add(entry)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) listeners[key]?.remove(entry)
            }
        })
    }
}
