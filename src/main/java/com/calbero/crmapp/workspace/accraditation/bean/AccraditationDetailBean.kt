package com.calbero.crmapp.workspace.accraditation.bean

import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FkxxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FwsxmxListBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.HtHtxxBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.InfraCustomerBean
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ParentHtBean

/**
 * 要签订合同的详情
 */
data class AccraditationDetailBean(val ftspHtHtxxVO: HtHtxxBean,
                                   val ftspInfraCustomerVO: InfraCustomerBean,
                                   val parentHt: ParentHtBean,
                                   val kfqk: KfqkBean,
                                  val fwsxmxList: List<FwsxmxListBean>,
                                  val fkxxList:List<FkxxListBean>,
                                  val fileList:List<FileListBean>,
                                   val gsType:String?)
