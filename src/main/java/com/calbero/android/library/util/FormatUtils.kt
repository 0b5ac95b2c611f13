/*
 * Formats strings for display: money with grouping and two decimals, returning the input unchanged
 * when it is not numeric, and a count of seconds as HH:MM:SS.
 */
package com.calbero.android.library.util

import java.text.DecimalFormat

fun String?.formatMoney(): String {
    // A null receiver yields the empty string.
    return this?.formatToMoney() ?: ""
}
/**
 * 使用 DecimalFormat 格式化金额，非数字时原样返回。
 */
fun String.formatToMoney(): String {
    var money = ""
    try {
        val f1 = java.lang.Double.parseDouble(this)
        // Zero is handled separately to give "0.00".
        money = if (f1 == 0.0) {
            "0.00"
        } else {
            // Keeps two decimals with grouping: 1234.5 becomes "1,234.50", and 0.5 gives "0.50".
            val df = DecimalFormat("###,##0.00")
            df.format(f1)
        }
    } catch (e: NumberFormatException) {
        LogUtils.e("字符串：$this 不是纯数字")
        money = this
    }
    return money
}

fun String?.formatTime(): String {
    var retTime = "00:00:00"
    // Hours do not wrap, so 90061 gives "25:01:01". A non-numeric string throws
    // NumberFormatException, since nothing here catches it.
    if (this != null && length > 0) {
        val second = java.lang.Long.parseLong(this) % 60
        val minute = java.lang.Long.parseLong(this) / 60 % 60
        val hour = java.lang.Long.parseLong(this) / 3600
        val strSec = if (second < 10) "0" + second else second.toString()
        val strMin = if (minute < 10) "0" + minute else minute.toString()
        val strHour = if (hour < 10) "0" + hour else hour.toString()
        retTime = "$strHour:$strMin:$strSec"
    }
    return retTime
}
