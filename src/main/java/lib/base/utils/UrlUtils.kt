package lib.base.utils

object UrlUtils {
    private val httpUrl = Regex("^https?://[\\w.-]+(:\\d+)?([/?#]\\S*)?$", RegexOption.IGNORE_CASE)

    /** Whether the url is a well-formed http(s) address. */
    fun isHttpUrlFormRight(url: String): Boolean = httpUrl.matches(url.trim())
}
