/*
 * Row item for the list in CallValidActivity: it reports list_item_call_valid as its layout and 9
 * as its binding variable id, and all four fields default to empty strings.
 */
package com.calbero.crmapp.sale.callvalid

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class CallValidBean(
    val date: String = "",
    val yxwhSc: String = "",
    val yxwhCount: String = "",
    val gsName: String = ""
) : BindingAdapterItem {
    override fun getViewTyp(): Int {
        return R.layout.list_item_call_valid
    }

    override fun getVariableId(): Int {
        return 9
    }
}
