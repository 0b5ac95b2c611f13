package com.calbero.crmapp.filter.enums

/**
 * 是否拜访
 */
enum class VisitState(val value: String, val label: String) {
    /**
     * 未拜访
     */
    NOT_VISITED("0", "未拜访"),

    /**
     * 已拜访
     */
    HAS_VISITED("1", "已拜访")
}
