/*
 * Summary row for the customer transfer list. It adds four descriptive fields and an export flag
 * to CustomerFlowBean and leaves every inherited field null. It overrides only the row layout and
 * keeps the same binding variable id.
 */
package com.calbero.crmapp.workspace.customerflow.list

import com.calbero.crmapp.R

data class CustomerFlowListBean(
    //客户ID
    var customerId: String? = null,
    //当前负责人
    var nowPosition: String? = null,
    //初始负责人
    var originalPosition: String? = null,
    //客户名称
    var customerName: String? = null,
    //是否导出
    var isExport: Boolean? = false
) :
    CustomerFlowBean() {

    override fun getViewTyp(): Int {
        return R.layout.list_item_customer_flow
    }

    override fun getVariableId(): Int {
        return 9
    }

}
