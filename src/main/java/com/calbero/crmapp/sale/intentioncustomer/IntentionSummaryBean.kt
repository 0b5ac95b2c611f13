/*
 * Row model for the intention summary list. The binding adapter takes the row layout from
 * getViewTyp and the binding variable id from getVariableId.
 */
package com.calbero.crmapp.sale.intentioncustomer

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class IntentionSummaryBean(var gsId: String, var custNum: String, var gsName: String) : BindingAdapterItem {

    override fun getVariableId(): Int {
        return 9
    }

    override fun getViewTyp(): Int {
        return R.layout.list_item_intention_summary
    }
}
