/*
 * Data row for one renewed customer, holding five strings that default to empty. As a
 * BindingAdapterItem it reports the layout used for its row and its data binding variable id.
 */
package com.calbero.crmapp.customer

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapterItem
import com.calbero.crmapp.R

data class RenewedCustomerBean(
    val custName: String = "",
    val zzhtContractId: String = "",
    val je: String = "",
    val qdRq: String = "",
    val qrrMc: String = ""
) :
    BindingAdapterItem {
    override fun getViewTyp(): Int = R.layout.list_item_renewed_customer

    // data binding 变量 id
    override fun getVariableId(): Int = 9
}
