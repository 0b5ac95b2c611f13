package com.calbero.crmapp.workspace.contract.contractdetail.bean

/**
 * 合同详情附件实体类
 */
data class FileListBean(val id: String, val name: String,val suffix:String)
