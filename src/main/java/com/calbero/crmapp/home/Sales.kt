package com.calbero.crmapp.home

/**
 * 销售数据
 */
data class Sales(
        /** 业绩完成 */
        var achievementAmount: String,
        /** 新增订单 */
        var orderNumber: String,
        /** 业绩目标 */
        var objectiveAmount: String
)
