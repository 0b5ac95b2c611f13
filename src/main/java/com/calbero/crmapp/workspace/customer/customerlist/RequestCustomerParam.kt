package com.calbero.crmapp.workspace.customer.customerlist

import com.calbero.crmapp.filter.enums.Sort

/**
 * 客户列表 请求参数
 */
data class RequestCustomerParam(
        /*搜索关键字*/
        var keyword: String = "",
        /*排序方式*/
        var orderOption: String = Sort.VISIT_DATE_DESC.value,
        /*客户经理名称*/
        var csgwName: String = "",
        /*每页条数*/
        var pageSize: Int = 10,
        /*页码*/
        var pageIndex: Int = 1
)
