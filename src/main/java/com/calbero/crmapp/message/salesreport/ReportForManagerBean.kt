/*
 * Holds one row of the manager sales report as display strings, and gives the binding adapter the
 * row layout and binding variable id to use for it.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class ReportForManagerBean(
        var objectiveAmountByMonth: String,
        var city: String,
        var daliyOrderNumber: String,
        var company: String,
        var completionRate: String,
        var newOrderByoday: String,
        var achievementByMonth: String) : BindingAdapterItem {
    override fun getViewTyp() = R.layout.list_item_report_for_manager

    override fun getVariableId() = 9
}
