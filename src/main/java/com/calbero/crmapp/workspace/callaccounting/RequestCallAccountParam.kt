/*
 * Carries the filters and paging for a call-statistics request, with 10 rows per page and page
 * index 1 by default, and turns the period code into a display label.
 */
package com.calbero.crmapp.workspace.callaccounting

import java.io.Serializable

/**
 * 请求呼叫统计参数
 */
data class RequestCallAccountParam(
    var depId: String = "",
    var depName: String = "",
    var keyword: String = "",
    var empMc: String = "",
    var period: String = "",
    var pageSize: Int = 10,
    var pageIndex: Int = 1
) : Serializable {

    /**
     * It is declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var empId: String = ""

    /**
     * An unmatched or empty period falls back to 本日; for example, period "11" gives 本月.
     */
    fun getPeriodTime(): String {
        var periodTime = "本日"
        if (period.equals("thisDay")) {
            periodTime = "本日"
        } else if (period.equals("thisWeek")) {
            periodTime = "本周"
        } else if (period.equals("11")) {
            periodTime = "本月"
        } else if (period.equals("13")) {
            periodTime = "本年"
        }
        return periodTime
    }
}
