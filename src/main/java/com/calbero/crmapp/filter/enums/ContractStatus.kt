package com.calbero.crmapp.filter.enums

/**
 * 合同状态
 */
enum class ContractStatus(val label: String, val value: String) {
    /**
     * 拟稿
     */
    INIT("拟稿", "1"),

    /**
     * 驳回
     */
    REJECTED("驳回", "2"),

    /**
     * 审核中
     */
    APPROVING("审核中", "3"),

    /**
     * 审核通过
     */
    APPROVED("审核通过", "4"),

    /**
     * 已作废
     */
    CANCELLATION("已作废", "5"),

    /**
     * 已关闭
     */
    CLOSED("已关闭", "8")
}
