/*
 * Collects extras on an Intent for the target and starts it, either directly or through a headless
 * ResultFragment that waits for the result. navigation(callback) adds that fragment to the
 * FragmentActivity at once with commitNow. Its onCreate starts the target with request code 1, and
 * onActivityResult passes the result code and data to the callback and then removes the fragment.
 */
package org.quick.core.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

/** Builds the Intent of a screen to open: extras of any type, then navigation() starts it, navigation(callback) reports its result. */
class Navigator(private val context: Context, target: Class<*>) {
    val intent = Intent(context, target)

    fun addParams(key: String, value: Any?): Navigator {
        when (value) {
            // A null value removes an earlier extra for the key. Arrays of any element type are
            // stored as string arrays of each element's toString, and types not listed are stored
            // as their text.
            null -> intent.removeExtra(key)
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is IntArray -> intent.putExtra(key, value)
            is Array<*> -> intent.putExtra(key, value.map { it?.toString() }.toTypedArray())
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value.toString())
        }
        return this
    }

    fun navigation() {
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Starts the screen for a result (from a FragmentActivity), which callback receives. */
    fun navigation(callback: Callback) {
        (context as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(ResultFragment().also { it.target = intent; it.callback = callback }, null).commitNow()
    }

    fun interface Callback {
        fun onResult(resultCode: Int, data: Intent?)
    }

    /** Starts its target for a result and hands the result on. */
    class ResultFragment : Fragment() {
        var target: Intent? = null
        var callback: Callback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Starts only when target was set before the fragment was added. A fragment the system
            // recreates has neither field set, so it starts nothing.
            target?.let { startActivityForResult(it, 1) }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            callback?.onResult(resultCode, data)
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
