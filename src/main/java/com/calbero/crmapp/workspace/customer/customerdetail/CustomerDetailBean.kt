package com.calbero.crmapp.workspace.customer.customerdetail

/**
 * 客户详情实体
 */
data class CustomerDetailBean(
        val ht: List<ContractList>,
        var kh: CustomerInfo?
)
