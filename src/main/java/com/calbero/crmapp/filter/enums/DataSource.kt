package com.calbero.crmapp.filter.enums

/**
 * 客户数据来源
 */
enum class DataSource(val value: String, val label: String) {
    /**
     * 网络数据
     */
    NETWORK_DATA("1", "网络数据"),

    /**
     * 手工导入
     */
    MANUEL_IMPORT("2", "手工导入"),

    /**
     * 手工添加
     */
    MANUEL_ADD("3", "手工添加"),

    /**
     * 慧算账导入
     */
    FTSP_IMPORT("4", "慧算账导入"),

    /**
     * 线上流量
     */
    ONLINE_FLOW("5", "线上流量")
}
