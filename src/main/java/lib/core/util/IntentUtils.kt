package lib.core.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens system screens. */
object IntentUtils {
    /** The app's detail settings page (its permissions); a requestCode below 0 asks no result. */
    fun goAppDetailSettingIntent(activity: Activity, requestCode: Int) = activity.startActivityForResult(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)), requestCode
    )
}
