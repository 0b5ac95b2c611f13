package com.calbero.crmapp.workspace.customer.customerdetail

/**
 * 客户详情-合同列表
 */
data class ContractList(
        val id: String,
        val htNo: String
)
