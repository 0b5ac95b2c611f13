/*
 * Carries the order-list filters, the sort option and the page size; sorting defaults to
 * Sort.QD_RQ_DESC, and every filter defaults to an empty string.
 */
package com.calbero.crmapp.home.orders.orderslist

import com.calbero.crmapp.filter.enums.Sort

data class RequestOrdersParam(
        /**
         * 部门id
         */
        var depId: String = "",
        var sale: String = "",
        var htlx: String = "",
        var channelManagerId: String = "",
        var keyword: String = "",
        var orderOption: String = Sort.QD_RQ_DESC.value,
        var pageSize: Int = 10,
        var pageIndex: Int = 1
)
