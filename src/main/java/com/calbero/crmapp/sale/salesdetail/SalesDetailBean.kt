/*
 * Holds one sales detail row as text fields and gives a binding adapter the item layout to show it
 * with.
 */
package com.calbero.crmapp.sale.salesdetail

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

/**
 * Every field defaults to an empty string, so a bean can be built with only some values supplied.
 */
data class SalesDetailBean(

    val customer: String = "",
    val deptName: String = "",
    val sale: String = "",
    val contractAmount: String = "",
    val requestFundsAmount: String = "",
    val preDebitAmount: String = "",
    val refundAmount: String = "",
    val performanceAmount: String = "",
    val orderDate: String = "",
    val lrRq: String = "",
    val clRq: String = "",
    val khe: String = "",
    val kxj: String = "",
    val kfd: String = ""

) : BindingAdapterItem {

    /**
     * The layout resource id doubles as the view type, so all these items share one view type.
     */
    override fun getViewTyp(): Int = R.layout.list_item_sales_detail

    // Data binding variable id for this item in the layout
    override fun getVariableId(): Int = 9


}
