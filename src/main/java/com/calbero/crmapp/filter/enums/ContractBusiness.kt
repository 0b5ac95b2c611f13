package com.calbero.crmapp.filter.enums

/**
 * 签约服务
 */
enum class ContractBusiness(val label: String, val value: String) {
    /**
     * 理账
     */
    TYPE_26("理账", "2026"),

    /**
     * 增减服务事项
     */
    TYPE_27("增减服务事项", "2027"),

    /**
     * 小规模升一般纳税人
     */
    TYPE_28("小规模升一般纳税人", "2028"),

    /**
     * 赠送
     */
    TYPE_29("赠送", "2029")
}
