/*
 * List item for one sales report, holding its send time and display date as strings and naming the
 * item layout for the binding adapter.
 */
package com.calbero.crmapp.message.salesreport

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

class SalesReportBean(val sendTime: String = "", val showDate: String = "") : BindingAdapterItem {
    /**
     * The item layout id doubles as the view type.
     */
    override fun getViewTyp(): Int {
        return R.layout.list_item_sales_report
    }

    // Data-binding variable id of the item layout
    override fun getVariableId(): Int {
        return 9
    }
}
