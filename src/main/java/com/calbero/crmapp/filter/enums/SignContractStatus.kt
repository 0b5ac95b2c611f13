package com.calbero.crmapp.filter.enums

/**
 * 是否签约合同
 */
enum class SignContractStatus(val value: String, val label: String) {
    /**
     * 未签约
     */
    NOT_CONTRACTED("0", "未签约"),

    /**
     * 签约中
     */
    CONTRACTING("1", "签约中"),

    /**
     * 已签约
     */
    CONTRACTED("2", "已签约")
}
