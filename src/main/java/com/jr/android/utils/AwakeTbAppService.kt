package com.jr.android.utils

import android.app.Activity
import lib.base.core.model.Route
import lib.base.core.service.AwakeService

/** The service registered for "AwakeTbApp": opens the route's url in Taobao. */
class AwakeTbAppService : AwakeService {
    override fun aWake(activity: Activity, route: Route) {
        BCUtils.openTaobaoWithUrl(activity, route.url)
    }
}
