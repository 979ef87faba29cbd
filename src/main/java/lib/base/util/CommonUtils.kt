package lib.base.util

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

/** Number and text formatting, and sizes. */
object CommonUtils {
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The number to at most two decimals, without trailing zeros ("100", "69.5"). */
    fun numberSplit(value: Double): String = numberSplit(value, 2).let { BigDecimal(it).stripTrailingZeros().toPlainString() }

    /** The number with exactly the given decimals ("12.50", "0.0"). */
    fun numberSplit(value: Double, digits: Int): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).toPlainString()

    /** A phone number with its middle four digits hidden. */
    fun mobileStar(mobile: String?): CharSequence =
        if (mobile == null || mobile.length < 11) mobile ?: "" else mobile.replaceRange(3, 7, "****")
}
