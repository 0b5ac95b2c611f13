package com.calbero.crmapp.workspace.contract.contractdetail.bean

/**
 * One approval log entry; spRsItemMcs holds names and ids when several people approve one step.
 */
data class VerifyLogBean(
    val lrr: String,//录入人
    val clZt: String,//处理结果
    val lrRq: String,//录入日期
    val bz: String,//处理意见
    val roleCode: String,//角色
    val dzRq: String,
    val spRsItemMcs: List<String>//多人审批的名称和id
)
