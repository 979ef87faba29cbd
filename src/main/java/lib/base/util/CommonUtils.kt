package lib.base.util

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

/** Number and text formatting, and sizes. */
object CommonUtils {
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The number rounded to the given decimals, without trailing zeros. */
    @JvmOverloads
    fun numberSplit(value: Double, digits: Int = 2): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** A phone number with its middle four digits hidden. */
    fun mobileStar(mobile: String?): CharSequence =
        if (mobile == null || mobile.length < 11) mobile ?: "" else mobile.replaceRange(3, 7, "****")
}
