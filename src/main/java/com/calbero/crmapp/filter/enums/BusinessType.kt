package com.calbero.crmapp.filter.enums

/**
 * 业务类型
 */
enum class BusinessType(val value: String) {
    /**
     * 新签
     */
    NEW_SIGN("1"),

    /**
     * 续费
     */
    RENEWAL("2")
}
