/*
 * Converts between Date and String with a pattern in the device's default locale, building a new
 * SimpleDateFormat on every call; the constants below are the patterns passed in.
 */
package com.calbero.crmapp.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDateToString(pattern:String,date:Date):String{
    val sfd = SimpleDateFormat(pattern, Locale.getDefault())
    return sfd.format(date)
}

fun formatStringToDate(pattern:String,dateString:String):Date{
    val sfd = SimpleDateFormat(pattern, Locale.getDefault())
    // parse throws ParseException when the text does not match the pattern.
    return sfd.parse(dateString)
}

/**
 * 常用日期格式
 */
const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
const val YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"
/**
 * The 00 is literal, so formatting always prints ":00" minutes.
 */
const val YYYY_MM_DD_HH_00 = "yyyy-MM-dd HH:00"
const val YYYY_MM_DD = "yyyy-MM-dd"
const val YYYY_MM = "yyyy-MM"
const val YYYYMM = "yyyyMM"
const val MM_DD_HH_MM = "MM-dd HH:mm"
