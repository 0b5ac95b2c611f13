/*
 * Holds one order row shown with the list_item_orders layout through the binding adapter, and
 * gives a date-only form of its qdRq string.
 */
package com.calbero.crmapp.home.orders.orderslist

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

import java.text.SimpleDateFormat
import java.util.Locale

data class OrdersListBean(
        var contractId: String, 
        var je: String, 
        var custName: String, 
        var qdRq: String) : BindingAdapterItem {
    
    override fun getViewTyp(): Int= R.layout.list_item_orders

    override fun getVariableId(): Int = 9
    
    /**
     * Parses the leading yyyy-MM-dd part of qdRq and formats it back, so "2020-05-06 12:00:00"
     * becomes "2020-05-06"; text that does not start with such a date throws ParseException.
     */
    val qdDate: String
    get() {
        val date=SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(qdRq)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }
}
