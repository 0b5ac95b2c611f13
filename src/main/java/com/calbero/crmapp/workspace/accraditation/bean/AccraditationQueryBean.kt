package com.calbero.crmapp.workspace.accraditation.bean

import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.filter.enums.Sort

/**
 * 查询条件封装类
 */
data class AccraditationQueryBean(
    var khMc: String = "",
    var status: String = ContractStatus.APPROVING.value,
    var qylx: String = "",
    var fklx: String = "",
    var htNo: String = "",
    var pageIndex: String = "1",
    var hzxz: String = "",
    var pageSize: String = "10",
    /**
     *   排序规则
     */
    var isAsc: String = Sort.LAST_SUBMIT.value,
    var keyword : String =""
)
