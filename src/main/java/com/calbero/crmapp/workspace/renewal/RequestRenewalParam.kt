/*
 * Mutable holder of string filters and paging values; defaults are empty strings, page size 10,
 * page index 1.
 */
package com.calbero.crmapp.workspace.renewal

data class RequestRenewalParam(
        var keyword: String = "" , var xyzt: String="", var dqyf: String=""
        , var csgwName: String=""  ,var orderOption: String=""
        , var pageSize: Int = 10 , var pageIndex: Int = 1
)
