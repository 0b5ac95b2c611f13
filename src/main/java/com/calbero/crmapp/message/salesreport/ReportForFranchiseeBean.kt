/*
 * Holds one row of the franchisee sales report, with its three string fields, for a binding
 * adapter list.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class ReportForFranchiseeBean(
    var gsName: String,

    var kf: String,

    var ye: String

) : BindingAdapterItem {
    /**
     * Every item of this type is drawn with the franchisee report row layout.
     */
    override fun getViewTyp(): Int
        = R.layout.list_item_report_for_franchisee
    // data-binding variable id of the list item layout
    override fun getVariableId(): Int
        = 9
}
