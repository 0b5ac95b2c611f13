/*
 * Row item for a binding adapter: it reports list_item_call_summary as its layout and 9 as its
 * binding variable id, and every field defaults to an empty string.
 */
package com.calbero.crmapp.sale.calltotal

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class CallSummaryBean(
    val gsId: String = "",
    val gsName: String = "",
    val dhwhCount: String = ""
) : BindingAdapterItem {
    override fun getViewTyp(): Int {
        return R.layout.list_item_call_summary
    }

    override fun getVariableId(): Int {
        return 9
    }
}
