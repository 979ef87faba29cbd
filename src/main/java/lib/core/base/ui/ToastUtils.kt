package lib.core.base.ui

import android.widget.Toast
import com.jr.android.App

/** Shows a short toast with the application context. */
object ToastUtils {
    fun toast(msg: String?) {
        Toast.makeText(App.instance, msg ?: "", Toast.LENGTH_SHORT).show()
    }
}
