/*
 * Small string helpers for placeholder display text, compact UUIDs and percentage labels.
 */
package com.calbero.crmapp.util

import java.util.UUID

const val SINGLE_CONNECT_LINE_ZH = "-"

fun String?.getShowText(default:String = "--"):String?{
    return if (this.isNullOrEmpty()) default else this
}

/**
 * Returns target rather than the receiver when the receiver is non-empty, so the result may be
 * null.
 */
fun String?.getShowTextForTarget(target:String?,default: String = "--"):String?{
    return if (this.isNullOrEmpty()) default else target
}

/**
 * 生成32位uuid
 */
fun generateUUID(): String {
    // 36-character UUID minus four hyphens gives 32 uppercase hex characters.
    return UUID.randomUUID().toString().toUpperCase().replace("-".toRegex(), "")
}

/**
 * string转百分比
 */
fun string2Percent(number: String?): String {
    var percent = "0%"
    if (!number.isNullOrEmpty()) {
        // "0.1234" → 12.34 → 12 → "12%"; non-numeric text throws NumberFormatException.
        percent = Math.round((number.toDouble() * 100)).toInt() .toString() + "%"
    }
    return percent
}
