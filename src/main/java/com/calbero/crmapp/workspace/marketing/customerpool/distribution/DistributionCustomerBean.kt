/*
 * Models one row of the customer-distribution list, carrying a customer's id, name and area plus a
 * mutable selection flag. It gives the binding adapter the row layout and the data-binding
 * variable id it needs to bind the row.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.distribution

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class DistributionCustomerBean(var qzkhId: String, var qzkhMc: String, var areaMc: String = "") : BindingAdapterItem{
    override fun getViewTyp(): Int {
        // The same layout id serves as the adapter's view type.
        return R.layout.recycler_item_customer_distribution
    }

    // data-binding variable id of the item layout
    override fun getVariableId(): Int {
        return 9
    }

    private var customerId = ""

    private var customerName = ""

    private var area = ""

    /**
     * Because this flag is declared in the body rather than the constructor, it is excluded from
     * the data class's equals, hashCode, toString and copy. Two rows that differ only in selection
     * therefore compare equal.
     */
    private var mIsSelected = false

    fun setCustomerId(id: String) {
        this.customerId = id
    }

    fun getCustomerId() = qzkhId
    fun setCustomerName(name: String) {
        this.customerName = name
    }

    fun getCustomerName() = qzkhMc

    fun setArea(area: String) {
        this.area = area
    }

    fun getArea() = areaMc

    fun getMIsSelected(): Boolean {
        return mIsSelected
    }

    fun setMIsSelected(isSelected: Boolean) {
        this.mIsSelected = isSelected
    }
}
