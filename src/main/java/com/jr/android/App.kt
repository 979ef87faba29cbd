/*
 * Holds the running application as a static instance, set in onCreate, and caches the signed-in
 * user in memory. The user is loaded from the "user" preferences entry as JSON on first read and
 * written back by setUserInfo and saveUserInfo.
 */
package com.jr.android

import android.app.Application
import android.content.Context
import com.jr.android.model.UserModel
import common.kit.json.JsonUtils

/** The application: the signed-in user, kept in preferences. */
class App : Application() {
    companion object {
        lateinit var instance: App
            private set
    }

    private var user: UserModel? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    private val prefs get() = getSharedPreferences("user", Context.MODE_PRIVATE)

    fun userInfo(): UserModel {
        user?.let { return it }
        val saved = prefs.getString("user", null)?.let { JsonUtils.moshi.adapter(UserModel::class.java).fromJson(it) }
        return (saved ?: UserModel()).also {
            // A missing or dataless saved user still gets an empty DataBean, so callers can use
            // data without a null check.
            if (it.data == null) it.data = UserModel.DataBean()
            user = it
        }
    }

    fun setUserInfo(model: UserModel) {
        user = model
        saveUserInfo()
    }

    fun saveUserInfo() {
        prefs.edit().putString("user", JsonUtils.parseToJson(userInfo())).apply()
    }
}
