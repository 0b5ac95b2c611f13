/*
 * Pairs each sort option's Chinese label with a value string, which is a bare field name for the
 * earlier entries and a field plus desc for the later ones; values repeat, so a value cannot
 * always identify one entry.
 */
package com.calbero.crmapp.filter.enums

/**
 * 排序
 */
enum class Sort(val label: String, val value: String) {
    /**
     * 最新注册
     */
    LAST_REGISTER("最新注册", "zc_rq_"),

    /**
     * 最新入库
     */
    LAST_INSERT("最新入库", "cjrq"),

    /**
     * 最后拜访
     */
    LAST_VISIT("最后拜访", "last_visit_time"),

    /**
     * 最新分配
     */
    LAST_DISTRIBUTION("最新分配", "cjrq"),

    /**
     * 最新创建
     */
    LAST_CREATE("最新创建", "create_time"),

    /**
     * 最新预约
     */
    LAST_APPOINTMENT("最新预约", "yyDate"),

    /**
     * Same label as LAST_VISIT but a different value, so labels alone do not identify an entry
     * either.
     */
    VISIT_DATE_DESC("最后拜访", "visitDate desc"),
    QD_RQ_DESC("最新签约", "qdRq desc"),
    SH_DATE_DESC("最新审批", "shDate desc"),
    RECENTLY_EXPIRED("最近到期", ""),
    LAST_SUBMIT("最新提交", "tjDate desc"),
    CURRENT_MONTH("本月", "")
}
