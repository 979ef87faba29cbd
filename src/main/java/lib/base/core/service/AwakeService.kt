package lib.base.core.service

import android.app.Activity
import lib.base.core.model.Route

/** Wakes another app on the page a route names. */
interface AwakeService {
    fun aWake(activity: Activity, route: Route)
}
