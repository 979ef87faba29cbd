package common.kit.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates and times of the app's clock. */
object TimeUtils {
    /** The clock; tests may set another. */
    var clock: () -> Long = { System.currentTimeMillis() }

    fun timeInMillis(): Long = clock()

    fun hour(): Int = Calendar.getInstance().apply { timeInMillis = clock() }.get(Calendar.HOUR_OF_DAY)

    fun getYMD(): String = "yyyy-MM-dd"

    fun toStr(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(millis)

    /** A "yyyy-MM-dd H:mm[:ss]" time in milliseconds. */
    fun toLong(time: String): Long {
        val pattern = if (time.count { it == ':' } == 1) "yyyy-MM-dd H:mm" else "yyyy-MM-dd H:mm:ss"
        return SimpleDateFormat(pattern, Locale.CHINA).parse(time)!!.time
    }
}
