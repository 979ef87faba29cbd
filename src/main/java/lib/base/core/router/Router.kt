package lib.base.core.router

import com.jr.android.utils.AwakeTbAppService

/** Services by path: Router.Builder(path).navigationObj() makes the one registered for the path (null when none). */
object Router {
    private val services = mapOf<String, () -> Any>("AwakeTbApp" to { AwakeTbAppService() })

    class Builder(private val path: String) {
        fun navigationObj(): Any? = services[path]?.invoke()
    }
}
