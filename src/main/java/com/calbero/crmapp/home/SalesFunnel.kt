package com.calbero.crmapp.home

/**
 * 销售漏斗
 */
data class SalesFunnel(
        /** 意向客户（个） */
        var intentionalCustomer: String,
        /** 实际拜访（次） */
        var callCount: String,
        /** 新增订单（个） */
        var orderCount: String,
        /** 有效拜访（次） */
        var validCallCount: String
)
