package com.jr.android.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import common.kit.util.TimeUtils
import lib.base.util.CommonUtils
import java.util.Calendar

/** Helpers of the goods lists and the flash sale. */
object Utils {
    /** Whether a "yyyy-MM-dd H:mm" time has come. */
    fun compareTime(time: String): Boolean = TimeUtils.toLong(time) <= TimeUtils.timeInMillis()

    /** Tomorrow at the given hour, in milliseconds. */
    fun getMillisNextEarlyMorning(hour: Int): Long = Calendar.getInstance().apply {
        timeInMillis = TimeUtils.timeInMillis()
        add(Calendar.DAY_OF_YEAR, 1)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** The title behind its shop's mark: 天猫 (shop type 1), 拼多多 (3), 苏宁 (5), else 淘宝. */
    fun setupLogoToTextView(context: Context, shopType: String?, title: String?): CharSequence {
        val logo = when (shopType) {
            "1" -> "天猫"
            "3" -> "拼多多"
            "5" -> "苏宁"
            else -> "淘宝"
        }
        return SpannableStringBuilder(" $logo ").apply {
            setSpan(BackgroundColorSpan(Color.parseColor("#E53935")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.WHITE), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(" ").append(title ?: "")
        }
    }

    /** A sales count as shown: a unit the data carries dropped, in 万 from ten thousand on ("12345" -> "1.2万"). */
    fun formatSale(sale: String?, unit: String): String {
        val count = sale?.removeSuffix(unit)?.toDoubleOrNull() ?: return sale ?: "0"
        return if (count >= 10000) CommonUtils.numberSplit(count / 10000, 1) + "万" else CommonUtils.numberSplit(count, 0)
    }
}
