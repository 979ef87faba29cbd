package lib.base.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Number and text formatting. */
object CommonUtils {
    /** The number rounded to the given decimals, without trailing zeros. */
    @JvmOverloads
    fun numberSplit(value: Double, digits: Int = 2): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** A phone number with its middle four digits hidden. */
    fun mobileStar(mobile: String?): CharSequence =
        if (mobile == null || mobile.length < 11) mobile ?: "" else mobile.replaceRange(3, 7, "****")
}
