package com.calbero.crmapp.filter.enums

/**
 * 是否外拜预约
 */
enum class AppointmentState(val value: String, val label: String) {
    /**
     * 未预约
     */
    NOT_APPOINTMENT("0", "未预约"),

    /**
     * 已预约
     */
    HAS_APPOINTMENT("1", "已预约")
}
