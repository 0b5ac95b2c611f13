/*
 * Holds one row of the communal customer list for a data-binding recycler item and derives display
 * values from the raw fields.
 */
package com.calbero.crmapp.workspace.marketing.customerpool.communal

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.enums.VisitState

data class CommonCustomerBean(
        var qzkhId: String,
        var qzkhMc: String,
        var claim: Boolean = false,
        var visitStatus: String,
        var lastVisitTime: String,
        var lastVisitRecord: String) : BindingAdapterItem {

    override fun getViewTyp() = R.layout.recycler_item_customer_communal

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    var mIsSelected: Boolean = false

    // data binding variable id of the item layout
    override fun getVariableId() = 9

    var customerId: String = ""
        get() = qzkhId

    /**
     * Maps the raw visit status code to its VisitState label; any other code gives an empty label.
     */
    fun getVisitStateLabel() = when {
        visitStatus == VisitState.NOT_VISITED.value -> VisitState.NOT_VISITED.label
        visitStatus == VisitState.HAS_VISITED.value -> VisitState.HAS_VISITED.label
        else -> ""
    }

    var customerName: String = ""
        get() = qzkhMc

    var visitedTime: String = ""
        get() = lastVisitTime ?: ""
}
