package lib.base.util.check

/** The app's empty-text check. */
object CheckUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text == null || text.trim().isEmpty() || text == "null"
}
