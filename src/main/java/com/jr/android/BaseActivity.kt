package com.jr.android

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import lib.core.dialog.DialogHelper
import org.quick.core.base.Navigator

/** The app's activities: toasts, the loading dialog and opening other screens with extras. */
open class BaseActivity : AppCompatActivity() {
    companion object {
        /** The code of a successful answer. */
        val SUC = 1
    }

    val loadingDialog by lazy { DialogHelper(this) }

    fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun startActivity(clazz: Class<*>): Navigator = Navigator(this, clazz)

    override fun onDestroy() {
        loadingDialog.dismiss()
        super.onDestroy()
    }
}
