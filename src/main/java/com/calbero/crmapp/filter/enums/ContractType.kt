package com.calbero.crmapp.filter.enums

/**
 * 合同类型
 */
enum class ContractType(val label: String, val value: String) {
    /**
     * 慧节税-个税
     */
    TAX_SAVING_PERSON("慧节税-个税", "40"),

    /**
     * 慧节税-企税
     */
    TAX_SAVING_COMPANY("慧节税-企税", "30"),

    /**
     * 代理服务
     */
    PROXY_SERVICE("代理服务", "20"),

    /**
     * 工商代办
     */
    GONG_SHANG_PROXY("工商代办", "10")
}
