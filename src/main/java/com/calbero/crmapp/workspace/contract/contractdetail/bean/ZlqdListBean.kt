package com.calbero.crmapp.workspace.contract.contractdetail.bean

/**
 * One document-list entry; zzType holds 0 or 1, with zzName giving that type's display name.
 */
data class ZlqdListBean(
    val dzdFileId: String,// 电子对账单文件id
    val fileName: String,//电子签章附件文件名称
    val fyj: String,//电子签章附件编号
    val yj: String,//电子签章附件id
    val zzName: String,//主子类型名称
    val zzType: String//主子类型0和1
)
