/*
 * Writes boolean settings to the application's private "settings" preferences; apply() saves in
 * the background without blocking the caller.
 */
package lib.core.cache

import android.content.Context
import com.jr.android.App

/** The app's settings, kept in preferences. */
object PreferenceStore {
    private val prefs get() = App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun putValue(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
