package org.quick.core.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Builds the Intent of a screen to open: extras of any type, then navigation() starts it. */
class Navigator(private val context: Context, target: Class<*>) {
    val intent = Intent(context, target)

    fun addParams(key: String, value: Any?): Navigator {
        when (value) {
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
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
