package com.calbero.crmapp.filter.enums

/**
 * 签约类型
 */
enum class SignType(val label: String, val value: String) {
    /**
     * 新签合同
     */
    NEW_SIGN("新签合同", "0"),

    /**
     * 续约合同
     */
    RENEW_SIGN("续约合同", "1"),

    /**
     * 补充协议
     */
    SUPPLY_SIGN("补充协议", "3")
}
