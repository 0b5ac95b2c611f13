/*
 * Holds the search, filter, sort and paging values for a customer pool query. Empty strings act as
 * defaults, and a companion factory builds the starting query.
 */
package com.calbero.crmapp.workspace.marketing.customerpool

data class RequestCustomerPoolParam(
    //搜索词
    var keyword: String = "",
    //排序方式
    var orderOption: String = "",
    //区域名称
    var areaName: String = "",
    //区域代码
    var areaCode: String = "",
    //数据来源
    var dataSource: String = "",
    //合同状态
    var contractStatus: String = "",
    //意向度百分比
    var intentionalityPercentage: String = "",
    //行业
    var industry: String = "",
    //员工编号
    var empId: String = "",
    //约访状态
    var appointmentState: String = "",
    var pageSize: Int = 10,
    var pageIndex: Int = 1


) {
    companion object {
        fun default(): RequestCustomerPoolParam {
            // Only the keyword differs from the constructor defaults. pageSize 10 repeats the
            // declared default and pageIndex stays 1, so this gives the first page of ten.
            return RequestCustomerPoolParam(keyword = "最新注册", pageSize = 10)
        }
    }
}
