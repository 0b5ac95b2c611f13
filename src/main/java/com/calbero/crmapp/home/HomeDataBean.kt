/*
 * Holds one dashboard result: contract, collection, funnel, renewal and new-customer figures, plus
 * the time the data was last updated.
 */
package com.calbero.crmapp.home

data class HomeDataBean(

        /**
         * 服务合同
         */
        var contractServices: ContractServices,
        /**
         * 收款额
         */
        var financial: Financial,
        /**
         * 销售漏斗
         */
        var salesFunnel: SalesFunnel,
        /**
         *客户续签数
         */
        var renewals: Renewals,
        /**
         * 新增客户量
         */
        var sales: Sales,
        /**
         * 最后更新时间
         */
        val deadline: String
)
