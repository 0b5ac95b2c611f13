/*
 * Holds the filter, paging and sort values for the paged contract query. By default it asks for
 * page 1 with 10 items, in the QD_RQ_DESC order, with the text filters left empty.
 */
package com.calbero.crmapp.workspace.contract

import com.calbero.crmapp.filter.enums.Sort

/**
 * Only khNo is nullable, and the presenter sends it as an empty string when it is null.
 */
data class ContractQueryBean(var khMc: String = "",
                             var status: String = "",
                             var qylx: String = "",
                             var htlx: String = "",
                             var htNo: String = "",
                             var khNo: String? = null,
                             var pageIndex: String = "1",
                             var pageSize: String = "10",
                             var isAsc: String = Sort.QD_RQ_DESC.value,
                             var hzxz: String = "")
