/*
 * Holds one row of the sales summary list, with every value kept as a preformatted string
 * defaulting to empty, and tells the binding adapter which layout and binding variable the row
 * uses.
 */
package com.calbero.crmapp.sale.salestotal

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class SalesTotalBean(
        val companyId: String = "",
        val company: String = "",
        val orderNumber: String = "",
        val orderAmount: String = "",
        val objectiveAmount: String = "",
        val requestFundsAmount: String = "",
        val preDebitAmount: String = "",
        val refundAmount: String = "",
        val lrMoney: String = "",
        val yjMoney: String = "",
        var khe: String = "",
        var kxj: String = "",
        var kfd: String = ""
) : BindingAdapterItem {

    /**
     * Layout resource the adapter uses for this row.
     */
    override fun getViewTyp() = R.layout.list_item_sales_total

    // data binding variable id
    override fun getVariableId() = 9
}
