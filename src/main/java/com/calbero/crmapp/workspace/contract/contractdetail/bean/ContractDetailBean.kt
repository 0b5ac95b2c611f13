/*
 * Groups one contract detail response into three nested beans and four lists, including the
 * FileListBean attachments, as ContractDetailPresenter receives it.
 */
package com.calbero.crmapp.workspace.contract.contractdetail.bean

data class ContractDetailBean(
    val ftspHtHtxxVO: HtHtxxBean,
    val ftspInfraCustomerVO: InfraCustomerBean,
    val parentHt: ParentHtBean,
    val fileList:List<FileListBean>,
    val fkxxList:List<FkxxListBean>,
    val fwsxmxList: List<FwsxmxListBean>,
    val zlqdList: List<ZlqdListBean>
)
