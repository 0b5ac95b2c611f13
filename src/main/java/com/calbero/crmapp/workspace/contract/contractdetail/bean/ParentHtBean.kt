package com.calbero.crmapp.workspace.contract.contractdetail.bean

/**
 * Parent contract of this contract; all fields are non-null Strings, so the service-period bounds
 * are kept as text.
 */
data class ParentHtBean(
    val id: String,//父合同id
    val htNo: String,//父合同号
    val fwqxQ: String,//服务期限（起）
    val fwqxZ: String//服务期限（止）
)
